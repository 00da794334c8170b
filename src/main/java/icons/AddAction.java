/*
 * Forwards a button click to StoryboardPanel2.addStoryboard and ignores the event's details.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddAction implements ActionListener
{
    final StoryboardPanel2 panel;
    AddAction(StoryboardPanel2 panel)
    {
        this.panel = panel;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        panel.addStoryboard();
    }
}
