/*
 * Commits a package change by acting on the sync request rather than on the element itself.
 */
package icons;

/**
 * Commits the changes of packages (kind 'p'): the run reloads its package list, so the actions
 * after it see the package folders as they are now.
 */
public class PackageSyncHandler implements AbstractSyncHandler.CommitHandler {

	public void commit(ModelElement4 element, SyncRequest request) {
		// A SyncContext gets a refresh scheduled; any other request is prepared right away
		// instead.
		if (request instanceof SyncContext) {
			((SyncContext) request).scheduleRefresh();
		} else {
			request.prepare();
		}
	}
}
