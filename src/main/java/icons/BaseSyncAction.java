/*
 * One SyncSupport, held in a static field and shared by every action, counts the running syncs.
 * Its Dispatcher wraps a project sync in begin and end, so isBusy is true while the sync runs. The
 * counter methods are synchronized so the count stays right when syncs overlap, and the finally
 * makes a failing sync still end.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

/**
 * Base of the IDE actions that update the model from source code. They share one sync support,
 * which knows whether a sync is running and whose dispatcher runs a sync of a whole project.
 */
public abstract class BaseSyncAction {

	private static final SyncSupport SUPPORT = new SyncSupport();

	protected SyncSupport getSyncSupport() {
		return SUPPORT;
	}

	/** Tracks the running sync; while one runs, the actions start no new selection sync. */
	public static class SyncSupport {

		/**
		 * A count rather than a flag, so overlapping syncs keep the support busy until the last
		 * one ends.
		 */
		private int running;

		private final Dispatcher dispatcher = new Dispatcher(this);

		public synchronized boolean isBusy() {
			return running > 0;
		}

		public Dispatcher getDispatcher() {
			return dispatcher;
		}

		synchronized void begin() {
			running++;
		}

		synchronized void end() {
			running--;
		}
	}

	/** Hands a whole IDE project to the diagram controller to update the model from it. */
	public static class Dispatcher {

		private final SyncSupport support;

		Dispatcher(SyncSupport support) {
			this.support = support;
		}

		/** Updates the model from all sources of the project; the support is busy meanwhile. */
		public void dispatch(Project project, AnActionEvent event, DiagramController controller) {
			// Without a controller nothing runs, the project is not set and the count is not
			// touched.
			if (controller == null) {
				return;
			}
			ProjectLocator.getInstance().setProject(project);
			support.begin();
			try {
				controller.syncProject(project, ProjectLocator.getInstance().getCurrentProject(), true);
			} finally {
				support.end();
			}
		}
	}
}
