/*
 * Handles the life of an inline editor opened on a footer label. It mirrors document changes to
 * the panel's change handler and re-lays out the editor as text is typed. On commit or cancel it
 * removes the editor and refreshes the panel. The label is reached through the mouse handler that
 * opened the editor.
 */
package icons;

import java.awt.AWTEvent;

import javax.swing.text.JTextComponent;

class FooterEditListener extends EditAdapter {

    FooterEditListener(FooterLabelMouseHandler mouseHandler) {
        this.mouseHandler = mouseHandler;
    }

    @Override
    public void onShow(JTextComponent component) {
        component.getDocument().addDocumentListener(new DocumentSyncListener(this.mouseHandler.label.panel.getChangeHandler(), component));
    }

    @Override
    public void onTyped(JTextComponent component) {
        this.mouseHandler.label.layoutEditor();
    }

    @Override
    public void onEdit(String text, AWTEvent trigger) {
        ChangeLock lock = new ChangeLock(false);
        lock.acquire(0);
        // Only a changed value is written to the label and to the node's footer; an unchanged
        // commit just closes the editor and refreshes.
        if (!StringUtils.equalsNullSafe(this.mouseHandler.label.text, text)) {
            this.mouseHandler.label.text = text;
            this.mouseHandler.label.setEditor(null);
            this.mouseHandler.label.panel.refresh();
            GroupedTableViewControl view = (GroupedTableViewControl)this.mouseHandler.label.panel.getNode();
            if (view != null)
                view.setFooter(this.mouseHandler.label.text);
        }
        else {
            this.mouseHandler.label.setEditor(null);
            this.mouseHandler.label.panel.refresh();
        }
        lock.release();
    }

    @Override
    public void onCancel() {
        this.mouseHandler.label.setEditor(null);
        this.mouseHandler.label.panel.refresh();
    }

    final FooterLabelMouseHandler mouseHandler;
}
