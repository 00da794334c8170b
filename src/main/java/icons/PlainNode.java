package icons;

/**
 * Node class.
 */
public class PlainNode extends ComponentNode
{
    /**
     * Constructor.
     *
     * @param element container element.
     * @param componentFactory factory for sub-components.
     * @param parent parent node.
     */
    public PlainNode(ModelElement2 element, ComponentFactory2 componentFactory, ComponentNode parent)
    {
        super(element, componentFactory, parent);
    }

    // Overridables

    @Override
    public final boolean isReadOnly()
    {
        return false;
    }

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
        // Unlike the other nodes shown, this ignores parent and changeSet and never calls
        // attachState. There is no value to copy, which is also why the state methods below do
        // nothing.
        return new PlainState(this);
    }

    @Override
    protected void initState()
    {
        // Nothing to do.
    }

    @Override
    protected void writeState(ChangeSet changeSet)
    {
        // Nothing to do.
    }

    @Override
    protected void writeDefaultState(ChangeSet changeSet)
    {
        // Nothing to do.
    }

    @Override
    protected void copyStateTo(ComponentNode node, ChangeSet changeSet)
    {
        // Nothing to do.
    }
}
