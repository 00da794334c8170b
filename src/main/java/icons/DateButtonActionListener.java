/*
 * Button action that closes any open date popup and then opens a fresh one showing the picker's
 * current date.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DateButtonActionListener implements ActionListener {

	final DatePicker picker;
	
	DateButtonActionListener(DatePicker picker) {
		this.picker = picker;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		picker.hidePicker();
		picker.showPicker(picker.getDate());
	}
}
