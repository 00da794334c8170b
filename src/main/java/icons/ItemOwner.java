package icons;

/**
 * What owns a diagram item made by a tool (its diagram model); an item is detached from its owner
 * by setting a null owner (see DiagramItem.setOwner).
 */
public interface ItemOwner {
}
