package icons;

import java.awt.geom.Ellipse2D;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button whose clickable area is round.
 */
class RoundButton extends JButton {
    private final Ellipse2D ellipse = new Ellipse2D.Float();
    final SleekUIOverlay overlay;

    RoundButton(SleekUIOverlay overlay, Icon icon) {
        super(icon);
        this.overlay = overlay;
    }

    // only points inside the ellipse filling the bounds belong to the button
    public boolean contains(int x, int y) {
        // Refit on every call so the shape follows the current size.
        ellipse.setFrame(0, 0, getWidth(), getHeight());
        return ellipse.contains(x, y);
    }
}
