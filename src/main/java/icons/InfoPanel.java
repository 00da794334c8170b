/*
 * Holds at most one component, stretched over the center of a transparent border layout.
 * setContent swaps it out, then revalidates and repaints so the change shows at once.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The middle of the licence dialog: shows the content of the current page.
 */
public class InfoPanel extends JPanel {

    public InfoPanel() {
        super(new BorderLayout());
        setOpaque(false);
    }

    /** Replaces the content shown; null shows nothing. */
    public void setContent(JComponent content) {
        removeAll();
        if (content != null) {
            add(content, BorderLayout.CENTER);
        }
        revalidate();
        repaint();
    }
}
