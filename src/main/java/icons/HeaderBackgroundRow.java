/*
 * Binds one dialog row to each node's header background color. The row shows only if some target
 * supports this property, and FormatColors supplies the default color used by "Reset to Default".
 */
package icons;

import java.awt.Color;

class HeaderBackgroundRow extends ColorRow {
	final ColorOptionsDialog owner;
	
	HeaderBackgroundRow(ColorOptionsDialog owner, String propertyName) {
		super(owner, propertyName);
		this.owner = owner;
	}
	
	@Override
	protected boolean supports(ComponentNode node) {
		return node.supportsHeaderBackgroundColor();
	}
	
	@Override
	protected void applyColor(ComponentNode node, Color color, ChangeSet changeSet) {
		node.setHeaderBackgroundColor(color);
	}
	
	@Override
	protected Color getColor(ComponentNode node) {
		return node.getHeaderBackgroundColor();
	}
	
	@Override
	protected Color getDefaultColor(ComponentNode node) {
		return FormatColors.readHeaderBackgroundColor(node);
	}
}
