/*
 * Licence dialog page that shows a read-only wrapped message set by apply. Its single button goes
 * back when the dialog has history and closes the dialog otherwise.
 */
package icons;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextArea;

/**
 * A licence dialog page that shows a message (e.g. why an activation was refused), with Back
 * (or Close on the first page).
 */
public class MessagePage extends StringCallback {
    private final JTextArea text = new JTextArea();

    public MessagePage(LicenseDialog dialog) {
        super(dialog, false, true);
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setOpaque(false);
        // Plain 16-point text with 20-pixel top and bottom margins and 40-pixel side margins.
        text.setFont(text.getFont().deriveFont(Font.PLAIN, 16f));
        text.setBorder(BorderFactory.createEmptyBorder(20, 40, 20, 40));
    }

    public void apply(String message) {
        text.setText(message);
    }

    public String getTitle() {
        return Messages.getInstance().get("License");
    }

    public PageButton[] getButtons() {
        // Both labels run backOrClose; only the wording depends on hasHistory, which is read each
        // time the buttons are requested.
        String label = dialog.hasHistory() ? Messages.getInstance().get("Back") : Messages.getInstance().get("Close");
        return new PageButton[] {new PageButton("back", label, new Runnable() {
            public void run() {
                backOrClose();
            }
        })};
    }

    public JComponent getInfo() {
        return text;
    }
}
