/*
 * Holds the 10x10 grid of Posicao cells and both players' scores, and scores each newly marked
 * cell. verificarPontuacao counts the cell as occupied, then runs the chained corner checks once
 * for the local player and once for the remote one. Each check tests one 2x2 block around the cell
 * and adds to that player's partial count, which is turned into points and then reset. The
 * ocupacao methods compare the cell's symbol with one neighbour's symbol and with the player's
 * symbol. Neighbours off the board never match.
 */
package logica;

import objetos.Jogador;
import objetos.Posicao;

public class Tabuleiro {
	public static final int LINHAS = 10;
	public static final int COLUNAS = 10;
	
	protected Posicao[][] posicoes;

	protected Jogador jogadorLocal;
	protected Jogador jogadorRemoto;
	/**
	 * Counts the 2x2 blocks the local player closed during the current verificarPontuacao call;
	 * pontuacaoParcialRemota does the same for the remote player, and both are back to zero once
	 * that call ends.
	 */
	protected int pontuacaoParcial = 0;
	protected int pontuacaoParcialRemota;
	protected int pontosLocal;
	protected int pontosRemotos;
	/**
	 * Goes up by one on each verificarPontuacao call, so tabuleiroCompleto reports a full board
	 * after LINHAS * COLUNAS scored moves.
	 */
	protected int quantidadePosicoesOcupadas;
	
	protected boolean emAndamento = false;
	
	public Tabuleiro() {
		this.popularTabuleiro();
	}
	
	public int getPontosLocal() {
		return pontosLocal;
	}

	public int getPontosRemotos() {
		return pontosRemotos;
	}

	public Jogador getJogadorLocal() {
		return jogadorLocal;
	}

	public void setJogadorLocal(Jogador jogadorLocal) {
		this.jogadorLocal = jogadorLocal;
	}

	public Jogador getJogadorRemoto() {
		return jogadorRemoto;
	}

	public void setJogadorRemoto(Jogador jogadorRemoto) {
		this.jogadorRemoto = jogadorRemoto;
	}

	public Posicao[][] getPosicoes() {
		return posicoes;
	}
	
	/**
	 * A new array replaces the old one, so Posicao references taken before this call no longer
	 * belong to the board.
	 */
	public void popularTabuleiro() {
		posicoes = new Posicao[LINHAS][COLUNAS]; 
		for (int lin = 0; lin < LINHAS; lin++) {
			for (int col = 0; col < COLUNAS; col++) {
				posicoes[lin][col] = new Posicao(lin, col);
			} 
		}
	}
	
	public boolean tabuleiroCompleto() {
		if (quantidadePosicoesOcupadas == LINHAS * COLUNAS) {
			return true;
		}
		return false;
	}
	
	public boolean getEmAndamento() {
		return emAndamento;
	}
	
	public void setEmAndamento(boolean emAndamento) {
		this.emAndamento = emAndamento;
	}
	
	public void encerrarPartida() {
		this.emAndamento = false;
	}
	
	public void incrementaPontuacaoParcial(Jogador jogador) {
		// Players are compared by reference, so any Jogador other than the stored local one counts
		// as remote.
		if (jogador == this.jogadorLocal) {
			this.pontuacaoParcial += 1;
		} else {
			this.pontuacaoParcialRemota += 1;
		} 
	}
	
	public void verificarPontuacao(int linha, int coluna) {
		quantidadePosicoesOcupadas += 1;
		
		// The corner checks are chained, so this one call tests all four 2x2 blocks that contain
		// the cell.
		verificarObtencaoPontuacaoNE(linha, coluna, jogadorLocal);
		// Points grow faster than the number of blocks: 1 block gives 5, 2 give 10, 3 give 30 and
		// 4 give 50. The four checks each add at most one, so the count never goes above 4, and 0
		// adds nothing.
		switch (pontuacaoParcial) {
		case 1:
			pontosLocal += 5;
			break;
		case 2:
			pontosLocal += 10;
			break;
		case 3:
			pontosLocal += 30;
			break;
		case 4:
			pontosLocal += 50;
			break;
		default:
			pontosLocal += 0;
		}
		
		// Both players are checked on every move, but a block counts only when the new cell holds
		// that player's symbol, so only the player whose symbol was placed can gain points.
		verificarObtencaoPontuacaoNE(linha, coluna, jogadorRemoto);
		switch (pontuacaoParcialRemota) {
		case 1:
			pontosRemotos += 5;
			break;
		case 2:
			pontosRemotos += 10;
			break;
		case 3:
			pontosRemotos += 30;
			break;
		case 4:
			pontosRemotos += 50;
			break;
		default:
			pontosRemotos += 0;
		}
		// Both counts go back to zero so the next move starts counting from nothing.
		pontuacaoParcial = 0;
		pontuacaoParcialRemota = 0;
	}

