package br.ufsc.inf.leobr.cliente;

import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import servidor.Servidor;

/**
 * Stand-in for the game server's client library, written from how this game calls it: one per
 * process, it talks over TCP to the server stand-in (servidor.Servidor) on the port of the
 * setting servidor.porta, and hands what the server says to its listeners on Swing's event thread.
 * Each message is an Object[] whose first item names it.
 */
public class Proxy {

	private static Proxy instancia;

	private final List<OuvidorProxy> ouvintes = new ArrayList<>();

	private volatile Socket conexao;
	private ObjectOutputStream saida;
	private volatile boolean jogando;
	// Names of the match's players, by position (1 is the first).
	private String[] nomes;

	public static synchronized Proxy getInstance() {
		if (instancia == null) {
			instancia = new Proxy();
		}
		return instancia;
	}

	public void addOuvinte(OuvidorProxy ouvinte) {
		ouvintes.add(ouvinte);
	}

	public void conectar(String servidor, String nome) throws JahConectadoException,
			NaoPossivelConectarException, ArquivoMultiplayerException {
		if (conexao != null) {
			throw new JahConectadoException("Já está conectado");
		}
		try {
			Socket socket = new Socket(servidor, Servidor.porta());
			saida = new ObjectOutputStream(socket.getOutputStream());
			enviar("conectar", nome);
			ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
			// The server answers once it counts this player as connected.
			entrada.readObject();
			conexao = socket;
			new Thread(() -> escutar(socket, entrada)).start();
		} catch (IOException | ClassNotFoundException e) {
			throw new NaoPossivelConectarException("Não foi possível conectar ao servidor "
					+ servidor + ": " + e.getMessage());
		}
	}

	public void iniciarPartida(int numeroDeJogadores) throws NaoConectadoException {
		if (conexao == null) {
			throw new NaoConectadoException("Não conectado");
		}
		enviar("iniciar", numeroDeJogadores);
	}

	public String obterNomeAdversario(int posicao) {
		return nomes[posicao - 1];
	}

	public void enviaJogada(Jogada jogada) throws NaoJogandoException {
		if (!jogando) {
			throw new NaoJogandoException("Nenhuma partida em andamento");
		}
		// The server hands the move on as bytes, so it needs none of the game's classes.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream objeto = new ObjectOutputStream(bytes)) {
			objeto.writeObject(jogada);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		enviar("jogada", bytes.toByteArray());
	}

	public void desconectar() throws NaoConectadoException {
		Socket socket = conexao;
		if (socket == null) {
			throw new NaoConectadoException("Não conectado");
		}
		// Cleared first, so the listening thread does not take the close for a lost connection.
		conexao = null;
		jogando = false;
		try {
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private synchronized void enviar(Object... mensagem) {
		try {
			saida.writeObject(mensagem);
			saida.flush();
		} catch (IOException e) {
			// A broken connection is told by the listening thread.
			e.printStackTrace();
		}
	}

	private void escutar(Socket socket, ObjectInputStream entrada) {
		try {
			while (true) {
				Object[] mensagem = (Object[]) entrada.readObject();
				switch ((String) mensagem[0]) {
				case "partida":
					nomes = (String[]) mensagem[2];
					jogando = true;
					avisar(ouvinte -> ouvinte.iniciarNovaPartida((Integer) mensagem[1]));
					break;
				case "naoIniciada":
					avisar(ouvinte -> ouvinte.tratarPartidaNaoIniciada((String) mensagem[1]));
					break;
				case "jogada":
					Jogada jogada = (Jogada) new ObjectInputStream(
							new ByteArrayInputStream((byte[]) mensagem[1])).readObject();
					avisar(ouvinte -> ouvinte.receberJogada(jogada));
					break;
				case "erro":
					jogando = false;
					avisar(ouvinte -> ouvinte.finalizarPartidaComErro((String) mensagem[1]));
					break;
				}
			}
		} catch (IOException | ClassNotFoundException e) {
			if (conexao == socket) {
				conexao = null;
				jogando = false;
				avisar(OuvidorProxy::tratarConexaoPerdida);
			}
		}
	}

	private void avisar(Consumer<OuvidorProxy> evento) {
		SwingUtilities.invokeLater(() -> ouvintes.forEach(evento));
	}
}
