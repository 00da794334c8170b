/*
 * An ordered container node that can be built with no schema, with a Schema or with a Definition.
 * GraphBuilder adds each child and sets the child's parent in pairs.
 */
package icons;

import java.util.ArrayList;

public class ListNode extends Node2 {

    private final ArrayList<Node2> children;

    public ListNode() {
        super();

        children = new ArrayList<>();
    }

    public ListNode(Schema schema) {
        super(schema);

        children = new ArrayList<>();
    }

    public ListNode(Definition definition) {
        super(definition);

        children = new ArrayList<>();
    }

    public ArrayList<Node2> getChildren() {
        return children;
    }

    public void addChild(Node2 node) {
        getChildren().add(node);
    }

}
