/*
 * Dialog content that hosts a NumberingPanel for one viewer's document and acts as the panel's
 * support itself. Its labels and titled group panels are plain Swing widgets, and settings are
 * read from and saved to the document through the ViewerController. Passing null settings to the
 * panel makes it start from readSettings.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Edits the heading numbering of the document shown in a viewer (Configure Numbering on the
 * document toolbar). OK stores the numbering in the document; Cancel drops the changes.
 */
public class NumberingDialog extends DialogContent implements NumberingPanelSupport {
    private final ViewerController document;
    private final NumberingPanel panel;

    public NumberingDialog(ViewerController document) {
        this.document = document;
        Messages messages = Messages.getInstance();
        setTitle(messages.translate("Configure Numbering"));
        panel = new NumberingPanel(this, null);

        // The dialog stays open when the document refuses the numbering.
        JPanel buttons = createOkCancelButtons(() -> panel.applySettings());

        setLayout(new BorderLayout(0, 8));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        add(panel, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
    }

    public JLabel createLabel() {
        return new JLabel();
    }

    public JLabel createTextLabel(String text) {
        return new JLabel(text);
    }

    public JPanel createGroupPanel(String title) {
        JPanel group = new JPanel();
        group.setBorder(BorderFactory.createTitledBorder(title));
        return group;
    }

    public boolean saveSettings(NumberingSettings settings) {
        return document.setNumberingSettings(settings);
    }

    /** The document's numbering; without one, the default kind with each level's default style. */
    public NumberingSettings readSettings() {
        NumberingSettings settings = document.getNumberingSettings();
        // A fresh NumberingSettings has empty prefix and level arrays, so the panel fills every
        // level from its default selections.
        return settings != null ? settings : new NumberingSettings();
    }
}
