package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The diagram commands (DiagramCommands) as the start registers them, on diagrams opened in the
 * started program (StartedProgram): align through the ribbon id on the desktop's selected frame,
 * zoom to fit, the snap to grid toggle, and the group and drawing order rules they rest on. Needs a
 * display (xvfb-run).
 */
public class DiagramCommandsTest {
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

	@Test
	public void alignLeftWorksOnTheSelectedFrame() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramProject project = AppState.getInstance().getProject().getDiagramProject();
				DiagramElement3 diagram = project.createDiagram("ClassDiagram", "Aligned", true, false);
				ComponentState a = shape(diagram, 40, 10);
				ComponentState b = shape(diagram, 200, 90);
				diagram.getSelection().select(new ComponentState[] { a, b });
				// another diagram opens after it; selecting the first one's frame makes it active again
				project.createDiagram("ClassDiagram", "Other", true, false);
				for (ProjectFrame frame : Workbench.getInstance().getDesktop().getOpenFrames(true)) {
					if (frame.getDocument() == diagram) {
						Workbench.getInstance().getDesktop().getDesktopPane().setSelectedFrame(frame);
					}
				}
				assertSame(diagram, project.getCurrentDiagram());
				((AbstractCommand) context.getCommand("c17")).execute();
				assertEquals(40, a.getBounds().x);
				assertEquals(40, b.getBounds().x);
				assertEquals(90, b.getBounds().y);
			}
		});
	}

	@Test
	public void zoomToFitChangesTheZoom() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Wide", true, false);
				shape(diagram, 3000, 2000);
				DiagramEditor editor = diagram.getEditor();
				assertEquals(1.0, editor.getZoom(), 0.0);
				((EditorCommand) DiagramCommands.getActions().getAction("ZoomToFit")).actionPerformed(null);
				assertTrue(editor.getZoom() < 0.5);
			}
		});
	}

	@Test
	public void snapToGridToggleFlipsTheEditorSetting() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Snapped", true, false);
				boolean before = diagram.getEditor().isSnapToGrid();
				StartupCommands.ToggleCommand snap = (StartupCommands.ToggleCommand) context.getCommand("d4");
				assertEquals(Boolean.valueOf(before), snap.getValue());
				snap.execute();
				assertEquals(!before, diagram.getEditor().isSnapToGrid());
			}
		});
	}

	@Test
	public void groupNeedsTwoShapesAndUngroupRestoresThem() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Grouped", true, false);
				ComponentState a = shape(diagram, 10, 10);
				ComponentState b = shape(diagram, 100, 10);
				AbstractCommand group = (AbstractCommand) context.getCommand("c37");
				diagram.getSelection().select(a);
				assertFalse(group.isEnabled());
				diagram.getSelection().select(new ComponentState[] { a, b });
				group.execute();
				assertEquals(1, diagram.getChildren().length);
				assertTrue(diagram.getChildren()[0] instanceof ShapeGroup);
				((AbstractCommand) context.getCommand("c38")).execute();
				assertEquals(2, diagram.getChildren().length);
			}
		});
	}

	@Test
	public void bringForwardPassesTheNextUnselectedShapeOnly() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Ordered", true, false);
				ComponentState a = shape(diagram, 10, 10);
				ComponentState b = shape(diagram, 20, 20);
				ComponentState c = shape(diagram, 30, 30);
				diagram.getSelection().select(new ComponentState[] { a, b });
				EditorCommand forward = (EditorCommand) DiagramCommands.getActions().getAction("BringForward");
				forward.actionPerformed(null);
				assertEquals(java.util.Arrays.asList(c, a, b), java.util.Arrays.asList(diagram.getChildren()));
				// at the top already: nothing moves
				forward.actionPerformed(null);
				assertEquals(java.util.Arrays.asList(c, a, b), java.util.Arrays.asList(diagram.getChildren()));
			}
		});
	}

	static ComponentState shape(DiagramElement3 diagram, int x, int y) {
		ComponentState view = new ComponentState("Class") {
		};
		view.setBounds(x, y, 60, 40);
		diagram.addShape(view);
		return view;
	}

}
