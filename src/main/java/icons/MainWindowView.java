/*
 * Carries out the application controller's view requests on the main frame. Pane requests go to
 * the frame's docking manager by fixed frame names. Status output goes to the status bar, which
 * may be absent, so each use is guarded by a null check. Command state is refreshed through the
 * project context. select also passes the first selected item to the Diagram Navigator or Model
 * Explorer tree found in the pane catalog.
 */
package icons;

import java.util.Date;

import javax.swing.JOptionPane;

/**
 * What the main window does for the application controller (ApplicationController.View): it
 * shows and hides the message and description panes, keeps the status bar's buttons in step,
 * shows messages, the selection and errors in the status bar, opens the help, and brings the
 * commands of the ribbon up to date.
 */
public class MainWindowView implements ApplicationController.View {
	/**
	 * Frame names under which the docking manager knows the two panes.
	 */
	private static final String MESSAGE_PANE = "Message";
	private static final String DESCRIPTION_PANE = "Documentation";

	private final MainFrame frame;
	private final ProjectContext2 context;

	public MainWindowView(MainFrame frame, ProjectContext2 context) {
		this.frame = frame;
		this.context = context;
	}

	public void showMessagePane() {
		frame.getDockingManager().showFrame(MESSAGE_PANE);
		if (frame.getStatusBar() != null) {
			// Keeps the status bar's message button in step with the pane just shown.
			frame.getStatusBar().enableMessageButtonQuietly();
		}
	}

	public void hideMessagePane() {
		frame.getDockingManager().hideFrame(MESSAGE_PANE);
		if (frame.getStatusBar() != null) {
			frame.getStatusBar().hideMessageButtonQuietly();
		}
	}

	public void refreshMessageBadge() {
		if (frame.getStatusBar() != null) {
			frame.getStatusBar().refreshTooltipAndRepaint();
		}
	}

	public void showDocumentationPane() {
		frame.getDockingManager().showFrame(DESCRIPTION_PANE);
	}

	public void showDocumentation() {
		showDocumentationPane();
	}

	public void showHelp() {
		HelpViewer.getInstance().show(null, frame, true);
	}

	/**
	 * Opens the help page of the element's model type (the default page when there is none). An
	 * area the user chose (its label) opens the help; an element selected on a page (the model
	 * structure page follows its selection) only turns a help window already open.
	 */
	public void showHelpFor(Object element) {
		// Example: a String label always opens the help, but a model element opens it only when a
		// help window is already showing, so selecting on a page never pops up help unasked.
		if (!(element instanceof String) && !isHelpShowing(java.awt.Window.getWindows())) {
			return;
		}
		// Labels and selections that are not ModelElement2 give a null page to HelpViewer.
		String page = element instanceof ModelElement2 ? ((ModelElement2) element).getModelType() : null;
		HelpViewer.getInstance().show(page, frame, true);
	}

	/** Whether a showing window holds the help (looked for without loading the help). */
	private static boolean isHelpShowing(java.awt.Component[] components) {
		for (java.awt.Component c : components) {
			// The search descends only through showing containers, so a hidden container is
			// skipped together with everything it holds.
			if (c.isShowing() && (c instanceof HelpViewer || c instanceof java.awt.Container && isHelpShowing(((java.awt.Container) c).getComponents()))) {
				return true;
			}
		}
		return false;
	}

	public void refreshLayout() {
		frame.validate();
		frame.repaint();
	}

	/** Tells the commands of the ribbon to refresh their buttons (enabled state, selection). */
	public void updateMenus() {
		context.updateCommands();
	}

	public void refreshState() {
		// Commands are refreshed before the status bar repaints.
		updateMenus();
		if (frame.getStatusBar() != null) {
			frame.getStatusBar().repaint();
		}
	}

	public void select(Object selection) {
		if (frame.getStatusBar() != null) {
			frame.getStatusBar().showSelection(selection);
		}
		// the trees locate it ("Select in Tree"): a diagram in the Diagram Navigator, an element in the Model Explorer
		Object first = selection instanceof Object[] ? (((Object[]) selection).length > 0 ? ((Object[]) selection)[0] : null) : selection;
		DockablePane navigator = frame.getPaneCatalog() == null ? null : frame.getPaneCatalog().getPane("DiagramTreeView");
		DockablePane explorer = frame.getPaneCatalog() == null ? null : frame.getPaneCatalog().getPane("ModelTreeView");
		// Diagram elements are tried first, and each tree is used only when its pane holds a
		// component of the expected class.
		if (first instanceof DiagramElement3 && navigator != null && navigator.getComponent() instanceof DiagramNavigator) {
			((DiagramNavigator) navigator.getComponent()).setSelectedElements(new DiagramElement3[] { (DiagramElement3) first });
		} else if (first instanceof ModelElement2 && explorer != null && explorer.getComponent() instanceof ModelExplorer) {
			((ModelExplorer) explorer.getComponent()).selectModelElement((ModelElement2) first);
		}
	}

	public void showMessage(MessageKind kind, ClickAction action, String text, boolean notify) {
		if (frame.getStatusBar() != null) {
			frame.getStatusBar().showStatus(kind, action, text, notify);
		}
	}

	public void showErrorFound(Date time) {
		if (frame.getStatusBar() != null) {
			frame.getStatusBar().showExceptionFound(time);
		}
	}

	/** Notifications are reported in the message pane. */
	public void showNotifications() {
		showMessagePane();
	}

	/** Tells the edition the running program is licensed for. */
	public void showLicense() {
		Messages messages = Messages.getInstance();
		// The edition comes from the static LicenseInfo.professional flag as it reads when the
		// dialog opens.
		String edition = LicenseInfo.professional ? messages.translate("Professional Edition") : messages.translate("Community Edition");
		JOptionPane.showMessageDialog(frame, ProductInfo.getTitle() + "\n" + messages.translate("Licensed as {0}", edition),
				messages.translate("License"), JOptionPane.INFORMATION_MESSAGE);
	}
}
