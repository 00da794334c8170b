/*
 * Adapts the chooser panel that a date picker's popup shows. One resource key is answered by the
 * picker itself, and each day cell is restyled after the base class has drawn it.
 */
package icons;

import com.jidesoft.combobox.DateModel;
import com.jidesoft.swing.JideButton;

import java.awt.Color;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/**
* Date chooser panel that shades weekends and shows the picker's empty text.
*/
@SuppressWarnings("serial")
class PickerDatePanel extends WorkdayDateChooserPanel {

    final DatePicker picker;
    
    PickerDatePanel(DatePicker picker, LinkFactory file, DateModel dateModel, boolean timeDisplayed, boolean showOKButton, boolean showWeekNumbers, Locale locale) {
        super(file, dateModel, timeDisplayed, showOKButton, showWeekNumbers, locale);
        this.picker = picker;
    }
    
    @Override
    protected String getResourceString(String key, Locale locale) {
        // Only the "Date.none" key goes to the picker, so the no-date label reads, for example, a
        // sprint picker's "No start date". Every other key falls through to the base lookup.
        if ("Date.none".equals(key)) { //$NON-NLS-1$
            return picker.getEmptyText();
        }
    	return super.getResourceString(key, locale);
    }
    
    @Override
    protected void updateDateLabel(JComponent dateLabel, Calendar date, boolean isSelectedDate, boolean isToday, boolean inCurrentMonth) {
        // Base styling runs first so that the weekend styling below overrides it for those cells.
        super.updateDateLabel(dateLabel, date, isSelectedDate, isToday, inCurrentMonth);

        int dayOfWeek = date.get(Calendar.DAY_OF_WEEK);
        // Weekends are found from the Calendar day-of-week field, independent of which day the
        // locale treats as the first of the week.
        if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
            // Opaque lets the background show, and the border and the JideButton background of
            // state 0 use the same light gray.
            dateLabel.setOpaque(true);
            dateLabel.setBorder(BorderFactory.createLineBorder(Color.decode("#F0F0F0")));
            ((JideButton) dateLabel).setBackgroundOfState(0, Color.decode("#F0F0F0"));
        }
    }
}
