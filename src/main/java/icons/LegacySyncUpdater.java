/*
 * Pending means a current project exists and is dirty, and updateAll hands the whole update to
 * ProjectCodeUpdater.
 */
package icons;

import java.awt.Component;

/**
 * Updating the code without code sync support: the changes of the open project's model that are
 * not saved yet are pending, and updating them all writes the whole project's code from the model
 * (ProjectCodeUpdater).
 */
class LegacySyncUpdater
{
	boolean hasPendingChanges()
	{
		Project project = AppState.getInstance().getProject();
		return project != null && project.isDirty();
	}

	/** @param parent the window that owns the dialogs, or null */
	void updateAll(Component parent)
	{
		ProjectCodeUpdater.update(parent);
	}
}
