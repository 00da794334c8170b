/*
 * Supplies hit testing and painting for phone-frame shapes, both worked out by an
 * AndroidPhoneDecorator built from the view.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.Shape;

class AndroidPhoneDecoratorMaker
    extends ShapeDecoratorMaker
{
    final AndroidPhoneSpec skin;

    AndroidPhoneDecoratorMaker(AndroidPhoneSpec skin) {
        super();
        this.skin = skin;
    }

    @Override
    protected boolean containsPoint(double mx, double my, ShapeView view, boolean alt) {
        AndroidPhoneView node = (AndroidPhoneView)view;
        // The point is tested against the clip shape, which is already scaled by the view's zoom,
        // so mx and my are in zoomed coordinates; alt plays no part.
        Shape shape = AndroidPhoneSpec.getClipShape(node);
        return shape.contains(mx, my);
    }

    @Override
    protected void paintShape(Graphics2D graphics, ShapeView view) {
        graphics = PaintUtils.prepareGraphics(graphics, view);
        // built only for its painting side effect
        new AndroidPhoneDecorator(graphics, view, true);
    }
}
