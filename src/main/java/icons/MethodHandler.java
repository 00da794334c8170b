/*
 * Hands every method commit straight to the shared member commit of AbstractSyncHandler, with no
 * logic of its own.
 */
package icons;

/**
 * Commits the changes of methods (kind 'm'): the file that holds the code of the member's class is
 * taken in by the code model again.
 */
public class MethodHandler implements AbstractSyncHandler.CommitHandler {

	public void commit(ModelElement4 element, SyncRequest request) {
		AbstractSyncHandler.commitMemberOf(element, request);
	}
}
