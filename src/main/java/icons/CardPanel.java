/*
 * A JPanel preset with a CardLayout, so one child component shows at a time.
 */
package icons;

import java.awt.CardLayout;

import javax.swing.JPanel;

public class CardPanel extends JPanel {

    public CardPanel() {
        super(new CardLayout());
    }
}
