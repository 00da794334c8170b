/*
 * Builds a one-entry popup menu bound to a single project and runs its rename through a text
 * prompt. Each static entry point makes a fresh menu for the project, so nothing is kept between
 * calls. A null project makes both entry points do nothing.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.Icon;

/**
 * The popup menu of a project row in the model tree (ElementPopupMenu serves the element rows):
 * renaming the project. The static entry points build the menu for one project, either to show
 * it or to run its rename entry directly (F2).
 */
class ModelActions extends ContextMenu {
	/**
	 * The project the rename applies to, fixed for the menu's life.
	 */
	private final Project project;

	ModelActions(Project project, MenuListener2 listener) {
		super(listener);
		this.project = project;
		// The entry's action only calls rename, so clicking it and renameElement end in the same
		// code.
		add(createMenuItem(Messages.getInstance().translate("Rename..."), (Icon)null, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rename();
			}
		}));
	}

	/** Asks for the project's new name; a blank or unchanged name leaves it as it is. */
	private void rename() {
		String name = promptForText(Messages.getInstance().translate("Rename Project"), Messages.getInstance().translate("Name:"), project.getName());
		if (name != null) {
			name = name.trim();
			// Trimming first means "  Sales " is stored as "Sales". A name that differs from the
			// current one only by outer spaces leaves the project untouched.
			if (name.length() > 0 && !name.equals(project.getName())) {
				project.setName(name);
			}
		}
	}

	/** Shows the project's menu at the mouse event. */
	public static void show3(Project project, MouseEvent e, MenuListener2 listener) {
		if (project != null) {
			new ModelActions(project, listener).showPopup(e);
		}
	}

	/** Renames the project, as the menu's rename entry does. */
	public static void renameElement(Project project, MenuListener2 listener) {
		if (project != null) {
			// The menu is built but never shown; only its rename runs.
			new ModelActions(project, listener).rename();
		}
	}
}
