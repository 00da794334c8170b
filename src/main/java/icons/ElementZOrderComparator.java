/*
 * Orders diagram elements by ascending z-order for the image map, treating any z-order it fails to
 * read as 0.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;

import java.util.Comparator;

class ElementZOrderComparator implements Comparator {

    final ImageMapExporter owner;

    ElementZOrderComparator(ImageMapExporter owner) {
        this.owner = owner;
    }

    public int compare(IDiagramElement e1, IDiagramElement e2) {
        int z1 = 0;
        int z2 = 0;

        // If reading fails, whichever z-order was not yet read stays 0; for example, if e2 throws,
        // z1 keeps its read value and z2 stays 0.
        try {
            z1 = e1.getZOrder();
            z2 = e2.getZOrder();
        } catch (Exception exception) {
            // ignore
        }

        return z1 - z2;
    }

    /**
     * Raw Comparator bridge: both arguments must be IDiagramElement, or the cast throws.
     */
    @Override
    public int compare(Object o1, Object o2) {
        return compare((IDiagramElement) o1, (IDiagramElement) o2);
    }
}
