/*
 * On action, moves the caret of the host panel's text area to the end of its text, then asks
 * ModeActions to enter edit mode for that area, its control panel and the owning panel.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CaretEndActionListener implements ActionListener
{
    final ControlHost container_;

    CaretEndActionListener(ControlHost container)
    {
        this.container_ = container;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The text length is the last valid caret offset; empty text gives 0.
        this.container_.controlPanel.textArea.setCaretPosition(
                this.container_.controlPanel.textArea.getText().length());

        ModeActions.enterMode(ControlPanel.MODE_EDIT,
                this.container_.controlPanel.textArea,
                this.container_.controlPanel,
                this.container_.panelOwner);
    }
}
