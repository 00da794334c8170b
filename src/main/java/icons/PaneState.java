/*
 * Keeps a panel of a title label and read-only wrapped text that shows the name and documentation
 * of what is described, and hosts it in a JWindow owned by the status bar's window while it is
 * shown. The show methods pick a title and text and tell DiagramListener2 listeners what selection
 * is shown. When nothing is selected, showNothing falls back to the view, then to the project of
 * the view context or of the pane's own context. attach must be called before showAt for the
 * window to get an owner.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * The description pane of a status bar: a small window above the status bar's description button
 * that shows the name and documentation of what is selected (a diagram, shapes or model
 * elements). Showing the window fires "ACTION_FLOATING", closing it with its close button fires
 * "ACTION_HIDE"; {@link #reset()} closes it quietly.
 */
public class PaneState extends JPanel {
	public static final String ACTION_HIDE = "ACTION_HIDE";
	public static final String ACTION_FLOATING = "ACTION_FLOATING";

	private static final String DOCUMENTATION = "documentation";

	/** The window the pane belongs to (its project is described when nothing is selected). */
	private final StatusContext context;
	private final JLabel titleLabel = new JLabel();
	private final JTextArea textArea = new JTextArea();
	private JWindow window;
	private JComponent statusBar;
	private ViewModel view;
	private StatusContext viewContext;
	/** The pane floats above the status bar; EMBEDDED when it is docked in the window instead. */
	private DockState dockingMode = DockState.FLOATING;
	/**
	 * Copy-on-write, so a listener may add or remove listeners while fireSelectionShown iterates,
	 * without a ConcurrentModificationException.
	 */
	private final java.util.List<DiagramListener2> diagramListeners = new java.util.concurrent.CopyOnWriteArrayList<DiagramListener2>();

