/*
 * Walks the children of one Geom element in order and appends one row object for each recognised
 * child, so the resulting section keeps the file's row order. Flag cells are matched by name
 * first. Every other child is read with its IX, and only MoveTo and LineTo get point coordinates.
 */
package v;

import java.util.Iterator;

import icons.XmlElement;

/**
 * Reads a Geom element into a Geometry: the NoFill, NoLine, NoShow and NoSnap cells as flag rows,
 * MoveTo and LineTo rows with their X and Y (inches, converted to pixels), and every other row
 * (ArcTo, EllipticalArcTo, ...) as a plain row of its kind.
 */
public class GeometryReader implements ElementReader {

    public Object read(XmlElement element) {
        // A Geom element without IX becomes section 0.
        Geometry geometry = new Geometry(element.getAttribute("IX", 0));
        Iterator<XmlElement> children = element.getChildren();
        while (children.hasNext()) {
            XmlElement child = children.next();
            String name = child.getName();
            if ("NoFill".equals(name)) {
                geometry.addRow(new NoFillRow(ValueParser.parseInt(child)));
            } else if ("NoLine".equals(name)) {
                geometry.addRow(new NoLineRow(ValueParser.parseInt(child)));
            } else if ("NoShow".equals(name)) {
                geometry.addRow(new NoShowRow(ValueParser.parseInt(child)));
            } else if ("NoSnap".equals(name)) {
                geometry.addRow(new NoSnapRow(ValueParser.parseInt(child)));
            } else {
                // Read before the kind is known, so a MoveTo or LineTo without IX still becomes a
                // row, with index -1.
                int index = child.getAttribute("IX", -1);
                if ("MoveTo".equals(name)) {
                    geometry.addRow(new MoveToRow(index, ValueParser.getLength(child, "X"), ValueParser.getLength(child, "Y")));
                } else if ("LineTo".equals(name)) {
                    geometry.addRow(new LineToRow(index, ValueParser.getLength(child, "X"), ValueParser.getLength(child, "Y")));
                } else if (child.hasAttribute("IX")) {
                    geometry.addRow(new GeometryRow(name, index));
                }
            }
        }
        return geometry;
    }
}
