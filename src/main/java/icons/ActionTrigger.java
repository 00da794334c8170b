package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Listener for cancel actions.
 */
class ActionTrigger implements ActionListener {
    final LameExportDialog owner;

    ActionTrigger(LameExportDialog owner) {
        this.owner = owner;
    }

    /**
     * Every action event is routed to the dialog's onCancel, whatever its source.
     */
    public void actionPerformed(ActionEvent e) {
  // just call the external method
        owner.onCancel();
    }
} ;
