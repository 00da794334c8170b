package icons;

import javax.swing.SwingUtilities;

// focuses the text field once it is shown and selects its text, retrying a limited number of times
class FocusRetry implements Runnable {
	private int retriesLeft;
	final PromptTextField textField;
	final ContextMenu owner;
	FocusRetry(final ContextMenu owner, final PromptTextField field) {
		this.owner = owner;
		this.textField = field;
		// Ten allows up to ten rescheduled runs after the first, eleven in all, before giving up
		// silently.
		retriesLeft = 10;
	}
	public void run() {
		if(!this.textField.isShowing()) scheduleRetry();
		else if(!this.textField.isFocusOwner()) {
			this.textField.requestFocus();
			scheduleRetry();
		} else this.textField.selectAll();
	}
	private void scheduleRetry() {
		--retriesLeft;
		if(retriesLeft >= 0) SwingUtilities.invokeLater(this);
	}
}
