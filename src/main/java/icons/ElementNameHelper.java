/*
 * Asks the application's view manager for an element's display name in one of two project name
 * styles, and optionally puts the display name of the element's model type in front of it. With
 * both flags set, the result reads like "Class Model::Package::Order".
 */
package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.ProjectManager;
import com.vp.plugin.ViewManager;
import com.vp.plugin.model.IModelElement;

/**
 * Names of model elements as reports write them.
 */
public final class ElementNameHelper {

	private ElementNameHelper() {
	}

	/**
	 * The name of the element with its structure: led by all its owners when fullyQualified
	 * ("Model::Package::Class"), else followed by its owners ("Class (Model::Package)"); with
	 * withType, led by the display name of its model type.
	 */
	public static String getStructuredName(IModelElement element, boolean withType, boolean fullyQualified) {
		ViewManager views = ApplicationManager.instance().getViewManager();
		int style = fullyQualified ? ProjectManager.NAME_STYLE_FULLY_QUALIFIED : ProjectManager.NAME_STYLE_NAME_WITH_OWNER;
		String name = views.getDisplayName(element.getProject(), element, style);
		// The type and the name are joined by a single space.
		if (withType) {
			name = views.getDisplayModelTypeWithoutTranslateToUserLanguage(element.getModelType()) + " " + name;
		}
		return name;
	}
}
