/*
 * Passes INVENTORY and REPRESENTATION; the third flag false gives small, the fourth true gives
 * disabled.
 */
package icons;

/** The small, disabled icon of the inventory representation cell of the enterprise framework. */
public class InventoryRepresentationSmallDisabledIcon extends FrameworkCellIcon {
	public InventoryRepresentationSmallDisabledIcon() {
		super(INVENTORY, REPRESENTATION, false, true);
	}
}
