/*
 * Draws a class on a new class diagram on the event thread, then checks the Model Explorer tree
 * row whose node holds that class's model element: the row must exist, show the name and be wide
 * enough for it.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * The rows of the Model Explorer of the started program (StartedProgram) for the elements drawn
 * on a diagram. Needs a display (xvfb-run).
 */
public class ModelExplorerRowsTest {

	/** A class drawn with the class tool gets a row that shows its name as soon as it appears. */
	@Test
	public void drawnClassRowShowsItsName() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		onEventThread(() -> {
			DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Rows", true, false);
			DiagramEditor editor = diagram.getEditor();
			DiagramToolsTest.button((DiagramToolBar) editor.getToolBar(), "Class").doClick();
			DiagramToolsTest.click(editor.getComponent(), 20, 20, 20, 20);
			// Index 0 assumes the click drew at least one class, and its model element is what the
			// rows are matched against by identity.
			ModelElement2 drawn = diagram.getComponentsOfType("Class")[0].getModelElement();

			ModelExplorer explorer = (ModelExplorer) frame.getPaneCatalog().getPane("ModelTreeView").getComponent();
			JTree tree = RibbonCommandsTest.find(explorer, JTree.class);
			JLabel shown = null;
			for (int row = 0; row < tree.getRowCount(); row++) {
				Object node = tree.getPathForRow(row).getLastPathComponent();
				if (((DefaultMutableTreeNode) node).getUserObject() == drawn) {
					// Renders the row as unselected, collapsed, a leaf and without focus.
					shown = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, node, false, false, true, row, false);
					// A row narrower than the renderer's preferred width would clip the name.
					assertTrue("the row is wide enough for the name", tree.getRowBounds(row).width >= shown.getPreferredSize().width);
				}
			}
			assertNotNull("the drawn class has a row", shown);
			assertEquals("Class", shown.getText());
		});
	}
}
