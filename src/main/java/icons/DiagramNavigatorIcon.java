/*
 * Gives the navigator command a CommandIcon built from fixed text and a fixed colour.
 */
package icons;

/**
 * Icon of the "diagram navigator" command (ribbon and popup menus).
 */
public class DiagramNavigatorIcon extends CommandIcon {

	public DiagramNavigatorIcon() {
		super("DN", 0x2E75B6);
	}
}
