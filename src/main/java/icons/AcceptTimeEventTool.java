/*
 * Accept-event spec registered as "AcceptTimeEventAction", with its label hidden.
 */
package icons;

public class AcceptTimeEventTool extends AcceptEventTool {
    public AcceptTimeEventTool() {
        super("AcceptTimeEventAction");
        setLabelVisible(false);
    }
}
