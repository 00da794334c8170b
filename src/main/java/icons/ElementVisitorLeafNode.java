package icons;

/**
 * Provides support for visitors.
 */
public class ElementVisitorLeafNode extends AbstractNode {
    /**
     * Constructs a new instance.
     * 
     * @param id The ID.
     */
    public ElementVisitorLeafNode( int id ) {
        super( id );
    }

    /**
     * Constructs a new instance.
     * 
     * @param context The context.
     * @param id The ID.
     */
    public ElementVisitorLeafNode( NodeContext context , int id ) {
        super( context , id );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    public Object accept( NodeVisitor visitor , Object arg ) {
        // Routes to the visitor's leaf-node method rather than the element-node one, returning the
        // visitor's result unchanged.
        return visitor.visitElementLeafNode( this , arg );
    }
}
