/*
 * Holds the nodes of one branch list, attached to a parent node as its binding. Its parent lookup
 * prefers the top of a TreeWalker's state when a source is set, and otherwise falls back to the
 * parent stored in the base node.
 */
package icons;

import java.util.ArrayList;

/**
 * 子节点根
 */
public class BlockNode extends Node2 {

    private final ArrayList<Node2> children;

    private TreeWalker source;

    public BlockNode(Schema schema) {
        super(schema);
        children = new ArrayList<>();
    }

    public ArrayList<Node2> getChildren() {
        return children;
    }

    public void addChild(Node2 node) {
        getChildren().add(node);
    }

    public void setSource(TreeWalker source) {
        this.source = source;
    }

    private TreeWalker getSource() {
        return source;
    }

    public boolean hasSource() {
        return getSource() != null;
    }

    /**
     * With a source set, the parent is whatever the walker's state holds on top at call time, not
     * the stored parent.
     */
    @Override
    public Node2 getParentNode() {
        TreeWalker source = getSource();
        if (source != null) {
            return source.getState().peek();
        }
        return super.getParentNode();
    }

}
