/*
 * Passes INVENTORY and DEFINITION; the third flag false gives small, the fourth true gives
 * disabled.
 */
package icons;

/** The small, disabled icon of the inventory definition cell of the enterprise framework. */
public class InventoryDefinitionSmallDisabledIcon extends FrameworkCellIcon {
	public InventoryDefinitionSmallDisabledIcon() {
		super(INVENTORY, DEFINITION, false, true);
	}
}
