/*
 * Uses Rectangle as both the element name and the shape type.
 */
package icons;

public class RectangleHandler extends ElementMapping {
    @Override
    protected String getElementName() {
        return "Rectangle";
    }

    @Override
    protected String getShapeType() {
        return "Rectangle";
    }
}
