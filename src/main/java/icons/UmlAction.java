package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Base for actions whose enabled state and execution are both blocked while the application state
 * is locked.
 */
public abstract class UmlAction extends AbstractAction {
    /**
     * Marks the mnemonic inside the text, or appends it in parentheses
     * when the text does not contain the character.
     */
    public static String withMnemonic(String plainText, char mnemonic, boolean useQuote)
    {
        // Null text is returned as null. Matching ignores case: "Copy" with 'c' and quoting gives
        // "&Copy"; "Find" with 'K' and no quoting gives "Find (K)".
        if (plainText != null)
        {
            final String enText = plainText.toLowerCase();
            final int index = enText.indexOf(Character.toLowerCase(mnemonic));
            if (index > -1)
            {
                // If the character is found and quoting is off, the text is returned unchanged.
                if (useQuote)
                {
                    plainText = plainText.substring(0, index) + "&" + plainText.substring(index);
                }
            }
            else if (useQuote)
            {
                plainText += " (&" + String.valueOf(mnemonic) + ")";
            }
            else
            {
                plainText += " (" + String.valueOf(mnemonic) + ")";
            }
        }
        return plainText;
    }


    /**
     * When true, the mnemonic goes into MNEMONIC_KEY and the name gets at most a plain " (X)"
     * suffix instead of an '&' marker.
     */
    private boolean mnemonicKeyOnly = false;
	
    /**
     * Constructor for UmlAction.
     */
    public UmlAction() {
        super();
    }

    /**
     * Constructor for UmlAction.
     * 
     * @param name
     *            the name of action
     */
    public UmlAction(String name) {
        super(name);
    }

    /**
     * Constructor for UmlAction.
     * 
     * @param name
     *            the name of action
     * @param icon
     *            the icon
     */
    public UmlAction(String name, Icon icon) {
        super(name, icon);
    }

    /**
     * Constructor for UmlAction.
     * 
     * @param name
     *            the name of action
     * @param icon
     *            the icon
     * @param useKeyOnly
     *            whether the mnemonic is set as mnemonic key
     */
    public UmlAction(String name, Icon icon, boolean useKeyOnly) {
        super(name, icon);
        mnemonicKeyOnly = useKeyOnly;
    }

    /**
     * Use this method to add a mnemonic the action.
     * 
     * @param mnemonicKey
     */
    public void setMnemonicKey(char mnemonicKey) {
        // Does nothing unless the name is a String, so it must be called after the name is set.
        Object nameObj = getValue(NAME);
        if (nameObj instanceof String)
        {
            if (mnemonicKeyOnly)
            {
                putValue(MNEMONIC_KEY, new Integer(mnemonicKey));
                putValue(NAME, withMnemonic((String) nameObj, mnemonicKey, false));
            }
            else
            {
                putValue(NAME, withMnemonic((String) nameObj, mnemonicKey, true));
            }
        }
    }

    /**
     * @return true if the action is enabled
     * 
     * @see javax.swing.AbstractAction#isEnabled()
     */
    @Override
    public final boolean isEnabled() {
        // Final, so a locked state disables every subclass. isAvailable is not consulted while
        // locked.
        return !AppState.getInstance().isLocked() && isAvailable();
    }

    /**
     * @return true if the action is available
     */
    protected abstract boolean isAvailable();

    /**
     * Excecute the action
     * 
     * @param e
     *            the event that caused the invocation.
     */
    public final void actionPerformed(ActionEvent e) {
        // Checked again at invocation, so perform never runs while locked; a message is shown
        // instead.
        if (AppState.getInstance().isLocked()) {
            Dialogs.showMessage(IdeContext.getInstance().getMainWindow(),
                    "Failed to run " + ProductInfo.getProductName(), ProductInfo.getProductName(), JOptionPane.OK_OPTION);
        } else {
            this.perform(e);
        }
    }

    /**
     * Do the actual work of the action when invoked.
     * 
     * @param e
     *            the event that caused the invocation
     */
    protected abstract void perform(ActionEvent e);

}
