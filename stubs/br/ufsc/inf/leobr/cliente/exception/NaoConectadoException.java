package br.ufsc.inf.leobr.cliente.exception;

/**
 * Stand-in for the game server's client library: one of the errors its Proxy throws.
 */
public class NaoConectadoException extends Exception {

	private static final long serialVersionUID = 1L;

	public NaoConectadoException(String mensagem) {
		super(mensagem);
	}
}
