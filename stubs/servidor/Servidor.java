package servidor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the game server, written from how this game and its client library call it:
 * it keeps the connected players, starts a match of the player who asks and another connected
 * one, hands each move to the other player of the match and tells that player when the match is
 * broken. It listens on the port of the setting servidor.porta (a system property).
 */
public class Servidor {

	private final ServerSocket servidor;
	private final List<Cliente> conectados = new ArrayList<>();
	private List<Cliente> partida = new ArrayList<>();

	public static int porta() {
		return Integer.getInteger("servidor.porta", 8765);
	}

	public static void main(String[] args) throws IOException {
		Servidor servidor = new Servidor(porta());
		System.out.println("Servidor ouvindo na porta " + servidor.getPorta());
		servidor.atender();
	}

	/**
	 * Port 0 takes a free port.
	 */
	public Servidor(int porta) throws IOException {
		servidor = new ServerSocket(porta);
	}

	public int getPorta() {
		return servidor.getLocalPort();
	}

	/**
	 * Accepts players until encerrar is called, each on a thread of its own.
	 */
	public void atender() {
		try {
			while (true) {
				Socket socket = servidor.accept();
				new Thread(() -> atender(socket)).start();
			}
		} catch (IOException e) {
			// encerrar closed the server socket.
		}
	}

	public synchronized void encerrar() throws IOException {
		servidor.close();
		for (Cliente cliente : conectados) {
			cliente.socket.close();
		}
	}

	private void atender(Socket socket) {
		Cliente cliente = null;
		try {
			ObjectOutputStream saida = new ObjectOutputStream(socket.getOutputStream());
			saida.flush();
			ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
			cliente = new Cliente(socket, saida, (String) ((Object[]) entrada.readObject())[1]);
			synchronized (this) {
				conectados.add(cliente);
				cliente.enviar("conectado");
			}
			while (true) {
				tratar(cliente, (Object[]) entrada.readObject());
			}
		} catch (IOException | ClassNotFoundException e) {
			sair(cliente, socket);
		}
	}

	private synchronized void tratar(Cliente cliente, Object[] mensagem) {
		if (mensagem[0].equals("iniciar")) {
			int numeroDeJogadores = (Integer) mensagem[1];
			if (conectados.size() < numeroDeJogadores) {
				cliente.enviar("naoIniciada", "Partida não iniciada: não há jogadores suficientes conectados.");
				return;
			}
			// The player who asks is the first and moves first.
			partida = new ArrayList<>();
			partida.add(cliente);
			for (Cliente outro : conectados) {
				if (outro != cliente && partida.size() < numeroDeJogadores) {
					partida.add(outro);
				}
			}
			String[] nomes = new String[partida.size()];
			for (int i = 0; i < nomes.length; i++) {
				nomes[i] = partida.get(i).nome;
			}
			for (int i = 0; i < nomes.length; i++) {
				partida.get(i).enviar("partida", i + 1, nomes);
			}
		} else if (mensagem[0].equals("jogada") && partida.contains(cliente)) {
			for (Cliente outro : partida) {
				if (outro != cliente) {
					outro.enviar(mensagem);
				}
			}
		}
	}

	private synchronized void sair(Cliente cliente, Socket socket) {
		conectados.remove(cliente);
		if (partida.remove(cliente)) {
			for (Cliente outro : partida) {
				outro.enviar("erro", cliente.nome + " saiu. A partida foi encerrada.");
			}
			partida = new ArrayList<>();
		}
		try {
			socket.close();
		} catch (IOException e) {
		}
	}

	private static class Cliente {
		final Socket socket;
		final ObjectOutputStream saida;
		final String nome;

		Cliente(Socket socket, ObjectOutputStream saida, String nome) {
			this.socket = socket;
			this.saida = saida;
			this.nome = nome;
		}

		void enviar(Object... mensagem) {
			try {
				saida.writeObject(mensagem);
				saida.flush();
			} catch (IOException e) {
				// A broken connection is seen by the player's own thread.
			}
		}
	}
}
