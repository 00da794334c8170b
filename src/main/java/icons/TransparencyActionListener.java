/*
 * Applies the transparency level at this listener's index when its item is picked. If that level
 * was already current and the value field read "?", it also fires selectTransparency, changing
 * from -1 to the index.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TransparencyActionListener implements ActionListener {
	final int index;
	final TransparencyPicker owner;
	
	TransparencyActionListener(TransparencyPicker owner, int index) {
		this.owner = owner;
		this.index = index;
	}
	
	public void actionPerformed(ActionEvent e) {
		boolean useMultiple = false;
		
		try {
			// The check runs before applyTransparency, which may change the selected level and the
			// field text.
			if (owner.levelBox.getSelectedLevel() == index) {
				String selection = owner.valueField.getText();
				useMultiple = selection.equals("?");
			}
		} catch (final Exception err) {
			ErrorLogger.logError(err);
		}
		
		TransparencyPicker.applyTransparency(owner, index);
		
		// Picking the current level while the value shows "?" still
		// announces the selection.
		if (useMultiple) {
			owner.firePropertyChange("selectTransparency", -1, index);
		}
	}
}
