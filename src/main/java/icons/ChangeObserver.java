/*
 * A callback interface; each call passes the notifier and the diagram document that changed.
 */
package icons;

/**
 * Told of each change made to a diagram document (by the property editors and the editor
 * bridge), e.g. to mark the document modified or refresh what shows it.
 */
public interface ChangeObserver {
	void changed(ChangeNotifier notifier, DiagramDocument diagram);
}
