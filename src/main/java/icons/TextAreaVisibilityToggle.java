/*
 * Removes or reinserts a check box and its text area in a container, revalidates the container
 * when it is a JComponent, and then tells the owner's listener that the owner's userStory changed.
 */
package icons;

import java.awt.Container;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextArea;

class TextAreaVisibilityToggle implements ToggleHandler
{
    private final JTextArea textArea;
    private final JCheckBox checkBox;
    private final Container container;
    final ConfirmationListPanel owner;

    public TextAreaVisibilityToggle(
        ConfirmationListPanel owner,
        JTextArea textArea, JCheckBox checkBox, Container container)
    {
        this.owner = owner;
        this.textArea = textArea;
        this.checkBox = checkBox;
        this.container = container;
    }

    @Override
    public void toggled(Object ignoredParam, boolean oldCheckState)
    {
        // A true old state removes both components; a false one inserts them again and focuses the
        // text area.
        if (oldCheckState)
        {
            container.remove(checkBox);
            container.remove(textArea);
            if (container instanceof JComponent)
                ((JComponent) container).revalidate();
        } else
        {
            // Inserts before the last two components, so those stay last: with six components the
            // check box goes in at 4 and the text area at 5. The container needs at least two
            // components.
            int index = container.getComponentCount() - 2;
            container.add(checkBox, ConfirmationListPanel.checkBoxConstraints(checkBox), index);
            container.add(textArea, ConfirmationListPanel.fullWidthConstraints(), index + 1);
            if (container instanceof JComponent)
                ((JComponent) container).revalidate();
            textArea.requestFocus();
        }
        // The owner's listener is notified in both branches.
        owner.listener.notifyChanged(owner.userStory);
    }
}
