/*
 * Focus listener that closes a date picker's popup when the button loses focus. Gaining focus does
 * nothing.
 */
package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FocusLossListener implements FocusListener {

    final DatePicker picker;
    
    FocusLossListener(DatePicker picker) {
        this.picker = picker;
    }
    
    @Override
    public void focusGained(FocusEvent event) {
    }

    @Override
    public void focusLost(FocusEvent event) {
        picker.hidePicker();
    }
    
}
