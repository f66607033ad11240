/*
 * Carries one move, the Posicao played and the Jogador who played it, as a Jogada that the network
 * client can send to the other player.
 */
package logica;

import br.ufsc.inf.leobr.cliente.Jogada;

import objetos.Jogador;
import objetos.Posicao;

public class Lance implements Jogada {

	private static final long serialVersionUID = 1L;
	
	protected Posicao posicao;
	protected Jogador jogador;
	
	public Posicao getPosicao() {
		return posicao;
	}

	public Jogador getJogador() {
		return jogador;
	}

	public Lance(Posicao posicao, Jogador jogador) {
		this.posicao = posicao;
		this.jogador = jogador;
	}
}
