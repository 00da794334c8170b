/*
 * Holds one int paint mode for layers; the no-argument constructor leaves it at 0, and the setter
 * may replace it at any time.
 */
package v;

/**
 * How the layers of an animated shape are painted: the paint mode new layers take (0 blends
 * them over the picture).
 */
public class RenderContext {
    private int paintMode;

    public RenderContext() {
    }

    public RenderContext(int paintMode) {
        this.paintMode = paintMode;
    }

    public int getPaintMode() {
        return paintMode;
    }

    public void setPaintMode(int paintMode) {
        this.paintMode = paintMode;
    }
}
