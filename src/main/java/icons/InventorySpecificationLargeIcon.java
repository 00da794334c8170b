/*
 * Passes INVENTORY and SPECIFICATION; the third flag true gives large, the fourth false keeps it
 * enabled.
 */
package icons;

/** The large icon of the inventory specification cell of the enterprise framework. */
public class InventorySpecificationLargeIcon extends FrameworkCellIcon {
	public InventorySpecificationLargeIcon() {
		super(INVENTORY, SPECIFICATION, true, false);
	}
}
