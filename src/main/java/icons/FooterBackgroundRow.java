/*
 * Binds one dialog row to each node's footer background color. The row is hidden when no target
 * supports it, and FormatColors supplies the default color used by "Reset to Default".
 */
package icons;

import java.awt.Color;

class FooterBackgroundRow extends ColorRow {
	final ColorOptionsDialog owner;
	
	FooterBackgroundRow(ColorOptionsDialog owner, String propertyName) {
		super(owner, propertyName);
		this.owner = owner;
	}
	
	@Override
	protected boolean supports(ComponentNode node) {
		return node.supportsFooterBackgroundColor();
	}
	
	@Override
	protected void applyColor(ComponentNode node, Color color, ChangeSet changeSet) {
		node.setFooterBackgroundColor(color);
	}
	
	@Override
	protected Color getColor(ComponentNode node) {
		return node.getFooterBackgroundColor();
	}
	
	@Override
	protected Color getDefaultColor(ComponentNode node) {
		return FormatColors.readFooterBackgroundColor(node);
	}
}
