package icons;

import java.awt.Rectangle;

/**
 * Holds a DiagramElement3, its ComponentFactory2 owner and a bounds rectangle. No argument is
 * checked. The rectangle is stored and returned as the same object, so changes made through either
 * side are shared.
 */
public class ItemPlacement {
    
    private DiagramElement3 item;
    private ComponentFactory2 owner;
    private Rectangle bounds;
    
    public ItemPlacement(DiagramElement3 item, ComponentFactory2 owner, Rectangle bounds) {
        this.item = item;
        this.owner = owner;
        this.bounds = bounds;
    }
    
    /**
     * @return Returns the item.
     */
    public DiagramElement3 getItem() {
        return item;
    }
    /**
     * @param item The item to set.
     */
    public void setItem(DiagramElement3 item) {
        this.item = item;
    }
    /**
     * @return Returns the bounds.
     */
    public Rectangle getBounds() {
        return bounds;
    }
    /**
     * @param bounds The bounds to set.
     */
    public void setBounds(Rectangle bounds) {
        this.bounds = bounds;
    }
    /**
     * @return Returns the owner.
     */
    public ComponentFactory2 getOwner() {
        return owner;
    }
    /**
     * @param owner The owner to set.
     */
    public void setOwner(ComponentFactory2 owner) {
        this.owner = owner;
    }
}
