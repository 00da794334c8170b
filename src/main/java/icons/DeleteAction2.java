/*
 * Forwards a button click to StoryboardPanel2.deleteStoryboard, which asks for confirmation before
 * anything is removed.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteAction2 implements ActionListener
{
    final StoryboardPanel2 panel;
    DeleteAction2(StoryboardPanel2 panel)
    {
        this.panel = panel;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        panel.deleteStoryboard();
    }
}
