/*
 * Tree node that the parser builds through addChild, which links each child back to its parent.
 * Type resolution walks down chains of single children until a node whose own resolveType answers
 * or fails.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the syntax tree of a parsed script: its kind id (set by the parser) and its child
 * nodes in source order.
 */
public class SyntaxNode {

    private final int id;

    private SyntaxNode parent;

    private final List<SyntaxNode> children = new ArrayList<SyntaxNode>();

    public SyntaxNode(int id) {
        this.id = id;
    }

    /** The kind of the node, as the parser numbers them. */
    public int getId() {
        return id;
    }

    public SyntaxNode getParent() {
        return parent;
    }

    public int getChildCount() {
        return children.size();
    }

    public SyntaxNode getChild(int index) {
        return children.get(index);
    }

    /** Appends a child; the child's parent becomes this node. */
    public void addChild(SyntaxNode child) {
        // The parent link is set before the add. A child added to two nodes keeps only the last
        // parent but stays in both child lists.
        child.parent = this;
        children.add(child);
    }

    /**
     * The static type of the node, looked up with the resolver in the scope. A plain node has the
     * type of its only child; nodes of other shapes tell their own.
     */
    public Object resolveType(TypeResolver resolver, TypeScope scope) throws TypeResolutionException {
        // For example, a node wrapping one expression child resolves to that child's type; zero or
        // several children throw, naming the kind id.
        if (children.size() == 1) {
            return children.get(0).resolveType(resolver, scope);
        }
        throw new TypeResolutionException("no type for node of kind " + id);
    }
}
