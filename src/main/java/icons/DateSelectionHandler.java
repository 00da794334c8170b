/*
 * Copies a date picked in the popup panel into the combo box's editor and selected item, then
 * selects the editor text.
 */
package icons;

import com.jidesoft.combobox.DateChooserPanel;
import com.jidesoft.combobox.DateSelectionEvent;
import com.jidesoft.combobox.DateSelectionListener;

import java.util.Calendar;
import java.util.Date;

class DateSelectionHandler implements DateSelectionListener {
    final DateChooserPanel panel;

    final WorkdayDateComboBox comboBox;

    DateSelectionHandler(WorkdayDateComboBox comboBox, DateChooserPanel panel) {
        this.comboBox = comboBox;
        this.panel = panel;
    }

    public void valueChanged(DateSelectionEvent e) {
        Date date = panel.getSelectionModel().getSelectedDate();
        Object value = comboBox.getEditor().getItem();
        // Returns early when the editor already holds the same instant, whether as a Date or as a
        // Calendar, so an unchanged pick leaves editor and selection as they are.
        if ((value instanceof Date && value.equals(date))
                || (value instanceof Calendar && ((Calendar) value).getTime()
                        .equals(date))) {
            return;
        }
        comboBox.getEditor().setItem(date);
        comboBox.setSelectedItem(date, false);
        comboBox.getEditor().selectAll();
    }
}
