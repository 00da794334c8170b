/*
 * Passes INVENTORY and INSTANTIATION; the third flag false gives small, the fourth true gives
 * disabled.
 */
package icons;

/** The small, disabled icon of the inventory instantiation cell of the enterprise framework. */
public class InventoryInstantiationSmallDisabledIcon extends FrameworkCellIcon {
	public InventoryInstantiationSmallDisabledIcon() {
		super(INVENTORY, INSTANTIATION, false, true);
	}
}
