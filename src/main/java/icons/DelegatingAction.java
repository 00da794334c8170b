/*
 * Swing action that forwards its events to a listener, which getDelegate hands back. The action
 * starts disabled and forwards only while enabled.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

/**
 * An action that leaves its work to a listener (its delegate), for a tool that must find the
 * listener again among its actions; whoever makes it keeps it enabled.
 */
class DelegatingAction extends AbstractAction {
	private final ActionListener delegate;

	DelegatingAction(ActionListener delegate) {
		this.delegate = delegate;
		// Starts disabled, so it does nothing until its owner enables it.
		setEnabled(false);
	}

	public ActionListener getDelegate() {
		return delegate;
	}

	public void actionPerformed(ActionEvent e) {
		// The check also covers direct calls to actionPerformed, which Swing does not block when
		// the action is disabled.
		if (isEnabled()) {
			delegate.actionPerformed(e);
		}
	}
}
