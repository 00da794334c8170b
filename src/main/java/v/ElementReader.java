package v;

import icons.XmlElement;

/**
 * Turns one element of a drawing file into the object it describes.
 */
public interface ElementReader {

    /**
     * Reads the element; null when it describes nothing this reader can give.
     */
    Object read(XmlElement element);
}
