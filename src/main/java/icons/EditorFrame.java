/*
 * Builds the frame's content lazily: getSplitPane makes, once, a split pane with a side panel and
 * a place that holds either the DiagramEditor view with its toolbar or, for a DiagramElement4, a
 * DiagramElementPresenter. createView and loadData put that pane into the frame, and refreshState
 * redraws whichever of view and presenter exists. As a property listener the frame follows its
 * diagram's name and title. Closing hands the diagram back to the window manager and the project,
 * releases the presenter and disposes the frame.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.InternalFrameEvent;

/**
 * The desktop frame that edits one diagram: it shows the diagram's editor view, named by the
 * diagram id (as the saved window layout records it). A managed frame is one the window manager
 * keeps in its layout; an unmanaged one is closed without being remembered.
 */
public class EditorFrame extends ProjectFrame {
	/**
	 * Made on first use by getDiagramView; for a grid diagram it stays null until something asks
	 * for the view directly.
	 */
	private DiagramEditor view;
	private Object userObject;
	/**
	 * Cached by getSplitPane, so the content pane, createPanel and createView all share one
	 * instance.
	 */
	private JSplitPane splitPane;
	/** What a grid diagram shows in place of the editor view: its grid view, which follows the diagram itself (see PresenterFactory); null for other diagrams. */
	private DiagramViewPanel presenter;

	public EditorFrame(DiagramElement3 diagram) {
		super(diagram.getTitle(), true, true, true, true);
		setDocument(diagram);
		addTrackedListener(this);
	}

	/** The frame's title follows the diagram's name (and title). */
	@Override
	public void propertyChange(PropertyChangeEvent ev) {
		super.propertyChange(ev);
		// Only events from this frame's own diagram about its name or title count; either one
		// resets the frame title to the diagram's current getTitle().
		if (ev.getSource() == getDocument() && ("name".equals(ev.getPropertyName()) || "title".equals(ev.getPropertyName()))) {
			setTitle(getDocument().getTitle());
		}
	}

	/**
	 * The close button closes the frame through the window manager, which lets go of it (a later
	 * open makes a new frame), and tells the project, as a detached window's closing does (see
	 * DesktopWindow): another open diagram becomes the current one. The frame then lets go of the
	 * diagram (as the window manager's destroyDiagram disposes a frame it drops).
	 */
	@Override
	protected void onFrameClosing(InternalFrameEvent e) {
		DiagramElement3 diagram = getDocument();
		Workbench.getInstance().getWindowManager().hideDiagram(diagram);
		diagram.getDiagramProject().diagramClosed(diagram);
		// The field is typed as DiagramViewPanel and is null for non-grid diagrams, so only a
		// DiagramElementPresenter is released, and this happens before the frame is disposed.
		if (presenter instanceof DiagramElementPresenter) {
			((DiagramElementPresenter) presenter).release();
		}
		disposeFrame();
	}

	/** The editor view of the diagram, made the first time it is asked for. */
	public DiagramView getDiagramView() {
		if (view == null) {
			view = new DiagramEditor(getDocument());
		}
		return view;
	}

	/** The view component shown in the frame, or null before the view is made. */
	public Component getDiagramComponent() {
		return view;
	}

	/** The frame's content, or null while the view is not yet shown. */
	public JComponent getContent() {
		// The view counts as content only once getSplitPane has placed it in a parent; a view made
		// by getDiagramView alone gives null here.
		return view == null || view.getParent() == null ? null : view;
	}

	/** Makes the view and puts it in the frame; hidden leaves the frame closed until shown. */
	public void createView(boolean hidden) {
		// getSplitPane returns the same cached pane on every call, so repeated calls re-add that
		// one component rather than stacking new ones.
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(getSplitPane(), BorderLayout.CENTER);
		if (!hidden) {
			setVisible(true);
		}
	}

	/** Redraws the view from the diagram's current state. */
	public void refreshState() {
		if (presenter != null) {
			presenter.showIn(this);
		}
		if (view != null) {
			view.refresh();
		}
	}

	/** Brings the frame in step with its diagram: with readModel its data is read again first; with refresh the view is redrawn. */
	public void synchronize(boolean refresh, boolean readModel) {
		// Reading comes first so that a refresh in the same call draws the data just loaded.
		if (readModel) {
			loadData();
		}
		if (refresh) {
			refreshState();
		}
	}

