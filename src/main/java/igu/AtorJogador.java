/*
 * Connects the Swing window, the game board model and the network layer for one local player. The
 * constructor creates the network actor and passes it this object. go() then creates an empty
 * board and the main frame. It must run before iniciarPartida, receberLance, notificarUsuario or
 * atualizarPainelPontuacao, because each of these reaches into frameInicial. Menu actions in the
 * frame call conectar, solicitarNovaPartida and desconectar here, and these forward to the network
 * actor. iniciarPartida builds a fresh board, assigns ids, symbols and the first turn, and
 * installs new board and score panels. Moves go out through enviarLance and come in through
 * receberLance to the board panel.
 */
package igu;

import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

import javax.swing.JFrame;

import logica.Lance;
import logica.Tabuleiro;

import objetos.Jogador;

import rede.AtorNetGames;

public class AtorJogador extends JFrame {

	private static final long serialVersionUID = 1L;

	protected AtorNetGames atorNetGames;
	protected Tabuleiro tabuleiro;
	
	protected FrameInicial frameInicial;
	
	/**
	 * Stored at connect time so that iniciarPartida can name the local player; it is null until
	 * conectar runs.
	 */
	protected String nomeJogadorLocal;
	/**
	 * Set for each match from the id passed to iniciarPartida; it is true when the local player
	 * moves first.
	 */
	protected boolean vezDoLocal;
	
	public AtorJogador() {
		atorNetGames = new AtorNetGames(this);
	}
	
	/**
	 * The board is created before FrameInicial because the frame's constructor copies the board
	 * reference through getTabuleiro.
	 */
	public void go() {
		tabuleiro = new Tabuleiro();
		frameInicial = new FrameInicial(this);
		frameInicial.siga();
	}
	
	public void conectar(String nome, String servidor) throws JahConectadoException, NaoPossivelConectarException, ArquivoMultiplayerException {
		nomeJogadorLocal = nome;
		atorNetGames.conectar(nome, servidor);
	}
	
	/**
	 * A match is requested only when the current board is not in progress. The flag is raised
	 * right after the request, so further clicks do nothing until the board reports that it is no
	 * longer in progress.
	 */
	public void solicitarNovaPartida() throws NaoConectadoException{
		boolean emAndamento = tabuleiro.getEmAndamento();
		if (!emAndamento) {
			atorNetGames.iniciarPartida();
			tabuleiro.setEmAndamento(true);
		}
	}
	
	/**
	 * An id of 1 makes the local player first, with symbol 'A' and the turn. Any other id gives
	 * the remote player id 1. For example, idJogador 2 gives remote id 1 with 'A', and the local
	 * player gets 'V' and waits.
	 */
	public void iniciarPartida(int idJogador){
		// Each match starts on a clear board, and runs on both sides until it ends.
		tabuleiro = new Tabuleiro();
		tabuleiro.setEmAndamento(true);
		
		Jogador jogadorLocal = new Jogador(nomeJogadorLocal);
		jogadorLocal.setId(idJogador);
		
		String nome = atorNetGames.obterNomeAdversario(idJogador);
		Jogador jogadorRemoto = new Jogador(nome);
		
		// 'A' = azul, 'V' = vermelho; o jogador 1 começa com azul
		if (idJogador == 1) {
			jogadorRemoto.setId(2);
			jogadorRemoto.setSimbolo('V');
			jogadorLocal.setSimbolo('A');
			vezDoLocal = true;
		} else {
			jogadorRemoto.setId(1);
			jogadorRemoto.setSimbolo('A');
			jogadorLocal.setSimbolo('V');
			vezDoLocal = false;
		}
		
		tabuleiro.setJogadorLocal(jogadorLocal);
		tabuleiro.setJogadorRemoto(jogadorRemoto);
		
		// These panels replace any from an earlier match. Both must be stored in the frame before
		// atualizarPainelPontuacao, which reads frameInicial.painelPontuacao directly.
		PainelTabuleiro painelTabuleiro = new PainelTabuleiro(this, tabuleiro);
		
		frameInicial.setPainelTabuleiro(painelTabuleiro);
		
		PainelPontuacao painelPontuacao = new PainelPontuacao(tabuleiro);
		frameInicial.setPainelPontuacao(painelPontuacao);
		
		frameInicial.posicionePaineis(painelTabuleiro, painelPontuacao);
		
		// Only the starting side sets daVez and is prompted. The waiting side's daVez is not
		// touched here.
		if (vezDoLocal) {
			nome = jogadorLocal.getNome();
			jogadorLocal.setDaVez(true);
			String msg = nome + ", é sua vez.";
			notificarUsuario(msg);
		}
		
		atualizarPainelPontuacao();
	}
	
	public void desconectar() throws NaoConectadoException {
		atorNetGames.desconectar();
		tabuleiro.encerrarPartida();
	}
	
	/**
	 * Incoming moves are passed straight to the board panel, so a match must already have started.
	 */
	public void receberLance(Lance lance) {
		frameInicial.painelTabuleiro.receberLance(lance);
	}
	
	public void enviarLance(Lance lance) {
		atorNetGames.enviarJogada(lance);
	}
	
	public void notificarUsuario(String msg) {
		frameInicial.notificarUsuario(msg);
	}

	public Tabuleiro getTabuleiro() {
		return tabuleiro;
	}

	public boolean estaConectado() {
		return atorNetGames.estaConectado();
	}

	/**
	 * Copies both scores into the panel, then derives status text. When the board is full, this
	 * method also ends the match and compares points. For example, 5 to 3 marks local Vencedor and
	 * remote Perdedor, and 4 to 4 marks both Empate.
	 */
	public void atualizarPainelPontuacao() {
		
		frameInicial.painelPontuacao.jtfPontuacaoJogadorLocal.setText(tabuleiro.getPontosLocal()  + "");
		frameInicial.painelPontuacao.jtfPontuacaoJogadorRemoto.setText(tabuleiro.getPontosRemotos() + "");
		
		String statusLocal;
		String statusRemoto;
		
		if (tabuleiro.tabuleiroCompleto()) {
			tabuleiro.encerrarPartida();
			if (tabuleiro.getPontosLocal() > tabuleiro.getPontosRemotos()) {
				statusLocal = "Vencedor";
				statusRemoto = "Perdedor";
			} else if (tabuleiro.getPontosLocal() < tabuleiro.getPontosRemotos()) {
				statusRemoto = "Vencedor";
				statusLocal = "Perdedor";
			} else {
				statusRemoto = "Empate";
				statusLocal = "Empate";
			}
		} else {
			// While the board is not full, status depends only on the local player's daVez flag.
			if (tabuleiro.getJogadorLocal().getDaVez()) {
				 statusLocal = "Minha vez";
				 statusRemoto = "Esperando";
			} else {
				 statusRemoto = "Vez do Adversario";
				 statusLocal = "Espere sua vez";
			}
		}
		frameInicial.painelPontuacao.jtfStatusJogadorLocal.setText(statusLocal);
		frameInicial.painelPontuacao.jtfStatusJogadorRemoto.setText(statusRemoto);
	}

	
}
