/*
 * Brush subclass that only fixes its constructor arguments to no colour, 100 and 0.
 */
package v;

import icons.Brush;

/** The highlight layer of a shape: per frame, the highlighted number and strokes. */
public class HighlightLayer extends Brush {
    public HighlightLayer() {
        super(null, 100, 0);
    }
}
