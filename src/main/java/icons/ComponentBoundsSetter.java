/*
 * Layout visitor that applies each rectangle computed by the item panel's layout pass directly as
 * that child's bounds.
 */
package icons;

import java.awt.Component;

class ComponentBoundsSetter implements ChildVisitor {
	
	final DiagramItemPanel card;
	
	ComponentBoundsSetter(DiagramItemPanel card) {
		this.card = card;
	}
	
	public void visitChild(Component child, int x, int y, int width, int height) {
		child.setBounds(x, y, width, height);
	}
}
