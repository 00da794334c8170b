/*
 * Brush subclass that fixes its constructor arguments to no colour, 100 and 0.
 */
package v;

import icons.Brush;

/** The overlay layer of a shape, painted last: per frame, the overlay number and strokes. */
public class OverlayLayer extends Brush {
    public OverlayLayer() {
        super(null, 100, 0);
    }
}
