/*
 * Sets the element's text property after base reading, taking it from sub-shape text or from the
 * shape's own label.
 */
package icons;

import java.util.Iterator;

public class ShapeNameHandler extends ChildHandlerBase {

    // Uses the text of the first sub-shape that has one, else the shape's own.
    @Override
    protected void readElement(ModelElement element, XmlElement shape, ModelElement typeElem) {
        super.readElement(element, shape, typeElem);
        XmlElement shapes = shape.getChild("Shapes", 0);
        if (shapes != null) {
            Iterator subShapes = shapes.getChildren("Shape");
            if (subShapes != null) {
                while (subShapes.hasNext()) {
                    XmlElement subShape = (XmlElement) subShapes.next();
                    String nodeName = XmlUtils.getShapeText(subShape);
                    // Stops at the first sub-shape whose text is not null, even if that text is
                    // empty; later sub-shapes are ignored.
                    if (nodeName != null) {
                        element.setModelPropertyAsString("text", nodeName);
                        return;
                    }
                }
            }
        }
        String topName = XmlUtils.getShapeLabel(shape);
        // The shape's own label is used only when no sub-shape had text, and an empty label leaves
        // the property unset.
        if (topName != null && topName.length() > 0) {
            element.setModelPropertyAsString("text", topName);
        }
    }
}