	public PaneState(StatusContext context) {
		super(new BorderLayout(0, 4));
		this.context = context;
		textArea.setEditable(false);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		JButton closeButton = new JButton("x");
		closeButton.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		closeButton.setToolTipText(Messages.getInstance().translate("Close"));
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				hidePane();
				// Old and new values differ (false to true), so Component.firePropertyChange
				// always delivers the event.
				firePropertyChange(ACTION_HIDE, false, true);
			}
		});
		JPanel header = new JPanel(new BorderLayout());
		header.setOpaque(false);
		header.add(titleLabel, BorderLayout.CENTER);
		header.add(closeButton, BorderLayout.EAST);
		add(header, BorderLayout.NORTH);
		add(new JScrollPane(textArea), BorderLayout.CENTER);
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
				BorderFactory.createEmptyBorder(4, 6, 6, 6)));
		setPreferredSize(new Dimension(320, 160));
		// Sized before it is first shown, so the status bar can place it above its button.
		setSize(getPreferredSize());
		// Fills the title before any view is set, so a new pane shows its project's name, or an
		// empty title when there is no project.
		showNothing();
	}

	public void showDiagram(DiagramElement3 diagram) {
		// show turns a null name or documentation into an empty string.
		show(diagram.getName(), diagram.getPropertyValue(DOCUMENTATION));
		fireSelectionShown(diagram);
	}

	/**
	 * Shows the one selected element (a shape shows its model element when it has one), the count
	 * when several are selected, or the view or project when none is.
	 */
	public void showElements(ComponentState[] shapes, ModelElement2[] elements) {
		int shapeCount = shapes == null ? 0 : shapes.length;
		int elementCount = elements == null ? 0 : elements.length;
		// Listeners get the shapes when there are any, otherwise the elements, otherwise null, and
		// they hear this before the texts change. Example: one shape and two elements sends the
		// shape array.
		fireSelectionShown(shapeCount > 0 ? shapes : elementCount > 0 ? elements : null);
		if (shapeCount + elementCount > 1) {
			// Example: 2 shapes and 1 element make the title the translated text with count 3 and
			// leave the text empty.
			show(Messages.getInstance().translate("{0} elements selected", shapeCount + elementCount), null);
		} else if (elementCount == 1) {
			showElement(elements[0]);
		} else if (shapeCount == 1) {
			ModelElement2 element = shapes[0].getModelElement();
			if (element != null) {
				showElement(element);
			} else {
				show(shapes[0].getName(), null);
			}
		} else {
			showNothing();
		}
	}

	/** The view whose selection the pane follows; it is described while nothing is selected. */
	public void setView(ViewModel view, StatusContext viewContext) {
		this.view = view;
		this.viewContext = viewContext;
		// A null view only refreshes a blank pane, so clearing the view keeps what is already
		// described; a non-null view is described at once.
		if (titleLabel.getText().length() == 0 || view != null) {
			showNothing();
		}
	}

	/** Opens the pane at the given point on the screen, above everything of its window. */
	public void showAt(Point screenLocation) {
		Component anchor = statusBar;
		// Without an attached status bar the window gets no owner.
		Window owner = anchor == null ? null : SwingUtilities.getWindowAncestor(anchor);
		// A JWindow's owner is fixed when it is made, so a window of another owner is disposed and
		// a new one built.
		if (window == null || window.getOwner() != owner) {
			hidePane();
			window = new JWindow(owner);
			window.getContentPane().add(this);
		}
		// Resized on every call to follow the preferred size; the point becomes the window's
		// top-left corner.
		window.setSize(getPreferredSize());
		window.setLocation(screenLocation);
		window.setVisible(true);
		// Announced only after the window is visible.
		firePropertyChange(ACTION_FLOATING, false, true);
	}

	/** The status bar whose description button opens and closes this pane (its window owns the pane). */
	public void attach(JComponent bar) {
		this.statusBar = bar;
	}

	/** An inactive pane is shown greyed: the item shows its description itself. */
	public void setActive(boolean active) {
		titleLabel.setEnabled(active);
		textArea.setEnabled(active);
	}

	/** Closes the pane without notice and forgets what it showed. */
	public void reset() {
		hidePane();
		// The view and its context are cleared first, so showNothing falls back to the pane's own
		// context.
		view = null;
		viewContext = null;
		showNothing();
	}

	private void showElement(ModelElement2 element) {
		show(element.getNickname(), element.getModelPropertyAsString(DOCUMENTATION));
	}

	private void showNothing() {
		if (view != null) {
			// showDiagram also notifies listeners, so describing the view counts as showing a
			// selection.
			showDiagram(view);
		} else {
			StatusContext source = viewContext != null ? viewContext : context;
			Project project = source == null ? null : source.getProject();
			show(project == null ? "" : project.getName(), null);
		}
	}

	private void show(String title, String text) {
		titleLabel.setText(title == null ? "" : title);
		textArea.setText(text == null ? "" : text);
		// Scrolls back to the first line for each new text.
		textArea.setCaretPosition(0);
	}

	private void hidePane() {
		if (window != null) {
			window.setVisible(false);
			// The panel is taken out before dispose so a later window can hold it.
			window.getContentPane().remove(this);
			window.dispose();
			window = null;
		}
	}

	/** Listeners told what the pane shows (see DiagramListener2). */
	public void addDiagramListener(DiagramListener2 listener) {
		diagramListeners.add(listener);
	}

	public void removeDiagramListener(DiagramListener2 listener) {
		diagramListeners.remove(listener);
	}

	private void fireSelectionShown(Object selection) {
		for (DiagramListener2 listener : diagramListeners) {
			listener.selectionShown(selection);
		}
	}

	public DockState getDockingMode() {
		return dockingMode;
	}

	public void setDockingMode(DockState mode) {
		dockingMode = mode;
	}

	/**
	 * Carries out an action asked for by the source (the status bar): "ACTION_FLOATING" opens the
	 * pane above the status bar's description button, "ACTION_HIDE" closes it. Listeners hear the
	 * action by its name.
	 */
	public void notifyAction(String action, Object source) {
		// A StatusBar source is asked to open its popup, and no property change is fired here.
		// ACTION_FLOATING from any other source is only fired on.
		if (ACTION_FLOATING.equals(action) && source instanceof StatusBar) {
			((StatusBar) source).showControllerPopup();
			return;
		}
		if (ACTION_HIDE.equals(action)) {
			hidePane();
		}
		// Every other action name is fired unchanged; false to true makes sure it is delivered.
		firePropertyChange(action, false, true);
	}
}
