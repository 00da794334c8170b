/*
 * Drives the context menus of the started program by sending right-button presses to the navigator
 * tree, the model explorer tree and a diagram's canvas, then reading the popup from
 * MenuSelectionManager. Each test creates its own diagram or element and opens menus inside
 * onEventThread blocks. It chooses an item with item(), which clicks it later, so that the dialog
 * the item opens can be answered from the test thread by answer(). answer() waits for the dialog
 * by title, fills its text field when text is given and presses the named button; a new
 * event-thread block then checks the model. The helpers clear the menu selection before each press
 * and hide each menu after reading it, so one menu does not carry over into the next.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

/**
 * The menus of the rows of the Diagram Navigator and the Model Explorer, opened by a right click
 * on the row in the started program, and the menu of a diagram's background; their items run.
 */
public class TreeMenusTest {

	@Test
	public void rightClickOnADiagramInTheNavigatorRenamesIt() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final AtomicReference<DiagramElement3> diagram = new AtomicReference<DiagramElement3>();
		final AtomicReference<JMenuItem> rename = new AtomicReference<JMenuItem>();
		onEventThread(new Runnable() {
			public void run() {
				diagram.set(AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Accounts", false, false));
				// The pane key and frame key pick the navigator tree and bring its tab forward
				// before its rows are read.
				JTree navigator = tree(frame, "DiagramTreeView", "Diagram Navigator");
				List<String> items = texts(rightClick(navigator, diagram.get()));
				assertTrue(items.toString(), items.containsAll(java.util.Arrays.asList("Open Accounts", "Rename...", "Delete")));
				// the root row stands for the project
				assertEquals("[Rename...]", texts(rightClick(navigator, null)).toString());
				// A fresh right click opens the menu again, since texts() hid the earlier one.
				rename.set(item(rightClick(navigator, diagram.get()), "Rename..."));
			}
		});
		// Runs on the test thread, after item() has queued the click that opens the Rename dialog.
		answer("Rename", "Ledger", "OK");
		onEventThread(new Runnable() {
			public void run() {
				assertEquals("Ledger", diagram.get().getName());
			}
		});
	}

