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
}
