/*
 * Adds nothing to CommandIcon beyond the text Un and a fixed int.
 */
package icons;

/**
 * Icon of the "undo" command (ribbon and popup menus).
 */
public class UndoIcon extends CommandIcon {

	public UndoIcon() {
		super("Un", 0x1F497D);
	}
}
