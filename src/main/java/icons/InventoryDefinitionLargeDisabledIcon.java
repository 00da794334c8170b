/*
 * Passes INVENTORY and DEFINITION with both flags true: the third flag marks large, the fourth
 * disabled.
 */
package icons;

/** The large, disabled icon of the inventory definition cell of the enterprise framework. */
public class InventoryDefinitionLargeDisabledIcon extends FrameworkCellIcon {
	public InventoryDefinitionLargeDisabledIcon() {
		super(INVENTORY, DEFINITION, true, true);
	}
}