	/**
	 * The NE block is the cell with its north, north-east and east neighbours. Marking (5,5)
	 * closes it when (4,5), (4,6) and (5,6) carry the same symbol. The call at the end starts the
	 * SE, SW, NW part of the chain.
	 */
	public void verificarObtencaoPontuacaoNE(int linha, int coluna, Jogador jogador) {
		boolean minhaNE = ocupacaoNordeste(linha, coluna, jogador);
		if (minhaNE) {
			boolean minhaN = ocupacaoNorte(linha, coluna, jogador);
			if (minhaN) {
				boolean minhaL = ocupacaoLeste(linha, coluna, jogador);
				if (minhaL) {
					incrementaPontuacaoParcial(jogador); 
				}
			}
			
		}
		verificarObtencaoPontuacaoSE(linha, coluna, jogador);
	}
	
	/**
	 * The SE block is the cell with its east, south-east and south neighbours; the chain then goes
	 * on to the SW check.
	 */
	public void verificarObtencaoPontuacaoSE(int linha, int coluna, Jogador jogador) {
		boolean minhaSE = ocupacaoSudeste(linha, coluna, jogador);
		if (minhaSE) {
			boolean minhaL = ocupacaoLeste(linha, coluna, jogador);
			if (minhaL) {
				boolean minhaS = ocupacaoSul(linha, coluna, jogador);
				if (minhaS) {
					incrementaPontuacaoParcial(jogador); 
				}
			}
			
		}
		verificarObtencaoPontuacaoSO(linha, coluna, jogador);
	}
	
	/**
	 * The SW block is the cell with its south, south-west and west neighbours; the chain then goes
	 * on to the NW check.
	 */
	public void verificarObtencaoPontuacaoSO(int linha, int coluna, Jogador jogador) {
		boolean minhaSO = ocupacaoSudoeste(linha, coluna, jogador);
		if (minhaSO) {
			boolean minhaS = ocupacaoSul(linha, coluna, jogador);
			if (minhaS) {
				boolean minhaO = ocupacaoOeste(linha, coluna, jogador);
				if (minhaO) {
					incrementaPontuacaoParcial(jogador); 
				}
			}
			
		}
		verificarObtencaoPontuacaoNO(linha, coluna, jogador);
	}
	
	/**
	 * The NW block is the cell with its west, north-west and north neighbours; this check ends the
	 * chain.
	 */
	public void verificarObtencaoPontuacaoNO(int linha, int coluna, Jogador jogador) {
		boolean minhaNO = ocupacaoNoroeste(linha, coluna, jogador);
		if (minhaNO) {
			boolean minhaO = ocupacaoOeste(linha, coluna, jogador);
			if (minhaO) {
				boolean minhaN = ocupacaoNorte(linha, coluna, jogador);
				if (minhaN) {
					incrementaPontuacaoParcial(jogador); 
				}
			}
			
		}
	}
	
	public boolean ocupacaoNorte(int linha, int coluna, Jogador jogador) {
		boolean pertenceAoJogadorAtual = false;
		Posicao posAtual = posicoes[linha][coluna];
		Posicao posN = null;
		// In row 0 the index -1 throws, and the catch turns that into false, so edge cells never
		// match outward.
		try { 
			posN = posicoes[linha-1][coluna];
		} catch (Exception e) {
			return pertenceAoJogadorAtual;
		}
		
		if (posN != null) {
			char simboloPosAtual = posAtual.getSimbolo();
			char simboloPosN = posN.getSimbolo();
			// Returns true only when the cell and its neighbour share a symbol and that symbol is
			// the given player's.
			if (simboloPosAtual == simboloPosN && jogador.getSimbolo() == simboloPosAtual) {
				pertenceAoJogadorAtual = true;
				
			}
		}
		return pertenceAoJogadorAtual;
		
	}
	
	public boolean ocupacaoSul(int linha, int coluna, Jogador jogador) {
		boolean pertenceAoJogadorAtual = false;
		Posicao posAtual = posicoes[linha][coluna];
		Posicao posS = null;
		try { 
			// In the last row, index 10 throws and the catch returns false.
			posS = posicoes[linha+1][coluna];
		} catch (Exception e) {
			return pertenceAoJogadorAtual;
		}
		
		if (posS != null) {
			char simboloPosAtual = posAtual.getSimbolo();
			char simboloPosS = posS.getSimbolo();
			if (simboloPosAtual == simboloPosS && jogador.getSimbolo() == simboloPosAtual) {
				pertenceAoJogadorAtual = true;
				
			}
		}
		return pertenceAoJogadorAtual;
		
	}
	
