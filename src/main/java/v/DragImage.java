/*
 * Passes its arguments straight to SlidePart and adds no behaviour.
 */
package v;

import icons.SlidePart;

import java.awt.Component;
import java.awt.Point;
import java.awt.image.BufferedImage;

/** A picture of part of a view that slides between two screen points while the view is attached or detached. */
class DragImage extends SlidePart {

    DragImage(Component owner, BufferedImage image, Point from, Point to) {
        super(owner, image, from, to);
    }
}
