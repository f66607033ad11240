/*
 * Score panel that shows name, points and status for the local and remote players in two labelled
 * sections. The constructor needs a board whose local and remote players are already set, because
 * the border colour and the name fields are read from them. Order matters: definaAparencia and
 * definaComponentes read the board, and posicionePaineis needs the components to exist already.
 * The points and status fields start empty and are filled from outside through the protected text
 * fields. A GroupLayout places labels in one column and fields in a second.
 */
package igu;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import logica.Tabuleiro;

public class PainelPontuacao extends JPanel {

	private static final long serialVersionUID = 1L;
	
	protected JLabel jlTituloJogadorLocal;
	protected JLabel jlNomeJogadorLocal;
	protected JLabel jlPontuacaoJogadorLocal;
	protected JLabel jlStatusJogadorLocal;

	protected JTextField jtfNomeJogadorLocal;
	protected JTextField jtfPontuacaoJogadorLocal;
	protected JTextField jtfStatusJogadorLocal;

	protected JLabel jlTituloJogadorRemoto;
	protected JLabel jlNomeJogadorRemoto;
	protected JLabel jlPontuacaoJogadorRemoto;
	protected JLabel jlStatusJogadorRemoto;

	protected JTextField jtfNomeJogadorRemoto;
	protected JTextField jtfPontuacaoJogadorRemoto;
	protected JTextField jtfStatusJogadorRemoto;
	
	/**
	 * Read only by definaAparencia and definaComponentes.
	 */
	protected Tabuleiro tabuleiro;

	public PainelPontuacao(Tabuleiro tabuleiro) {
		String titulo;
		titulo = "Pontuação";
		this.tabuleiro = tabuleiro;
		definaAparencia(titulo);
		definaComponentes();
		posicionePaineis();
	}
	
	private void definaComponentes(){

		jlTituloJogadorLocal = new JLabel("Jogador local");
		jlNomeJogadorLocal = new JLabel("Nome");
		jlPontuacaoJogadorLocal = new JLabel("Pontuação");
		jlStatusJogadorLocal = new JLabel("Status");
		
		// A width of 15 columns sets each field's preferred width, which GroupLayout uses to size
		// the field column.
		jtfNomeJogadorLocal = new JTextField(15);
		jtfPontuacaoJogadorLocal = new JTextField(15);
		jtfStatusJogadorLocal = new JTextField(15);
		jtfNomeJogadorLocal.setText(tabuleiro.getJogadorLocal().getNome());
		
		jlTituloJogadorRemoto = new JLabel("Jogador remoto");
		jlNomeJogadorRemoto = new JLabel("Nome");
		jlPontuacaoJogadorRemoto = new JLabel("Pontuação");
		jlStatusJogadorRemoto = new JLabel("Status");
		
		jtfNomeJogadorRemoto = new JTextField(15);
		jtfPontuacaoJogadorRemoto = new JTextField(15);
		jtfStatusJogadorRemoto = new JTextField(15);
		jtfNomeJogadorRemoto.setText(tabuleiro.getJogadorRemoto().getNome());
		
		// All six fields are display-only, so their text changes only through code calling
		// setText.
		jtfNomeJogadorLocal.setEditable(false);
		jtfPontuacaoJogadorLocal.setEditable(false);
		jtfStatusJogadorLocal.setEditable(false);
		jtfNomeJogadorRemoto.setEditable(false);
		jtfPontuacaoJogadorRemoto.setEditable(false);
		jtfStatusJogadorRemoto.setEditable(false);
		
	}
	
