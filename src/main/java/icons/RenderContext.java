/*
 * Immutable pair handed to content painters: the canvas graphics and the zoom factor they are
 * drawn at, both fixed at construction.
 */
package icons;

import java.awt.Graphics2D;

/**
 * What a content painter paints with: the graphics of the canvas and the zoom it is painted at.
 */
public class RenderContext {

    private final Graphics2D graphics;
    private final double scale;

    public RenderContext(Graphics2D graphics, double scale) {
        this.graphics = graphics;
        this.scale = scale;
    }

    public Graphics2D getGraphics() {
        return graphics;
    }

    /** The zoom factor (1 for actual size). */
    public double getScale() {
        return scale;
    }
}
