/*
 * An HbmNode made from its name alone; all of its behaviour comes from HbmNode.
 */
package icons;

/**
 * A component embedded in an entity; its child nodes are the component's properties.
 */
public class EmbeddedModel extends HbmNode
{
    public EmbeddedModel(String name)
    {
        super(name);
    }
}
