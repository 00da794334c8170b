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
 * and the rules the tools rest on. Needs a display (xvfb-run).
 */
public class DiagramToolsTest {

	@Test
	public void classesDrawnAndJoinedWithTheToolbar() throws Exception {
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
				click(canvas, 20, 20, 20, 20);
				assertNull("the selector again after one use", editor.getRenderer());
				assertTrue(toolBar.getSelectorButton().isSelected());
				button(toolBar, "Class").doClick();
				click(canvas, 250, 20, 250, 20);

				ComponentState[] classes = diagram.getComponentsOfType("Class");
				assertEquals(2, classes.length);
				for (ComponentState shape : classes) {
					assertEquals("Class", shape.getModelElement().getModelType());
				}

				button(toolBar, "Association").doClick();
				assertTrue(button(toolBar, "Association").isSelected());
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
				toolBar.getLockButton().doClick();
				button(toolBar, "Enumeration").doClick();
				click(editor.getComponent(), 20, 20, 20, 20);
				assertEquals("Enumeration", editor.getRenderer().getName());
				assertEquals("Enumeration", diagram.getChildren()[0].getModelElement().getModelType());

				diagram.setReadOnly(true);
				click(editor.getComponent(), 200, 20, 200, 20);
				assertEquals(1, diagram.getChildren().length);
				diagram.setReadOnly(false);
				toolBar.getLockButton().doClick();
			}
		});
	}

	/** A connector joins two different shapes only; the stencil pane offers the shape palettes. */
	@Test
	public void linksJoinTwoShapesAndPalettesAreStencils() {
		Project project = new Project();
		DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram");
		DiagramEditor editor = new DiagramEditor(diagram);
		ComponentState a = diagram.createShape("Class", true);
		diagram.addShape(a);
		LinkTool tool = new LinkTool("Generalization");
		assertNull(tool.connect(editor, a, a));
		assertNull(tool.connect(editor, a, null));
		ComponentState b = diagram.createShape("Class", true);
		diagram.addShape(b);
		AssociationConnection link = tool.connect(editor, a, b);
		assertEquals("Generalization", link.getShapeType());
		assertNull("shapes without model elements get no relationship", link.getModelElement());
		assertNull(tool.connect(editor, a, link));

		StencilRegistry stencils = DiagramPalettes.registerStencils(new StencilRegistry());
		assertTrue(Arrays.asList(stencils.getStencilNames()).containsAll(Arrays.asList("Class", "Timing", "Common (SysML)")));
		assertTrue(Arrays.asList(stencils.getShapeTypes("Class")).containsAll(Arrays.asList("Class", "Association")));
	}

	/** The toolbar button of the tool with the name. */
	static AbstractButton button(Container container, String tool) {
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
		long when = System.currentTimeMillis();
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, when, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
		if (toX != x || toY != y) {
			canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, when, InputEvent.BUTTON1_DOWN_MASK, toX, toY, 0, false, MouseEvent.BUTTON1));
		}
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, when, 0, toX, toY, 1, false, MouseEvent.BUTTON1));
	}

}
