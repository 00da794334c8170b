/*
 * Passes INVENTORY and SPECIFICATION with both flags true: the third flag marks large, the fourth
 * disabled.
 */
package icons;

/** The large, disabled icon of the inventory specification cell of the enterprise framework. */
public class InventorySpecificationLargeDisabledIcon extends FrameworkCellIcon {
	public InventorySpecificationLargeDisabledIcon() {
		super(INVENTORY, SPECIFICATION, true, true);
	}
}
