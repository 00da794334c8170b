/*
 * Places an item at the bounds ItemList2.doLayout computes during its row-wrapping pass.
 */
package icons;

import java.awt.Component;

class BoundsSetter2 implements ComponentArranger {

	final ItemList2 list;
	
	BoundsSetter2(ItemList2 list) {
		this.list = list;
	}

	/*
	 * (non-Javadoc)
	 * @see icons.ComponentArranger#place(java.awt.Component, int, int, int, int)
	 */
	@Override
	public void place(Component c, int x, int y, int width, int height) {
		c.setBounds(x, y, width, height);
		// Invalidating first makes validate redo the item's own layout at its new size.
		c.invalidate();
		c.validate();
	}
}
