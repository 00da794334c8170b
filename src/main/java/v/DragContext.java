/*
 * A static helper with no state. createSnapshot paints a component into a new transparent image
 * and pairs it with a screen location in an icons.Snapshot.
 */
package v;

import icons.Snapshot;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

/** Takes the pictures that views animate while they are attached or detached. */
final class DragContext {

    private DragContext() {
    }

    /**
     * A picture of the component at its current size, painted even when it is not shown (as a view
     * laid out for attaching is not yet); limited to the part inside the clip container when one is
     * given. The location is the component's screen position, or (0, 0) when it is not shown.
     */
    static Snapshot createSnapshot(Component component, Container clip) {
        // The area is at least 1×1, so a component with zero width or height still gives a valid
        // image.
        Rectangle area = new Rectangle(0, 0, Math.max(1, component.getWidth()), Math.max(1, component.getHeight()));
        // The clip applies only when both are showing, and an empty overlap keeps the whole
        // component. A 200×100 component whose clip covers its right half gives the area (100, 0,
        // 100, 100).
        if (clip != null && clip.isShowing() && component.isShowing()) {
            Rectangle clipArea = SwingUtilities.convertRectangle(clip, new Rectangle(0, 0, clip.getWidth(), clip.getHeight()), component);
            Rectangle visible = area.intersection(clipArea);
            if (!visible.isEmpty()) {
                area = visible;
            }
        }
        BufferedImage image = new BufferedImage(area.width, area.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            // Shifts painting so the area's corner lands on the image origin. In the example
            // above, the image holds the component's x from 100 to 199.
            g.translate(-area.x, -area.y);
            component.paint(g);
        } finally {
            g.dispose();
        }
        Point location = area.getLocation();
        // A hidden component keeps the area's corner in its own coordinates.
        if (component.isShowing()) {
            SwingUtilities.convertPointToScreen(location, component);
        }
        return new Snapshot(image, location);
    }
}
