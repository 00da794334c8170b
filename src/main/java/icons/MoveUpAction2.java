/*
 * Forwards a button click to StoryboardPanel2.moveUp, which shifts the selected storyboards one
 * place earlier.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveUpAction2 implements ActionListener
{
    final StoryboardPanel2 panel;
    MoveUpAction2(StoryboardPanel2 panel)
    {
        this.panel = panel;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        panel.moveUp();
    }
}
