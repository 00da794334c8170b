/*
 * On each toggle, focuses the text area and replaces its text with the confirmation's nickname,
 * then puts the caret at applyCaret when the old check state was true and at revertCaret
 * otherwise.
 */
package icons;

import javax.swing.JTextArea;

class NicknameToggle implements ToggleHandler
{
    private final JTextArea textArea;
    private final int applyCaret;
    private final int revertCaret;
    private final Confirmation nicknameSource;

    public NicknameToggle(JTextArea textArea, int applyCaret, int revertCaret,
                Confirmation nicknameSource)
    {
        this.textArea = textArea;
        this.applyCaret = applyCaret;
        this.revertCaret = revertCaret;
        this.nicknameSource = nicknameSource;
    }

    @Override
    public void toggled(Object ignoredParam, boolean oldCheckState)
    {
        textArea.requestFocus();
        textArea.setText(nicknameSource.getNickname());
        // Both caret positions must lie within the nickname's length, or setCaretPosition throws
        // IllegalArgumentException.
        if (oldCheckState)
        {
            textArea.setCaretPosition(applyCaret);
        }
        else
            textArea.setCaretPosition(revertCaret);
    }
}
