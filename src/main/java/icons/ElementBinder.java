/*
 * Looks the project up through AppState on every call, so the result follows whichever project is
 * open; no state is kept.
 */
package icons;

/**
 * The classes a mapping check (see {@link AbstractChecker}) runs over: the classes of the open
 * project, as they are when asked.
 */
public class ElementBinder {

    /** The classes of the open project, in repository order; empty when no project is open. */
    public ModelElement2[] getElements() {
        Project project = AppState.getInstance().getProject();
        ModelRepository repository = project == null ? null : project.getModelRepository();
        if (repository == null) {
            return new ModelElement2[0];
        }
        // Returns whatever the repository gives for the "Class" type, without copying or filtering
        // it.
        return repository.getElementsOfType("Class");
    }
}
