package objetos;

import java.io.Serializable;

/**
 * A player of the match: the name given on Conectar, the symbol of its colour ('A' = azul,
 * 'V' = vermelho) and whether it is its turn. Travels inside a Lance to the other player.
 */
public class Jogador implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String nome;
	protected int id;
	protected char simbolo;
	protected boolean daVez;

	public Jogador(String nome) {
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}

	public void setId(int id) {
		this.id = id;
	}

	public char getSimbolo() {
		return simbolo;
	}

	public void setSimbolo(char simbolo) {
		this.simbolo = simbolo;
	}

	public boolean getDaVez() {
		return daVez;
	}

	public void setDaVez(boolean daVez) {
		this.daVez = daVez;
	}
}
