/*
 * Drives the running main window. Pane components are looked up by pane id in the frame's
 * PaneCatalog, their JTrees are read by walking the tree model, and user actions are sent to the
 * trees' listeners. Window work runs on the Swing event thread. Any failure there is kept in an
 * AtomicReference and rethrown on the test thread with its cause.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

import org.junit.Test;

/**
 * Finds the open project in the panes of the started program (StartedProgram): a diagram made in
 * it shows in the Diagram Navigator, another project opened shows its diagrams and model in the
 * Diagram Navigator and the Model Explorer, and double-clicking a diagram in the navigator opens
 * it in the diagram desktop; the navigator names its folders by the diagram types' display names.
 * Needs a display (xvfb-run).
 */
public class PanesTest {
	@Test
	public void panesShowTheOpenProject() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final File dir = Files.createTempDirectory("panes-test").toFile();
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					// RibbonCommandsTest.find searches a pane's component for a JTree. The first
					// tree is the Diagram Navigator's, the second the Model Explorer's.
					JTree navigator = RibbonCommandsTest.find((Container) frame.getPaneCatalog().getPane("DiagramTreeView").getComponent(), JTree.class);
					JTree explorer = RibbonCommandsTest.find((Container) frame.getPaneCatalog().getPane("ModelTreeView").getComponent(), JTree.class);
					// a diagram made in the open project, as the New Diagram command makes it
					DiagramNames2.getInstance().getType("UseCaseDiagram").createDiagram(AppState.getInstance().getProject().getDiagramProject());
					// The folder carries the type's display name, Use Case Diagram, not
					// UseCaseDiagram.
					assertTrue(labels(navigator).contains("Use Case Diagram"));

					Project other = new Project();
					DiagramElement3 diagram = other.getDiagramProject().createDiagram("ClassDiagram");
					diagram.setName("Orders");
					other.getModelRepository().createElement("Class", "Order");
					File file = new File(dir, "other.vpp");
					other.save(file);
					// Opening the saved file replaces the open project. The navigator root then
					// reads other, the file name without .vpp, and the earlier Use Case diagram is
					// gone.
					assertTrue(Application.getInstance().openProject(file.getPath()));
					assertEquals("other", labels(navigator).get(0));
					assertTrue(labels(navigator).contains("Orders"));
					assertTrue(!labels(navigator).contains("Use Case Diagram"));
					assertTrue(labels(explorer).contains("Order"));

					// Row 0 is the project root and row 1 the Class Diagram folder. Expanding row
					// 1 puts the Orders diagram at row 2.
					navigator.expandRow(1);
					Rectangle row = navigator.getRowBounds(2);
					// A click with count 2, two pixels inside row 2, is handed straight to the
					// tree's own listeners. This gives a double-click without a real mouse.
					MouseEvent click = new MouseEvent(navigator, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
							row.x + 2, row.y + 2, 2, false, MouseEvent.BUTTON1);
					for (MouseListener listener : navigator.getMouseListeners()) {
						listener.mouseClicked(click);
					}
					DiagramElement3 opened = AppState.getInstance().getProject().getDiagramProject().getCurrentDiagram();
					assertEquals("Orders", opened.getName());
					// Exactly one open frame shows the diagram was opened once.
					assertEquals(1, Workbench.getInstance().getDesktop().getOpenFrames(true).length);
				}
				catch (Throwable t) {
					failure.set(t);
				}
			}
		});
		// Rethrowing here makes a failure inside the event-thread task fail the test, keeping the
		// original throwable as the cause.
		if (failure.get() != null) {
			throw new AssertionError(failure.get());
		}
	}

	/** Showing a pane of the catalog that has no frame in this edition (ORM) leaves the panes as they are. */
	@Test
	public void showingAPaneWithoutAFrameLeavesThePanesAsTheyAre() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		StartedProgram.onEventThread(new Runnable() {
			public void run() {
				assertNull(frame.getPaneCatalog().getFrame("ORM"));
				// setTitle2 with ORM is the call under test. There is no ORM frame before or after
				// it, and the Diagram Navigator is still visible.
				frame.setTitle2("ORM");
				assertNull(frame.getPaneCatalog().getFrame("ORM"));
				assertTrue(frame.isFrameVisible("DiagramTreeView"));
			}
		});
	}

	@Test
	public void diagramNavigatorNamesTheFoldersByTheTypesDisplayName() {
		Project project = new Project();
		project.getDiagramProject().createDiagram("UseCaseDiagram");
		project.getDiagramProject().createDiagram("ClassDiagram");
		// A navigator outside any window, filled straight from the project; its root is read as a
		// field.
		DiagramNavigator navigator = new DiagramNavigator();
		navigator.setProject(project);
		// Use Case Diagram comes first even though Class Diagram sorts before it alphabetically;
		// it was created first.
		assertEquals("Use Case Diagram", ((DefaultMutableTreeNode) navigator.root.getChildAt(0)).getUserObject());
		assertEquals("Class Diagram", ((DefaultMutableTreeNode) navigator.root.getChildAt(1)).getUserObject());
	}

	/** The labels of the tree's nodes, the root first. */
	private static List<String> labels(JTree tree) {
		List<String> labels = new ArrayList<String>();
		addLabels(tree.getModel(), tree.getModel().getRoot(), labels);
		return labels;
	}

	/**
	 * Walks depth first, parent before children: each node's String.valueOf is added, then its
	 * children in model order. A root with one child holding one leaf gives [root, child, leaf].
	 */
	private static void addLabels(TreeModel model, Object node, List<String> labels) {
		labels.add(String.valueOf(node));
		for (int i = 0; i < model.getChildCount(node); i++) {
			addLabels(model, model.getChild(node, i), labels);
		}
	}
}
