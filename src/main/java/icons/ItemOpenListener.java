/*
 * On action, opens this slot through ItemActions with the host's control panel and owning panel.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemOpenListener implements ActionListener
{
    final ItemSlot     organizer_;
    final ControlHost     container_;

    ItemOpenListener(ControlHost v, ItemSlot o)
    {
        this.container_ = v;
        this.organizer_ = o;
    }

    public void actionPerformed(ActionEvent e)
    {
        ItemActions.openSlot(this.organizer_, this.container_.controlPanel, this.container_.panelOwner);
    }
}
