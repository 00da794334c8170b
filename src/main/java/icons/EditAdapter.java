/*
 * Gives empty bodies for the edit, cancel, show and typed calls, so a subclass overrides only
 * those it needs.
 */
package icons;

import java.awt.AWTEvent;

import javax.swing.text.JTextComponent;

/**
 * An inline edit listener that overrides only the calls it needs: by default every edit is
 * reported (shouldNotify) and the other calls are ignored.
 */
abstract class EditAdapter implements EditCallback {

	public void onEdit(String text, AWTEvent event) {
	}

	public void onCancel() {
	}

	/**
	 * Returns true unless overridden, so edits are reported by default.
	 */
	public boolean shouldNotify() {
		return true;
	}

	public void onShow(JTextComponent editor) {
	}

	public void onTyped(JTextComponent editor) {
	}
}
