/*
 * Default arrow-button handler: focuses the row's text area when its enabled flag is set, and
 * otherwise the host chooser's component.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FocusActionListener implements ActionListener
{
    final ControlPanel editor_;

    FocusActionListener(ControlPanel e)
    {
        this.editor_ = e;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (this.editor_.getEnabledFlag())
        {
            editor_.textArea.requestFocus();
        }
        else
            this.editor_.host.getChooser().getComponent().requestFocus();
    }
}
