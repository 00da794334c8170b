/*
 * Clicks on the scroll pane focus the trailing blank entry row, so clicking empty space under the
 * rows starts a new item.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EmptyAreaClickListener extends MouseAdapter {
	private final ConfirmationListPanel owner;
	
	public EmptyAreaClickListener(ConfirmationListPanel owner) {
		super();
		this.owner = owner;
	}
	
	public void mouseClicked(MouseEvent me) {
		super.mouseClicked(me);
		final Component[] comps = owner.itemPanel.getComponents();
		if (null == comps || comps.length <= 0)
			return;
		// The last component is the entry row only when its item is null; in a read-only panel it
		// is a confirmed row and the click does nothing.
		Component last = comps[comps.length - 1];
		if (last instanceof ItemTextArea) {
			final ItemTextArea ta = (ItemTextArea) last;
			if (null == ta.item) {
				ta.requestFocus();
			}
		}
	}
	
}
