/*
 * Wraps a plain ActionListener as an AbstractAction so it can be stored in an ActionMap; each
 * event is forwarded unchanged.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

final class ListenerActionAdapter extends AbstractAction {
    final ActionListener listener;
    
    ListenerActionAdapter(ActionListener listener) {
        this.listener = listener;
    }
    
    public void actionPerformed(ActionEvent e) {
        listener.actionPerformed(e);
    }

}
