/*
 * Only passes CommandIcon a fixed two-letter text and a fixed number.
 */
package icons;

/**
 * Icon of the "new diagram" command (ribbon and popup menus).
 */
public class NewDiagramIcon extends CommandIcon {

	public NewDiagramIcon() {
		super("ND", 0x1F497D);
	}
}