	public Object getUserObject() {
		return userObject;
	}

	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}

	/** Adds a key listener to the editor view, where the keys typed in the frame arrive. */
	public void addViewKeyListener(KeyListener listener) {
		getDiagramView().addKeyListener(listener);
	}

	@Override
	public void loadData() {
		if (view == null) {
			createView(true);
		}
	}

	@Override
	protected void doUpdate() {
		refreshState();
	}

	/** The scroll positions of the view, read from its scroll bars. */
	@Override
	protected FrameDisplay createDisplay() {
		final DiagramView diagramView = getDiagramView();
		// The returned display asks the scroll bars for their models on each call rather than
		// holding models fetched here.
		return new FrameDisplay() {
			public BoundedRangeModel getXModel() {
				return diagramView.getHorizontalScrollBar().getModel();
			}

			public BoundedRangeModel getYModel() {
				return diagramView.getVerticalScrollBar().getModel();
			}
		};
	}

	@Override
	public JComponent createPanel() {
		return getSplitPane();
	}

	/**
	 * The split pane the frame shows: its side panel on the left (collapsed while the panel has
	 * nothing to show), and on the right the place of the diagram view, which another view (such
	 * as a state overview) can take for a while.
	 */
	public JSplitPane getSplitPane() {
		if (splitPane == null) {
			FrameSidePanel side = new FrameSidePanel();
			JPanel place = new JPanel(new BorderLayout());
			DiagramToolBar toolBar = null;
			if (getDocument() instanceof DiagramElement4) {
				// a grid diagram is shown as its table, without tools
				presenter = new DiagramElementPresenter(getDocument());
				presenter.showIn(this);
				place.add(presenter, BorderLayout.CENTER);
			} else {
				place.add(getDiagramView(), BorderLayout.CENTER);
				toolBar = createToolBar(view);
				side.setLayout(new BorderLayout());
				side.add(toolBar, BorderLayout.CENTER);
			}
			// The divider starts at the side panel's preferred width. The toolbar can be given the
			// split pane only once it exists, and it applies the diagram's options after that.
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, side, place);
			splitPane.setBorder(null);
			splitPane.setDividerLocation(side.getPreferredWidth());
			if (toolBar != null) {
				toolBar.setSplitPane(splitPane);
				toolBar.applyDiagramOptions();
			}
		}
		return splitPane;
	}

	/**
	 * The toolbar of the editor, with the tools of the palettes of its diagram type (see
	 * DiagramPalettes) and the tools palette's freehand tools on its own buttons; it drives the
	 * editor through a tool controller and follows the editor's tool.
	 */
	private DiagramToolBar createToolBar(DiagramEditor editor) {
		final DiagramToolBar toolBar = new DiagramToolBar(getFont(), false);
		DiagramToolController controller = new DiagramToolController(editor);
		PaletteBuilder builder = new PaletteBuilder(editor);
		// Every palette of the diagram type is built into a filter, the tools palette included, so
		// its items are still walked below even though its filter is not added.
		for (AbstractPalette palette : DiagramPalettes.create(getDocument().getDiagramType())) {
			ModelFilter filter = builder.build(palette);
			// the tools palette's tools are on the toolbar's own buttons (bound below), not listed again
			if (!(palette instanceof ToolsPalette)) {
				toolBar.addModelFilter(filter);
			}
			// Every item must be a ToolBarItem. A ToolOption that is not listed is kept off the
			// toolbar, and each HandTool found goes to the controller, the last one winning.
			for (java.util.Iterator items = filter.getItemIterator(); items.hasNext();) {
				ToolBarItem item = (ToolBarItem) items.next();
				if (!(item instanceof ToolOption) || ((ToolOption) item).isListed()) {
					toolBar.addItem(item);
				}
				if (item.getTool() instanceof HandTool) {
					controller.setHandTool(item.getTool());
				}
			}
			if (palette instanceof ToolsPalette) {
				((ToolsPalette) palette).bindButtons(new ToolButtonSet(toolBar.getHandButton(), toolBar.getRubberButton(), toolBar.getSweeperButton(),
						toolBar.getMagnetButton(), toolBar.getGestureButton()), builder);
			}
		}
		// After the palettes, the controller goes to the toolbar, the toolbar restores its saved
		// state for the diagram's type, and editor and toolbar are linked both ways; a change of
		// the editor's "renderer" property makes the toolbar resync its selection state.
		toolBar.setToolController(controller);
		final DiagramElement3 diagram = getDocument();
		toolBar.loadDiagramState(diagram::getDiagramType, new ToolBarStateLoader(toolBar));
		editor.setToolBar(toolBar);
		editor.getComponent().setToolBarContent(toolBar);
		editor.addPropertyChangeListener("renderer", e -> toolBar.syncSelectionState());
		return toolBar;
	}

	@Override
	public void onReady() {
		// Focus goes to the editor view, which getDiagramView makes if it does not exist yet.
		getDiagramView().requestFocusInWindow();
	}

	/** The diagram id: the saved layout finds the frame by it. */
	@Override
	public String getFrameName() {
		DiagramElement3 diagram = getDocument();
		return diagram == null ? null : diagram.getId();
	}

	@Override
	public void onDataChanged() {
		refreshState();
	}
}
