/*
 * Date combo box whose popup is a WorkdayDateChooserPanel built from the combo's settings and its
 * workday calendar. It wires a DateSelectionHandler so a date picked in the panel reaches the
 * combo's editor.
 */
package icons;

import com.jidesoft.combobox.DateChooserPanel;
import com.jidesoft.combobox.DateComboBox;
import com.jidesoft.combobox.PopupPanel;

public class WorkdayDateComboBox extends DateComboBox {
    private final LinkFactory calendar;

    public WorkdayDateComboBox(LinkFactory calendar) {
        this.calendar = calendar;
    }

    @Override
    public PopupPanel createPopupComponent() {
        DateChooserPanel datePanel = new WorkdayDateChooserPanel(calendar,
                getDateModel(), isShowTodayButton(), isShowNoneButton(),
                isShowWeekNumbers(), getLocale());

        // The time display and OK-button options are not constructor arguments, so they are copied
        // after creation.
        datePanel.setTimeDisplayed(isTimeDisplayed());
        datePanel.setShowOKButton(isShowOKButton());
        // Each new popup panel gets its own handler tied to this combo and that panel.
        datePanel.getSelectionModel()
                .addDateSelectionListener(
                        new DateSelectionHandler(this, datePanel));
        return datePanel;
    }
}
