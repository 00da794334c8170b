/*
 * A single accessor; the implementation decides which repository the selection's ids resolve
 * against.
 */
package icons;

/**
 * Holder of a {@link SelectionState}; gives the repository that the selection's state and diagram
 * ids are resolved against.
 */
public interface SelectionOwner {

	ModelRepository getModelRepository();
}
