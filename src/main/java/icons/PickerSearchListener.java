/*
 * Re-filters an ElementPickerPanel whenever the text of its SearchField3 changes. Every kind of
 * document event schedules one FilterRunnable on the event queue; the runnable receives this
 * listener and reaches field and owner through it.
 */
package icons;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PickerSearchListener implements DocumentListener {
    final ElementPickerPanel owner;
    final SearchField3 field;
    
    PickerSearchListener(SearchField3 field1, ElementPickerPanel owner1) {
        this.field = field1;
        this.owner = owner1;
    }
    
    public void removeUpdate(DocumentEvent e) {
        scheduleFilter();
    }
    
    public void insertUpdate(DocumentEvent e) {
        scheduleFilter();
    }
    
    /**
     * Attribute changes of a styled document also arrive here, and they trigger a filter pass as
     * well.
     */
    public void changedUpdate(DocumentEvent e) {
        scheduleFilter();
    }
    
    private void scheduleFilter() {
        // Filtering is deferred to the event queue, so it runs after the document edit completes,
        // including when the hint text is set or cleared.
        SwingUtilities.invokeLater(new FilterRunnable(this));
    }
}
