/*
 * A text area tied to an EditableTextNote. flushEdits commits pending changes by passing a
 * synthetic FOCUS_LOST event to each registered focus listener, as if focus had left.
 */
package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextArea;

class NoteTextArea extends JTextArea implements CommittableEditor {
    final EditableTextNote note;
    public NoteTextArea(EditableTextNote note,String initText) {
        super(initText);
        this.note = note;
    }

    public void flushEdits() {
        FocusListener[] listeners = getFocusListeners();

        if (listeners != null) {
            // All the listeners receive this one event instance.
            FocusEvent e = new FocusEvent(this, FocusEvent.FOCUS_LOST);

            for (FocusListener fl : listeners) {
                fl.focusLost(e);
            }
        }
    }
}
