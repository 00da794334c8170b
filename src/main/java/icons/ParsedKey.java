/*
 * Holds a cross-project reference as a project name plus an element path, and derives its other
 * forms from these two. The project key and the address are the stored name and path. The element
 * id is the last segment of the path, and toString rebuilds the text with KeyParser's separator.
 */
package icons;

/**
 * A reference to an element of another project, as KeyParser reads it: the project (its name is
 * also the key it is registered by) and the path of the element in it.
 */
public class ParsedKey {

	private final String projectName;

	private final String elementPath;

	public ParsedKey(String projectName, String elementPath) {
		this.projectName = projectName;
		this.elementPath = elementPath;
	}

	public String getProjectName() {
		return projectName;
	}

	/** The key the project is registered by in the referring project: its name. */
	public String getProjectKey() {
		return projectName;
	}

	public String getElementPath() {
		return elementPath;
	}

	/** The id of the element: the last segment of its path. */
	public String getElementId() {
		return TextUtils3.getLastSegment(elementPath);
	}

	/** The address of the element in its own project: its path. */
	public String getAddress() {
		return elementPath;
	}

	/** The reference as text, as KeyParser reads it. */
	public String toString() {
		// Uses string concatenation, so a null part prints as "null".
		return projectName + KeyParser.PROJECT_SEPARATOR + elementPath;
	}
}
