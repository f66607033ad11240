package logica;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import objetos.Jogador;

/**
 * The scoring rules: a move scores the 2x2 squares of its colour that it completes.
 */
public class TabuleiroTest {

	private Tabuleiro tabuleiro;
	private Jogador local;
	private Jogador remoto;

	@Before
	public void iniciar() {
		tabuleiro = new Tabuleiro();
		local = new Jogador("Ana");
		local.setSimbolo('A');
		remoto = new Jogador("Bia");
		remoto.setSimbolo('V');
		tabuleiro.setJogadorLocal(local);
		tabuleiro.setJogadorRemoto(remoto);
	}

	private void marcar(int linha, int coluna, char simbolo) {
		// Sets only the symbol and scores nothing, so the neighbours of a move can be laid out
		// freely beforehand.
		tabuleiro.getPosicoes()[linha][coluna].setSimbolo(simbolo);
	}

	/**
	 * Marks the cell and scores it, as a move does; returns what the move added to each player.
	 */
	private String jogar(int linha, int coluna, char simbolo) {
		int antesLocal = tabuleiro.getPontosLocal();
		int antesRemoto = tabuleiro.getPontosRemotos();
		marcar(linha, coluna, simbolo);
		tabuleiro.verificarPontuacao(linha, coluna);
		// For example "5/0" means the move gave the local player 5 points and the remote player
		// none.
		return (tabuleiro.getPontosLocal() - antesLocal) + "/" + (tabuleiro.getPontosRemotos() - antesRemoto);
	}

	@Test
	public void umDoisTresEQuatroQuadradosValem5_10_30E50() {
		// Around (5,5): N, NE and E close the NE square; SE and S the SE one; SO and O the SO
		// one; NO the last.
		int[][] vizinhos = { { 4, 5 }, { 4, 6 }, { 5, 6 }, { 6, 6 }, { 6, 5 }, { 6, 4 }, { 5, 4 }, { 4, 4 } };
		// How many neighbours, in the order above, are marked before (5,5) is played: 3, 5, 7 or
		// all 8.
		int[] ate = { 3, 5, 7, 8 };
		String[] pontos = { "5/0", "10/0", "30/0", "50/0" };
		for (int i = 0; i < ate.length; i++) {
			// A fresh board for each count, so the cells of one round don't add squares to the
			// next.
			iniciar();
			for (int v = 0; v < ate[i]; v++) {
				marcar(vizinhos[v][0], vizinhos[v][1], 'A');
			}
			assertEquals(pontos[i], jogar(5, 5, 'A'));
		}
	}

	@Test
	public void quadradosNosCantosENasBordas() {
		// Each row holds a corner cell, then the cell diagonal to it; the square's other two cells
		// take one coordinate from each.
		int[][] cantos = { { 0, 0, 1, 1 }, { 0, 9, 1, 8 }, { 9, 0, 8, 1 }, { 9, 9, 8, 8 } };
		for (int[] canto : cantos) {
			marcar(canto[0], canto[3], 'V');
			marcar(canto[2], canto[1], 'V');
			marcar(canto[2], canto[3], 'V');
			// The four corner squares share no cell, so each corner move completes only its own
			// square.
			assertEquals("0/5", jogar(canto[0], canto[1], 'V'));
		}
		// On the top edge, (0,5) closes the squares to its east and west.
		marcar(0, 4, 'A');
		marcar(1, 4, 'A');
		marcar(1, 5, 'A');
		marcar(0, 6, 'A');
		marcar(1, 6, 'A');
		assertEquals("10/0", jogar(0, 5, 'A'));
	}

	@Test
	public void soQuadradosDaCorDeQuemJogaPontuam() {
		// Around (5,5), the NE square holds one red cell and the SO square is all red.
		marcar(4, 5, 'A');
		marcar(4, 6, 'V');
		marcar(5, 6, 'A');
		marcar(6, 5, 'V');
		marcar(6, 4, 'V');
		marcar(5, 4, 'V');
		// Ana plays blue, so neither the mixed NE square nor the all-red SO square scores.
		assertEquals("0/0", jogar(5, 5, 'A'));
	}
}
