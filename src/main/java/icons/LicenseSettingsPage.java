/*
 * Shows the licence in force as a two-column grid of labels and values, built from the key the
 * dialog reports. prepare drops the panel, so the next getInfo builds it again from whatever key
 * the dialog reports then; until the next prepare, the same panel is reused. The page offers
 * Contact Support but not the downgrade, and uses the shared Change License and Close buttons.
 */
package icons;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A licence dialog page showing the licence in force (licensee, serial number, kind, edition)
 * with Change License, which goes to the start page, and Close.
 */
public class LicenseSettingsPage extends LicensePage {
    private JPanel panel;

    public LicenseSettingsPage(LicenseDialog dialog) {
        super(dialog, false, true);
    }

    public String getTitle() {
        return Messages.getInstance().get("License Settings");
    }

    public PageButton[] getButtons() {
        return changeOrCloseButtons();
    }

    /** The panel is rebuilt each time, so it shows the licence in force when the page comes up. */
    public void prepare() {
        panel = null;
    }

    public JComponent getInfo() {
        if (panel == null) {
            Messages messages = Messages.getInstance();
            panel = new JPanel(new GridBagLayout());
            panel.setOpaque(false);
            panel.setBorder(BorderFactory.createEmptyBorder(20, 40, 20, 40));
            LicenseKey key = dialog.getLicenseInfo();
            // With no key only a single row is added, saying that no licence is in force.
            if (key == null) {
                addRow(0, messages.get("License:"), messages.get("No license is in force."));
            }
            else {
                addRow(0, messages.get("Licensee:"), key.getLicenseeName());
                addRow(1, messages.get("Serial number:"), key.getSerialNumber());
                // The kind comes from the KIND attribute, so a key without that attribute shows an
                // empty value.
                addRow(2, messages.get("License type:"), key.getAttributes().get(LicenseKey.KIND));
                addRow(3, messages.get("Edition:"), key.getEditionDetail());
            }
        }
        return panel;
    }

    private void addRow(int row, String label, String value) {
        Insets insets = new Insets(4, 0, 4, 8);
        panel.add(new JLabel(label), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
        // Only the value column has horizontal weight, so values take the spare width while labels
        // keep their preferred size; null values become empty labels.
        panel.add(new JLabel(value == null ? "" : value), new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    }
}
