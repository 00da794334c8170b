/*
 * Hands WrappedAction a new UserStoryDiagramAction constructed with the argument false.
 */
package icons;

public class UserStoryDiagramItem extends WrappedAction {
    public UserStoryDiagramItem() {
        super(new UserStoryDiagramAction(false));
    }
}
