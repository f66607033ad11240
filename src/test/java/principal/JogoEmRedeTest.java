package principal;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static principal.JanelaDeJogo.esperar;

import java.awt.Rectangle;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import servidor.Servidor;

/**
 * The jobs of the game as its users run them: two game windows and the server stand-in on a free
 * port.
 */
public class JogoEmRedeTest {

	private Servidor servidor;
	private JanelaDeJogo ana;
	private JanelaDeJogo bia;

	@Before
	public void iniciar() throws Exception {
		servidor = iniciarServidor(0);
		// System properties are shared by every class loader, so both games connect to this port.
		System.setProperty("servidor.porta", String.valueOf(servidor.getPorta()));
		ana = new JanelaDeJogo();
		bia = new JanelaDeJogo();
	}

	@After
	public void encerrar() throws Exception {
		servidor.encerrar();
		ana.janela.dispose();
		bia.janela.dispose();
	}

	private static Servidor iniciarServidor(int porta) throws Exception {
		Servidor servidor = new Servidor(porta);
		// atender blocks until encerrar, so it runs on a thread of its own.
		new Thread(servidor::atender).start();
		return servidor;
	}

	private void conectarAmbos() throws Exception {
		ana.conectar("Ana");
		assertEquals("Conectado com sucesso", ana.mensagem());
		bia.conectar("Bia");
		assertEquals("Conectado com sucesso", bia.mensagem());
	}

	private void iniciarPartida(JanelaDeJogo quem, JanelaDeJogo outro) throws Exception {
		quem.menu("Iniciar Partida");
		assertEquals(quem.nome + ", é sua vez.", quem.mensagem());
		// Index 1 of the placar is the local points; the other window having both panels shows
		// that its match has started too.
		esperar(() -> outro.paineis() == 2 && quem.placar().get(1).equals("0"));
	}

	/**
	 * The mover clicks, and the move shows in the other window.
	 */
	private void jogar(JanelaDeJogo quem, JanelaDeJogo outro, int linha, int coluna) throws Exception {
		quem.clicar(linha, coluna);
		esperar(() -> outro.cor(linha, coluna) != ' ');
	}

	@Test
	public void conectarEMenusAvisamOJogador() throws Exception {
		ana.menu("Iniciar Partida");
		// Before connecting, both menu items answer with the same message.
		assertEquals("Não conectado", ana.mensagem());
		ana.menu("Desconectar");
		assertEquals("Não conectado", ana.mensagem());
		// An empty name leaves Ana unconnected, so the next Conectar succeeds.
		ana.conectar("");
		assertEquals("Nome inválido. Tente novamente.", ana.mensagem());
		ana.conectar("Ana");
		assertEquals("Conectado com sucesso", ana.mensagem());
		ana.menu("Conectar");
		assertEquals("Já está conectado", ana.mensagem());
	}

	@Test
	public void partidaComLancesEPontos() throws Exception {
		ana.conectar("Ana");
		assertEquals("Conectado com sucesso", ana.mensagem());
		// Alone, the match can't start; once Bia is connected, the same request starts it.
		ana.menu("Iniciar Partida");
		assertTrue(ana.mensagem().startsWith("Partida não iniciada"));
		bia.conectar("Bia");
		assertEquals("Conectado com sucesso", bia.mensagem());
		iniciarPartida(ana, bia);
		assertEquals(asList("Ana", "0", "Minha vez", "Bia", "0", "Esperando"), ana.placar());
		assertEquals(asList("Bia", "0", "Espere sua vez", "Ana", "0", "Vez do Adversario"), bia.placar());
		// The remote player's title follows the local status field as closely as the local name
		// field follows the local title: no empty row between the two blocks.
		List<Rectangle> lugares = ana.lugaresNoPlacar();
		// Labels come first (0 local title, 4 remote title), then fields (8 local name, 10 local
		// status).
		int depoisDoTitulo = lugares.get(8).y - lugares.get(0).y - lugares.get(0).height;
		int depoisDoBloco = lugares.get(4).y - lugares.get(10).y - lugares.get(10).height;
		assertTrue(depoisDoBloco <= depoisDoTitulo);

		// Bia clicks out of turn; (5,5) is checked at the end to be still free.
		bia.clicar(5, 5);
		jogar(ana, bia, 0, 0);
		assertEquals('A', ana.cor(0, 0));
		assertEquals('A', bia.cor(0, 0));
		assertEquals("Minha vez", bia.placar().get(2));
		jogar(bia, ana, 0, 5);
		assertEquals('V', bia.cor(0, 5));
		assertEquals('V', ana.cor(0, 5));
		// Ana clicks a taken cell; her turn stays with her.
		ana.clicar(0, 5);
		assertEquals("Minha vez", ana.placar().get(2));
		jogar(ana, bia, 0, 1);
		jogar(bia, ana, 1, 5);
		jogar(ana, bia, 1, 0);
		jogar(bia, ana, 9, 9);
		// (0,0), (0,1), (1,0) and (1,1) complete one blue square: 5 points.
		jogar(ana, bia, 1, 1);
		assertEquals(asList("Ana", "5", "Espere sua vez", "Bia", "0", "Vez do Adversario"), ana.placar());
		assertEquals(asList("Bia", "0", "Minha vez", "Ana", "5", "Esperando"), bia.placar());
		assertEquals(' ', ana.cor(5, 5));
		assertEquals(' ', bia.cor(5, 5));
	}

