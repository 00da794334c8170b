/*
 * Mutable holder for one rendered result: the image, the pointer bounds (null when no
 * OverviewFilter supplied them), the Hotspot or Screen shown, and whether the rendered component
 * held a WebAnnotation. The two constructors limit creation to Hotspot or Screen elements, though
 * setElement accepts any ModelElement2. ImageCache stores these objects in its maps, so changing
 * one through a setter changes the cached entry.
 */
package icons;

import java.awt.Image;

public class LoadResult {
    private Image image;
    private PointerBounds bounds;
    private ModelElement2 element;
    private boolean containsPointer;

    public LoadResult(Image image, PointerBounds bounds, Hotspot hotspot, boolean containsPointer) {
        setImage(image);
        setBounds(bounds);
        setElement(hotspot);
        setContainsPointer(containsPointer);
    }

    public LoadResult(Image image, PointerBounds bounds, Screen screen, boolean containsPointer) {
        setImage(image);
        setBounds(bounds);
        setElement(screen);
        setContainsPointer(containsPointer);
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return this.image;
    }

    public void setBounds(PointerBounds bounds) {
        this.bounds = bounds;
    }

    public PointerBounds getBounds() {
        return this.bounds;
    }

    public void setElement(ModelElement2 element) {
        this.element = element;
    }

    public ModelElement2 getElement() {
        return this.element;
    }

    public void setContainsPointer(boolean containsPointer) {
        this.containsPointer = containsPointer;
    }

    public boolean isContainsPointer() {
        return this.containsPointer;
    }
}
