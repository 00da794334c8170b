/*
 * Date chooser panel that styles each day cell by the type LinkFactory reports for that date.
 * Holidays get a red-tinted opaque background and white text. Non-working days get a light opaque
 * background, and working days are made transparent. Each type also gets the day's tooltip. With
 * no calendar, cells keep the superclass styling.
 */
package icons;

import com.jidesoft.combobox.DateChooserPanel;
import com.jidesoft.combobox.DateModel;
import com.jidesoft.swing.JideButton;

import java.awt.Color;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public class WorkdayDateChooserPanel extends DateChooserPanel {
    private final LinkFactory calendar;

    public WorkdayDateChooserPanel(LinkFactory calendar, DateModel dateModel, 
                                   boolean showOKButton, 
                                   boolean showClearButton, 
                                   boolean showWeeks, 
                                   Locale locale) {
        super(dateModel, showOKButton, showClearButton, showWeeks, locale);
        this.calendar = calendar;
    }

    protected void updateDateLabel(JComponent component, Calendar date, 
                                   boolean currentDay, 
                                   boolean selectedDate, 
                                   boolean inThisMonth) {
        // The superclass styles the cell first, so the settings below override it.
        super.updateDateLabel(component, date, currentDay, selectedDate, 
                              inThisMonth);
        if (calendar != null) {
            DayInfo info = calendar.getDayInfo(date);
            // Any type other than the three cases keeps the superclass styling only.
            switch (info.type) {
            case Holiday:
                component.setOpaque(true);
                component.setToolTipText(info.toolTip);
                ((JideButton)component).setDefaultForeground(Color.white);
                // One colour serves as both the normal-state background and the border, so the
                // cell reads as a single block.
                Color nonWorkingDayColor = new Color(230, 120, 120);
                ((JideButton)component).setBackgroundOfState(0, 
                                                             nonWorkingDayColor);
                component.setBorder(BorderFactory.createLineBorder(nonWorkingDayColor));
                break;
            case NonWorkingDay:
                component.setOpaque(true);
                component.setToolTipText(info.toolTip);
                ((JideButton)component).setDefaultForeground(component.getForeground());
                Color nonWorkingDayColor1 = Color.decode("#F0F0F0");
                ((JideButton)component).setBackgroundOfState(0, 
                                                             nonWorkingDayColor1);
                // The border uses the background colour so no separate outline shows.
                component.setBorder(BorderFactory.createLineBorder(nonWorkingDayColor1));
                break;
            case WorkingDay:
                // Turning opacity off lets the working day show the standard transparent look with
                // only its tooltip added.
                component.setOpaque(false);
                component.setToolTipText(info.toolTip);
                ((JideButton)component).setDefaultForeground(component.getForeground());
            }
        }
    }
}
