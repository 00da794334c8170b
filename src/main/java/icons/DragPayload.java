/*
 * The Transferable carried while a toolbar tool is dragged. It offers its own flavor, which yields
 * the payload object itself, and the string flavor, which yields only the key. The four fields are
 * fixed at construction, and nothing here checks them for null.
 */
package icons;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * What a tool dragged from the diagram toolbar carries to the diagram: the tool's key, its
 * qualified name (null for tools without one), title and image. As text it gives the key.
 */
public class DragPayload implements Transferable
{
    /**
     * Receivers ask for this flavor to get the whole payload; the tests below compare flavors with
     * DataFlavor.equals.
     */
    public static final DataFlavor FLAVOR = new DataFlavor(DragPayload.class, "Diagram tool");

    private static final DataFlavor[] FLAVORS = { FLAVOR, DataFlavor.stringFlavor };

    private final String qualifiedName;
    private final String title;
    private final String key;
    private final Image image;

    public DragPayload(String qualifiedName, String title, String key, Image image)
    {
        this.qualifiedName = qualifiedName;
        this.title = title;
        this.key = key;
        this.image = image;
    }

    public String getQualifiedName()
    {
        return qualifiedName;
    }

    public String getTitle()
    {
        return title;
    }

    public String getKey()
    {
        return key;
    }

    public Image getImage()
    {
        return image;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        // Returns a copy, so callers can't change the shared array; the payload's own flavor stays
        // first.
        return FLAVORS.clone();
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return FLAVOR.equals(flavor) || DataFlavor.stringFlavor.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
    {
        if (FLAVOR.equals(flavor))
        {
            return this;
        }
        if (DataFlavor.stringFlavor.equals(flavor))
        {
            // Text receivers get only the key, which is null if the payload was built without one.
            return key;
        }
        // Any other flavor is refused, in line with isDataFlavorSupported.
        throw new UnsupportedFlavorException(flavor);
    }
}
