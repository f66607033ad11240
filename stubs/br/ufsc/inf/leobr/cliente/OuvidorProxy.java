package br.ufsc.inf.leobr.cliente;

/**
 * Stand-in for the game server's client library: what the Proxy tells its listeners, on Swing's
 * event thread.
 */
public interface OuvidorProxy {

	void iniciarNovaPartida(Integer posicao);

	void finalizarPartidaComErro(String message);

	void receberJogada(Jogada jogada);

	void tratarConexaoPerdida();

	void tratarPartidaNaoIniciada(String message);
}
