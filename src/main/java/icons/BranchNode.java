/*
 * A ListNode for an IfStatement or ConditionalStatement, which a break inside it takes as its
 * exit.
 */
package icons;

/**
 * 分支点
 */
public class BranchNode extends ListNode {

    public BranchNode(IfStatement ifStatement) {
        super(ifStatement);
    }

    public BranchNode(ConditionalStatement conditionalStatement) {
        super(conditionalStatement);
    }

}
