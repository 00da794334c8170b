/*
 * Exposes a string-array items value on a component node, stored in an ItemsState holder. The
 * public setItems wraps applyItems in one committed ChangeSet. initState, createState and
 * copyStateTo fill the holder from the spec, a parent node or another ItemsNode without committing
 * anything themselves. writeState and writeDefaultState put the local value, or null, into the
 * spec under ITEMS_KEY.
 */
package icons;

/**
 * Node class.
 */
public class ItemsNode extends ComponentNode
{
    /**
     * Property name used here as the spec key and also passed by ItemsState to propertyChanged, so
     * both sides must keep the same string.
     */
    public static final String ITEMS_KEY = "items";

    /**
     * Constructor.
     *
     * @param modelElement container element.
     * @param componentFactory factory for sub-components.
     * @param parent parent node.
     */
    public ItemsNode(ModelElement2 modelElement, ComponentFactory2 componentFactory, ComponentNode parent)
    {
        super(modelElement, componentFactory, parent);
    }

    // Overridables

    @Override
    public final boolean hasItems()
    {
        return true;
    }

    @Override
    public final boolean isVisualElement()
    {
        return true;
    }

    //=========================================================================
    // Custom behavior

    @Override
    public final boolean isValueHolder()
    {
        return true;
    }

    @Override
    protected ElementHolder createState(ComponentNode parent, ChangeSet changeSet)
    {
        // With a null parent the holder keeps its field default, so items stays null until
        // something writes it.
        ItemsState state = new ItemsState(this);

        if (parent != null)
        {
            attachState(state, changeSet);

            // The parent's array reference is stored as is, so parent and child hold the same
            // String[] instance.
            state.setItems(((ItemsState) parent.getLocalState()).getItems(), changeSet);
        }

        return state;
    }

    /**
     * Public write method.
     *
     * @param items items.
     */
    public void setItems(String[] items)
    {
        String[] oldItems = getItems();
        // Equal arrays end here with no ChangeSet built or committed.
        if (!areEqual(oldItems, items))
        {
            ChangeSet changeSet = new ChangeSet();
            applyItems(items, changeSet);
            changeSet.recordChange(oldItems, items);
            commitChanges(changeSet);
        }
    }

    /**
     * Apply using the change set.
     *
     * @param items items.
     * @param changeSet accumulator for changes.
     */
    public void applyItems(String[] items, ChangeSet changeSet)
    {
        // prepareStateChange is called before getLocalState is cast and written; getItems reads
        // through getState, not getLocalState.
        prepareStateChange(changeSet);
        ((ItemsState) getLocalState()).setItems(items, changeSet);
    }

    /**
     * Public read method.
     *
     * @return items.
     */
    public String[] getItems()
    {
        return ((ItemsState) getState()).getItems();
    }

    @Override
    protected void initState()
    {
        ItemsSpec spec = (ItemsSpec) getSpec();

        applyItems(spec.getItems(), new ChangeSet(false));
    }

    @Override
    protected void writeState(ChangeSet changeSet)
    {
        changeSet.putProperty((ItemsSpec)  getSpec(), ITEMS_KEY, ((ItemsState) getLocalState()).getItems());
    }

    @Override
    protected void writeDefaultState(ChangeSet changeSet)
    {
        changeSet.putProperty((ItemsSpec)  getSpec(), ITEMS_KEY, (String[]) null);
    }

    @Override
    protected void copyStateTo(ComponentNode node, ChangeSet changeSet)
    {
        ItemsNode itemsNode = (ItemsNode) node;
        itemsNode.applyItems(getItems(), changeSet);
    }
}
