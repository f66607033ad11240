package br.ufsc.inf.leobr.cliente.exception;

/**
 * Stand-in for the game server's client library: the error of a missing or broken setting of the
 * client. This stand-in needs no such file, so it never throws it.
 */
public class ArquivoMultiplayerException extends Exception {

	private static final long serialVersionUID = 1L;
}