	public void definaAparencia(String titulo) {
		
		// The border and its title are blue when the local symbol is 'A' and red for any other
		// symbol.
		Color color = tabuleiro.getJogadorLocal().getSimbolo() == 'A' ? Color.BLUE : Color.RED;
		
		TitledBorder borda = BorderFactory.createTitledBorder(
						BorderFactory.createLineBorder(color, 2), titulo);
		borda.setTitleColor(color);

		setBorder(borda);
		setOpaque(true);
		// The parent's FlowLayout resizes the panel to its preferred size at layout time, which
		// replaces this size.
		setSize(200, 200);
	}
	protected void posicionePaineis() {
		GroupLayout gerenciadorDeLayout;
		// Automatic gaps add default spacing between components and around the panel edges, so no
		// gaps are coded explicitly.
		gerenciadorDeLayout = new GroupLayout(this);
		gerenciadorDeLayout.setAutoCreateContainerGaps(true);
		gerenciadorDeLayout.setAutoCreateGaps(true);
		setLayout(gerenciadorDeLayout);

		// Horizontal axis: two leading-aligned columns placed side by side. All eight labels go in
		// the left column and all six fields in the right.
		GroupLayout.SequentialGroup grupoSequencial = gerenciadorDeLayout
				.createSequentialGroup();
		GroupLayout.ParallelGroup grupoParaleloEsquerda = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup grupoParaleloDireita = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		
		// The two title labels sit in the label column but have no field beside them; vertically
		// each takes a row of its own.
		grupoParaleloEsquerda.addComponent(jlTituloJogadorLocal);
		grupoParaleloEsquerda.addComponent(jlNomeJogadorLocal);
		grupoParaleloEsquerda.addComponent(jlPontuacaoJogadorLocal);
		grupoParaleloEsquerda.addComponent(jlStatusJogadorLocal);
		
		grupoParaleloEsquerda.addComponent(jlTituloJogadorRemoto);
		grupoParaleloEsquerda.addComponent(jlNomeJogadorRemoto);
		grupoParaleloEsquerda.addComponent(jlPontuacaoJogadorRemoto);
		grupoParaleloEsquerda.addComponent(jlStatusJogadorRemoto);
		
		grupoParaleloDireita.addComponent(jtfNomeJogadorLocal);
		grupoParaleloDireita.addComponent(jtfPontuacaoJogadorLocal);
		grupoParaleloDireita.addComponent(jtfStatusJogadorLocal);
		
		grupoParaleloDireita.addComponent(jtfNomeJogadorRemoto);
		grupoParaleloDireita.addComponent(jtfPontuacaoJogadorRemoto);
		grupoParaleloDireita.addComponent(jtfStatusJogadorRemoto);

		grupoSequencial.addGroup(grupoParaleloEsquerda);
		grupoSequencial.addGroup(grupoParaleloDireita);
		gerenciadorDeLayout.setHorizontalGroup(grupoSequencial);

		// Vertical axis: eight rows from top to bottom. Each title label is a row by itself, and
		// every other row is a parallel group so that a label and its field share one line. The
		// order is local title, name, points and status, then the same four for the remote player.
		GroupLayout.SequentialGroup grupoSequencial1 = gerenciadorDeLayout.createSequentialGroup();

		GroupLayout.ParallelGroup grupoParaleloLinhaNomeLocal = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup grupoParaleloLinhaPontuacaoLocal = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup grupoParaleloLinhaStatusLocal = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		
		GroupLayout.ParallelGroup grupoParaleloLinhaNomeRemoto = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup grupoParaleloLinhaPontuacaoRemoto = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup grupoParaleloLinhaStatusRemoto = gerenciadorDeLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING);

		// Every component must appear in both the horizontal and the vertical group, because
		// GroupLayout throws at layout time for a component placed on only one axis.
		grupoParaleloLinhaNomeLocal.addComponent(jlNomeJogadorLocal);
		grupoParaleloLinhaNomeLocal.addComponent(jtfNomeJogadorLocal);
		grupoParaleloLinhaPontuacaoLocal.addComponent(jlPontuacaoJogadorLocal);
		grupoParaleloLinhaPontuacaoLocal.addComponent(jtfPontuacaoJogadorLocal);
		grupoParaleloLinhaStatusLocal.addComponent(jlStatusJogadorLocal);
		grupoParaleloLinhaStatusLocal.addComponent(jtfStatusJogadorLocal);
		
		grupoSequencial1.addComponent(jlTituloJogadorLocal);
		
		grupoParaleloLinhaNomeRemoto.addComponent(jlNomeJogadorRemoto);
		grupoParaleloLinhaNomeRemoto.addComponent(jtfNomeJogadorRemoto);
		grupoParaleloLinhaPontuacaoRemoto.addComponent(jlPontuacaoJogadorRemoto);
		grupoParaleloLinhaPontuacaoRemoto.addComponent(jtfPontuacaoJogadorRemoto);
		grupoParaleloLinhaStatusRemoto.addComponent(jlStatusJogadorRemoto);
		grupoParaleloLinhaStatusRemoto.addComponent(jtfStatusJogadorRemoto);
		
		grupoSequencial1.addGroup(grupoParaleloLinhaNomeLocal);
		grupoSequencial1.addGroup(grupoParaleloLinhaPontuacaoLocal);
		grupoSequencial1.addGroup(grupoParaleloLinhaStatusLocal);
		
		// The remote title goes between the local status row and the remote name row, which splits
		// the panel into its two sections.
		grupoSequencial1.addComponent(jlTituloJogadorRemoto);
		
		grupoSequencial1.addGroup(grupoParaleloLinhaNomeRemoto);
		grupoSequencial1.addGroup(grupoParaleloLinhaPontuacaoRemoto);
		grupoSequencial1.addGroup(grupoParaleloLinhaStatusRemoto);
		
		gerenciadorDeLayout.setVerticalGroup(grupoSequencial1);
	}
	
}
