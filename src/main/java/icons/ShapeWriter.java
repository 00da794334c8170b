/*
 * Maps MarkerIcon's points and sizes, either unchanged or swapped, so one shape serves both
 * orientations.
 */
package icons;

import java.awt.Dimension;
import java.awt.geom.GeneralPath;

interface ShapeWriter {
    public void moveTo(GeneralPath path, float x, float y);

    public void lineTo(GeneralPath path, float x, float y);

    public void setSize(Dimension size, float width, float height);
}
