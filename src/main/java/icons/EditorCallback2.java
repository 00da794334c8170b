/*
 * Drives the inline label editor of a LabelView: it prepares the editor when shown, re-lays it out
 * while typing, and on commit or cancel removes it and refreshes the panel and widget.
 */
package icons;

import java.awt.AWTEvent;

import javax.swing.text.JTextComponent;

class EditorCallback2 extends TextEditorCallbackAdapter {
    final IntegerFormatter textValue;
    final AndroidMenuItemState session;
    final LabelView panel;

    EditorCallback2(LabelView panel, IntegerFormatter textValue, AndroidMenuItemState session) {
        super();
        this.panel = panel;
        this.textValue = textValue;
        this.session = session;
    }

    @Override
    public void onShow(JTextComponent editor) {
        super.onShow(editor);
        this.textValue.install(editor);
        // Text changes are reported through the widget's change support while editing.
        editor.getDocument().addDocumentListener(new LabelTextListener(panel.owner.widget.getChangeSupport(), editor));
    }

    @Override
    public void onTyped(JTextComponent editor) {
        this.panel.layoutEditor();
    }

    @Override
    public void onEdit(String value, AWTEvent e) {
        // The commit runs between begin and end of a ChangeLock, and the label is written only
        // when it differs from the current one.
        ChangeLock lock = new ChangeLock(false);
        lock.begin(0);
        if (!StringUtils.areEqual(value, this.panel.owner.getLabel())) {
            this.session.setLabel(value);
        }
        // Clearing the editor first lets doLayout and paintComponent treat the view as not
        // editing.
        this.panel.setEditor(null);
        this.panel.owner.doLayout();
        this.panel.owner.repaint();
        this.panel.owner.widget.refresh();
        lock.end();
    }

    @Override
    public void onCancel() {
        this.panel.setEditor(null);
        this.panel.owner.doLayout();
        this.panel.owner.repaint();
        this.panel.owner.widget.refresh();
    }
}
