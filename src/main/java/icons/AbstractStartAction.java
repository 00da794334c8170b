/*
 * A licence dialog page with a three-row form (serial number, name, email) and Import, Activate
 * and Close buttons. Each button runs a method of this page, which reads the form fields, calls
 * the dialog's licence methods and shows a message when the dialog reports a refusal. The form
 * panel is built on the first getInfo call. The text fields live as long as the page.
 */
package icons;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The first page of the licence dialog: activate a licence with its serial number, name and
 * email, or import a licence key file. Whatever the licence service answers is shown on a
 * message page; a refusal leaves the licence state as it was.
 */
public abstract class AbstractStartAction extends LicensePage {
    private final JTextField serialField = new JTextField(30);
    private final JTextField nameField = new JTextField(30);
    private final JTextField emailField = new JTextField(30);
    private JPanel form;

    protected AbstractStartAction(LicenseDialog dialog) {
        super(dialog, true, true);
    }

    public PageButton[] getButtons() {
        Messages messages = Messages.getInstance();
        return new PageButton[] {
            new PageButton("import", messages.get("Import Key File..."), new Runnable() {
                public void run() {
                    importKeyFile();
                }
            }, true),
            new PageButton("activate", messages.get("Activate"), new Runnable() {
                public void run() {
                    activate();
                }
            }),
            new PageButton("close", messages.get("Close"), new Runnable() {
                public void run() {
                    dialog.close();
                }
            })
        };
    }

    public JComponent getInfo() {
        // Built once; later calls return the same panel, so the fields and the text typed into
        // them are kept.
        if (form == null) {
            Messages messages = Messages.getInstance();
            form = new JPanel(new GridBagLayout());
            form.setOpaque(false);
            form.setBorder(BorderFactory.createEmptyBorder(20, 40, 20, 40));
            addRow(0, messages.get("Serial number:"), serialField);
            addRow(1, messages.get("Name:"), nameField);
            addRow(2, messages.get("Email:"), emailField);
        }
        return form;
    }

    public void show() {
        // Puts the cursor in the serial field when the page is shown; requestFocusInWindow is only
        // a request and may be refused while the window has no focus.
        serialField.requestFocusInWindow();
    }

    private void addRow(int row, String label, JTextField field) {
        // Each cell gets 4 px above and below and 8 px on the right, which spaces the label column
        // from the field column.
        Insets insets = new Insets(4, 0, 4, 8);
        // The label sits in column 0 at its preferred size, anchored west.
        form.add(new JLabel(label), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
        // The field in column 1 takes all extra width (weightx 1.0) and fills it horizontally, so
        // the fields grow with the dialog.
        form.add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    }

    /** Asks the licence service to activate the serial; a refusal is shown on a message page. */
    void activate() {
        // The text is trimmed, so a serial made only of spaces counts as empty and is refused
        // before the service is asked.
        String serial = serialField.getText().trim();
        Messages messages = Messages.getInstance();
        if (serial.length() == 0) {
            dialog.showMessage(messages.get("Activation"), messages.get("Please enter the serial number."));
            return;
        }
        // The loading state stays on until activateLicense has returned its answer.
        dialog.setLoading(true);
        // The dialog takes the email before the name, in the opposite order to the form; the last
        // argument is null.
        if (!dialog.activateLicense(serial, emailField.getText().trim(), nameField.getText().trim(), null)) {
            dialog.showMessage(messages.get("Activation"), messages.get("The license server refused the activation. The license state is unchanged."));
        }
        dialog.setLoading(false);
    }

    /** Asks the licence service to import a key file; a refusal is shown on a message page. */
    void importKeyFile() {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(Messages.getInstance().get("Import Key File"));
        // Cancelling or closing the chooser returns without calling the service or showing a
        // message.
        if (chooser.showOpenDialog(dialog) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = chooser.getSelectedFile();
        // The chosen file goes straight to the dialog; unlike activate, this path switches no
        // loading state.
        if (!dialog.importLicenseFile(file)) {
            Messages messages = Messages.getInstance();
            dialog.showMessage(messages.get("Import Key File"), messages.get("The license key file was not accepted. The license state is unchanged."));
        }
    }
}
