package icons;

/**
 * Provides support for visitors.
 */
public class ElementVisitorNode extends AbstractNode {
    /**
     * Constructs a new instance.
     * 
     * @param id The ID.
     */
    public ElementVisitorNode( int id ) {
        super( id );
    }

    /**
     * Constructs a new instance.
     * 
     * @param context The context.
     * @param id The ID.
     */
    public ElementVisitorNode( NodeContext context , int id ) {
        super( context , id );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    public Object accept( NodeVisitor visitor , Object arg ) {
        // Double dispatch to the visitor's element-node method, distinct from the leaf variant;
        // returns whatever the visitor returns.
        return visitor.visitElementNode( this , arg );
    }
}
