/*
 * Adds a highlighted flag to the standard button model and notifies the model's change listeners
 * when it changes.
 */
package icons;

import javax.swing.DefaultButtonModel;

/**
 * A button model that also keeps a "highlighted" state (a button asking for attention);
 * listeners are told when it changes.
 */
@SuppressWarnings("serial")
public class ButtonModel2 extends DefaultButtonModel {

	private boolean highlighted;

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setHighlighted(boolean highlighted) {
		// Listeners are notified only on a real change, so setting the same value again fires
		// nothing.
		if (this.highlighted != highlighted) {
			this.highlighted = highlighted;
			fireStateChanged();
		}
	}
}
