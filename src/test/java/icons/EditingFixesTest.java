package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Results of the editing jobs of a diagram opened in the started program (StartedProgram), as a
 * user runs them from the ribbon ids. Needs a display (xvfb-run).
 */
public class EditingFixesTest {
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		context = new ProjectContext2();
		onEventThread(new Runnable() {
			public void run() {
				StartupCommands.register(context, frame);
			}
		});
	}

	/** A class shape of a new class of the name, on the diagram. */
	private static ComponentState classShape(DiagramElement3 diagram, String name) {
		ComponentState shape = diagram.createShape("Class", true);
		shape.setModelElement(AppState.getInstance().getProject().getModelRepository().createElement("Class", name));
		shape.setBounds(20, 20, 100, 60);
		diagram.addShape(shape);
		return shape;
	}

	/** Edit > Duplicate ("c39") shows a duplicate of the class, and undo ("c1") takes the copy off. */
	@Test
	public void duplicateCopiesTheElementAndUndoes() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Duplicates", true, false);
				ComponentState order = classShape(diagram, "Order");
				diagram.getSelection().select(order);
				((AbstractCommand) context.getCommand("c39")).execute();
				assertEquals(2, diagram.getChildren().length);
				ComponentState copy = diagram.getSelection().getSelection()[0];
				assertNotSame(order.getModelElement(), copy.getModelElement());
				assertEquals("Order", copy.getModelElement().getName());
				context.getAction("c1").execute();
				assertEquals(1, diagram.getChildren().length);
			}
		});
	}

	/**
	 * A connector pasted (c33, c8) or duplicated (c39) with its two shapes joins the copies; the
	 * duplicated association joins the duplicated classes and the original keeps its own.
	 */
	@Test
	public void copiedConnectorJoinsTheCopiedShapes() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Copies", true, false);
				ComponentState order = classShape(diagram, "Order");
				ComponentState item = classShape(diagram, "Item");
				AssociationConnection link = new LinkTool("Association").connect(diagram.getEditor(), order, item);
				ComponentState[] views = { order, item, link };
				diagram.getSelection().select(views);
				context.getAction("c33").execute();
				context.getAction("c8").execute();
				AssociationConnection pasted = (AssociationConnection) diagram.getChildren()[5];
				assertSame(diagram.getChildren()[3], pasted.getSource());
				assertSame(diagram.getChildren()[4], pasted.getTarget());

				diagram.getSelection().select(views);
				((AbstractCommand) context.getCommand("c39")).execute();
				AssociationConnection copy = (AssociationConnection) diagram.getChildren()[8];
				Relationship association = (Relationship) copy.getModelElement();
				assertSame(diagram.getChildren()[6].getModelElement(), association.getFromModelElement());
				assertSame(diagram.getChildren()[7].getModelElement(), association.getToModelElement());
				assertSame(order.getModelElement(), ((Relationship) link.getModelElement()).getFromModelElement());
			}
		});
	}

	/** Delete on a group takes the connectors of its members along; undo puts them back. */
	@Test
	public void deletingAGroupTakesItsMembersConnectors() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Gone", true, false);
				ComponentState order = classShape(diagram, "Order");
				ComponentState item = classShape(diagram, "Item");
				ComponentState customer = classShape(diagram, "Customer");
				new LinkTool("Association").connect(diagram.getEditor(), order, customer);
				diagram.getSelection().select(new ComponentState[] { order, item });
				((AbstractCommand) context.getCommand("c37")).execute();
				diagram.getEditor().getCanvas().getActionMap().get("delete").actionPerformed(null);
				assertEquals(java.util.Arrays.asList(customer), java.util.Arrays.asList(diagram.getComponents()));
				context.getAction("c1").execute();
				assertEquals(5, diagram.getComponents().length);
			}
		});
	}

	/** Select in Tree on the diagram's background menu selects the diagram in the Diagram Navigator. */
	@Test
	public void selectInTreeSelectsTheDiagramInTheNavigator() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Located", true, false);
				Canvas canvas = diagram.getEditor().getCanvas();
				canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 400, 300, 1, true, MouseEvent.BUTTON3));
				item((JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0], "Select in Tree").doClick(0);
				MenuSelectionManager.defaultManager().clearSelectedPath();
				javax.swing.JTree navigator = RibbonCommandsTest.find((java.awt.Container) frame.getPaneCatalog().getPane("DiagramTreeView").getComponent(), javax.swing.JTree.class);
				assertEquals("Located", navigator.getSelectionPath().getLastPathComponent().toString());
			}
		});
	}

	/** The point eraser brushes away a connector's turning points and leaves the shapes. */
	@Test
	public void pointEraserStraightensTheConnector() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Erased", true, false);
				ComponentState order = classShape(diagram, "Order");
				ComponentState item = classShape(diagram, "Item");
				item.setBounds(300, 20, 100, 60);
				AssociationConnection link = new LinkTool("Association").connect(diagram.getEditor(), order, item);
				link.addPoint(new java.awt.Point(200, 150));
				DiagramToolBar toolBar = (DiagramToolBar) diagram.getEditor().getToolBar();
				toolBar.getRubberButton().doClick();
				Canvas canvas = diagram.getEditor().getCanvas();
				long when = System.currentTimeMillis();
				canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, when, InputEvent.BUTTON1_DOWN_MASK, 40, 50, 1, false, MouseEvent.BUTTON1));
				canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, when, InputEvent.BUTTON1_DOWN_MASK, 200, 50, 0, false, MouseEvent.BUTTON1));
				canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, when, 0, 200, 50, 1, false, MouseEvent.BUTTON1));
				toolBar.getSelectorButton().doClick();
				assertEquals(0, link.getPointCount());
				assertEquals(3, diagram.getComponents().length);
			}
		});
	}

	/** The sweeper pushes a group once: its members move by the drag, not twice that. */
	@Test
	public void sweeperPushesAGroupOnce() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Swept", true, false);
				ComponentState order = classShape(diagram, "Order");
				ComponentState item = classShape(diagram, "Item");
				item.setBounds(200, 20, 100, 60);
				diagram.getSelection().select(new ComponentState[] { order, item });
				((AbstractCommand) context.getCommand("c37")).execute();
				new ConnectorTool(diagram.getEditor()).push(new java.awt.Point(0, 0), 50, 0);
				assertEquals(70, order.getX());
				assertEquals(250, item.getX());
			}
		});
	}

	/** Grouped shapes (c37) move together when one of them is dragged; undo puts them back. */
	@Test
	public void draggingAGroupedShapeMovesTheGroup() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Groups", true, false);
				ComponentState order = classShape(diagram, "Order");
				ComponentState item = classShape(diagram, "Item");
				item.setBounds(200, 20, 100, 60);
				diagram.getSelection().select(new ComponentState[] { order, item });
				((AbstractCommand) context.getCommand("c37")).execute();
				Canvas canvas = diagram.getEditor().getCanvas();
				long when = System.currentTimeMillis();
				canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, when, InputEvent.BUTTON1_DOWN_MASK, 50, 40, 1, false, MouseEvent.BUTTON1));
				canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, when, InputEvent.BUTTON1_DOWN_MASK, 90, 80, 0, false, MouseEvent.BUTTON1));
				canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, when, 0, 90, 80, 1, false, MouseEvent.BUTTON1));
				assertEquals(60, order.getX());
				assertEquals(240, item.getX());
				context.getAction("c1").execute();
				assertEquals(200, item.getX());
			}
		});
	}

	/** The freehand tools are on the diagram toolbar's own buttons once, not listed again in a Tools category. */
	@Test
	public void toolbarShowsTheEraserOnce() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Tools", true, false);
				DiagramToolBar toolBar = (DiagramToolBar) diagram.getEditor().getToolBar();
				assertEquals(1, count(toolBar, ToolButtons.getToolOf(toolBar.getRubberButton()).getName()));
			}
		});
	}

	/** The number of buttons in the container bound to a tool of the name. */
	private static int count(java.awt.Container container, String tool) {
		int n = 0;
		for (Component child : container.getComponents()) {
			if (child instanceof javax.swing.AbstractButton && ToolButtons.getToolOf((javax.swing.AbstractButton) child) != null
					&& tool.equals(ToolButtons.getToolOf((javax.swing.AbstractButton) child).getName())) {
				n++;
			}
			if (child instanceof java.awt.Container) {
				n += count((java.awt.Container) child, tool);
			}
		}
		return n;
	}

	/** The item of the menu with the text. */
	private static JMenuItem item(JPopupMenu menu, String text) {
		for (Component child : menu.getComponents()) {
			if (child instanceof JMenuItem && text.equals(((JMenuItem) child).getText())) {
				return (JMenuItem) child;
			}
		}
		throw new AssertionError("no " + text);
	}
}
