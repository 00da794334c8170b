/*
 * Hands WrappedAction a new StateMachineDiagramAction constructed with the argument false.
 */
package icons;

public class StateMachineDiagramItem extends WrappedAction {
    public StateMachineDiagramItem() {
        super(new StateMachineDiagramAction(false));
    }
}
