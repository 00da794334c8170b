/*
 * Declares the tool windows that host the modeller's panes. Callers can query or switch a pane's
 * visibility by id, or add a pane to a project with a title and dock anchor and remove it again by
 * title.
 */
package icons;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindowAnchor;

/**
 * The host IDE's tool windows that show the modeller's panes (see Workspace): which are visible,
 * and adding or removing one for a project.
 */
public interface PaneManager {
	/**
	 * Takes the same pane id that setVisible and addPane use.
	 */
	boolean isVisible(String paneId);

	void setVisible(String paneId, boolean visible);

	void addPane(Project project, String paneId, String title, ToolWindowAnchor anchor);

	void removePane(Project project, String title);
}
