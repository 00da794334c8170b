/*
 * Answers project policy questions by forwarding most checks to Application3. It formats names
 * through NameFormatter2 and opens a ProjectDialog over the application frame. It loads and saves
 * database settings per project, type and language through a new DatabaseSettingMapper on each
 * call.
 */
package icons;

import com.vp.plugin.model.DatabaseLanguage;
import com.vp.plugin.model.DatabaseSetting;
import com.vp.plugin.model.DatabaseType;

import java.awt.Component;
import java.io.File;

class ProjectPolicyImpl implements ProjectPolicy {

	final Application3 app;

	ProjectPolicyImpl(Application3 _app) {
		this.app = _app;
	}

	@Override
	public boolean acceptsFile(File file) {
		return app.acceptsFile(file);
	}

	@Override
	public boolean isEditable() {
		return app.isEditable();
	}

	@Override
	public boolean canSave() {
		return app.canSave();
	}

	@Override
	public boolean isSupportedFile(File file) {

		boolean supported = false;

		// A null file is unsupported; otherwise its path goes to acceptsPath with true as the
		// second argument.
		if (file != null && app.acceptsPath(file.getPath(), true)) {
			supported = true;
		}

		return supported;
	}

	@Override
	public boolean isOpen() {
		return app.isOpen();
	}

	@Override
	public boolean isUmlProject() {
		// A project counts as UML when hasProjectType(false, "UML") holds for the application.
		return app.hasProjectType(false, "UML");
	}

	@Override
	public String formatName(Object item, boolean storedName) {
		return NameFormatter2.format(item, storedName);
	}

	@Override
	public void showDialog(Component parent) {
		new ProjectDialog(app.getFrame()).show(parent, app.getDialogTitle());
	}

	@Override
	public DatabaseSetting loadDatabaseSetting(Project project2, DatabaseType databaseType, DatabaseLanguage databaseLanguage) {
		return new DatabaseSettingMapper().loadSetting(project2, databaseType, databaseLanguage);
	}

	@Override
	public void saveDatabaseSetting(Project project2, DatabaseType databaseType, DatabaseLanguage databaseLanguage, DatabaseSetting setting) {
		new DatabaseSettingMapper().saveSetting(project2, databaseType, databaseLanguage, setting);
	}
}
