package icons;

/**
 * This node allows nodes to be created in the hierarchy that specifically support a visitor.
 */
public class VisitorNode3 extends TreeNode3 {

    /**
     * This is the custom constructor that sets the content to be used with
     * the created node.
     * 
     * @param content is the component content for the new node.
     */
    public VisitorNode3(int content) {
        // The content is passed to the parent constructor unchanged.
        super(content);
    }
    
    /**
     * This is the custom constructor that sets the parent and the content to be
     * used with the created node.
     * 
     * @param parent is the explicit parent object.
     * @param content is the component content for the new node.
     */
    public VisitorNode3(NodeParent parent, int content) {
        // The parent is set by the parent constructor along with the content.
        super(parent, content);
    }

    /**
     * This performs the accept required to support this node. It passes this
     * instance to the visitor. The visitor returns an object to be passed out.
     * 
     * @param visitor is the visitor instance.
     * @param data is the optional data to be passed into the visitor.
     * @return The visitor returns an object that can be processed by the creator.
     */
    @Override
    public Object accept(NodeVisitor2 visitor, Object data) {
        // Passing this chooses the visitor method declared for this node's type. The visitor's
        // result is returned unchanged.
        return visitor.visit(this, data);
    }

}
