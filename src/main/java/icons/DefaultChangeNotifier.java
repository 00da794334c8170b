/*
 * Keeps a lazily created list of Refreshable2 listeners. On each fireChange it refreshes them in
 * the order they were added, then flushes the project's changes.
 */
package icons;

import java.util.ArrayList;

public class DefaultChangeNotifier implements ChangeNotifier2 {
	private final Project project; 
    private final ModelElement2 useCase;
    private final DiagramElement3 owner;
    /**
     * Stays null until the first non-null listener is added, which is why fireChange tests it.
     */
    private ArrayList listeners;

    public DefaultChangeNotifier(ModelElement2 useCase, DiagramElement3 owner, Project project) {
        this.useCase = useCase;
        this.owner = owner;
        this.project = project;
    }

    public void fireChange() {
        if (listeners != null) {
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                Refreshable2 r = (Refreshable2) listeners.get(i);
                r.refresh();
            }
        }
        // Runs even when there are no listeners, so the project passed to the constructor must not
        // be null.
        project.flushChanges();
    }

    public void addChangeListener(Refreshable2 l) {
        if (l == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(l);
    }

}
