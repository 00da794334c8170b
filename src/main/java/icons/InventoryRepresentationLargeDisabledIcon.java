/*
 * Passes INVENTORY and REPRESENTATION with both flags true: the third flag marks large, the fourth
 * disabled.
 */
package icons;

/** The large, disabled icon of the inventory representation cell of the enterprise framework. */
public class InventoryRepresentationLargeDisabledIcon extends FrameworkCellIcon {
	public InventoryRepresentationLargeDisabledIcon() {
		super(INVENTORY, REPRESENTATION, true, true);
	}
}
