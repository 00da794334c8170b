/*
 * Passes points and sizes through unchanged, so a MarkerIcon using it draws its marker along the
 * component's height; VerticalPathWriter is the transposing counterpart.
 */
package icons;

import java.awt.Dimension;
import java.awt.geom.GeneralPath;

class HorizontalPathWriter implements ShapeWriter {
    final MarkerIcon owner;

    HorizontalPathWriter(MarkerIcon owner) {
        this.owner = owner;
    }

    public void moveTo(GeneralPath path, float x, float y) {
        path.moveTo(x, y);
    }

    public void lineTo(GeneralPath path, float x, float y) {
        path.lineTo(x, y);
    }

    public void setSize(Dimension size, float width, float height) {
        size.setSize(width, height);
    }
}
