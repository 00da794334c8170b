/*
 * Brush that passes its colour, width and paint mode straight on to Brush and always reports
 * itself as an outline.
 */
package v;

import java.awt.Color;

import icons.Brush;

/** A layer that outlines its strokes in one colour, at an opacity of width percent. */
public class LineLayer extends Brush {
    public LineLayer(Color color, int width, int paintMode) {
        super(color, width, paintMode);
    }

    /** Outlines, whatever the paint mode. */
    @Override
    protected boolean isOutline() {
        return true;
    }
}
