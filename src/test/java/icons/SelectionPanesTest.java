/*
 * Checks that the Property and Description panes follow the current selection. The selection can
 * come from clicks on a diagram editor's canvas, from the Model Explorer or Diagram Navigator
 * trees, or from closing every diagram frame. Clicks are simulated by calling the canvas's mouse
 * listeners directly with built events, so their effects are complete when the call returns and
 * can be checked in the same event-thread block. Each test builds its own diagram in the shared
 * started program. Failures raised inside invokeAndWait are caught there and rethrown on the test
 * thread.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

/**
 * Opens, in the started program (StartedProgram), a class diagram with one shape in the diagram
 * desktop, clicks the shape in the diagram's editor and finds its element in the Property and
 * Description panes; a click on the empty diagram shows the diagram there. An element selected in
 * the Model Explorer and a diagram selected in the Diagram Navigator show there too; when the last
 * diagram frame closes, both panes let the diagram go. A name edited in the Property pane is
 * redrawn in the diagram. Needs a display (xvfb-run).
 */
public class SelectionPanesTest {
	@Test
	public void selectedShapeShowsInPropertyAndDescriptionPanes() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final AtomicReference<DiagramElement3> opened = new AtomicReference<DiagramElement3>();
		final AtomicReference<ModelElement> element = new AtomicReference<ModelElement>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Project project = AppState.getInstance().getProject();
				// The Description pane is expected to show this documentation property for the
				// element.
				ModelElement order = project.getModelRepository().createElement("Class", "Order");
				order.setModelPropertyAsString("documentation", "Placed by a customer");
				DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram");
				ComponentState shape = diagram.createShape("Class", true);
				shape.setModelElement(order);
				shape.setBounds(20, 20, 100, 60);
				diagram.addShape(shape);
				// The diagram is opened in this block and clicked in the next, so the clicks run
				// only after the opening block has finished.
				project.getDiagramProject().openDiagram(diagram);
				opened.set(diagram);
				element.set(order);
			}
		});
		// Holds a failure thrown on the event thread, so that it can be rethrown below as an
		// AssertionError.
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					DiagramElement3 diagram = opened.get();
					PropertyPane properties = (PropertyPane) frame.getPaneCatalog().getPane("Property").getComponent();
					DocumentationPane description = (DocumentationPane) frame.getPaneCatalog().getPane("Documentation").getComponent();
					Component canvas = diagram.getEditor().getComponent();

					// (50, 40) lies inside the shape's 20..120 by 20..80 bounds, so the click
					// selects the shape and the panes show its element.
					click(canvas, 50, 40);
					// For a shape selection, the Property pane's target is an array of views
					// rather than the element itself.
					ComponentState[] views = (ComponentState[]) properties.getTarget();
					assertSame(element.get(), views[0].getModelElement());
					JTable rows = RibbonCommandsTest.find(properties, JTable.class);
					assertTrue(rows.getRowCount() > 0);
					// Row 0, column 1 of the property table holds the element's name.
					assertEquals("Order", String.valueOf(rows.getValueAt(0, 1)));
					assertEquals("Placed by a customer", RibbonCommandsTest.find(description, JTextArea.class).getText());

					// (400, 300) is outside the only shape, so the click selects the diagram
					// itself, and the Description pane shows the diagram's empty documentation.
					click(canvas, 400, 300);
					assertSame(diagram, properties.getTarget());
					assertEquals("", RibbonCommandsTest.find(description, JTextArea.class).getText());
				}
				catch (Throwable t) {
					failure.set(t);
				}
			}
		});
		if (failure.get() != null) {
			throw new AssertionError(failure.get());
		}
	}

	@Test
	public void treeSelectionShowsInPropertyAndDescriptionPanes() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				Project project = AppState.getInstance().getProject();
				ModelElement customer = project.getModelRepository().createElement("Class", "Customer");
				customer.setModelPropertyAsString("documentation", "Buys orders");
				DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram", "Accounts", false, false);
				diagram.setProperty("documentation", "Who pays");
				PropertyPane properties = (PropertyPane) frame.getPaneCatalog().getPane("Property").getComponent();
				JTextArea description = RibbonCommandsTest.find((Container) frame.getPaneCatalog().getPane("Documentation").getComponent(), JTextArea.class);

				ModelExplorer explorer = (ModelExplorer) frame.getPaneCatalog().getPane("ModelTreeView").getComponent();
				// Refreshes the explorer so the newly created element is in the tree before it is
				// searched for.
				explorer.refresh();
				select(RibbonCommandsTest.find(explorer, JTree.class), customer);
				// A tree selection targets the model element through a ModelElement2 array, unlike
				// the view array that a canvas click gives.
				assertSame(customer, ((ModelElement2[]) properties.getTarget())[0]);
				assertEquals("Buys orders", description.getText());

				// Selecting the diagram's node in the Diagram Navigator replaces the element, and
				// both panes switch to the diagram and its documentation.
				select(RibbonCommandsTest.find((Container) frame.getPaneCatalog().getPane("DiagramTreeView").getComponent(), JTree.class), diagram);
				assertSame(diagram, properties.getTarget());
				assertEquals("Who pays", description.getText());
			}
		});
	}

	@Test
	public void closingTheLastFrameClearsTheDescriptionPane() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final AtomicReference<DiagramElement3> opened = new AtomicReference<DiagramElement3>();
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Shipping", true, false);
				diagram.setProperty("documentation", "Sent by post");
				opened.set(diagram);
			}
		});
		onEventThread(new Runnable() {
			public void run() {
				DiagramProject project = AppState.getInstance().getProject().getDiagramProject();
				DiagramElement3 diagram = opened.get();
				PropertyPane properties = (PropertyPane) frame.getPaneCatalog().getPane("Property").getComponent();
				JTextArea description = RibbonCommandsTest.find((Container) frame.getPaneCatalog().getPane("Documentation").getComponent(), JTextArea.class);
				// Clicking an empty area selects the diagram, so the Description pane holds its
				// documentation before the frames are closed.
				click(diagram.getEditor().getComponent(), 400, 300);
				assertEquals("Sent by post", description.getText());

				// the frames earlier tests left open are opened again afterwards
				java.util.List<DiagramElement3> others = new java.util.ArrayList<DiagramElement3>();
				for (ProjectFrame open : Workbench.getInstance().getDesktop().getOpenFrames(true)) {
					if (open.getDocument() != diagram) {
						// Casts each other frame's document to DiagramElement3, so every open
						// frame here must show a diagram.
						others.add((DiagramElement3) open.getDocument());
					}
					open.doDefaultCloseAction();
				}
				// With no frame left, the Property pane has no target, and the Description pane is
				// emptied and made read-only.
				assertNull(properties.getTarget());
				assertEquals("", description.getText());
				assertFalse(description.isEditable());
				for (DiagramElement3 other : others) {
					project.openDiagram(other);
				}
			}
		});
	}

	@Test
	public void clickOnAConnectorsLineSelectsItAndDraggingLeavesIt() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final AtomicReference<DiagramElement3> opened = new AtomicReference<DiagramElement3>();
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram");
				AssociationConnection link = new AssociationConnection();
				// Creates two 100 by 60 class shapes at x 20 and x 220; the first becomes the
				// link's source and the second its target.
				for (int x : new int[] { 20, 220 }) {
					ComponentState shape = diagram.createShape("Class", true);
					shape.setBounds(x, 20, 100, 60);
					diagram.addShape(shape);
					if (x == 20) {
						link.setSource((ClassFigure) shape);
					}
					else {
						link.setTarget((ClassFigure) shape);
					}
				}
				diagram.registerLink(link);
				AppState.getInstance().getProject().getDiagramProject().openDiagram(diagram);
				opened.set(diagram);
			}
		});
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = opened.get();
				PropertyPane properties = (PropertyPane) frame.getPaneCatalog().getPane("Property").getComponent();
				Component canvas = diagram.getEditor().getComponent();
				// The link is read back at index 2, after the two shapes.
				AssociationConnection link = (AssociationConnection) diagram.getComponents()[2];
				// The coordinates below are in diagram units and are scaled by the editor's zoom
				// into canvas pixels; at zoom 1.0 the press at (170, 52) lands 2 pixels below the
				// line's midpoint.
				double zoom = diagram.getEditor().getZoom();
				// the line joins the centres (70, 50) and (270, 50); a press 2 pixels off it hits it
				click(canvas, (int) (170 * zoom), (int) (52 * zoom));
				assertSame(link, ((ComponentState[]) properties.getTarget())[0]);
				// a drag of the selected connector leaves its bounds and its ends where they were
				java.awt.Rectangle bounds = link.getBounds();
				// The drag event has a click count of 0 and is sent straight to the motion
				// listeners, in the same way press sends presses and releases.
				MouseEvent drag = new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
						(int) (200 * zoom), (int) (90 * zoom), 0, false, MouseEvent.BUTTON1);
				// Presses on the line itself at y 50, drags to (200, 90) and releases there; the
				// connector and the shape it starts from must not move.
				press(canvas, (int) (170 * zoom), (int) (50 * zoom), MouseEvent.MOUSE_PRESSED);
				for (java.awt.event.MouseMotionListener listener : canvas.getMouseMotionListeners()) {
					listener.mouseDragged(drag);
				}
				press(canvas, (int) (200 * zoom), (int) (90 * zoom), MouseEvent.MOUSE_RELEASED);
				assertEquals(bounds, link.getBounds());
				assertEquals(new java.awt.Rectangle(20, 20, 100, 60), link.getFromShape().getBounds());
				// where the line meets a shape, the shape is hit
				click(canvas, (int) (70 * zoom), (int) (50 * zoom));
				// (70, 50) is the source shape's centre, where the line starts, and the click
				// there selects the shape rather than the link.
				assertSame(link.getFromShape(), ((ComponentState[]) properties.getTarget())[0]);
				// Closes only this diagram's frame, so frames left by earlier tests stay open.
				for (ProjectFrame open : Workbench.getInstance().getDesktop().getOpenFrames(true)) {
					if (open.getDocument() == diagram) {
						open.doDefaultCloseAction();
					}
				}
			}
		});
	}

	/** A name edited in the Property pane is redrawn in the diagram showing the element. */
	@Test
	public void propertyEditRedrawsTheDiagram() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		SwingUtilities.invokeAndWait(() -> {
			// Collects the components passed to addDirtyRegion during the edit, to show which ones
			// were asked to repaint.
			final List<Component> repainted = new ArrayList<Component>();
			// Keeps the current manager so the finally block can restore it even when an assertion
			// fails.
			RepaintManager before = RepaintManager.currentManager(frame);
			try {
				Project project = AppState.getInstance().getProject();
				DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram");
				ComponentState shape = diagram.createShape("Class", true);
				shape.setModelElement(project.getModelRepository().createElement("Class", "Order"));
				shape.setBounds(20, 20, 100, 60);
				diagram.addShape(shape);
				project.getDiagramProject().openDiagram(diagram);
				PropertyPane properties = (PropertyPane) frame.getPaneCatalog().getPane("Property").getComponent();
				// Points the Property pane at the shape directly, without a click.
				properties.setViews(new ComponentState[] { shape });
				// Installs the recording manager only after the setup, so repaints caused by
				// creating and opening the diagram are not recorded.
				RepaintManager.setCurrentManager(new RepaintManager() {
					@Override
					public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
						repainted.add(c);
						super.addDirtyRegion(c, x, y, w, h);
					}
				});
				((JTable) ((JScrollPane) properties.getComponent(0)).getViewport().getView()).setValueAt("Purchase", 0, 1);
				// Setting row 0, column 1 of the property table renames the element, and the
				// shape's label must show the new name.
				assertEquals("Purchase", shape.getLabel());
				// The edit must mark the diagram editor's canvas as dirty, so the new name gets
				// painted.
				assertTrue(repainted.contains(diagram.getEditor().getCanvas()));
			} catch (Throwable t) {
				failure.set(t);
			} finally {
				RepaintManager.setCurrentManager(before);
			}
		});
		if (failure.get() != null) {
			throw new AssertionError(failure.get());
		}
	}

	/** Selects the tree's node of the item, as the user clicks it. */
	private static void select(JTree tree, Object item) {
		// Because rows are counted while they are expanded, nested nodes are reached: each
		// expansion adds rows that the loop then visits.
		for (int row = 0; row < tree.getRowCount(); row++) {
			tree.expandRow(row);
		}
		for (int row = 0; row < tree.getRowCount(); row++) {
			TreePath path = tree.getPathForRow(row);
			// Matches on the identity of the node's user object; every visited node must be a
			// DefaultMutableTreeNode, or the cast throws.
			if (((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject() == item) {
				tree.setSelectionPath(path);
				return;
			}
		}
		// Reached only when no row's node holds the item.
		throw new AssertionError("not in the tree: " + item);
	}

	/** A press and release of the left button on the component, as the user clicks it. */
	private static void click(Component component, int x, int y) {
		// A press and then a release at the same point, with no drag in between.
		press(component, x, y, MouseEvent.MOUSE_PRESSED);
		press(component, x, y, MouseEvent.MOUSE_RELEASED);
	}

	/** A press (MOUSE_PRESSED) or release (MOUSE_RELEASED) of the left button on the component. */
	private static void press(Component component, int x, int y, int id) {
		MouseEvent event = new MouseEvent(component, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
				x, y, 1, false, MouseEvent.BUTTON1);
		// Calls the component's own listeners directly, bypassing the event queue, so their
		// effects are complete when this returns; listeners on child components are not reached.
		for (MouseListener listener : component.getMouseListeners()) {
			if (id == MouseEvent.MOUSE_PRESSED) {
				listener.mousePressed(event);
			}
			else {
				listener.mouseReleased(event);
			}
		}
	}
}
