/*
 * Adds nothing to Brush but fixed constructor arguments: null, 100 and 0.
 */
package v;

import icons.Brush;

/** The shadow layer of a shape: per frame, the shadow strokes and picture drawn under the highlights. */
public class ShadowLayer extends Brush {
    public ShadowLayer() {
        super(null, 100, 0);
    }
}
