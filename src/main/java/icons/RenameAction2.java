/*
 * Forwards a button click to StoryboardPanel2.renameStoryboard, which prompts for a new nickname.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RenameAction2 implements ActionListener
{
    final StoryboardPanel2 panel;
    RenameAction2(StoryboardPanel2 panel)
    {
        this.panel = panel;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        panel.renameStoryboard();
    }
}
