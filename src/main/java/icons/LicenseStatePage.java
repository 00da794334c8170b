/*
 * Shows a fixed title and message in a wrapped, read-only text area, with the shared Change
 * License and Close buttons, and offers both the downgrade and Contact Support. Title and message
 * are stored untranslated and passed through Messages when read.
 */
package icons;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextArea;

/**
 * A licence dialog page that tells the user the state of the licence the licence manager found
 * (see ActivationDispatcher), with Change License, which goes to the start page to activate or
 * import a licence, and Close.
 */
public class LicenseStatePage extends LicensePage {
    private final String title;
    private final String message;
    private JTextArea text;

    public LicenseStatePage(LicenseDialog dialog, String title, String message) {
        super(dialog, true, true);
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return Messages.getInstance().get(title);
    }

    public PageButton[] getButtons() {
        return changeOrCloseButtons();
    }

    /** The message the page shows. */
    public String getMessage() {
        return Messages.getInstance().get(message);
    }

    public JComponent getInfo() {
        if (text == null) {
            // Built once and kept, so getMessage is read only on the first call to getInfo.
            text = new JTextArea(getMessage());
            text.setEditable(false);
            text.setLineWrap(true);
            text.setWrapStyleWord(true);
            text.setOpaque(false);
            text.setFont(text.getFont().deriveFont(Font.PLAIN, 16f));
            text.setBorder(BorderFactory.createEmptyBorder(20, 40, 20, 40));
        }
        return text;
    }
}
