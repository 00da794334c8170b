/*
 * Passes INVENTORY and DEFINITION; the third flag true gives large, the fourth false keeps it
 * enabled.
 */
package icons;

/** The large icon of the inventory definition cell of the enterprise framework. */
public class InventoryDefinitionLargeIcon extends FrameworkCellIcon {
	public InventoryDefinitionLargeIcon() {
		super(INVENTORY, DEFINITION, true, false);
	}
}
