/*
 * A document listener that, when text is inserted or removed, queues a ScrollSyncTask on the Swing
 * event thread. Subclasses extend onDocumentChanged to add card notifications.
 */
package icons;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ScrollSyncListener implements DocumentListener {
	final JScrollPane pane;

	public ScrollSyncListener(JScrollPane pane) {
		super();
		this.pane = pane;
	}

	/**
	 * The three callbacks are final, so subclasses can hook in only through onDocumentChanged.
	 */
	@Override
	public final void insertUpdate(DocumentEvent e) {
		onDocumentChanged();
	}

	@Override
	public final void removeUpdate(DocumentEvent e) {
		onDocumentChanged();
	}

	@Override
	public final void changedUpdate(DocumentEvent e) {
		// Attribute changes are ignored
	}

	protected void onDocumentChanged() {
		// invokeLater runs the relayout after the current document event has finished, not inside
		// the listener callback.
		SwingUtilities.invokeLater(new ScrollSyncTask(this));
	}
}
