/*
 * Maps the pane names used by the IDE actions onto the main frame's docked frames. Every method
 * first turns the given name into a pane id through idOf, which searches the frame's PaneCatalog.
 * It then looks up the docked frame by that id, and names that match no pane are ignored.
 */
package icons;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindowAnchor;
import com.jidesoft.docking.DockableFrame;

/**
 * The tool windows of the modeller's panes (PaneManager) as the main window shows them: each
 * pane is a docked frame of the window (see PaneCatalog), named by its title ("Model Explorer",
 * "Message Pane") or its id ("Documentation"); a pane is visible while its frame shows. The IDE
 * actions that toggle panes (PaneToggleAction) work on them. ProgramOperations registers it.
 */
class MainWindowPanes implements PaneManager {
	private final MainFrame frame;

	MainWindowPanes(MainFrame frame) {
		this.frame = frame;
	}

	public boolean isVisible(String paneId) {
		String id = idOf(paneId);
		// Unknown names, and ids with no frame, count as not visible.
		DockableFrame pane = id != null ? frame.getPaneCatalog().getFrame(id) : null;
		return pane != null && !pane.isHidden();
	}

	public void setVisible(String paneId, boolean visible) {
		String id = idOf(paneId);
		DockableFrame pane = id != null ? frame.getPaneCatalog().getFrame(id) : null;
		if (pane == null) {
			return;
		}
		if (visible) {
			// Showing goes through the frame by pane id, while hiding goes to the docking manager
			// by the frame's key.
			frame.showView(id);
		}
		else {
			frame.getDockingManager().hideFrame(pane.getKey());
		}
	}

	/** The pane is one of the window's own: adding it shows it where it is docked. */
	public void addPane(Project project, String paneId, String title, ToolWindowAnchor anchor) {
		// Only the title is used to find the pane; the project, id and anchor are ignored.
		setVisible(title, true);
	}

	public void removePane(Project project, String title) {
		setVisible(title, false);
	}

	/** The id of the pane whose id, or whose title, is the name (spaces left out of an id); null if none. */
	private String idOf(String name) {
		for (DockablePane pane : frame.getPaneCatalog().getPanes()) {
			// Example: "Model Explorer" becomes "ModelExplorer" for the id test and is compared
			// unchanged with the frame name; the first match in catalog order wins.
			if (pane.getPaneId().equals(name.replace(" ", "")) || name.equals(pane.getFrameName())) {
				return pane.getPaneId();
			}
		}
		return null;
	}
}
