/*
 * Passes INVENTORY and SPECIFICATION; the third flag false gives small, the fourth true gives
 * disabled.
 */
package icons;

/** The small, disabled icon of the inventory specification cell of the enterprise framework. */
public class InventorySpecificationSmallDisabledIcon extends FrameworkCellIcon {
	public InventorySpecificationSmallDisabledIcon() {
		super(INVENTORY, SPECIFICATION, false, true);
	}
}
