/*
 * Menu item that wraps a new UseCaseNoteListAction2 for each instance.
 */
package icons;

public class UseCaseNoteListAction extends WrappedAction {
    public UseCaseNoteListAction() {
		super(new UseCaseNoteListAction2());
	}
}
