/*
 * Answers the project browser's checks: a name test that rejects null and blank text, and two
 * relation entry points that ignore all their arguments and only report, through
 * ProgramOperations.unavailable, that relations cannot be shown.
 */
package icons;

import java.awt.Component;

/**
 * What the project browser checks and opens for the editor bridge: whether a name can be given
 * to an element, and the relations of a view or element (no relations dialog is part of this
 * build, so those report that they are not available).
 */
public class ProjectBrowserHelper {

	/** A name can be given when it has a character other than white space. */
	public boolean isValidName(String name) {
		// Trimming first makes a name of only spaces count as empty, so it fails just like null.
		return name != null && name.trim().length() > 0;
	}

	public void showStateRelations(Component parent, ProjectDocument document, ComponentState state, String[] types, ComponentResolver resolver) {
		ProgramOperations.unavailable("Relations");
	}

	public void showElementRelations(Component parent, ProjectDocument document, ModelElement element, String[] types, ComponentResolver resolver) {
		ProgramOperations.unavailable("Relations");
	}
}
