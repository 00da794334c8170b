package com.vp.plugin;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;

import java.awt.Component;

/**
 * Plug-in access to the program's windows and to the names it displays.
 */
public interface ViewManager
{
	/** The main window, used as parent of dialogs. */
	Component getRootFrame();

	/** The display name of a model type (e.g. "UseCase" gives "Use Case"), in English. */
	String getDisplayModelTypeWithoutTranslateToUserLanguage(String modelType);

	/** The text in the user's language, or the text itself when it has no translation. */
	String translateToUserLanguage(String text);

	/**
	 * The name of the element as the given name style shows it (see ProjectManager's
	 * NAME_STYLE constants).
	 */
	String getDisplayName(IProject project, IModelElement element, int nameStyle);
}
