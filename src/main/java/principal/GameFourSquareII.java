/*
 * Starts the game by creating the player actor and handing control to its go method.
 */
package principal;

import igu.AtorJogador;

public class GameFourSquareII {

	public static void main(String[] args) {
		
		AtorJogador atorJogador = new AtorJogador();
		atorJogador.go(); 
	}

}
