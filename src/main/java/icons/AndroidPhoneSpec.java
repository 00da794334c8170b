/*
 * Describes the phone-frame node type and answers static geometry queries about its views. Each
 * query builds a fresh AndroidPhoneDecorator for the view with no Graphics, reads one of its
 * shapes, applies the decorator's transform where that shape takes it, and scales by the view's
 * zoom when asked. Nothing is cached, so every call recomputes the geometry.
 */
package icons;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class AndroidPhoneSpec
    extends StereotypedNodeSpec
{
    public static final float CORNER_RADIUS = 7.0f;

    public AndroidPhoneSpec() {
        super("WFAndroidPhone");
        // At least 200 by 200, created at 440 by 850, and marked not resizable.
        this.setMinSize(new Dimension(200, 200));
        this.setDefaultSize(new Dimension(440, 850));
        this.setResizable(false);
        this.setDecoratorMaker(new AndroidPhoneDecoratorMaker(this));
    }

    public static Shape getClipShape(AndroidPhoneView node) {
        AndroidPhoneDecorator decorator = new AndroidPhoneDecorator(null, node, false);
        // The clip area is the body outline minus its hole, so points inside the hole miss the
        // shape in containsPoint.
        Area area = new Area(decorator.bodyShape);
        area.subtract(new Area(decorator.bodyHole));
        if (decorator.transformed) {
            area = area.createTransformedArea(decorator.transform);
        }
        // Zoom is applied last, after the decorator's own transform; at zoom 2 a body rectangle at
        // (10, 10) sized 100 by 200 becomes one at (20, 20) sized 200 by 400.
        double zoom = node.getZoom();
        return area.createTransformedArea(AffineTransform.getScaleInstance(zoom, zoom));
    }

    /**
     * Same as getShape with raw set to true, which gives the zoom-scaled frame.
     */
    public static Shape getScaledShape(AndroidPhoneView node) {
        return AndroidPhoneSpec.getShape(node, true);
    }

    public static Shape getShape(AndroidPhoneView node, boolean raw) {
        AndroidPhoneDecorator decorator = new AndroidPhoneDecorator(null, node, false);
        Area area = new Area(decorator.frameShape);
        area.subtract(new Area(decorator.frameHole));
        if (decorator.transformed) {
            area = area.createTransformedArea(decorator.transform);
        }
        // Only raw set to true applies the zoom; false returns the frame in unzoomed coordinates.
        if (raw) {
            double zoom = node.getZoom();
            area = area.createTransformedArea(AffineTransform.getScaleInstance(zoom, zoom));
        }
        return area;
    }

    public static Shape getFocusShape(AndroidPhoneView node) {
        AndroidPhoneDecorator decorator = new AndroidPhoneDecorator(null, node, false);
        // Returns null when the decorator reports no focus shape.
        if (decorator.hasFocusShape) {
            return decorator.focusShape;
        }
        return null;
    }

    public static Rectangle2D getImageBounds(AndroidPhoneView node, boolean raw) {
        AndroidPhoneDecorator decorator = new AndroidPhoneDecorator(null, node, false);
        // Mode 0 yields an empty rectangle at the origin; any other mode measures the image at its
        // location, with the view as image observer, and unlike the frame shapes the decorator's
        // transform is not applied.
        if (0 != decorator.mode) {
            Image image = decorator.image;
            Point2D location = decorator.imageLocation;
            Area area = new Area(new Rectangle2D.Double(location.getX(), location.getY(), image.getWidth(node), image.getHeight(node)));
            if (raw) {
                double zoom = node.getZoom();
                area = area.createTransformedArea(AffineTransform.getScaleInstance(zoom, zoom));
            }
            return area.getBounds2D();
        }
        return new Rectangle2D.Double();
    }

    public static Rectangle2D getAltImageBounds(AndroidPhoneView node, boolean raw) {
        AndroidPhoneDecorator decorator = new AndroidPhoneDecorator(null, node, false);
        // As getImageBounds, but for the alternate image and its own location.
        if (0 != decorator.mode) {
            Image image = decorator.altImage;
            Point2D location = decorator.altImageLocation;
            Area area = new Area(new Rectangle2D.Double(location.getX(), location.getY(), image.getWidth(node), image.getHeight(node)));
            if (raw) {
                double zoom = node.getZoom();
                area = area.createTransformedArea(AffineTransform.getScaleInstance(zoom, zoom));
            }
            return area.getBounds2D();
        }
        return new Rectangle2D.Double();
    }

    public static Rectangle2D getBounds(AndroidPhoneView node) {
        // Always the zoom-scaled union bounds.
        return AndroidPhoneSpec.getUnionBounds(node, true);
    }

    public static Rectangle2D getUnionBounds(AndroidPhoneView node, boolean raw) {
        AndroidPhoneDecorator decorator = new AndroidPhoneDecorator(null, node, false);
        if (0 != decorator.mode) {
            // The union shape gets the decorator's transform, then the zoom when raw is true.
            Area area = new Area(decorator.unionShape);
            if (decorator.transformed) {
                area = area.createTransformedArea(decorator.transform);
            }
            if (raw) {
                double zoom = node.getZoom();
                area = area.createTransformedArea(AffineTransform.getScaleInstance(zoom, zoom));
            }
            return area.getBounds2D();
        }
        return new Rectangle2D.Double();
    }

    @Override
    public ShapeView createView(Canvas m) {
        return new AndroidPhoneView(m, this);
    }
}
