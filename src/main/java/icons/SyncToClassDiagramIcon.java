/*
 * Supplies the command icon with the short label "SC" and a color value.
 */
package icons;

/**
 * Icon of the command for synchronizing to the class diagram (ribbon, popup menus and diagram action bars).
 */
public class SyncToClassDiagramIcon extends CommandIcon {

	public SyncToClassDiagramIcon() {
		super("SC", 0x9BBB59);
	}
}
