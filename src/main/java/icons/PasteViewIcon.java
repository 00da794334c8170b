/*
 * Supplies the paste view command icon, labelled "PV".
 */
package icons;

/**
 * Icon of the "paste view" command (ribbon and popup menus).
 */
public class PasteViewIcon extends CommandIcon {

	public PasteViewIcon() {
		super("PV", 0x7F7F7F);
	}
}
