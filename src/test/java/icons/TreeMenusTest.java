package icons;

import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class TreeMenusTest {

	static JTree tree(MainFrame frame, String pane) {
		return find(frame.getPaneCatalog().getPane(pane).getComponent(), JTree.class);
	}

	static <T extends Component> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			T inner = type.isInstance(c) ? type.cast(c) : c instanceof Container ? find((Container) c, type) : null;
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	/** Right-clicks the row of the user object; the menu that opens, or null. */
	static JPopupMenu rightClick(JTree tree, Object userObject) {
		MenuSelectionManager.defaultManager().clearSelectedPath();
		for (int row = 0; row < 500; row++) {
			tree.expandRow(row);
		}
		for (int row = 0; row < tree.getRowCount(); row++) {
			TreePath path = tree.getPathForRow(row);
			if (((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject() == userObject || (userObject == null && row == 0)) {
				Rectangle r = tree.getRowBounds(row);
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + r.height / 2, 1, true, MouseEvent.BUTTON3));
				for (MenuElement e : MenuSelectionManager.defaultManager().getSelectedPath()) {
					if (e instanceof JPopupMenu) return (JPopupMenu) e;
				}
				return null;
			}
		}
		throw new AssertionError("no row for " + userObject);
	}

	static void dump(JPopupMenu menu) {
		System.out.println("MENU " + (menu == null ? null : menu.getClass()));
		if (menu != null) for (Component c : menu.getComponents()) {
			if (c instanceof JMenuItem) System.out.println("  " + ((JMenuItem) c).getText() + " " + c.getClass().getSimpleName());
		}
	}

	@Test
	public void explore() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					Project project = AppState.getInstance().getProject();
					ModelElement customer = project.getModelRepository().createElement("Class", "Customer");
					DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram", "Accounts", false, false);
					JTree nav = tree(frame, "DiagramTreeView");
					dump(rightClick(nav, diagram));
					dump(rightClick(nav, null));
					ModelExplorer explorer = (ModelExplorer) frame.getPaneCatalog().getPane("ModelTreeView").getComponent();
					explorer.refresh();
					frame.getDockingManager().activateFrame("Model");
					dump(rightClick(tree(frame, "ModelTreeView"), customer));
					dump(rightClick(tree(frame, "ModelTreeView"), null));
				} catch (Throwable t) { failure.set(t); }
			}
		});
		if (failure.get() != null) throw new AssertionError(failure.get());
	}
}
