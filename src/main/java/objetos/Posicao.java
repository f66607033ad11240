package objetos;

import java.io.Serializable;

/**
 * One cell of the board. A free cell holds no player's symbol; a taken one holds 'A' (azul) or
 * 'V' (vermelho). Travels inside a Lance to the other player.
 */
public class Posicao implements Serializable {

	private static final long serialVersionUID = 1L;

	protected int linha;
	protected int coluna;
	protected boolean ocupada;
	protected char simbolo;

	public Posicao(int linha, int coluna) {
		this.linha = linha;
		this.coluna = coluna;
	}

	public int getLinha() {
		return linha;
	}

	public int getColuna() {
		return coluna;
	}

	public boolean isOcupada() {
		return ocupada;
	}

	public void setOcupada(boolean ocupada) {
		this.ocupada = ocupada;
	}

	public char getSimbolo() {
		return simbolo;
	}

	public void setSimbolo(char simbolo) {
		this.simbolo = simbolo;
	}

	/**
	 * Name of the cell's image under /imagens/, after the symbol it holds.
	 */
	public String getBackgroundImage() {
		switch (simbolo) {
		case 'A':
			return "azul.png";
		case 'V':
			return "vermelho.png";
		default:
			return "livre.png";
		}
	}
}
