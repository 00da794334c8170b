/*
 * Process-wide singleton holding one project reference, which sync actions set and other code
 * reads.
 */
package icons;

import com.intellij.openapi.project.Project;

/**
 * Holds the IDE project that code synchronization currently works for: the sync actions set it
 * from their event before they run (see {@link #init}).
 */
public final class SyncServiceHolder {

	private static final SyncServiceHolder instance = new SyncServiceHolder();

	/**
	 * The field is volatile, so a project set on one thread is seen by readers on another without
	 * locking.
	 */
	private volatile Project project;

	private SyncServiceHolder() {
	}

	public static SyncServiceHolder getInstance() {
		return instance;
	}

	/** Makes the project the one synchronization works for. */
	public void init(Project project) {
		this.project = project;
	}

	/** The project synchronization works for, or null before any sync action ran. */
	public Project getProject() {
		return project;
	}
}
