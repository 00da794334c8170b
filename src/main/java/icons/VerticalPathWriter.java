/*
 * Swapping both the size and every point means MarkerIcon's shape, computed along the height,
 * lands along the component's width; MarkerIcon picks this writer for horizontal storyboards.
 */
package icons;

import java.awt.Dimension;
import java.awt.geom.GeneralPath;

// Swaps x and y so shapes come out rotated
class VerticalPathWriter implements ShapeWriter {
    final MarkerIcon owner;

    VerticalPathWriter(MarkerIcon owner) {
        this.owner = owner;
    }

    public void moveTo(GeneralPath path, float x, float y) {
        path.moveTo(y, x);
    }

    public void lineTo(GeneralPath path, float x, float y) {
        path.lineTo(y, x);
    }

    public void setSize(Dimension size, float width, float height) {
        size.setSize(height, width);
    }
}
