package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Date;

/**
 * This focus listener reopens the date picker as soon as the date button
 * receives focus again.
 */
class RetryDateFocusListener implements FocusListener {

	final SprintDatePicker picker;
	final Date date;
	
	RetryDateFocusListener(SprintDatePicker picker, Date newDate) {
		this.picker = picker;
		date = newDate;
	}
	
	@Override
	public void focusGained(FocusEvent e) {
    	// Removed first, so it fires only once.
    	e.getComponent().removeFocusListener(this);

	    // Not reopened if the picker is already showing.
	    if (!picker.isShowing()) {
	        picker.showPicker(date);
      	}
	}

	@Override
	public void focusLost(FocusEvent e) {
	}

}
