/*
 * Builds a TextBlock from the cells of one element through ValueParser, one call for each named
 * cell.
 */
package v;

import icons.XmlElement;

/**
 * Reads a TextBlock element: the LeftMargin, RightMargin, TopMargin and BottomMargin cells
 * (inches, converted to pixels) and the VerticalAlign, TextBkgnd and TextDirection cells. A
 * missing VerticalAlign keeps the middle alignment Visio defaults to; other missing cells give 0.
 */
public class TextBlockReader implements ElementReader {

    public Object read(XmlElement element) {
        TextBlock block = new TextBlock();
        // getLength gives pixels, while the other getters give the raw cell number.
        block.setLeftMargin(ValueParser.getLength(element, "LeftMargin"));
        block.setRightMargin(ValueParser.getLength(element, "RightMargin"));
        block.setTopMargin(ValueParser.getLength(element, "TopMargin"));
        block.setBottomMargin(ValueParser.getLength(element, "BottomMargin"));
        // Only a VerticalAlign cell that is present overrides the middle default, since reading a
        // missing cell gives 0, which would mean top alignment.
        if (element.getChild("VerticalAlign", 0) != null) {
            block.setVerticalAlign(ValueParser.getIntValue(element, "VerticalAlign"));
        }
        block.setBackground(ValueParser.getIntValue(element, "TextBkgnd"));
        block.setTextDirection(ValueParser.getIntValue(element, "TextDirection"));
        return block;
    }
}
