/*
 * Passes INVENTORY and INSTANTIATION with both flags false, for small and enabled.
 */
package icons;

/** The small icon of the inventory instantiation cell of the enterprise framework. */
public class InventoryInstantiationSmallIcon extends FrameworkCellIcon {
	public InventoryInstantiationSmallIcon() {
		super(INVENTORY, INSTANTIATION, false, false);
	}
}