	@Test
	public void rightClickOnAnElementInTheExplorerRenamesAndDeletesIt() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final AtomicReference<ModelElement> customer = new AtomicReference<ModelElement>();
		onEventThread(new Runnable() {
			public void run() {
				customer.set(AppState.getInstance().getProject().getModelRepository().createElement("Class", "Customer"));
				JTree explorer = tree(frame, "ModelTreeView", "Model");
				List<String> items = texts(rightClick(explorer, customer.get()));
				assertTrue(items.toString(), items.containsAll(java.util.Arrays.asList("Open Class Specification...", "Rename...", "Stereotypes", "Delete", "Duplicate")));
				item(rightClick(explorer, customer.get()), "Rename...");
			}
		});
		answer("Rename", "Client", "OK");
		onEventThread(new Runnable() {
			public void run() {
				assertEquals("Client", customer.get().getName());
				// Delete is chosen from a new right click on the explorer, which is refreshed so
				// the row shows the element now named Client.
				item(rightClick(tree(frame, "ModelTreeView", "Model"), customer.get()), "Delete");
			}
		});
		// The delete confirmation's title is Delete - followed by the project name.
		answer("Delete - " + AppState.getInstance().getProject().getName(), null, "Yes");
		onEventThread(new Runnable() {
			public void run() {
				assertTrue(customer.get().isDeleted());
			}
		});
	}

	@Test
	public void deletingAnElementFromTheExplorerKeepsTheDebugSetting() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final AtomicReference<ModelElement> invoice = new AtomicReference<ModelElement>();
		// Strict mode is on during the delete; the test then checks that the debug setting is
		// still off.
		RuntimeFlags.setStrictMode(true);
		try {
			onEventThread(new Runnable() {
				public void run() {
					invoice.set(AppState.getInstance().getProject().getModelRepository().createElement("Class", "Invoice"));
					item(rightClick(tree(frame, "ModelTreeView", "Model"), invoice.get()), "Delete");
				}
			});
			answer("Delete - " + AppState.getInstance().getProject().getName(), null, "Yes");
			onEventThread(new Runnable() {
				public void run() {
					assertTrue(invoice.get().isDeleted());
					assertFalse(RuntimeFlags.getDebugMode());
				}
			});
		} finally {
			// Both flags are turned off in the finally block so that later tests start with them
			// off.
			RuntimeFlags.setStrictMode(false);
			RuntimeFlags.setDebugMode(false);
		}
	}

	@Test
	public void stereotypeItemAppliesTheStereotypeAndALockedElementOffersNoDelete() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
				repository.createElement("Stereotype", "entity");
				ModelElement order = repository.createElement("Class", "Order");
				JTree explorer = tree(frame, "ModelTreeView", "Model");
				// The Stereotypes submenu's entry named entity is clicked at once, so the
				// stereotype is applied before the check below.
				JMenu stereotypes = (JMenu) find(rightClick(explorer, order), "Stereotypes");
				for (Component c : stereotypes.getMenuComponents()) {
					if (c instanceof JMenuItem && "entity".equals(((JMenuItem) c).getText())) {
						((JMenuItem) c).doClick(0);
					}
				}
				assertEquals(1, order.getStereotypeHolder().toMetaModelElementArray().length);
				assertEquals("entity", order.getStereotypeHolder().toMetaModelElementArray()[0].getName());

				// Locks the element; the next menu for its row is built while it is locked.
				order.lockWithUI(null);
				List<String> items = texts(rightClick(explorer, order));
				assertFalse(items.toString(), items.contains("Delete") || items.contains("Rename..."));
			}
		});
	}

	@Test
	public void rightClickOnTheBackgroundOfADiagramLocksIt() throws Exception {
		StartedProgram.frame();
		final AtomicReference<DiagramElement3> diagram = new AtomicReference<DiagramElement3>();
		onEventThread(new Runnable() {
			public void run() {
				diagram.set(AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Background", true, false));
			}
		});
		onEventThread(new Runnable() {
			public void run() {
				JPopupMenu menu = rightClickBackground(diagram.get());
				assertTrue(menu instanceof DiagramPopupMenu);
				JMenu presentation = (JMenu) find(menu, "Presentation Options");
				// The first entry of Presentation Options is expected to be Show Stereotypes;
				// clicking it flips the diagram's flag.
				JMenuItem stereotypes = (JMenuItem) presentation.getMenuComponent(0);
				assertEquals("Show Stereotypes", stereotypes.getText());
				boolean shown = diagram.get().isShowStereotypes();
				stereotypes.doClick(0);
				assertEquals(!shown, diagram.get().isShowStereotypes());
				// Lock... is queued with item(), since its confirmation is answered from the test
				// thread.
				item(rightClickBackground(diagram.get()), "Lock...");
			}
		});
		answer("Lock", null, "Yes");
		onEventThread(new Runnable() {
			public void run() {
				assertTrue(diagram.get().isElementLocked());
				List<String> items = texts(rightClickBackground(diagram.get()));
				// A locked diagram's menu replaces Lock... with Unlock... and Configure Lock....
				assertTrue(items.toString(), items.contains("Unlock...") && items.contains("Configure Lock...") && !items.contains("Lock..."));
			}
		});
	}

	/** A right click (popup trigger on the press) on the empty page of the open diagram. */
	private static JPopupMenu rightClickBackground(DiagramElement3 diagram) {
		// Clearing the selection path first means any popup found afterwards was opened by this
		// press.
		MenuSelectionManager.defaultManager().clearSelectedPath();
		Component canvas = diagram.getEditor().getComponent();
		// The press carries the popup-trigger flag, so the canvas can open its menu on the press
		// alone.
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK,
				600, 500, 1, true, MouseEvent.BUTTON3));
		for (MenuElement e : MenuSelectionManager.defaultManager().getSelectedPath()) {
			if (e instanceof JPopupMenu) {
				return (JPopupMenu) e;
			}
		}
		// null when no popup opened; texts() and find() then fail on it.
		return null;
	}

	/** The tree of the pane, its tab selected (as a user clicks it) and the model shown afresh. */
	private static JTree tree(MainFrame frame, String pane, String frameKey) {
		Component component = frame.getPaneCatalog().getPane(pane).getComponent();
		// The model explorer is refreshed so elements created in the test have rows.
		if (component instanceof ModelExplorer) {
			((ModelExplorer) component).refresh();
		}
		frame.getDockingManager().activateFrame(frameKey);
		// The JTree is searched for inside the pane's component.
		return RibbonCommandsTest.find((Container) component, JTree.class);
	}

	/**
	 * Right-clicks the row of the object (the root row for null), as the platform reports it (a
	 * popup trigger on the press), and gives the menu that opened, or null.
	 */
	private static JPopupMenu rightClick(JTree tree, Object userObject) {
		MenuSelectionManager.defaultManager().clearSelectedPath();
		// Expands every row first; the loop reads the row count on each pass, so rows revealed by
		// an expansion are expanded too.
		for (int row = 0; row < tree.getRowCount(); row++) {
			tree.expandRow(row);
		}
		for (int row = 0; row < tree.getRowCount(); row++) {
			TreePath path = tree.getPathForRow(row);
			// With a null object, row 0, the root, is picked; otherwise nodes are matched by the
			// identity of their user object.
			if (userObject == null ? row == 0 : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject() == userObject) {
				Rectangle r = tree.getRowBounds(row);
				// The press lands 5 pixels into the row, at its vertical middle.
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK,
						r.x + 5, r.y + r.height / 2, 1, true, MouseEvent.BUTTON3));
				for (MenuElement e : MenuSelectionManager.defaultManager().getSelectedPath()) {
					if (e instanceof JPopupMenu) {
						return (JPopupMenu) e;
					}
				}
				return null;
			}
		}
		// No row held the object, even with the whole tree expanded.
		throw new AssertionError("no row for " + userObject);
	}

	private static List<String> texts(JPopupMenu menu) {
		assertNotNull("menu shown", menu);
		List<String> texts = new ArrayList<String>();
		for (Component c : menu.getComponents()) {
			if (c instanceof JMenuItem) {
				texts.add(((JMenuItem) c).getText());
			}
		}
		// The menu is hidden after its texts are read so it does not stay open.
		menu.setVisible(false);
		return texts;
	}

	private static JMenuItem find(JPopupMenu menu, String text) {
		assertNotNull("menu shown", menu);
		// The menu is hidden before the search; its items are still returned and can be clicked.
		menu.setVisible(false);
		for (Component c : menu.getComponents()) {
			if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
				return (JMenuItem) c;
			}
		}
		throw new AssertionError("no item " + text);
	}

	/** Chooses the item later, as the user does: its dialog then shows while the test goes on. */
	private static JMenuItem item(JPopupMenu menu, String text) {
		final JMenuItem item = find(menu, text);
		// The click is queued rather than run now, because the dialog it opens would hold up the
		// current event-thread block until it is answered.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				item.doClick(0);
			}
		});
		return item;
	}

	/** Types the text (if any) into the dialog of the title and presses its button. */
	private static void answer(String title, final String text, final String button) throws Exception {
		// Waits, from the test thread, for a button in a dialog with this title.
		final JButton found = RibbonCommandsTest.awaitDialog(title, JButton.class, 100);
		assertNotNull(title + " shown", found);
		onEventThread(new Runnable() {
			public void run() {
				// The dialog is the window that holds the found button.
				Container dialog = SwingUtilities.getWindowAncestor(found);
				if (text != null) {
					RibbonCommandsTest.find(dialog, JTextField.class).setText(text);
				}
				button(dialog, button).doClick(0);
			}
		});
	}

	/**
	 * Depth-first search, through nested containers, for the first button whose text equals the
	 * given text; null when none matches.
	 */
	static JButton button(Container container, String text) {
		for (Component c : container.getComponents()) {
			JButton b = c instanceof JButton && text.equals(((JButton) c).getText()) ? (JButton) c
					: c instanceof Container ? button((Container) c, text) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}
}
