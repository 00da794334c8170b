/*
 * Menu item that wraps a new ActorListAction for each instance.
 */
package icons;

public class ActorListItem extends WrappedAction {
    public ActorListItem() {
        super(new ActorListAction());
    }
}
