/*
 * A Brush built with null, 100 and 0, adding nothing else.
 */
package v;

import icons.Brush;

/** The border layer of a shape: per frame, the border picture drawn over the image (process). */
public class BorderLayer extends Brush {
    public BorderLayer() {
        super(null, 100, 0);
    }
}
