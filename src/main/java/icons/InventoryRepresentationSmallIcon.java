/*
 * Passes INVENTORY and REPRESENTATION with both flags false, for small and enabled.
 */
package icons;

/** The small icon of the inventory representation cell of the enterprise framework. */
public class InventoryRepresentationSmallIcon extends FrameworkCellIcon {
	public InventoryRepresentationSmallIcon() {
		super(INVENTORY, REPRESENTATION, false, false);
	}
}
