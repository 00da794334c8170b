/*
 * Menu item that wraps a new ProjectPublisherAction for each instance.
 */
package icons;

public class ProjectPublisherItem extends WrappedAction {
    public ProjectPublisherItem() {
        super(new ProjectPublisherAction());
    }
}
