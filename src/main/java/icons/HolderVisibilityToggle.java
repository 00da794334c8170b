/*
 * Hides and restores a check box together with the holder text area that follows it in the same
 * parent. The check box's position in its parent is found once, at construction, and both are put
 * back there, the holder right after the check box.
 */
package icons;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextArea;

class HolderVisibilityToggle implements ToggleHandler
{
    private final ItemTextArea holder;
    private final JCheckBox checkBox;
    private final JComponent parent;
    private final int index;

    public HolderVisibilityToggle(ItemTextArea holder)
    {
        this.holder = holder;
        this.checkBox = this.holder.getCheckBox();
        this.parent = (JComponent) checkBox.getParent();
        // Stays -1 when the check box is not a direct child of the parent.
        int myIndex = -1;
        Component[] comps = parent.getComponents();
        for(int i=0, imax=comps.length; i<imax; i++)
        {
            if(checkBox==comps[i])
            {
                myIndex = i;
                break;
            }
        }
        this.index = myIndex;
    }

    @Override
    public void toggled(Object ignoredParam, boolean oldCheckState)
    {
        // A true old state puts both back at the recorded positions and focuses the holder; a
        // false one removes them.
        if(oldCheckState)
        {
            parent.add(checkBox, ConfirmationListPanel.checkBoxConstraints(checkBox), index);
            parent.add(holder, ConfirmationListPanel.fullWidthConstraints(), index+1);
            holder.requestFocus();
        }
        else
        {
            parent.remove(checkBox);
            parent.remove(holder);
            // If the holder sat right after the check box, removing both leaves at index+1 the
            // component that was three places after the check box. It must be a JTextArea; it gets
            // focus with the caret at its start.
            int theIndex = index+1;
            if(theIndex<parent.getComponentCount())
            {
                JTextArea component =
                    (JTextArea) parent.getComponent(theIndex);
                component.requestFocus();
                component.setCaretPosition(0);
            }
        }
        // Revalidates so the layout picks up the added or removed components.
        parent.revalidate();
    }
}