	@Test
	public void tabuleiroCompletoDecideENovaPartidaComecaLimpa() throws Exception {
		conectarAmbos();
		// Row by row, each player's half of the board scores the same: a draw.
		iniciarPartida(ana, bia);
		// Each player fills five rows in reading order, so every cell off the first row and column
		// completes the square above and to its left: 4 rows times 9 squares times 5 gives 180.
		for (int casa = 0; casa < 50; casa++) {
			jogar(ana, bia, casa / 10, casa % 10);
			jogar(bia, ana, 5 + casa / 10, casa % 10);
		}
		assertEquals(asList("Ana", "180", "Empate", "Bia", "180", "Empate"), ana.placar());
		assertEquals(asList("Bia", "180", "Empate", "Ana", "180", "Empate"), bia.placar());

		// Once ended, a new match starts on a clear board. Ana fills rows 0 to 4 row by row
		// again; Ana's cells in rows 6 and 8, played even columns first, close four squares at
		// once (50) and two at the edge (10).
		iniciarPartida(bia, ana);
		assertEquals(asList("Bia", "0", "Minha vez", "Ana", "0", "Esperando"), bia.placar());
		// Checked before any move of the new match, so a blue cell here would be left over from
		// the last one.
		assertEquals(' ', ana.cor(0, 0));
		int[] linhas = { 5, 7, 9, 6, 8 };
		for (int casa = 0; casa < 50; casa++) {
			int coluna = casa % 10;
			if (casa >= 30) {
				// Houses 30 to 34 go to columns 0, 2, 4, 6 and 8, and houses 35 to 39 to columns
				// 1, 3, 5, 7 and 9; house 37 gives (7 - 5) * 2 + 1 = 5.
				coluna = coluna < 5 ? coluna * 2 : (coluna - 5) * 2 + 1;
			}
			jogar(bia, ana, casa / 10, casa % 10);
			jogar(ana, bia, linhas[casa / 10], coluna);
		}
		// Rows 5, 7 and 9 share no square, so they score nothing; in rows 6 and 8, four odd
		// columns close four squares each and column 9 closes two: 2 times (4 times 50 plus 10)
		// gives 420.
		assertEquals(asList("Ana", "420", "Vencedor", "Bia", "180", "Perdedor"), ana.placar());
		assertEquals(asList("Bia", "180", "Perdedor", "Ana", "420", "Vencedor"), bia.placar());
	}

	@Test
	public void desconectarDuranteAPartida() throws Exception {
		conectarAmbos();
		iniciarPartida(ana, bia);
		jogar(ana, bia, 0, 0);
		bia.menu("Desconectar");
		assertEquals("Você foi desconectado com sucesso", bia.mensagem());
		// After disconnecting, the window shows no panels.
		assertEquals(0, bia.paineis());
		assertEquals("Bia saiu. A partida foi encerrada.", ana.mensagem());

		bia.conectar("Bia");
		assertEquals("Conectado com sucesso", bia.mensagem());
		iniciarPartida(bia, ana);
		// The new match clears Ana's cell from the broken one.
		assertEquals(' ', ana.cor(0, 0));
		assertEquals(' ', bia.cor(0, 0));
	}

	@Test
	public void servidorQueCaiAvisaOsJogadoresEVolta() throws Exception {
		conectarAmbos();
		int porta = servidor.getPorta();
		// Closing the server closes each player's socket, so both windows report the lost
		// connection.
		servidor.encerrar();
		assertEquals("Conexão com o servidor perdida", ana.mensagem());
		assertEquals("Conexão com o servidor perdida", bia.mensagem());
		ana.conectar("Ana");
		assertTrue(ana.mensagem().startsWith("Não foi possível conectar ao servidor localhost"));

		// The same port as before, which the system property still names.
		servidor = iniciarServidor(porta);
		ana.conectar("Ana");
		assertEquals("Conectado com sucesso", ana.mensagem());
	}
}
