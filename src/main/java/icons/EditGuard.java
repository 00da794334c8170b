/*
 * Static checks that depend on the target's kind. The application-wide editable flag is tested
 * before anything else.
 */
package icons;

/**
 * Tells whether the user may change an element now: the application must be editable, a model
 * element must exist and allow modification (also while locked), a diagram must be open for
 * writing, and a view must be on an editable diagram.
 */
public class EditGuard {

	private EditGuard() {
	}

	public static boolean canEdit(Object target) {
		if (!AppState.getInstance().isEditable()) {
			return false;
		}
		if (target instanceof ModelElement2) {
			ModelElement2 element = (ModelElement2) target;
			// All three must hold: not deleted, modifiable, and modifiable while locked.
			return !element.isDeleted() && element.canModify() && element.isAllowModifyForLocked();
		}
		if (target instanceof DiagramElement3) {
			return ((DiagramElement3) target).isEditable();
		}
		if (target instanceof ComponentState) {
			ComponentState view = (ComponentState) target;
			DiagramElement3 diagram = view.getDiagram();
			// A locked view is refused. An unlocked view with no diagram is allowed.
			return !view.isLocked() && (diagram == null || diagram.isEditable());
		}
		// Any other object, null included, is allowed once the application is editable.
		return true;
	}
}
