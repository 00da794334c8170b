/*
 * Turns mouse actions on item components into list actions. A press selects and focuses the item.
 * A left double click activates it. A popup trigger first selects the item and then passes the
 * event to it. Presses and releases are both checked for the trigger, because platforms raise it
 * on one or the other.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ItemMouseAdapter extends MouseAdapter {

	final ItemList2 list;
	
	/**
	 * 
	 * @param list
	 */
	ItemMouseAdapter(ItemList2 list) {
		super();
		this.list = list;
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e)) {
			// Only left double clicks activate. The selection has already been set by the press of
			// the first click.
			if (e.getClickCount() == 2) {
				Object o = e.getSource();
				if (o instanceof ImageBoxComponent) {
					final ImageBoxComponent component =
						(ImageBoxComponent) o;

					component.onActivate();
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		// Selecting on press means the popup and any later action apply to the item under the
		// mouse.
		selectSource(e);
		if (e.isPopupTrigger()) {
			showPopup(e);
		}
	}

	private void selectSource(MouseEvent e) {
		Object o = e.getSource();
		if (o instanceof ImageBoxComponent) {
			ImageBoxComponent component =
				(ImageBoxComponent) o;
			
			component.requestFocusInWindow();
			list.selectItem(component);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) {
			// Selects again before the popup for platforms that raise the trigger only on release.
			selectSource(e);
			showPopup(e);
		}
	}
	
	private void showPopup(MouseEvent e) {
		Object source = e.getSource();
		if (source instanceof ImageBoxComponent) {
			((ImageBoxComponent) source).handleMouse(e);
		}
	}
	
}
