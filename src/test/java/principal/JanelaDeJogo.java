package principal;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * One player's game, started by GameFourSquareII.main in a class loader of its own, as in a
 * process of its own, so each has its own Proxy. It is driven as a user would: menu items, clicks
 * on the board, and the dialogs it shows, which are answered and kept as they appear.
 */
class JanelaDeJogo {

	/**
	 * Maps each game's frame to its driver, so a dialog owned by that frame is answered with that
	 * game's name and kept in its queue.
	 */
	private static final Map<Window, JanelaDeJogo> janelas = new ConcurrentHashMap<>();

	static {
		// One daemon thread serves every game, checking for open dialogs every 20 ms.
		Thread respondedor = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(20);
					// Runs on the event thread; a modal dialog keeps dispatching events while it
					// blocks, so this still runs while one is open.
					SwingUtilities.invokeAndWait(JanelaDeJogo::responderDialogos);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		respondedor.setDaemon(true);
		respondedor.start();
	}

	final JFrame janela;
	final BlockingQueue<String> mensagens = new LinkedBlockingQueue<>();
	String nome;

	JanelaDeJogo() throws Exception {
		URL classes = GameFourSquareII.class.getProtectionDomain().getCodeSource().getLocation();
		// With the platform loader as parent, the game's classes load anew for each window, so
		// statics such as the Proxy instance are not shared.
		ClassLoader processo = new URLClassLoader(new URL[] { classes }, ClassLoader.getPlatformClassLoader());
		processo.loadClass("principal.GameFourSquareII").getMethod("main", String[].class)
				.invoke(null, (Object) new String[0]);
		JFrame aberta = null;
		for (Frame frame : Frame.getFrames()) {
			// The frame must already be visible when main returns, or janela stays null.
			if (frame.getClass().getClassLoader() == processo && frame.isVisible()) {
				aberta = (JFrame) frame;
			}
		}
		janela = aberta;
		janelas.put(janela, this);
	}

	private static void responderDialogos() {
		for (Window janela : Window.getWindows()) {
			if (!(janela instanceof JDialog) || !janela.isVisible()) {
				continue;
			}
			// Every visible dialog is taken to hold a JOptionPane as its first component.
			JOptionPane painel = (JOptionPane) ((JDialog) janela).getContentPane().getComponent(0);
			JanelaDeJogo jogo = janelas.get(janela.getOwner());
			if (painel.getWantsInput()) {
				// conectar sets nome before it clicks, so the name dialog gets this game's name.
				painel.setInputValue(jogo.nome);
				painel.setValue(JOptionPane.OK_OPTION);
			} else if (painel.getOptions() != null) {
				// The first option of the Conectar dialog is localhost.
				painel.setValue(painel.getOptions()[0]);
			} else {
				// Message dialogs go to the queue of the game that owns them, then are closed;
				// dialogs of no known game are closed unread.
				if (jogo != null) {
					jogo.mensagens.add(String.valueOf(painel.getMessage()));
				}
				painel.setValue(JOptionPane.OK_OPTION);
			}
		}
	}

	private static <T> T naEdt(Callable<T> leitura) {
		FutureTask<T> tarefa = new FutureTask<>(leitura);
		try {
			SwingUtilities.invokeAndWait(tarefa);
			// Any failure of the read on the event thread comes back as an IllegalStateException.
			return tarefa.get();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static void esperar(BooleanSupplier condicao) throws InterruptedException {
		// At most 500 waits of 20 ms, about 10 seconds, before the assertion fails.
		for (int i = 0; i < 500 && !condicao.getAsBoolean(); i++) {
			Thread.sleep(20);
		}
		assertTrue(condicao.getAsBoolean());
	}

	void menu(String item) {
		for (Component componente : janela.getJMenuBar().getMenu(0).getMenuComponents()) {
			if (((JMenuItem) componente).getText().equals(item)) {
				// invokeLater, so the caller is not held while the item's modal dialog is open;
				// its text is read later through mensagem.
				SwingUtilities.invokeLater(((JMenuItem) componente)::doClick);
			}
		}
	}

	String mensagem() throws InterruptedException {
		// Gives null when no message arrives within 10 seconds.
		return mensagens.poll(10, TimeUnit.SECONDS);
	}

	void conectar(String nome) {
		this.nome = nome;
		menu("Conectar");
	}

	int paineis() {
		return naEdt(() -> janela.getContentPane().getComponentCount());
	}

	void clicar(int linha, int coluna) {
		naEdt(() -> {
			Component tabuleiro = janela.getContentPane().getComponent(0);
			// The centre of the cell, with cells of 40 px: row 2, column 3 is at x 140, y 100.
			tabuleiro.dispatchEvent(new MouseEvent(tabuleiro, MouseEvent.MOUSE_RELEASED, 0, 0,
					coluna * 40 + 20, linha * 40 + 20, 1, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	/**
	 * What the board shows at the cell: 'A' blue, 'V' red, ' ' a free cell.
	 */
	char cor(int linha, int coluna) {
		int rgb = naEdt(() -> {
			// 400 by 400 pixels is the ten by ten cells of 40 px.
			BufferedImage imagem = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
			janela.getContentPane().getComponent(0).paint(imagem.getGraphics());
			return imagem.getRGB(coluna * 40 + 20, linha * 40 + 20);
		});
		int vermelho = (rgb >> 16) & 0xff, azul = rgb & 0xff;
		// The colour needs a margin of more than 50 between the red and blue channels: pure blue
		// (0,0,255) gives 'A', white or grey gives ' '.
		return azul > vermelho + 50 ? 'A' : vermelho > azul + 50 ? 'V' : ' ';
	}

	/**
	 * The score panel's fields: local name, points and status, then the remote player's.
	 */
	List<String> placar() {
		return naEdt(() -> {
			List<String> textos = new ArrayList<>();
			for (Component campo : ((Container) janela.getContentPane().getComponent(1)).getComponents()) {
				// Labels are skipped; the fields come in the panel's own component order.
				if (campo instanceof JTextField) {
					textos.add(((JTextField) campo).getText());
				}
			}
			return textos;
		});
	}

	/**
	 * Where the score panel shows its labels: the local player's title, name, points and status,
	 * then the remote player's; and then its fields: the local name, points and status, then the
	 * remote player's.
	 */
	List<Rectangle> lugaresNoPlacar() {
		return naEdt(() -> {
			List<Rectangle> lugares = new ArrayList<>();
			for (Component componente : ((Container) janela.getContentPane().getComponent(1)).getComponents()) {
				lugares.add(componente.getBounds());
			}
			return lugares;
		});
	}
}
