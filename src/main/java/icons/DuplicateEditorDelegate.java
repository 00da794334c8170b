/*
 * Backs DuplicateNameCellEditor as its editing delegate: it moves text between the value and the
 * text field and refuses to stop editing while the typed name conflicts with another element.
 */
package icons;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

class DuplicateEditorDelegate extends DuplicateNameCellEditor.Delegate {
    final JTextField field;
    final DuplicateNameCellEditor editor;

    DuplicateEditorDelegate(DuplicateNameCellEditor editor, JTextField component) {
        // Qualified superclass call, needed because Delegate is an inner class of the editor
        // instance.
        editor.super();
        this.editor = editor;
        this.field = component;
    }

    @Override
    public void setValue(Object value) {
        // A null cell value shows as an empty field.
        field.setText(value != null ? value.toString() : "");
    }

    @Override
    public Object getCellEditorValue() {
        return field.getText();
    }

    @Override
    public synchronized boolean stopCellEditing() {
        // A non-null message means the current text conflicts with another name.
        String duplicate = editor.findDuplicateMessage();
        if (duplicate != null) {
            editor.tip.show(duplicate, editor.field);
            // Returning false keeps the editor open, so the user must change the name or cancel.
            return false;
        }
        editor.tip.hide();
        // Clearing the element before stopping means a later findDuplicateMessage returns null
        // until a new cell is edited.
        editor.currentElement = null;
        return super.stopCellEditing();
    }

    @Override
    public void cancelCellEditing() {
        editor.tip.hide();
        editor.currentElement = null;
        super.cancelCellEditing();
    }
}
