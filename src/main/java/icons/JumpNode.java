/*
 * A node for a label, break or goto whose target is filled in by GraphBuilder after the whole
 * graph is built.
 */
package icons;

/**
 * 跳转节点
 */
public class JumpNode extends Node2 {

    /**
     * Null until linked, and it stays null when a jump's lookup finds no node.
     */
    private Node2 target;

    public JumpNode(Label label) {
        super(label);
    }

    public JumpNode(BreakStatement breakStatement) {
        super(breakStatement);
    }

    public JumpNode(Goto gotoNode) {
        super(gotoNode);
    }

    public void setTarget(Node2 target) {
        this.target = target;
    }

    public Node2 getTarget() {
        return target;
    }
}
