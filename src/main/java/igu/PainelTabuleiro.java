/*
 * Draws the 10x10 board as a grid of 40-pixel image tiles and turns mouse releases into moves. A
 * release on a free cell during the local player's turn marks the cell and passes the turn. It
 * then sends a Lance through AtorJogador, stamps the local symbol and scores the cell in
 * Tabuleiro. receberLance applies the opponent's move the same way with the remote symbol and
 * hands the turn back. Painting and scoring both read the Posicao grid held by the shared
 * Tabuleiro.
 */
package igu;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import logica.Lance;
import logica.Tabuleiro;

import objetos.Posicao;

public class PainelTabuleiro extends Component implements MouseListener {
	
	private static final long serialVersionUID = 1L;
	protected int lado;
	protected Dimension tamanhoTabuleiro;
	protected Tabuleiro tabuleiro;
	protected AtorJogador atorJogador;
	protected int quantidadePosicoesOcupadas;
	
	
	public PainelTabuleiro(AtorJogador atorJogador, Tabuleiro tabuleiro) {
		this.atorJogador = atorJogador;
		this.tabuleiro = tabuleiro;
		this.lado = 40;
		// Both sides come from LINHAS, so the panel is a square of 10 cells of 40 pixels, 400x400.
		int tamanho = lado * Tabuleiro.LINHAS;
		this.tamanhoTabuleiro = new Dimension(tamanho,tamanho);
		this.addMouseListener(this);
	}
	
	void desenhaQuadrado(Graphics g, int lin, int col) {
		Posicao posicao = tabuleiro.getPosicoes()[lin][col];
		String enderecoImagem = "/imagens/" + posicao.getBackgroundImage();
		// Each cell's image is read from the classpath on every repaint, from the file named by
		// that cell's background image under the images folder.
		try (InputStream entrada = getClass().getResourceAsStream(enderecoImagem)) {
			BufferedImage imagem = ImageIO.read(entrada);
			g.drawImage(imagem, col * lado, lin * lado, null);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Imagem n\ufffdo encontrada");
		}
		
	}
	
	@Override
	public void paint(Graphics g) {
		// The area is filled with the graphics' current colour first, and the tiles are then drawn
		// over it.
		g.fillRect(0, 0, (int)tamanhoTabuleiro.getWidth(), (int)tamanhoTabuleiro.getHeight());
		for (int lin = 0; lin < Tabuleiro.LINHAS; lin++) {
			for (int col = 0; col < Tabuleiro.COLUNAS; col++) {
				desenhaQuadrado(g, lin, col);
			}
		}
	}
	
	@Override
	public Dimension getPreferredSize() {
		return this.tamanhoTabuleiro;
	}
	
	@Override
	public void mouseReleased(MouseEvent e) {

		if (!tabuleiro.getJogadorLocal().getDaVez()) {
			return;
		}
		// Integer division maps pixels to cells: a release at x=125, y=83 gives column 3, row 2.
		int colClic = e.getX() / lado;
		int linClic = e.getY() / lado;
		// A release can end outside the panel after a drag, so its coordinates are checked against
		// the grid before they index the array.
		if (e.getX() >= 0 && e.getY() >= 0 && colClic < Tabuleiro.COLUNAS && linClic < Tabuleiro.LINHAS) {
			Posicao posicaoSelecionada =  tabuleiro.getPosicoes()[linClic][colClic];
			if (!posicaoSelecionada.isOcupada()) { 
				posicaoSelecionada.setOcupada(true);
				// The turn is taken away at once, so a second release is ignored until
				// receberLance gives the turn back.
				tabuleiro.getJogadorLocal().setDaVez(false);

				Lance lance  = new Lance(posicaoSelecionada, 
						tabuleiro.getJogadorLocal());
				//Envia o lance para o jogador remoto
				this.atorJogador.enviarLance(lance);
				
				posicaoSelecionada.setSimbolo(tabuleiro.getJogadorLocal().getSimbolo());
				this.repaint(); 
				this.tabuleiro.verificarPontuacao(posicaoSelecionada.getLinha(), posicaoSelecionada.getColuna());
				this.atorJogador.atualizarPainelPontuacao();
			}
		}
	}
	
	public void receberLance(Lance lance) {
		tabuleiro.getJogadorLocal().setDaVez(true);
		Posicao posicaoRemota = lance.getPosicao();
		// The cell is looked up on this board by row and column, so the change lands in the grid
		// that paint and scoring read.
		Posicao posicaoSelecionada = tabuleiro.getPosicoes()[posicaoRemota.getLinha()][posicaoRemota.getColuna()];
		posicaoSelecionada.setOcupada(true);
		posicaoSelecionada.setSimbolo(tabuleiro.getJogadorRemoto().getSimbolo());
		this.repaint();
		this.tabuleiro.verificarPontuacao(posicaoSelecionada.getLinha(), posicaoSelecionada.getColuna());
		this.atorJogador.atualizarPainelPontuacao();
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {	
	}

	@Override
	public void mousePressed(MouseEvent e) {		
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {		
	}

}
