/*
 * Binds one dialog row to each node's selected font color. The row shows only if some target
 * supports this property, and FontState supplies the default color used by "Reset to Default".
 */
package icons;

import java.awt.Color;

class SelectedFontColorRow extends ColorRow {
	final ColorOptionsDialog owner;
	
	SelectedFontColorRow(ColorOptionsDialog owner, String propertyName) {
		super(owner, propertyName);
		this.owner = owner;
	}
	
	@Override
	protected boolean supports(ComponentNode node) {
		return node.supportsSelectedFontColor();
	}
	
	@Override
	protected void applyColor(ComponentNode node, Color color, ChangeSet changeSet) {
		node.setSelectedFontColor(color);
	}
	
	@Override
	protected Color getColor(ComponentNode node) {
		return node.getSelectedFontColor();
	}
	
	@Override
	protected Color getDefaultColor(ComponentNode node) {
		return FontState.readSelectedFontColor(node);
	}
}