	public boolean ocupacaoLeste(int linha, int coluna, Jogador jogador) {
		boolean pertenceAoJogadorAtual = false;
		Posicao posAtual = posicoes[linha][coluna];
		Posicao posL = null;
		try { 
			posL = posicoes[linha][coluna+1];
		} catch (Exception e) {
			return pertenceAoJogadorAtual;
		}
		
		if (posL != null) {
			char simboloPosAtual = posAtual.getSimbolo();
			char simboloPosL = posL.getSimbolo();
			if (simboloPosAtual == simboloPosL && jogador.getSimbolo() == simboloPosAtual) {
				pertenceAoJogadorAtual = true;
				
			}
		}
		return pertenceAoJogadorAtual;
		
	}
	
	public boolean ocupacaoOeste(int linha, int coluna, Jogador jogador){
		boolean pertenceAoJogadorAtual = false;
		Posicao posAtual = posicoes[linha][coluna];
		Posicao posO = null;
		try { 
			posO = posicoes[linha][coluna-1];
		} catch (Exception e) {
			return pertenceAoJogadorAtual;
		}
		
		if (posO != null) {
			char simboloPosAtual = posAtual.getSimbolo();
			char simboloPosO = posO.getSimbolo();
			if (simboloPosAtual == simboloPosO && jogador.getSimbolo() == simboloPosAtual) {
				pertenceAoJogadorAtual = true;
	
			}
		}
		return pertenceAoJogadorAtual;
		
	}
	
	public boolean ocupacaoNordeste(int linha, int coluna, Jogador jogador) {
		boolean pertenceAoJogadorAtual = false;
		Posicao posAtual = posicoes[linha][coluna];
		Posicao posNE = null;
		try { 
			// The corner is off the board in row 0 or in column 9, and either case throws and
			// gives false.
			posNE = posicoes[linha-1][coluna+1];
		} catch (Exception e) {
			return pertenceAoJogadorAtual;
		}
			
		if (posNE != null) {
			char simboloPosAtual = posAtual.getSimbolo();
			char simboloPosNE = posNE.getSimbolo();
			if (simboloPosAtual == simboloPosNE && jogador.getSimbolo() == simboloPosAtual) {
				pertenceAoJogadorAtual = true;
	
			}
		}
		return pertenceAoJogadorAtual;
		
	}
	
	public boolean ocupacaoNoroeste(int linha, int coluna, Jogador jogador) {
		boolean pertenceAoJogadorAtual = false;
		Posicao posAtual = posicoes[linha][coluna];
		Posicao posNO = null;
		try { 
			posNO = posicoes[linha-1][coluna-1];
		} catch (Exception e) {
			return pertenceAoJogadorAtual;
		}
		
		if (posNO != null) {
			char simboloPosAtual = posAtual.getSimbolo();
			char simboloPosNO = posNO.getSimbolo();
			if (simboloPosAtual == simboloPosNO && jogador.getSimbolo() == simboloPosAtual) {
				pertenceAoJogadorAtual = true;
	
			}
		}
		return pertenceAoJogadorAtual;
		
	}
	
	public boolean ocupacaoSudeste(int linha, int coluna, Jogador jogador){
		boolean pertenceAoJogadorAtual = false;
		Posicao posAtual = posicoes[linha][coluna];
		Posicao posSE = null;
		try { 
			posSE = posicoes[linha+1][coluna+1];
		} catch (Exception e) {
			return pertenceAoJogadorAtual;
		}
			
		if (posSE != null) {
			char simboloPosAtual = posAtual.getSimbolo();
			char simboloPosSE = posSE.getSimbolo();
			if (simboloPosAtual == simboloPosSE && jogador.getSimbolo() == simboloPosAtual) {
				pertenceAoJogadorAtual = true;
	
			}
		}
		return pertenceAoJogadorAtual;
		
	}
	
	public boolean ocupacaoSudoeste(int linha, int coluna, Jogador jogador) {
		boolean pertenceAoJogadorAtual = false;
		Posicao posAtual = posicoes[linha][coluna];
		Posicao posSO = null;
		try { 
			// The corner is off the board in the last row or in column 0, and either case throws
			// and gives false.
			posSO = posicoes[linha+1][coluna-1];
		} catch (Exception e) {
			return pertenceAoJogadorAtual;
		}
			
		if (posSO != null) {
			char simboloPosAtual = posAtual.getSimbolo();
			char simboloPosSO = posSO.getSimbolo();
			if (simboloPosAtual == simboloPosSO && jogador.getSimbolo() == simboloPosAtual) {
				pertenceAoJogadorAtual = true;
	
			}
		}
		return pertenceAoJogadorAtual;
		
		
	}
}
