/*
 * Links the player actor to the multiplayer proxy client. Outgoing calls (connect, start, send a
 * move, disconnect) go to the shared Proxy instance, and the proxy calls back the listener methods
 * here, which forward to AtorJogador. The conectado flag is kept locally: it is set after a
 * connect that throws nothing and cleared on disconnect or lost connection. Errors, unstarted
 * matches and lost connections end the board's match and notify the user.
 */
package rede;

import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

import igu.AtorJogador;

import logica.Lance;

public class AtorNetGames implements OuvidorProxy {

	private static final long serialVersionUID = 1L;

	private AtorJogador atorJogador;
	private Proxy proxy;

	private boolean conectado;

	public AtorNetGames(AtorJogador atorJogador) {
		this.atorJogador = atorJogador;

		proxy = Proxy.getInstance();
		// Registering as a listener lets the proxy deliver match, move and connection events to
		// this instance.
		proxy.addOuvinte(this);
	}

	// networkInterface

	public void conectar(String nome, String servidor) throws JahConectadoException,
			NaoPossivelConectarException, ArquivoMultiplayerException {
		// The proxy takes the server first and the name second; conectado is only set if this call
		// throws nothing.
		proxy.conectar(servidor, nome);
		conectado = true;
	}

	public void iniciarPartida() throws NaoConectadoException {
		// Asks the server for a match of two players.
		proxy.iniciarPartida(2);
	}

	public boolean estaConectado() {
		return this.conectado;
	}

	public void setConectado(boolean conectado) {
		this.conectado = conectado;
	}

	public void desconectar() throws NaoConectadoException {
		proxy.desconectar();
		setConectado(false);
	}

	// notificador

	public void iniciarNovaPartida(Integer posicao)
	{
		atorJogador.iniciarPartida(posicao);
	}

	public void finalizarPartidaComErro(String message) {
		atorJogador.getTabuleiro().encerrarPartida();
		atorJogador.notificarUsuario(message);
	}

	public void receberMensagem(String msg) {

	}

	public void receberJogada(Jogada jogada) {

		// Every received move is cast to Lance, so any other Jogada type raises
		// ClassCastException.
		Lance lance = (Lance) jogada;
		atorJogador.receberLance(lance);

	}

	public void enviarJogada(Jogada jogada) {
		try {
			proxy.enviaJogada(jogada);
		} catch (NaoJogandoException e) {
			// A NaoJogandoException is only printed, so the move is dropped and the caller is not
			// told.
			e.printStackTrace();
		}
	}

	public void tratarConexaoPerdida() {
		setConectado(false);
		atorJogador.getTabuleiro().encerrarPartida();
		atorJogador.notificarUsuario("Conexão com o servidor perdida");
	}

	public void tratarPartidaNaoIniciada(String message) {
		atorJogador.getTabuleiro().encerrarPartida();
		atorJogador.notificarUsuario(message);
	}

	public String obterNomeAdversario(int id)
	{
		String nome ="";
		// With two players, id 1 asks for player 2's name, and any other id asks for player 1's.
		if(id == 1)
		{
			nome  = proxy.obterNomeAdversario(2);
		}else{
			nome  = proxy.obterNomeAdversario(1);
		}
		return nome;
	}

}
