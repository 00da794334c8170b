/*
 * Every method has a default, and the defaults form chains from each plain call down to an empty
 * on-repository method, where an unhandled event ends. An override earlier in a chain stops the
 * event there, so later styles no longer see it unless the override calls on. The progress method
 * lies outside every chain and is reached only by a direct call.
 */
package icons;

/**
 * Hears the changes of a {@link ModelRepository}: element additions, removals, deletions,
 * changes and moves, and every property change the repository reports (such as
 * "willChangeNickname" before and "nickname" after an element is renamed). Register with
 * {@link ModelRepository#addRepoListener}.
 * <p>
 * Listeners are written in three styles: the plain calls (elementAdded...), the on-calls
 * (onElementAdded...) and the on-repository calls (onRepositoryElementAdded...). The repository
 * makes the plain calls; each call passes on to the next style unless overridden, so a listener
 * overrides the style it is written in.
 */
public interface RepoListener {

	default void propertyChanged(ModelRepository repository, String property, Object oldValue, Object newValue) {
		onPropertyChanged(repository, property, oldValue, newValue);
	}

	default void elementAdded(ModelRepository repository, ModelElement2 element) {
		onElementAdded(repository, element);
	}

	default void elementRemoved(ModelRepository repository, ModelElement2 element) {
		onElementRemoved(repository, element);
	}

	default void elementChanged(ModelRepository repository, ModelElement2 element) {
		onElementChanged(repository, element);
	}

	/** An element was deleted, which removed it from the repository. */
	default void elementDeleted(ModelRepository repository, ModelElement2 element) {
		// Deletions are passed on as removals, so onElementRemoved and onRepositoryElementRemoved
		// cannot tell a deletion from a plain removal; only an override of elementDeleted can.
		onElementRemoved(repository, element);
	}

	default void elementMoved(ModelRepository repository, ModelElement2 element, int oldIndex, int newIndex) {
		onElementMoved(repository, element, oldIndex, newIndex);
	}

	/**
	 * Property changes go down unchanged, name and both values alike, to
	 * onRepositoryPropertyChanged.
	 */
	default void onPropertyChanged(ModelRepository repository, String property, Object oldValue, Object newValue) {
		onRepositoryPropertyChanged(repository, property, oldValue, newValue);
	}

	default void onElementAdded(ModelRepository repository, ModelElement2 element) {
		onRepositoryElementAdded(repository, element);
	}

	default void onElementRemoved(ModelRepository repository, ModelElement2 element) {
		onRepositoryElementRemoved(repository, element);
	}

	default void onElementChanged(ModelRepository repository, ModelElement2 element) {
		// Change events take one more step than the others, through onElementUpdated, so
		// overriding either on-call catches them.
		onElementUpdated(repository, element);
	}

	/** Same event as onElementChanged, for listeners written with this name. */
	default void onElementUpdated(ModelRepository repository, ModelElement2 element) {
		onRepositoryElementChanged(repository, element);
	}

	default void onElementMoved(ModelRepository repository, ModelElement2 element, int oldIndex, int newIndex) {
		// The old and new index are dropped here, so on-repository listeners learn only which
		// element moved.
		onRepositoryElementMoved(repository, element);
	}

	// The last style: overridden by listeners written in it, otherwise the event ends here.

	default void onRepositoryPropertyChanged(ModelRepository repository, String property, Object oldValue, Object newValue) {
	}

	default void onRepositoryElementAdded(ModelRepository repository, ModelElement2 element) {
	}

	default void onRepositoryElementRemoved(ModelRepository repository, ModelElement2 element) {
	}

	default void onRepositoryElementChanged(ModelRepository repository, ModelElement2 element) {
	}

	default void onRepositoryElementMoved(ModelRepository repository, ModelElement2 element) {
	}

	/** Progress of a long operation on the element (a server response code and status message key). */
	default void onRepositoryElementProgress(ModelRepository repository, ModelElement2 element, int responseCode, int statusStringKey) {
	}
}
