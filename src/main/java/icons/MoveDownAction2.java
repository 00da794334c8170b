/*
 * Forwards a button click to StoryboardPanel2.moveDown, which shifts the selected storyboards one
 * place later.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveDownAction2 implements ActionListener
{
    final StoryboardPanel2 panel;
    MoveDownAction2(StoryboardPanel2 panel)
    {
        this.panel = panel;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        panel.moveDown();
    }
}
