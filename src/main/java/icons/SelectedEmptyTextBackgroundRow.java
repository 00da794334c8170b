/*
 * Binds one dialog row to each node's selected empty-text background color through its support
 * check, getter and setter. The row is hidden when no target supports it, and FontState gives the
 * default used by "Reset to Default".
 */
package icons;

import java.awt.Color;

class SelectedEmptyTextBackgroundRow extends ColorRow {
	final ColorOptionsDialog owner;
	
	SelectedEmptyTextBackgroundRow(ColorOptionsDialog owner, String propertyName) {
		super(owner, propertyName);
		this.owner = owner;
	}
	
	@Override
	protected boolean supports(ComponentNode node) {
		return node.supportsSelectedEmptyTextBackgroundColor();
	}
	
	@Override
	protected void applyColor(ComponentNode node, Color color, ChangeSet changeSet) {
		node.setSelectedEmptyTextBackgroundColor(color);
	}
	
	@Override
	protected Color getColor(ComponentNode node) {
		return node.getSelectedEmptyTextBackgroundColor();
	}
	
	@Override
	protected Color getDefaultColor(ComponentNode node) {
		return FontState.readSelectedEmptyTextBackgroundColor(node);
	}
}
