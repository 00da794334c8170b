package v;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Lays the header of a story's details out again while its title is typed (the title may wrap). */
class DocumentRevalidator implements DocumentListener {
    final StoryDetailsPanel owner;

    DocumentRevalidator(StoryDetailsPanel owner) {
        this.owner = owner;
    }

    public void insertUpdate(DocumentEvent e) {
        revalidate();
    }

    public void removeUpdate(DocumentEvent e) {
        revalidate();
    }

    public void changedUpdate(DocumentEvent e) {
        revalidate();
    }

    private void revalidate() {
        if (owner.detailPanel != null) {
            owner.detailPanel.revalidate();
            owner.detailPanel.repaint();
        }
    }
}
