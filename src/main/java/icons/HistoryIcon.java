/*
 * Command icon whose superclass is given the text "H" and one fixed int.
 */
package icons;

/**
 * Icon of the command that shows an element's visual history.
 */
public class HistoryIcon extends CommandIcon {

	public HistoryIcon() {
		super("H", 0x4BACC6);
	}
}
