/*
 * Builds one Arquivo menu with three items. Each item carries an OpcoesDeMenu constant name as its
 * action command, and all three report to the single listener passed in.
 */
package igu;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class BarraDeMenu extends JMenuBar {

	private static final long serialVersionUID = 1L;

	public BarraDeMenu(ActionListener tratadorDeAcao) {
		JMenu menu;
		JMenuItem itemDeMenu;
		
		menu = new JMenu("Arquivo");
		
		itemDeMenu = new JMenuItem("Conectar");
		// The command string must match an enum constant name exactly, because the listener parses
		// it back with OpcoesDeMenu.valueOf.
		itemDeMenu.setActionCommand(OpcoesDeMenu.CONECTAR.name()); 
		itemDeMenu.addActionListener(tratadorDeAcao);
		menu.add(itemDeMenu);
		
		itemDeMenu = new JMenuItem("Iniciar Partida");
		itemDeMenu.setActionCommand(OpcoesDeMenu.INICIARPARTIDA.name()); 
		itemDeMenu.addActionListener(tratadorDeAcao);
		menu.add(itemDeMenu);
		
		itemDeMenu = new JMenuItem("Desconectar");
		itemDeMenu.setActionCommand(OpcoesDeMenu.DESCONECTAR.name()); 
		itemDeMenu.addActionListener(tratadorDeAcao);
		menu.add(itemDeMenu);
		
		add(menu);
	}
}
