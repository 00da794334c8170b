/*
 * Listener that copies the day picked in a JIDE DateChooserPanel into its DatePicker and then
 * closes the popup. It reads the new date from the panel's selection model and compares it with
 * the picker's current date. It writes only when they differ, testing nulls on their own and
 * otherwise comparing by calendar day through DateUtil.isSameDay.
 */
package icons;

import com.jidesoft.combobox.DateChooserPanel;
import com.jidesoft.combobox.DateSelectionEvent;
import com.jidesoft.combobox.DateSelectionListener;

import java.util.Date;

class DatePickerSelectionHandler implements DateSelectionListener {
    /**
     * Both are set once by the constructor: the picker receives the date, and the panel supplies
     * it.
     */
    final DatePicker picker;
    final DateChooserPanel panel;
    
    DatePickerSelectionHandler(DatePicker picker, DateChooserPanel panel) {
        this.picker = picker;
        this.panel = panel;
    }
    
    @Override
    public void valueChanged(DateSelectionEvent event) {
        Date newDate = panel.getSelectionModel().getSelectedDate();
        
        Date oldDate = picker.getDate();
        boolean equal;
        // Two nulls count as equal. A null against a date does not.
        if (oldDate == null || newDate == null) {
            equal = (oldDate == newDate);
        } else {
            // Only the day is compared, so a time-only difference is not stored.
            equal = DateUtil.isSameDay(oldDate, newDate);
        }
        if (!equal) {
            picker.setDate(newDate);
        }
        // The popup closes even when nothing changed or setDate rejected the date.
        picker.hidePicker();
    }
}
