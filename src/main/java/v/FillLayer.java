/*
 * A Brush subclass whose isOutline always returns false, whatever paintMode it is given.
 */
package v;

import java.awt.Color;

import icons.Brush;

/** A layer that fills its strokes in one colour, at an opacity of width percent. */
public class FillLayer extends Brush {
    public FillLayer(Color color, int width, int paintMode) {
        super(color, width, paintMode);
    }

    /** Fills, whatever the paint mode. */
    @Override
    protected boolean isOutline() {
        return false;
    }
}
