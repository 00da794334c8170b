/*
 * Binds one dialog row to the background color of each component node. Its support check decides
 * whether the row is shown, and FormatColors supplies the value used by "Reset to Default".
 */
package icons;

import java.awt.Color;

class BackgroundColorRow extends ColorRow {
	final ColorOptionsDialog owner;
	
	BackgroundColorRow(ColorOptionsDialog owner, String propertyName) {
		super(owner, propertyName);
		this.owner = owner;
	}
	
	@Override
	protected boolean supports(ComponentNode node) {
		return node.supportsBackgroundColor();
	}
	
	@Override
	protected void applyColor(ComponentNode node, Color color, ChangeSet changeSet) {
		node.setBackgroundColor(color);
	}
	
	@Override
	protected Color getColor(ComponentNode node) {
		return node.getBackgroundColor();
	}
	
	@Override
	protected Color getDefaultColor(ComponentNode node) {
		// The default comes from FormatColors for the given node. ColorRow passes only the first
		// supporting target here.
		return FormatColors.readBackgroundColor(node);
	}
}
