package icons;

/**
 * Handles blank content specs registered in DocumentHandlerFactory.
 */
public class BlankContentHandler extends BaseTreeBuilder {

    /**
     * Adds a separator to the target container.
     *
     * @param itemType the item type
     * @param target target container
     * @param data user data
     * @param context the context information
     */
    public void build(ItemType itemType, Object target, Object data, ActionContext context) {
        ((ItemContainer)target).addItem(new Separator2());
    }
}
