/*
 * Supplies the command icon with the short label "SCD" and a color value.
 */
package icons;

/**
 * Icon of the "synchronize to class diagram" command (ribbon and popup menus).
 */
public class SyncClassDiagramAction extends CommandIcon {

	public SyncClassDiagramAction() {
		super("SCD", 0x9BBB59);
	}
}
