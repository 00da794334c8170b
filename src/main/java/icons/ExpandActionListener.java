/*
 * Drop-button handler that flips the model's expansion through applyState, then moves focus to the
 * row unless the owner's active edit is still active.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpandActionListener implements ActionListener
{
    final ControlPanel editor_;

    ExpandActionListener(ControlPanel e)
    {
        this.editor_ = e;
    }

    public void actionPerformed(ActionEvent e)
    {
        editor_.applyState(!editor_.model.isExpanded());

        if (this.editor_.panelOwner.getActiveEdit() != null &&
                this.editor_.panelOwner.getActiveEdit().isActive() == true)
        {
            ; // don't refocus the text area
        }
        else
        {
            // The enabled flag picks the focus target: the text area when set, otherwise the host
            // chooser's component.
            if (this.editor_.getEnabledFlag())
                editor_.textArea.requestFocus();
            else
            {
                this.editor_.host.getChooser().getComponent().requestFocus();
            }

        }
    }
}
