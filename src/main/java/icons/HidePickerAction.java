/*
 * Swing action that the date picker binds to Escape; it closes the picker's popup if one is
 * showing.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
class HidePickerAction extends AbstractAction {

	final DatePicker picker;
	
	HidePickerAction(DatePicker picker) {
		this.picker = picker;
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		picker.hidePicker();
	}
}
