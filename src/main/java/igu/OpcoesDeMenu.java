/*
 * Menu actions; each constant's name doubles as an action-command string.
 */
package igu;

public enum OpcoesDeMenu {
	CONECTAR, INICIARPARTIDA, DESCONECTAR
}
