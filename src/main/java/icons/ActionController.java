/*
 * Declares what the main window's commands rely on from the shell that implements them. The
 * commands read state such as the open project, the selection, the docking and the open diagram
 * frames, and they ask the shell to open, save, reload or close projects and to show dialogs and
 * popups. Most dialog methods take the window to parent the dialog on. The interface holds no
 * state itself, so every answer comes from the implementation.
 */
package icons;

import java.awt.Component;
import java.awt.Window;

/**
 * What the application shell does for the main window's commands ({@link ActionOwner}): it
 * knows the open project and the selection, and opens, saves and closes projects. Each method
 * takes the window that dialogs are to be parented on.
 */
public interface ActionController {

	/** The element selected in the active diagram or tree; null when none or several are. */
	DiagramElement getSelectedElement();

	boolean isProjectOpen();

	/** The open project; null when none is open. */
	Project getProject();

	/** The project the next open command opens (the one last chosen); null for none. */
	Project getCurrentProject();

	/**
	 * Opens a given Project object directly, whereas showOpenDialog and openRecent let the user
	 * choose the project.
	 */
	void openProject(Project project);

	/** Whether the open project may be changed (it is open and not read-only). */
	boolean isProjectEditable();

	void openRecent(Window parent);

	void showOpenDialog(Window parent);

	void closeProject(Window parent);

	void saveProject(Window parent);

	/**
	 * Unlike the other project commands, this one takes any Component as the dialog parent, not
	 * only a Window.
	 */
	void saveAs(Component parent);

	/** Reopens the project in the given mode (2 reloads it from its file). */
	void reloadProject(byte mode);

	/** Shows help in the given mode (2 is the contents). */
	void showHelp(byte mode);

	void exit(Window parent);

	/** The print settings chosen last (kept between prints). */
	javax.print.attribute.PrintRequestAttributeSet getPrintSettings();

	void showJreDialog();

	void showElement(DiagramElement element);

	void removeFromView(DiagramElement element);

	/** The diagram being edited, which adds views of elements to itself; null when none is open. */
	DiagramElement3 getViewManager();

	/** The window of the active editor (a diagram or the main window). */
	Window getEditorFrame();

	/** The teamwork features the open project's server offers (a set of bit flags). */
	int getTeamworkState();

	/**
	 * The three toggle methods take no arguments; what each flag switches is left to the
	 * implementation.
	 */
	void toggleFlag();

	void toggleSecondFlag();

	void toggleThirdFlag();

	/** The teamwork session the teamwork commands switch and refresh. */
	TeamworkSession getTeamwork();

	/** The docking side of the main window: its frames' layout, the focused view, the undo history. */
	MainDocking getDocking();

	/** The diagram editors open in the program and the active one. */
	DiagramManager getDiagramManager();

	/** What Repeat Create makes again, by element type. */
	ElementTemplateRegistry getElementRegistry();

	/** Saves the open project, asking for the file when needed. */
	SaveService getSaveService();

	/** The diagram frames open in the main window and in windows of their own. */
	ProjectFrame[] getFrameArray();

	/** The design patterns the user has saved. */
	PatternManager getPatternManager();

	/**
	 * Shows the model's popup menu at the keyboard focus (or at the middle of the anchor); a null
	 * model shows the context menu of the selected element.
	 */
	void showPopup(PopupMenuModel model, Component anchor);
}
