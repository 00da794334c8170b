/*
 * Shows a date chooser popup below a button and leaves loading and storing the chosen date to
 * subclasses. A button click hides any popup and builds a new one from getDate; Escape and loss of
 * focus both close it. The popup field is the shared state: non-null means showing. showPicker
 * attaches the focus listener, and hidePicker removes it and clears the field, so each show is
 * paired with one hide.
 */
package icons;

import com.jidesoft.combobox.DateChooserPanel;
import com.jidesoft.combobox.DateComboBox;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.Popup;
import javax.swing.PopupFactory;

abstract class DatePicker {
    protected final JButton button;
    private Popup popup;
    private final EditorCallbacks context;

    public abstract void setDate(Date date);
    public abstract Date getDate();
    
    DatePicker(JButton button, EditorCallbacks context) {
        this.button = button;
        this.context = context;
        button.addActionListener(buttonListener);
        // Escape is bound while focus is anywhere inside the button and mapped to an action that
        // hides the popup.
        button.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESC");
        button.getActionMap().put("ESC", new HidePickerAction(this));
    }
    
    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when the constructor registers it.
     */
    private ActionListener buttonListener = new DateButtonActionListener(this);
    
    protected final void showPicker(Date selectedDate) {
        DateComboBox dateCombo = new DateComboBox();

        final DateChooserPanel panel = new PickerDatePanel(this, context.getTree(), 
                dateCombo.getDateModel(), false, false, dateCombo.isShowWeekNumbers(),
                dateCombo.getLocale());
        panel.setTimeDisplayed(dateCombo.isTimeDisplayed());
        panel.setShowOKButton(dateCombo.isShowOKButton());
        if (selectedDate != null) {
            panel.setSelectedDate(selectedDate);
        }
        panel.getSelectionModel().addDateSelectionListener(new DatePickerSelectionHandler(this, panel));
        
        // The popup's top-left corner starts at the button's bottom-left corner on screen.
        Point loc = button.getLocationOnScreen();
        loc.y += button.getHeight();
        int x = loc.x;
        int y = loc.y;
        int right = x + panel.getPreferredSize().width;
        Rectangle bounds = button.getGraphicsConfiguration().getBounds();
        // keep the popup within the screen's right edge
        if (right > bounds.x + bounds.width) {
            // Example: screen bounds x 0 and width 1920, with the button at x 1800 and a panel 300
            // wide, give right 2100, so x moves left by 180 to 1620.
            x -= right - (bounds.x + bounds.width);
        }
        
        // Attached on each show and removed in hidePicker, so moving focus away from the button
        // closes the popup.
        button.addFocusListener(focusListener);
        Popup popup = PopupFactory.getSharedInstance().getPopup(button, panel, x, y);
        this.popup = popup;
        popup.show();
    }
    
    protected final boolean isShowing() {
        return popup != null;
    }
    
    final void hidePicker() {
        if (popup != null) {
            popup.hide();
            popup = null;
            button.removeFocusListener(focusListener);
        }
    }
    
    protected abstract String getEmptyText();
    
    private FocusListener focusListener = new FocusLossListener(this);
}
