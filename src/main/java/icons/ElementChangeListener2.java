package icons;

/**
 * Use case change callbacks. Status edits also arrive as onElementRenamed.
 */
public interface ElementChangeListener2 {
    void onElementAdded(UseCase useCase);
    void onElementRemoved(UseCase useCase);
    void onElementMoved(UseCase useCase);
    void onElementRenamed(UseCase useCase);
    void onElementUpdated(UseCase useCase);

    /** The edit panel changed the use case's rank; by default an update. */
    default void onRankChanged(UseCase useCase) {
        onElementUpdated(useCase);
    }

    /** The edit panel changed the use case's status; by default an update. */
    default void onStatusChanged(UseCase useCase) {
        onElementUpdated(useCase);
    }

    /** The edit panel changed the use case's id or other details; by default an update. */
    default void onDetailsChanged(UseCase useCase) {
        onElementUpdated(useCase);
    }

    /** The edit panel changed the use case's primary or supporting actors; by default an update. */
    default void onActorsChanged(UseCase useCase) {
        onElementUpdated(useCase);
    }
}
