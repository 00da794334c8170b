/*
 * Command icon drawn as the two letters "Pr" on one fixed colour.
 */
package icons;

/**
 * Icon of the command for showing the procedure editor (ribbon, popup menus and diagram action bars).
 */
public class ProcedureIcon extends CommandIcon {

	public ProcedureIcon() {
		super("Pr", 0x9BBB59);
	}
}
