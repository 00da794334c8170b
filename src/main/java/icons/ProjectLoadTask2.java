/*
 * Applies a project's settings inside a change batch, and refreshes its views only if the project
 * was not dirty before.
 */
package icons;

import javax.swing.SwingUtilities;

class ProjectLoadTask2 implements Runnable {

	final Project project;

	final Application3 app;

	ProjectLoadTask2(Application3 _app, Project _project) {
		this.app = _app;
		this.project = _project;
	}

	@Override
	public void run() {

		// While the settings registry is empty, the task requeues itself on the Swing event thread
		// and retries later.
		if (Settings.isRegistryEmpty()) {
			SwingUtilities.invokeLater(this);
			return;
		}

		boolean dirty = project.isDirty();
		ChangeBatch batch = new ChangeBatch();

		batch.setLevel(0);
		project.getSettings().apply();

		batch.setEnabled(true);
		batch.commit();

		if (!dirty) {
			project.refreshViews();
		}
	}
}
