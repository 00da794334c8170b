/*
 * Fills one XForm from nine cells of the element through ValueParser, one call per cell, and
 * returns it as an Object for ElementReader.
 */
package v;

import icons.XmlElement;

/**
 * Reads an XForm element: the PinX, PinY, Width, Height, LocPinX and LocPinY cells (inches,
 * converted to pixels), Angle (radians) and the FlipX and FlipY flags. Missing cells give 0.
 */
public class XFormReader implements ElementReader {

    public Object read(XmlElement element) {
        XForm xform = new XForm();
        xform.setPinX(ValueParser.getLength(element, "PinX"));
        xform.setPinY(ValueParser.getLength(element, "PinY"));
        xform.setWidth(ValueParser.getLength(element, "Width"));
        xform.setHeight(ValueParser.getLength(element, "Height"));
        xform.setLocPinX(ValueParser.getLength(element, "LocPinX"));
        xform.setLocPinY(ValueParser.getLength(element, "LocPinY"));
        // Angle is read as a plain double, without the conversion the lengths get.
        xform.setAngle(ValueParser.getDoubleValue(element, "Angle"));
        // Any nonzero flag value, not only 1, counts as flipped.
        xform.setFlipX(ValueParser.getIntValue(element, "FlipX") != 0);
        xform.setFlipY(ValueParser.getIntValue(element, "FlipY") != 0);
        return xform;
    }
}
