/*
 * Passes CommandIcon the text "Ta" and a fixed value, and adds nothing else.
 */
package icons;

/**
 * Icon of the "tasifier" command (ribbon and popup menus).
 */
public class TasifierAction extends CommandIcon {

	public TasifierAction() {
		super("Ta", 0x1F497D);
	}
}
