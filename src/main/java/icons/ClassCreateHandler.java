/*
 * Delegates each commit to commitClassOf after casting the element to ModelObject, so any other
 * element kind fails with ClassCastException.
 */
package icons;

/**
 * Commits the changes of classes (kind 'c'): the file that holds the class's code is taken in by
 * the code model again.
 */
public class ClassCreateHandler implements AbstractSyncHandler.CommitHandler {

	public void commit(ModelElement4 element, SyncRequest request) {
		AbstractSyncHandler.commitClassOf((ModelObject) element, request);
	}
}
