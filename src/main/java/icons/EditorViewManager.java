/*
 * Wraps an AppContext4 and gives the editor bridge one place to reach the main window's frames,
 * panes, details view and workspace trees. Most calls read from the context at the moment they
 * run, so they see whichever diagram, main frame or workspace is current then. The frame registry
 * and the details view are made once, with the manager, and kept for its lifetime. The change
 * observer is only stored here; callers set it and read it back.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;

/**
 * The views of a main window as the editor bridge (EditorBridge) uses them: its frames, panes,
 * details view and the trees of its workspace, and the observer told of document changes.
 */
public class EditorViewManager {

	/** The action a component runs by default (see addDefaultAction). */
	public static final String DEFAULT_ACTION = "default";

	private final AppContext4 context;

	private final FrameRegistry frameRegistry;

	private final StoryDetailsView detailsView = new StoryDetailsView();

	private ChangeObserver changeObserver;

	EditorViewManager(AppContext4 context) {
		this.context = context;
		// The registry gets the same context as this manager and is created exactly once, so
		// getFrameRegistry always returns the same instance.
		frameRegistry = new FrameRegistry(context);
	}

	public FrameRegistry getFrameRegistry() {
		return frameRegistry;
	}

	/** The observer told of each change to the document; null when none is set. */
	public ChangeObserver getChangeObserver() {
		return changeObserver;
	}

	public void setChangeObserver(ChangeObserver changeObserver) {
		this.changeObserver = changeObserver;
	}

	/** The component that holds the docked panes: the main window. */
	public Component getDockingComponent() {
		return context.getMainComponent();
	}

	/** Closes the frame; null closes the active frame. */
	public void closeFrame(DiagramFrame frame) {
		DiagramFrame target = frame != null ? frame : frameRegistry.getActiveFrame();
		// A frame that is not an internal frame, and a missing active frame, are ignored;
		// doDefaultCloseAction runs the frame's own close handling (its listeners and default
		// close operation) instead of disposing it directly.
		if (target instanceof JInternalFrame) {
			((JInternalFrame) target).doDefaultCloseAction();
		}
	}

	/** Adds the views to the diagram being edited. */
	public void addStates(ComponentState[] states) {
		DiagramElement3 diagram = context.getActiveDiagram();
		// With no diagram being edited, or a null array, nothing is added; otherwise the states
		// are added one by one in array order.
		if (diagram == null || states == null) {
			return;
		}
		for (ComponentState state : states) {
			diagram.addShape(state);
		}
	}

	public StoryDetailsView getDetailsView() {
		return detailsView;
	}

	/** Shows the pane of the window registered under the key. */
	public void showFrame(String key, DiagramElement3 element) {
		MainFrame frame = context.getMainFrame();
		// Without a main frame no pane is shown, but a given element is still loaded into the
		// context.
		if (frame != null) {
			frame.showView(key);
		}
		if (element != null) {
			context.loadDiagram(element);
		}
	}

	/** Registers the listener as the component's action of the name (in its action map). */
	public void addAction(Component component, String name, final ActionListener listener) {
		// A target that is not a JComponent, a null name or a null listener registers nothing. The
		// listener is wrapped so the action map holds an Action that forwards each event
		// unchanged. An existing entry under the same name is replaced.
		if (component instanceof JComponent && name != null && listener != null) {
			((JComponent) component).getActionMap().put(name, new AbstractAction(name) {
				public void actionPerformed(ActionEvent e) {
					listener.actionPerformed(e);
				}
			});
		}
	}

	public void addDefaultAction(Component component, ActionListener listener) {
		addAction(component, DEFAULT_ACTION, listener);
	}

	/** Shows the description pane of the window, which shows the details of what is selected. */
	public void showDetails() {
		// "Documentation" is the key the description pane is shown under; passing null loads no
		// diagram.
		showFrame("Documentation", null);
	}

	/** Refreshes the trees of the workspace. */
	public void refreshTree() {
		WorkspaceController workspace = context.getWorkspace();
		// With no workspace yet, this does nothing.
		if (workspace != null) {
			workspace.refreshViews();
		}
	}

	public DiagramNavigator getDiagramNavigator() {
		// The navigator, model tree and class repository are asked of the current workspace on
		// each call and never cached here.
		return context.getWorkspace().getDiagramNavigator();
	}

	public ModelExplorer getModelTree() {
		return context.getWorkspace().getModelExplorer();
	}

	public ClassRepository getClassRepository() {
		return context.getWorkspace().getClassRepository();
	}
}
