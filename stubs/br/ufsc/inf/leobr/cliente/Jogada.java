package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

/**
 * Stand-in for the game server's client library: a move that the server hands on, as it is, to
 * the other player of the match.
 */
public interface Jogada extends Serializable {
}
