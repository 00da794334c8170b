/*
 * Shows a one-entry Delete popup on its text area or checkbox; both press and release are checked
 * because platforms differ in which one is the popup trigger.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class ItemPopupListener extends MouseAdapter {

	final ItemTextArea field;
	final ConfirmationListPanel owner;

	public ItemPopupListener(final ItemTextArea field, final ConfirmationListPanel owner) {
		this.field = field;
		this.owner = owner;
	}

	public void mousePressed(MouseEvent me) {
		super.mousePressed(me);
		showPopup(me);
	}

	public void mouseReleased(MouseEvent me) {
		super.mouseReleased(me);
		showPopup(me);
	}

	private void showPopup(MouseEvent me) {
		// Only show popup menus when the component is still attached to a confirmation item
		if (me.isPopupTrigger() && null != field.item) {
			// A new menu is built for each trigger, so its entry acts on this listener's field.
			final JPopupMenu popup = new JPopupMenu();
			final JMenuItem mi = new JMenuItem(Messages.getInstance().get("Delete"),
					IconLoader.load("icons/toolbar/Delete.png"));
			mi.addActionListener(new DeleteActionListener(this));
			popup.add(mi);
			popup.show(me.getComponent(), me.getX(), me.getY());
		}
	}
}
