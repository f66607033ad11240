package igu;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import logica.Tabuleiro;

/**
 * Score panel with a column of labels beside a column of read-only fields. The local player's
 * block sits above the remote player's.
 */
public class PainelPontuacao extends JPanel {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The "Vermelho" fields hold the local player's data and the "Azul" fields hold the remote
	 * player's, whatever their colour.
	 */
	protected JLabel jlTituloJogadorVermelho;
	protected JLabel jlNomeJogadorVermelho;
	protected JLabel jlPontuacaoJogadorVermelho;
	protected JLabel jlStatusJogadorVermelho;

	protected JTextField jtfNomeJogadorVermelho;
	protected JTextField jtfPontuacaoJogadorLocal;
	protected JTextField jtfStatusJogadorLocal;

	protected JLabel jlTituloJogadorAzul;
	protected JLabel jlNomeJogadorAzul;
	protected JLabel jlPontuacaoJogadorAzul;
	protected JLabel jlStatusJogadorAzul;

	protected JTextField jtfNomeJogadorAzul;
	protected JTextField jtfPontuacaoJogadorRemoto;
	protected JTextField jtfStatusJogadorRemoto;
	
	protected Tabuleiro tabuleiro;

	/**
	 * The board's players must already be set. definaComponentes must run before posicionePaineis,
	 * which lays out the fields it creates.
	 */
	public PainelPontuacao(Tabuleiro tabuleiro) {
		String titulo;
		titulo = "Pontuação";
		this.tabuleiro = tabuleiro;
		definaAparencia(titulo);
		definaComponentes();
		posicionePaineis();
	}
	
	private void definaComponentes(){

		jlTituloJogadorVermelho = new JLabel("Jogador local");
		jlNomeJogadorVermelho = new JLabel("Nome");
		jlPontuacaoJogadorVermelho = new JLabel("Pontuação");
		jlStatusJogadorVermelho = new JLabel("Status");
		
		jtfNomeJogadorVermelho = new JTextField(15);
		jtfPontuacaoJogadorLocal = new JTextField(15);
		jtfStatusJogadorLocal = new JTextField(15);
		jtfNomeJogadorVermelho.setText(tabuleiro.getJogadorLocal().getNome());
		
		jlTituloJogadorAzul = new JLabel("Jogador remoto");
		jlNomeJogadorAzul = new JLabel("Nome");
		jlPontuacaoJogadorAzul = new JLabel("Pontuação");
		jlStatusJogadorAzul = new JLabel("Status");
		
		jtfNomeJogadorAzul = new JTextField(15);
		jtfPontuacaoJogadorRemoto = new JTextField(15);
		jtfStatusJogadorRemoto = new JTextField(15);
		jtfNomeJogadorAzul.setText(tabuleiro.getJogadorRemoto().getNome());
		
		// These fields are display only. AtorJogador.atualizarPainelPontuacao fills in the score
		// and status.
		jtfNomeJogadorVermelho.setEditable(false);
		jtfPontuacaoJogadorLocal.setEditable(false);
		jtfStatusJogadorLocal.setEditable(false);
		jtfNomeJogadorAzul.setEditable(false);
		jtfPontuacaoJogadorRemoto.setEditable(false);
		jtfStatusJogadorRemoto.setEditable(false);
		
	}
	
