package icons;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class RefreshChangeListener implements ChangeListener {
    final ElementSelectionPanel owner;

    RefreshChangeListener(ElementSelectionPanel owner) {
        this.owner = owner;
    }

    /**
     * Every change event refreshes the owner; nothing in the event is read.
     */
    public void stateChanged(ChangeEvent event) {
        owner.refresh();
    }
}
