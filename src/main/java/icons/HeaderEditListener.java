/*
 * Handles an inline editor opened on a header label. When the editor is shown, this code
 * upper-cases input through a document filter, installs the integer formatter on the component and
 * mirrors document changes to the panel's change handler. Typing re-lays out the editor. Commit or
 * cancel removes the editor and refreshes the panel.
 */
package icons;

import java.awt.AWTEvent;

import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

class HeaderEditListener extends EditAdapter {

    HeaderEditListener(HeaderLabel label, IntegerFormatter model) {
        super();
        this.label = label;
        this.model = model;
    }

    @Override
    public void onShow(JTextComponent component) {
        Document doc = component.getDocument();
        // A filter can only be set on an AbstractDocument; other document types keep the case as
        // typed.
        if (doc instanceof AbstractDocument)
            ((AbstractDocument)doc).setDocumentFilter(new UpperCaseDocumentFilter(this));
        this.model.install(component);
        component.getDocument().addDocumentListener(new DocumentSyncListener(this.label.panel.getChangeHandler(), component));
    }

    @Override
    public void onTyped(JTextComponent component) {
        this.label.layoutEditor();
    }

    @Override
    public void onEdit(String text, AWTEvent trigger) {
        ChangeLock lock = new ChangeLock(false);
        lock.acquire(0);
        // Only a changed value updates the label text and the node's caption; an unchanged commit
        // just closes the editor.
        if (!StringUtils.equalsNullSafe(this.label.text, text)) {
            this.label.text = text;
            this.label.setEditor(null);
            this.label.panel.refresh();
            GroupedTableViewControl view = (GroupedTableViewControl)this.label.panel.getNode();
            if (view != null)
                view.setCaption(this.label.text);
        }
        else {
            this.label.setEditor(null);
            this.label.panel.refresh();
        }
        lock.release();
    }

    @Override
    public void onCancel() {
        this.label.setEditor(null);
        this.label.panel.refresh();
    }

    final HeaderLabel label;
    final IntegerFormatter model;
}
