/*
 * JMenu whose setMnemonicChar sets the mnemonic and also writes it into the label when the text
 * lacks that letter.
 */
package icons;

import javax.swing.JMenu;

public class MnemonicMenu extends JMenu
{
    public MnemonicMenu(String s)
    {
        super(s);
    }

    public void setMnemonicChar(char mnemonic)
    {
        super.setMnemonic(mnemonic);
        final String cmd = getText();
        if (cmd != null)
        {
            // With useQuote false, "Edit" with 'E' stays "Edit", while "Edit" with 'X' becomes
            // "Edit (X)".
            setText(UmlAction.withMnemonic(cmd, mnemonic, false));
        }
    }
}
