package icons;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Refresh the status bar when the item state changes.
 */
class DockedStateListener implements ItemListener {
    final StatusBar owner;

DockedStateListener(StatusBar owner) {
    this.owner = owner;
}

@Override
public void itemStateChanged(ItemEvent e) {
    // Selection and deselection both trigger this; the event itself is ignored.
    owner.refreshMessageState();
}
}
