/*
 * Main window that turns menu clicks into calls on AtorJogador and shows dialogs for the name, the
 * server choice and messages. actionPerformed maps each item's command back to an OpcoesDeMenu
 * value and dispatches to a handler. Each handler first checks the connection state, and in the
 * wrong state it shows a message instead of acting. During a match the frame holds the board and
 * score panels that AtorJogador installs. Disconnecting removes these panels and resets both
 * references to null.
 */
package igu;

import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

import logica.Tabuleiro;

public class FrameInicial extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Set once in the constructor from AtorJogador and not updated in this class.
	 */
	protected Tabuleiro tabuleiro;
	
	protected AtorJogador atorJogador;

	/**
	 * Read directly by AtorJogador to deliver moves and refresh scores; both are null before the
	 * first match and after a disconnect.
	 */
	protected PainelTabuleiro painelTabuleiro;
	protected PainelPontuacao painelPontuacao;
	
	public FrameInicial(AtorJogador atorJogador) {
		super("Four Square II");
		this.atorJogador = atorJogador;
		tabuleiro = atorJogador.getTabuleiro();
		painelPontuacao = null;
	}
	
	public void siga() {
		setTema();
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setJMenuBar(new BarraDeMenu(this));
		setResizable(false);
		pack();
		// The fixed size is applied after pack, so it overrides the packed size.
		setSize(720, 460);
		setLocationRelativeTo(null);
		setVisible(true);
	}
	
	/**
	 * Switches to the Nimbus look and feel when it is installed; any failure leaves the current
	 * look and feel in place.
	 */
	private void setTema(){
		try {
		    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
		        if ("Nimbus".equals(info.getName())) {
		            UIManager.setLookAndFeel(info.getClassName());
		            break;
		        }
		    }
		} catch (Exception e) {
		}
	}

	@Override
	public void actionPerformed(ActionEvent evento) {
		OpcoesDeMenu opcao;
		opcao = OpcoesDeMenu.valueOf(evento.getActionCommand());
		switch (opcao) {
		case CONECTAR:
			clicouNoConectar();
			break;
		case INICIARPARTIDA:
			clicouNoIniciarPartida();
			break;
		case DESCONECTAR:
			clicouNoDesconectar();
			break;
		default:
			break;
		}
	}
	
	private void clicouNoConectar() {
		
		if (!atorJogador.estaConectado()) {
			String nomeJogador = requisitarInformacaoUsuario("Insira seu nome");
			// A cancelled dialog (null) and an empty name are both rejected without connecting.
			if (nomeJogador != null && !(nomeJogador.equals(""))) {
				try {
					String servidor = "";
					// Option 0 is the first button. Any other return, including -1 from closing
					// the dialog, selects the second server.
					if (definaServidor() == 0) {
						servidor = "localhost";
					} else {
						servidor = "venus.inf.ufsc.br";
					}
					atorJogador.conectar(nomeJogador, servidor);
					// Success is confirmed by asking the network actor again instead of assuming
					// that conectar worked.
					if (atorJogador.estaConectado())
						notificarUsuario("Conectado com sucesso");
				} catch (JahConectadoException | NaoPossivelConectarException | ArquivoMultiplayerException e) {
					e.printStackTrace();
					String msg = e.getMessage();
					atorJogador.notificarUsuario(msg);
				}
			} else {
				notificarUsuario("Nome inválido. Tente novamente.");
				
			}
		} else {
			notificarUsuario("Já está conectado");
		}
	}
	
	private void clicouNoIniciarPartida() {
		if (atorJogador.estaConectado()) {
			try {
				atorJogador.solicitarNovaPartida();
			} catch (NaoConectadoException e) {
				e.printStackTrace();
				String msg = e.getMessage();
				atorJogador.notificarUsuario(msg);
			}
		} else {
			atorJogador.notificarUsuario("Não conectado");
		}
	}
	
	private void clicouNoDesconectar(){
		if (atorJogador.estaConectado()) {
			try {
				atorJogador.desconectar();
			} catch (NaoConectadoException e) {
				e.printStackTrace();
				String msg = e.getMessage();
				atorJogador.notificarUsuario(msg);
			}
			
			// A panel is null if no match has started, so each is removed only when present.
			// repaint and revalidate then refresh the emptied window.
			if (painelPontuacao != null)
				remove(painelPontuacao);
			
			if (painelTabuleiro != null)
				remove(painelTabuleiro);
			
			repaint();
			revalidate();
			
			painelPontuacao = null;
			painelTabuleiro = null;
			
			atorJogador.notificarUsuario("Você foi desconectado com sucesso");
		} else {
			atorJogador.notificarUsuario("Não conectado");
		}
	}

	public int definaServidor() {
		String titulo, msg;
		Object[] options;
		titulo = "FourSquare II";
		msg = "Qual servidor deseja conectar";
		options = new Object[] { "localhost", "venus" };
		return JOptionPane.showOptionDialog(this, msg, titulo,
				JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, options[0]);
	}
	
	public void notificarUsuario(String msg) {
		String titulo;
		titulo = "FourSquare II";
		JOptionPane.showMessageDialog(this, msg, titulo, JOptionPane.INFORMATION_MESSAGE,
				null);
	}

	public String requisitarInformacaoUsuario(String msg){
		String titulo;
		titulo = "FourSquare II";
		return JOptionPane.showInputDialog(this, msg, titulo, JOptionPane.QUESTION_MESSAGE);
	}
	
	/**
	 * Clears the whole content pane and inserts both panels at index 0. The board panel is
	 * inserted last, so it ends up first, to the left of the score panel, under the left-aligned
	 * FlowLayout with 5-pixel gaps.
	 */
	public void posicionePaineis(Component painelTabuleiro, JPanel painelPontuacao) {
		repaint();
		Container conteudo = getContentPane();
		conteudo.removeAll();
		conteudo.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
		conteudo.add(painelPontuacao, 0);
		conteudo.add(painelTabuleiro, 0);
		conteudo.validate();
	}

	public void setPainelTabuleiro(PainelTabuleiro painelTabuleiro) {
		this.painelTabuleiro = painelTabuleiro;
	}

	public void setPainelPontuacao(PainelPontuacao painelPontuacao) {
		this.painelPontuacao = painelPontuacao;
	}

	
}
