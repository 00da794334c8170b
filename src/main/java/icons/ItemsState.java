package icons;

/**
 * WF element.
 */
public class ItemsState extends ElementHolder
{
    /**
     * Stays null until setItems is called.
     */
    private String[] items;

    /**
     * Constructor.
     *
     * @param node parent node.
     */
    public ItemsState(ComponentNode node)
    {
        super(node);
    }

    /**
     * Public write method.
     *
     * @param items items.
     * @param changeSet accumulator for changes.
     */
    public void setItems(String[] items, ChangeSet changeSet)
    {
        // The undo entry is added before the field changes. The array reference is stored as
        // given, with no copy.
        changeSet.addUndo(new UndoStringListB(this));
        this.items = items;
        getElement().propertyChanged(ItemsNode.ITEMS_KEY);
    }

    /**
     * Public read method.
     *
     * @return items.
     */
    public String[] getItems()
    {
        return items;
    }
}
