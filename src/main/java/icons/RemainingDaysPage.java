/*
 * A licence page with a fixed title, a subtitle and a centred label that both show the day count,
 * and a single continue button that goes back or closes the dialog.
 */
package icons;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A licence dialog page telling how many days of the evaluation remain.
 */
public class RemainingDaysPage extends LicensePage {
    private final int days;
    private JLabel label;

    public RemainingDaysPage(LicenseDialog dialog, int days) {
        super(dialog, false, false);
        this.days = days;
    }

    public String getTitle() {
        return Messages.getInstance().get("Evaluation");
    }

    public String getSubtitle() {
        // The boxed count fills the {0} placeholder, so 14 gives the text for 14 days.
        return Messages.getInstance().get("{0} days remaining", Integer.valueOf(days));
    }

    public PageButton[] getButtons() {
        return new PageButton[] {new PageButton("continue", Messages.getInstance().get("Continue"), new Runnable() {
            public void run() {
                backOrClose();
            }
        })};
    }

    public JComponent getInfo() {
        // Built on the first request and reused after that, so repeated calls return the same
        // label.
        if (label == null) {
            label = new JLabel(Messages.getInstance().get("The evaluation ends in {0} days.", Integer.valueOf(days)), SwingConstants.CENTER);
            // Only the style and size change; the font family stays that of the label's default
            // font.
            label.setFont(label.getFont().deriveFont(Font.PLAIN, 18f));
        }
        return label;
    }
}
