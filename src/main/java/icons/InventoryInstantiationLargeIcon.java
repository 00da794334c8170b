/*
 * Passes INVENTORY and INSTANTIATION; the third flag true gives large, the fourth false keeps it
 * enabled.
 */
package icons;

/** The large icon of the inventory instantiation cell of the enterprise framework. */
public class InventoryInstantiationLargeIcon extends FrameworkCellIcon {
	public InventoryInstantiationLargeIcon() {
		super(INVENTORY, INSTANTIATION, true, false);
	}
}