	public void definaAparencia(String titulo) {
		
		// The border colour follows the local player's symbol: 'A' gives blue and any other symbol
		// gives red.
		Color color = tabuleiro.getJogadorLocal().getSimbolo() == 'A' ? Color.BLUE : Color.RED;
		
		TitledBorder borda = BorderFactory.createTitledBorder(
						BorderFactory.createLineBorder(color, 2), titulo);
		borda.setTitleColor(color);

		setBorder(borda);
		setOpaque(true);
		// Once the panel is in FrameInicial, its FlowLayout resizes it to its preferred size.
		setSize(200, 200);
	}
	protected void posicionePaineis() {
		GroupLayout gerenciadorDeLayout;
		gerenciadorDeLayout = new GroupLayout(this);
		gerenciadorDeLayout.setAutoCreateContainerGaps(true);
		gerenciadorDeLayout.setAutoCreateGaps(true);
		setLayout(gerenciadorDeLayout);

		// Horizontal axis: the label column, then the field column, both left-aligned. The title
		// labels sit in the label column.
		GroupLayout.SequentialGroup grupoSequencial = gerenciadorDeLayout
				.createSequentialGroup();
		GroupLayout.ParallelGroup grupoParaleloEsquerda = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup grupoParaleloDireita = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		
		grupoParaleloEsquerda.addComponent(jlTituloJogadorVermelho);
		grupoParaleloEsquerda.addComponent(jlNomeJogadorVermelho);
		grupoParaleloEsquerda.addComponent(jlPontuacaoJogadorVermelho);
		grupoParaleloEsquerda.addComponent(jlStatusJogadorVermelho);
		
		grupoParaleloEsquerda.addComponent(jlTituloJogadorAzul);
		grupoParaleloEsquerda.addComponent(jlNomeJogadorAzul);
		grupoParaleloEsquerda.addComponent(jlPontuacaoJogadorAzul);
		grupoParaleloEsquerda.addComponent(jlStatusJogadorAzul);
		
		grupoParaleloDireita.addComponent(jtfNomeJogadorVermelho);
		grupoParaleloDireita.addComponent(jtfPontuacaoJogadorLocal);
		grupoParaleloDireita.addComponent(jtfStatusJogadorLocal);
		
		grupoParaleloDireita.addComponent(jtfNomeJogadorAzul);
		grupoParaleloDireita.addComponent(jtfPontuacaoJogadorRemoto);
		grupoParaleloDireita.addComponent(jtfStatusJogadorRemoto);

		grupoSequencial.addGroup(grupoParaleloEsquerda);
		grupoSequencial.addGroup(grupoParaleloDireita);
		gerenciadorDeLayout.setHorizontalGroup(grupoSequencial);

		// Vertical axis: rows stack top to bottom. Each row is a parallel group pairing a label
		// with its field so they share a line.
		GroupLayout.SequentialGroup grupoSequencial1 = gerenciadorDeLayout.createSequentialGroup();

		GroupLayout.ParallelGroup grupoParaleloLinhaNomeVermelho = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup grupoParaleloLinhaPontuacaoVermelho = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup grupoParaleloLinhaStatusVermelho = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		
		GroupLayout.ParallelGroup grupoParaleloLinhaNomeAzul = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup grupoParaleloLinhaPontuacaoAzul = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup grupoParaleloLinhaStatusAzul = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);

		grupoParaleloLinhaNomeVermelho.addComponent(jlNomeJogadorVermelho);
		grupoParaleloLinhaNomeVermelho.addComponent(jtfNomeJogadorVermelho);
		grupoParaleloLinhaPontuacaoVermelho.addComponent(jlPontuacaoJogadorVermelho);
		grupoParaleloLinhaPontuacaoVermelho.addComponent(jtfPontuacaoJogadorLocal);
		grupoParaleloLinhaStatusVermelho.addComponent(jlStatusJogadorVermelho);
		grupoParaleloLinhaStatusVermelho.addComponent(jtfStatusJogadorLocal);
		
		grupoSequencial1.addComponent(jlTituloJogadorVermelho);
		
		grupoParaleloLinhaNomeAzul.addComponent(jlNomeJogadorAzul);
		grupoParaleloLinhaNomeAzul.addComponent(jtfNomeJogadorAzul);
		grupoParaleloLinhaPontuacaoAzul.addComponent(jlPontuacaoJogadorAzul);
		grupoParaleloLinhaPontuacaoAzul.addComponent(jtfPontuacaoJogadorRemoto);
		grupoParaleloLinhaStatusAzul.addComponent(jlStatusJogadorAzul);
		grupoParaleloLinhaStatusAzul.addComponent(jtfStatusJogadorRemoto);
		
		grupoSequencial1.addGroup(grupoParaleloLinhaNomeVermelho);
		grupoSequencial1.addGroup(grupoParaleloLinhaPontuacaoVermelho);
		grupoSequencial1.addGroup(grupoParaleloLinhaStatusVermelho);
		
		// The remote player's block starts with its title row.
		grupoSequencial1.addComponent(jlTituloJogadorAzul);
		
		grupoSequencial1.addGroup(grupoParaleloLinhaNomeAzul);
		grupoSequencial1.addGroup(grupoParaleloLinhaPontuacaoAzul);
		grupoSequencial1.addGroup(grupoParaleloLinhaStatusAzul);
		
		gerenciadorDeLayout.setVerticalGroup(grupoSequencial1);
	}
	
}
