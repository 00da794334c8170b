/*
 * Binds one dialog row to each node's empty-text background color. The row appears only if some
 * target supports this property, and FontState supplies the default color used by "Reset to
 * Default".
 */
package icons;

import java.awt.Color;

class EmptyTextBackgroundRow extends ColorRow {
	final ColorOptionsDialog owner;
	
	EmptyTextBackgroundRow(ColorOptionsDialog owner, String propertyName) {
		super(owner, propertyName);
		this.owner = owner;
	}
	
	@Override
	protected boolean supports(ComponentNode node) {
		return node.supportsEmptyTextBackgroundColor();
	}
	
	@Override
	protected void applyColor(ComponentNode node, Color color, ChangeSet changeSet) {
		node.setEmptyTextBackgroundColor(color);
	}
	
	@Override
	protected Color getColor(ComponentNode node) {
		return node.getEmptyTextBackgroundColor();
	}
	
	@Override
	protected Color getDefaultColor(ComponentNode node) {
		return FontState.readEmptyTextBackgroundColor(node);
	}
}
