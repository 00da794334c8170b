/*
 * Static checks that query a plugin-API project for model elements at all levels. Each returns
 * false for a null project and treats a null or empty array as empty.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IUeXcelerInfo;
import com.vp.plugin.model.IUseCaseStatement;

/**
 * Tells whether a project holds what a report section lists, so that tables of contents leave out
 * the sections that would be empty.
 */
public final class ProjectFilters {

	private ProjectFilters() {
	}

	/** Whether the project has an element of the model type at any level. */
	public static boolean hasElementsOfType(IProject project, String modelType) {
		if (project == null) {
			return false;
		}
		// Searches every nesting level, not only the project root.
		IModelElement[] elements = project.toAllLevelModelElementArray(modelType);
		return elements != null && elements.length > 0;
	}

	/** Whether the project's use case statements section has statements (those of its first info element). */
	public static boolean hasUseCaseStatements(IProject project) {
		if (project == null) {
			return false;
		}
		IModelElement[] infos = project.toAllLevelModelElementArray("UeXcelerInfo");
		if (infos == null || infos.length == 0) {
			return false;
		}
		// Only the first info element is read. The element found under that type name is cast to
		// IUeXcelerInfo.
		IUseCaseStatement[] statements = ((IUeXcelerInfo) infos[0]).toUseCaseStatementArray();
		return statements != null && statements.length > 0;
	}

	/** Whether the project has user stories. */
	public static boolean hasUserStories(IProject project) {
		return hasElementsOfType(project, "UserStory");
	}
}
