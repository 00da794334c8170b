package icons;

/**
 * Commits the changes of fields (kind 'f'): the file that holds the code of the member's class is
 * taken in by the code model again.
 */
public class FileHandler implements AbstractSyncHandler.CommitHandler {

	public void commit(ModelElement4 element, SyncRequest request) {
		ModelElement4 owner = element.getOwner();
		if (owner instanceof ModelObject) {
			AbstractSyncHandler.commitClassOf((ModelObject) owner, request);
		} else {
			ErrorLogger.logMessage("member without class, nothing to commit: " + element.getName());
		}
	}
}
