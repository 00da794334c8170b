/*
 * Joins the element's text parts into one string, cuts the line breaks off its end and wraps the
 * result in a ShapeText.
 */
package v;

import java.util.Iterator;

import icons.XmlElement;
import icons.XmlText;

/**
 * Reads a shape's Text element: its text runs joined in order (the cp, pp and tp format markers
 * between them carry no text), with the trailing line break Visio ends the text with removed.
 * Gives null when the element holds no text.
 */
public class TextReader implements ElementReader {

    public Object read(XmlElement element) {
        StringBuilder sb = new StringBuilder();
        Iterator<XmlText> parts = element.getTextParts();
        while (parts.hasNext()) {
            String part = parts.next().getText();
            if (part != null) {
                sb.append(part);
            }
        }
        int end = sb.length();
        // Every trailing CR and LF is cut, so "Hi\r\n" becomes "Hi"; breaks inside the text stay.
        while (end > 0 && (sb.charAt(end - 1) == '\n' || sb.charAt(end - 1) == '\r')) {
            end--;
        }
        // Text that is only whitespace gives null, but text that is kept is not trimmed.
        if (sb.substring(0, end).trim().isEmpty()) {
            return null;
        }
        return new ShapeText(sb.substring(0, end));
    }
}
