/*
 * A LicensePage whose getButtons builds two buttons afresh on each call: restart runs restart(),
 * and later closes the dialog. restart stores the chosen edition through ProductInfo.setEdition
 * only when one was given, then calls LicenseRegistry.restartApplication. The info label is
 * created on the first getInfo call and reused afterwards.
 */
package icons;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A licence dialog page that switches the program to another edition: Restart Now stores the
 * edition (when one was given) and restarts the program; Later closes the dialog. Which
 * features run still depends on the licence in force (see LicenseService#getLicensedEdition).
 */
public class EditionSwitchTask extends LicensePage {
    /**
     * Null means restart skips setEdition and only restarts.
     */
    private final Integer edition;
    private JLabel label;

    /** The edition was already stored; the page only restarts the program. */
    public EditionSwitchTask(LicenseDialog dialog) {
        this(dialog, null);
    }

    public EditionSwitchTask(LicenseDialog dialog, Integer edition) {
        super(dialog, false, false);
        this.edition = edition;
    }

    public String getTitle() {
        return Messages.getInstance().get("Switch Edition");
    }

    public PageButton[] getButtons() {
        Messages messages = Messages.getInstance();
        return new PageButton[] {
            new PageButton("restart", messages.get("Restart Now"), new Runnable() {
                public void run() {
                    restart();
                }
            }),
            new PageButton("later", messages.get("Later"), new Runnable() {
                public void run() {
                    dialog.close();
                }
            })
        };
    }

    public JComponent getInfo() {
        if (label == null) {
            label = new JLabel(Messages.getInstance().get("The application will restart to apply the edition change."), SwingConstants.CENTER);
            // Keeps the label's font family but sets plain style at 18 points.
            label.setFont(label.getFont().deriveFont(Font.PLAIN, 18f));
        }
        return label;
    }

    void restart() {
        if (edition != null) {
            // setEdition must come before restartApplication so the new edition is already stored
            // when the program starts again.
            ProductInfo.setEdition(edition.intValue());
        }
        LicenseRegistry.restartApplication();
    }
}
