/*
 * Passes INVENTORY and SPECIFICATION with both flags false, for small and enabled.
 */
package icons;

/** The small icon of the inventory specification cell of the enterprise framework. */
public class InventorySpecificationSmallIcon extends FrameworkCellIcon {
	public InventorySpecificationSmallIcon() {
		super(INVENTORY, SPECIFICATION, false, false);
	}
}
