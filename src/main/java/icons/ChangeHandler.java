package icons;

/**
 * Handles the changes the user settles in a conflict editor (see {@link ConflictEditorPanel} and
 * {@link ConflictEditorFactory}): the factory gives it to each editor, which hands it to the action
 * panel of its conflicting value. The editors only hand it on, so it asks nothing yet.
 */
public interface ChangeHandler {
}
