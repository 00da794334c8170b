/*
 * Passes INVENTORY and REPRESENTATION; the third flag true gives large, the fourth false keeps it
 * enabled.
 */
package icons;

/** The large icon of the inventory representation cell of the enterprise framework. */
public class InventoryRepresentationLargeIcon extends FrameworkCellIcon {
	public InventoryRepresentationLargeIcon() {
		super(INVENTORY, REPRESENTATION, true, false);
	}
}
