package icons;

/**
 * Handles content element specs registered in DocumentHandlerFactory.
 */
public class ContentElementHandler extends BaseTreeBuilder {

    /**
     * Adds a content group item to the target container.
     *
     * @param itemType the item type
     * @param target target container
     * @param data user data
     * @param context the context information
     */
    public void build(ItemType itemType, Object target, Object data, ActionContext context) {
        ((ItemContainer)target).addItem(new ContentGroupItem((ItemContainer)target));
    }
}
