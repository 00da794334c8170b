/*
 * Declares what the application permits for projects: which files it opens or imports, whether the
 * open project may be changed and saved, how element names are formatted, and how database
 * settings are loaded and kept per project. Implementations answer for the open project, so the
 * answers can change when another project is opened.
 */
package icons;

import com.vp.plugin.model.DatabaseLanguage;
import com.vp.plugin.model.DatabaseSetting;
import com.vp.plugin.model.DatabaseType;

import java.awt.Component;
import java.io.File;

/**
 * What the application allows for projects: which files it opens, whether the open project may be
 * edited and saved, how elements are named, and where a project keeps its database settings.
 */
interface ProjectPolicy {

	/** Whether the file is an existing project file the application opens. */
	boolean acceptsFile(File file);

	boolean isEditable();

	boolean canSave();

	/** Whether the file is a project file or one that can be imported. */
	boolean isSupportedFile(File file);

	boolean isOpen();

	/** Whether the open project is a UML project. */
	boolean isUmlProject();

	/** The display name of an element, or its stored name when storedName is true. */
	String formatName(Object item, boolean storedName);

	/** Shows the details of the open project over the parent component. */
	void showDialog(Component parent);

	/**
	 * Counterpart of saveDatabaseSetting, which takes the same project, database type and language
	 * together with the setting to keep.
	 */
	DatabaseSetting loadDatabaseSetting(Project project, DatabaseType databaseType, DatabaseLanguage databaseLanguage);

	void saveDatabaseSetting(Project project, DatabaseType databaseType, DatabaseLanguage databaseLanguage, DatabaseSetting setting);
}
