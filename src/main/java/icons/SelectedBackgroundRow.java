/*
 * Binds one dialog row to each node's selected background color. The row shows only if some target
 * supports this property, and FormatColors supplies the default color used by "Reset to Default".
 */
package icons;

import java.awt.Color;

class SelectedBackgroundRow extends ColorRow {
	final ColorOptionsDialog owner;
	
	SelectedBackgroundRow(ColorOptionsDialog owner, String propertyName) {
		super(owner, propertyName);
		this.owner = owner;
	}
	
	@Override
	protected boolean supports(ComponentNode node) {
		return node.supportsSelectedBackgroundColor();
	}
	
	@Override
	protected void applyColor(ComponentNode node, Color color, ChangeSet changeSet) {
		node.setSelectedBackgroundColor(color);
	}
	
	@Override
	protected Color getColor(ComponentNode node) {
		return node.getSelectedBackgroundColor();
	}
	
	@Override
	protected Color getDefaultColor(ComponentNode node) {
		return FormatColors.readSelectedBackgroundColor(node);
	}
}
