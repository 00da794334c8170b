/*
 * GUI tests that run inside the started program on the Swing event thread: they open diagrams in
 * the program's shared project, click toolbar buttons and feed synthetic mouse events to the
 * canvas, then check the shapes, connectors and tool state this produces. The helpers find buttons
 * by the name of the tool bound to them, count such buttons, and send press, drag and release
 * events. Every GUI test makes its own named diagram, but all of them share one program and
 * project. One test builds a standalone Project and needs no event thread.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The diagram toolbar of a diagram opened in the started program (StartedProgram): two classes
 * drawn with the class tool and joined with the association tool by mouse events on the canvas,
 * the point eraser and the sweeper, and the rules the tools rest on. Needs a display (xvfb-run).
 */
public class DiagramToolsTest {

	@Test
	public void classesDrawnAndJoinedWithTheToolbar() throws Exception {
		// The program's frame has to be up before the project and the editors are reached on the
		// event thread.
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				DiagramProject project = AppState.getInstance().getProject().getDiagramProject();
				DiagramElement3 diagram = project.createDiagram("ClassDiagram", "Drawn", true, false);
				DiagramEditor editor = diagram.getEditor();
				DiagramToolBar toolBar = (DiagramToolBar) editor.getToolBar();
				assertTrue("the diagram's frame shows its toolbar", toolBar.isShowing());
				assertSame(toolBar, editor.getComponent().getToolBarContent());
				Canvas canvas = editor.getComponent();

				button(toolBar, "Class").doClick();
				assertEquals("Class", editor.getRenderer().getName());
				// The start and end points are the same, so only a press and a release are sent,
				// with no drag.
				click(canvas, 20, 20, 20, 20);
				// Without the lock a tool is used once and then gives way to the selector, which
				// is why the class tool is picked again before the second shape.
				assertNull("the selector again after one use", editor.getRenderer());
				assertTrue(toolBar.getSelectorButton().isSelected());
				button(toolBar, "Class").doClick();
				click(canvas, 250, 20, 250, 20);

				// The test expects classes[0] to be the shape drawn at (20, 20) and classes[1] the
				// one at (250, 20), in drawing order.
				ComponentState[] classes = diagram.getComponentsOfType("Class");
				assertEquals(2, classes.length);
				for (ComponentState shape : classes) {
					assertEquals("Class", shape.getModelElement().getModelType());
				}

				button(toolBar, "Association").doClick();
				assertTrue(button(toolBar, "Association").isSelected());
				// The drag runs from inside the first class at (40, 40) to inside the second at
				// (270, 40), so the first class becomes the source and the second the target.
				click(canvas, 40, 40, 270, 40);
				AssociationConnection link = (AssociationConnection) diagram.getComponentsOfType("Association")[0];
				assertSame(classes[0], link.getSource());
				assertSame(classes[1], link.getTarget());
				Relationship association = (Relationship) link.getModelElement();
				assertSame(classes[0].getModelElement(), association.getFromModelElement());
				assertSame(classes[1].getModelElement(), association.getToModelElement());
				// drawing is undone and redone step by step
				editor.undo();
				assertEquals(0, diagram.getComponentsOfType("Association").length);
				editor.undo();
				assertEquals(1, diagram.getComponentsOfType("Class").length);
				editor.redo();
				editor.redo();
				assertEquals(2, diagram.getComponentsOfType("Class").length);
				assertSame(link, diagram.getComponentsOfType("Association")[0]);

				// the hand pans instead of selecting; the selector ends it
				toolBar.getHandButton().doClick();
				// Hand mode sets a HandTool as the renderer, and clicking the selector clears the
				// mode and leaves no renderer.
				DiagramToolController controller = (DiagramToolController) toolBar.getToolController();
				assertTrue(controller.isHandMode());
				assertTrue(editor.getRenderer() instanceof HandTool);
				assertTrue(toolBar.getHandButton().isSelected());
				toolBar.getSelectorButton().doClick();
				assertFalse(controller.isHandMode());
				assertNull(editor.getRenderer());
			}
		});
	}

	/** With the lock down a tool stays for the next use; a read-only diagram takes no new shapes. */
	@Test
	public void lockKeepsTheToolAndReadOnlyDiagramsTakeNoShapes() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				DiagramProject project = AppState.getInstance().getProject().getDiagramProject();
				DiagramElement3 diagram = project.createDiagram("ClassDiagram", "Locked", true, false);
				DiagramEditor editor = diagram.getEditor();
				DiagramToolBar toolBar = (DiagramToolBar) editor.getToolBar();
				// With the lock down the Enumeration tool is still the renderer after the shape
				// has been drawn.
				toolBar.getLockButton().doClick();
				button(toolBar, "Enumeration").doClick();
				click(editor.getComponent(), 20, 20, 20, 20);
				assertEquals("Enumeration", editor.getRenderer().getName());
				assertEquals("Enumeration", diagram.getChildren()[0].getModelElement().getModelType());

				// While the diagram is read-only, the click at (200, 20) adds no shape, so the
				// child count stays at 1.
				diagram.setReadOnly(true);
				click(editor.getComponent(), 200, 20, 200, 20);
				assertEquals(1, diagram.getChildren().length);
				// The diagram is made writable again and the lock is released, so the lock no
				// longer holds the tool.
				diagram.setReadOnly(false);
				toolBar.getLockButton().doClick();
			}
		});
	}

	/** A connector joins two different shapes only; the stencil pane offers the shape palettes. */
	@Test
	public void linksJoinTwoShapesAndPalettesAreStencils() {
		// A standalone Project with no started program, so this test builds its editor directly
		// and runs off the event thread.
		Project project = new Project();
		DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram");
		DiagramEditor editor = new DiagramEditor(diagram);
		ComponentState a = diagram.createShape("Class", true);
		diagram.addShape(a);
		LinkTool tool = new LinkTool("Generalization");
		// connect returns null when a shape is joined to itself or to nothing.
		assertNull(tool.connect(editor, a, a));
		assertNull(tool.connect(editor, a, null));
		ComponentState b = diagram.createShape("Class", true);
		diagram.addShape(b);
		AssociationConnection link = tool.connect(editor, a, b);
		assertEquals("Generalization", link.getShapeType());
		// The shapes made here carry no model elements, so the connector gets no relationship.
		assertNull("shapes without model elements get no relationship", link.getModelElement());
		// A connector is not accepted as an end, so joining to the link also gives null.
		assertNull(tool.connect(editor, a, link));

		StencilRegistry stencils = DiagramPalettes.registerStencils(new StencilRegistry());
		assertTrue(Arrays.asList(stencils.getStencilNames()).containsAll(Arrays.asList("Class", "Timing", "Common (SysML)")));
		assertTrue(Arrays.asList(stencils.getShapeTypes("Class")).containsAll(Arrays.asList("Class", "Association")));
	}

	/** The point eraser brushes away a connector's turning points and leaves the shapes. */
	@Test
	public void pointEraserStraightensTheConnector() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Erased", true, false);
				ComponentState order = ContextMenusTest.classShape(diagram, "Order", 20);
				ComponentState item = ContextMenusTest.classShape(diagram, "Item", 20);
				// Item is moved to x 300 so that it lies clear of Order before the two are joined.
				item.setBounds(300, 20, 100, 60);
				AssociationConnection link = new LinkTool("Association").connect(diagram.getEditor(), order, item);
				// The connector gets one turning point at (200, 150), which the eraser drag below
				// must take away.
				link.addPoint(new java.awt.Point(200, 150));
				DiagramToolBar toolBar = (DiagramToolBar) diagram.getEditor().getToolBar();
				toolBar.getRubberButton().doClick();
				click(diagram.getEditor().getCanvas(), 40, 50, 200, 50);
				toolBar.getSelectorButton().doClick();
				assertEquals(0, link.getPointCount());
				// Three components remain, the two class shapes and the connector, so the eraser
				// removed points only.
				assertEquals(3, diagram.getComponents().length);
			}
		});
	}

	/** The sweeper pushes a group once: its members move by the drag, not twice that. */
	@Test
	public void sweeperPushesAGroupOnce() throws Exception {
		final ProjectContext2 context = StartedProgram.commands();
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Swept", true, false);
				ComponentState order = ContextMenusTest.classShape(diagram, "Order", 20);
				ComponentState item = ContextMenusTest.classShape(diagram, "Item", 20);
				item.setBounds(200, 20, 100, 60);
				diagram.getSelection().select(new ComponentState[] { order, item });
				((AbstractCommand) context.getCommand("c37")).execute();
				// Both shapes lie beyond x 0 and the group is pushed once by 50: Order goes from
				// 20 to 70 and Item from 200 to 250, not 100 further.
				new ConnectorTool(diagram.getEditor()).push(new java.awt.Point(0, 0), 50, 0);
				assertEquals(70, order.getX());
				assertEquals(250, item.getX());
			}
		});
	}

	/** The freehand tools are on the diagram toolbar's own buttons once, not listed again in a Tools category. */
	@Test
	public void toolbarShowsTheEraserOnce() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Tools", true, false);
				DiagramToolBar toolBar = (DiagramToolBar) diagram.getEditor().getToolBar();
				// count walks every nested container, so the 1 covers the whole toolbar, not just
				// its top level.
				assertEquals(1, count(toolBar, ToolButtons.getToolOf(toolBar.getRubberButton()).getName()));
			}
		});
	}

	/** Show Names is ticked only while names show; unticking hides them and keeps the choice. */
	@Test
	public void showNamesTogglesTheNamesAndKeepsTheChoice() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Names", true, false);
				DiagramToolBar toolBar = (DiagramToolBar) diagram.getEditor().getToolBar();
				// With the panel hidden, the menu button is taken as the last component beside the
				// selector button.
				toolBar.setPanelVisible(false);
				Container fixed = toolBar.getSelectorButton().getParent();
				AbstractButton menuButton = (AbstractButton) fixed.getComponent(fixed.getComponentCount() - 1);
				// The item label is translated so that it matches the menu text in the current
				// language.
				String showNames = Messages.getInstance().translate("Show Names");
				assertFalse(toolBar.isNameShown());
				// The menu is opened again before each click on the item, and each click flips
				// whether names show.
				menuButton.doClick();
				ContextMenusTest.clickItem(menuButton, showNames);
				assertTrue(toolBar.isNameShown());
				menuButton.doClick();
				ContextMenusTest.clickItem(menuButton, showNames);
				assertFalse(toolBar.isNameShown());
				// Unticking is also written to the diagram's options entry, so show-name stays off
				// there too.
				assertFalse(diagram.getOptionsEntry(true).isShowName());
			}
		});
	}

	/** The number of buttons in the container bound to a tool of the name. */
	private static int count(Container container, String tool) {
		int n = 0;
		// Buttons are containers as well, so a button is both checked and searched for nested
		// buttons.
		for (Component child : container.getComponents()) {
			if (child instanceof AbstractButton && ToolButtons.getToolOf((AbstractButton) child) != null
					&& tool.equals(ToolButtons.getToolOf((AbstractButton) child).getName())) {
				n++;
			}
			if (child instanceof Container) {
				n += count((Container) child, tool);
			}
		}
		return n;
	}

	/** The toolbar button of the tool with the name. */
	static AbstractButton button(Container container, String tool) {
		// The search is depth-first and returns the first matching button, or null when no tool
		// has the name.
		for (Component child : container.getComponents()) {
			if (child instanceof AbstractButton && ToolButtons.getToolOf((AbstractButton) child) != null
					&& tool.equals(ToolButtons.getToolOf((AbstractButton) child).getName())) {
				return (AbstractButton) child;
			}
			if (child instanceof Container) {
				AbstractButton found = button((Container) child, tool);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A left press at (x, y), a drag to (toX, toY) when it differs, and the release there. */
	static void click(Component canvas, int x, int y, int toX, int toY) {
		// All three events carry the same timestamp.
		long when = System.currentTimeMillis();
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, when, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
		// A drag is sent only when the end point differs, so a click in place is just a press and
		// a release.
		if (toX != x || toY != y) {
			canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, when, InputEvent.BUTTON1_DOWN_MASK, toX, toY, 0, false, MouseEvent.BUTTON1));
		}
		// The release has no modifier mask, because button 1 is no longer held down.
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, when, 0, toX, toY, 1, false, MouseEvent.BUTTON1));
	}

}
