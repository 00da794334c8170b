/*
 * On action, opens the DialogActions dialog for the host's item, control panel and owning panel,
 * passing null as the last argument.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener implements ActionListener
{
    final ControlHost container_;

    DialogActionListener(ControlHost container)
    {
        this.container_ = container;
    }

    public void actionPerformed(ActionEvent event)
    {
        DialogActions.showDialog(container_.item, container_.controlPanel, container_.panelOwner, null);
    }
}
