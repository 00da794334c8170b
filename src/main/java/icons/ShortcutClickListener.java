/*
 * Turns a window-wide shortcut into a click on its tool button, except while a text component owns
 * keyboard focus, so typing the same keys into a field does not switch tools.
 */
package icons;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.JTextComponent;

class ShortcutClickListener implements ActionListener
{
    final ToolButton button;
    final DiagramToolBar owner;
    
    ShortcutClickListener(DiagramToolBar owner, ToolButton button)
    {
        this.owner = owner;
        this.button = button;
    }

    public void actionPerformed(ActionEvent e)
    {
         if (!(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JTextComponent))
         {
            button.doClick();
         }
    }
}
