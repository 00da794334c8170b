/*
 * Brush subclass that fixes its constructor arguments to no colour, 100 and 0.
 */
package v;

import icons.Brush;

/** The label layer of a shape: per frame, the texts written from its origin (setOrigin). */
public class LabelLayer extends Brush {
    public LabelLayer() {
        super(null, 100, 0);
    }
}
