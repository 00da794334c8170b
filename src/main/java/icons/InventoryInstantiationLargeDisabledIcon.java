/*
 * Passes INVENTORY and INSTANTIATION with both flags true: the third flag marks large, the fourth
 * disabled.
 */
package icons;

/** The large, disabled icon of the inventory instantiation cell of the enterprise framework. */
public class InventoryInstantiationLargeDisabledIcon extends FrameworkCellIcon {
	public InventoryInstantiationLargeDisabledIcon() {
		super(INVENTORY, INSTANTIATION, true, true);
	}
}
