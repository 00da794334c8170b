/*
 * Groups a while loop's node with ListNodes for the ForStatements that directly follow it, plus an
 * optional DoStatement node kept as the tail.
 */
package icons;

import java.util.ArrayList;

public class ChainNode extends Node2 {

    private final ArrayList<ListNode> children;
    /**
     * Kept apart from children, and stays null when no DoStatement ends the chain.
     */
    private ListNode tail;

    public ChainNode() {
        children = new ArrayList<>();
    }

    public ArrayList<ListNode> getChildren() {
        return children;
    }

    public void addChild(ListNode listNode) {
        getChildren().add(listNode);
    }

    public void setTail(ListNode tail) {
        this.tail = tail;
    }

    public ListNode getTail() {
        return tail;
    }

}
