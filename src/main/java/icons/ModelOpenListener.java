/*
 * On action, opens the stored contributing item through ItemActions with the host's control panel
 * and owning panel.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModelOpenListener implements ActionListener
{
    final ControlItem     contributingItem_;
    final ControlHost    container_;

    ModelOpenListener(ControlHost v, ControlItem u)
    {
        this.contributingItem_ = u;
        this.container_ = v;
    }

    public void actionPerformed(ActionEvent e)
    {
        ItemActions.openItem(this.contributingItem_, this.container_.controlPanel, this.container_.panelOwner);
    }
}
