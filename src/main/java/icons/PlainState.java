package icons;

/**
 * WF element.
 */
public class PlainState extends ElementHolder
{
    /**
     * Constructor.
     *
     * @param node parent node.
     */
    public PlainState(ComponentNode node)
    {
        // Holds no values of its own. PlainNode returns it from createState.
        super(node);
    }
}
