/*
 * Date picker for one end of the panel's current sprint, with the start flag choosing the start or
 * finish date. Dates are stored on the sprint as decimal strings of epoch milliseconds and parsed
 * back in getDate. setDate rejects a start that falls after the finish, shows a warning, and
 * reopens the popup on the next focus. Otherwise it updates the button text and writes the value
 * inside a change batch, recording the old property for undo first.
 */
package icons;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class SprintDatePicker extends DatePicker {

    private final boolean start;
    
    final SprintPanel view;
	
    public SprintDatePicker(SprintPanel view, JButton button, boolean start, EditorCallbacks context) {
        super(button, context);
        this.view = view;
        this.start = start;
    }
    
    @Override
    public Date getDate() {
        String strDate;
        if (start) {
            strDate = view.currentSprint.getStartDate();
        } else {
            strDate = view.currentSprint.getFinishDate();
        }
        // A null string means no date. A value such as "86400000" becomes new Date(86400000L).
        return strDate == null ? null: new Date(Long.parseLong(strDate));
    }
    
    @Override
    protected String getEmptyText() {
        if (start) {
            return Messages.getInstance().getString("No start date");
        } else {
            return Messages.getInstance().getString("No finish date");
        }
    }
    
    @Override
    public void setDate(Date newDate) {
        String value;
        if (newDate != null) {
            // The other end is read from the sprint so the pair can be checked together; if the
            // other end is missing, the order check is skipped.
            Date startDate, finishDate;
            
            if (start) {
                startDate = newDate;
                if (view.currentSprint.getFinishDate() != null) {
                    finishDate = new Date(Long.parseLong(view.currentSprint.getFinishDate()));
                } else {
                    finishDate = null;
                }
            } else {
                finishDate = newDate;
                if (view.currentSprint.getStartDate() != null) {
                    startDate = new Date(Long.parseLong(view.currentSprint.getStartDate()));
                } else {
                    startDate = null;
                }
            }
            // For an invalid pair nothing is stored, and the added listener reopens the popup with
            // the rejected date when the button regains focus after the warning.
            if (startDate != null && finishDate != null && !DateUtil.isOnOrBefore(startDate, finishDate)) {
                button.addFocusListener(new RetryDateFocusListener(this, newDate));
                Dialogs.showMessage(button, Messages.getInstance().getString("Please make sure Start Date is before Finish Date."), Messages.getInstance().getString("Invalid Date"), JOptionPane.WARNING_MESSAGE);
                return;
            }
            // The button shows the date in the app's configured format, while the stored value is
            // the raw millisecond count.
            SimpleDateFormat formatter = new SimpleDateFormat(AppContext2.getInstance().getSettings().getDateFormat());
            button.setText(formatter.format(newDate));
            value = String.valueOf(newDate.getTime());
        } else {
            // Clearing puts the placeholder label back on the button and stores null.
            if (start) {
                button.setText(Messages.getInstance().getString("Start Date"));
            } else {
                button.setText(Messages.getInstance().getString("Finish Date"));
            }
            value = null;
        }
        // The batch groups the edit. The old property is recorded before the setter runs so undo
        // can restore it, and with no active undo manager nothing is recorded.
        ChangeBatch cb = new ChangeBatch();
        cb.begin(0);
        UndoManager um = UndoManager.getActive();
        CaseStoryUIStatusHolder.notifyChanged(um);
        if (um != null) {
            if (start) {
                um.record(view.currentSprint.getModelPropertyByName("startDate"));
            } else {
                um.record(view.currentSprint.getModelPropertyByName("finishDate"));
            }
        }
        if (start) {
            view.currentSprint.setStartDate(value);
        } else {
            view.currentSprint.setFinishDate(value);
        }
        CaseStoryUIStatusHolder.notifyChanged(um);
        cb.end();
    }
}
