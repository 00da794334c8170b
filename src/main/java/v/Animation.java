/*
 * A Brush built with null, 100 and 0, adding no behaviour.
 */
package v;

import icons.Brush;

/** The animation layer of a shape: per frame, the values it shows as text over the picture. */
public class Animation extends Brush {
    public Animation() {
        super(null, 100, 0);
    }
}
