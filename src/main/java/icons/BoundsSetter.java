/*
 * Applies each set of computed bounds straight to the component, so a layout pass moves the real
 * children.
 */
package icons;

import java.awt.Component;

class BoundsSetter implements BoundsPlacer {
	final StoryCard parent;
	
	BoundsSetter(StoryCard card) {
		parent = card;
	}

	@Override
	public void place(Component component, int x, int y, int width,
			int height) {
		component.setBounds(x, y, width, height);
	}
}
