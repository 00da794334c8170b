/*
 * Wraps SlidePart's sliding paint in a fade that follows the same animation fraction.
 */
package v;

import icons.SlidePart;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

/** The header of a story's details sliding away and fading out as the details are detached. */
class DetachAnimation extends SlidePart {
    DetachAnimation(StoryDetailsPanel panel, Component owner, BufferedImage image, Point from, Point to) {
        super(owner, image, from, to);
    }

    @Override
    public void paint(Graphics2D g, double fraction, int originX, int originY) {
        Composite old = g.getComposite();
        // Opacity is 1 minus the fraction, clamped to 0..1: fraction 0.25 paints at 0.75, and any
        // fraction above 1 paints fully transparent.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) Math.max(0, Math.min(1, 1 - fraction))));
        try {
            super.paint(g, fraction, originX, originY);
        } finally {
            g.setComposite(old);
        }
    }
}
