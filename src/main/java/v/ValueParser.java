package v;

import java.awt.Color;
import java.awt.Toolkit;
import java.util.Map;

import icons.ErrorLogger;
import icons.XmlElement;
import icons.XmlText;

/**
* class with useful methods to extract values from the document elements.
*/
public class ValueParser {

    /**
     * search the specified child element and extracts its numeric value
     * considering it is specified in inches. It is converted to pixels accordingly.
     * @param shape XmlElement
     * @param attrib String
     * @return double
     */
    public static double getLength(final XmlElement shape, final java.lang.String attrib) {
        // At a resolution of 96 dpi, 1.5 inches gives 144 pixels. A missing child gives 0.
        return toPixels(getDoubleValue(shape, attrib));
    }

    public static double getDoubleValue(final XmlElement shape, final java.lang.String attrib) {
        final XmlElement e = shape.getChild(attrib, 0);
        if (e != null) {
            return parseDouble(e);
        }
        return 0.0;
    }

    /**
     * The result depends on the resolution the toolkit reports, so the same document can give
     * different pixel sizes on different displays. In a headless environment this call throws
     * HeadlessException.
     */
    public static double toPixels(final double inches) {
        return inches * Toolkit.getDefaultToolkit().getScreenResolution();
    }

    public static int getIntValue(final XmlElement shape, final java.lang.String attrib) {
        final XmlElement e = shape.getChild(attrib, 0);
        if (e != null) {
            return parseInt(e);
        }
        return 0;
    }

    /**
     * Missing content, null text and text that is not an integer, such as "1.5", all give 0, which
     * cannot be told apart from a literal 0.
     */
    public static int parseInt(final XmlElement e) {
        final XmlText ch = e.getContent(0);
        if (ch != null) {
            final String t = ch.getText();
            if (t != null) {
                try {
                    return Integer.parseInt(t);
                } catch (final NumberFormatException e1) {
                }
            }
        }
        return 0;
    }

    public static double parseDouble(final XmlElement e) {
        final XmlText ch = e.getContent(0);
        if (ch != null) {
            final String t = ch.getText();
            if (t != null) {
                try {
                    return Double.parseDouble(t);
                } catch (final NumberFormatException e1) {
                }
            }
        }
        return 0.0;
    }

    /**
     * parses a color given either as "#RRGGBB" or as a key into the palette.
     * @param colorInfo XmlElement
     * @param palette Map
     * @return Color
     */
    public static Color parseColor(final XmlElement colorInfo, final Map palette) {
        // "#FF0000" is decoded as "0xFF0000", which is red. Any other text is a palette key. An
        // unknown key or a null palette gives null, and a malformed hex code is logged before null
        // is returned.
        if (colorInfo != null) {
            final XmlText ch = colorInfo.getContent(0);
            if (ch != null) {
                final String code = ch.getText();
                if (code != null) {
                    if (code.startsWith("#")) {
                        try {
                            return Color.decode("0x" + code.substring(1));
                        } catch (final Exception e) {
                            ErrorLogger.logException(e);
                        }
                    } else if (palette != null) {
                        return (Color) palette.get(code);
                    }
                }
            }
        }
        return null;
    }
}
