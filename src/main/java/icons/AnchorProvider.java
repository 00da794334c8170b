package icons;

import java.awt.Component;
import java.awt.Point;

/**
 * An interface implemented by components that may anchor
 * a popup component.
 */
interface AnchorProvider
{
    /**
     * Returns the position of then anchor, relative to the
     * anchor component.
     * @return The anchor point.
     */
    Point getAnchorPoint();

    /**
     * Returns the anchor component, that can be added and removed from
     * a container as necessary.
     * @return The anchor component.
     */
    Component getAnchorComponent();
}
