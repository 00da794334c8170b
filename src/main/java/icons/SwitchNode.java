/*
 * A ListNode for a SwitchStatement, which a break takes as its exit.
 */
package icons;

public class SwitchNode extends ListNode {

    public SwitchNode(SwitchStatement switchStatement) {
        super(switchStatement);
    }
}
