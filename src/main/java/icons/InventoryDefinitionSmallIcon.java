/*
 * Passes INVENTORY and DEFINITION with both flags false, for small and enabled.
 */
package icons;

/** The small icon of the inventory definition cell of the enterprise framework. */
public class InventoryDefinitionSmallIcon extends FrameworkCellIcon {
	public InventoryDefinitionSmallIcon() {
		super(INVENTORY, DEFINITION, false, false);
	}
}
