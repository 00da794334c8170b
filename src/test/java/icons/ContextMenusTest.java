/*
 * Drives a running program on the Swing event thread: it opens class diagrams, sends synthetic
 * mouse and key events to their canvas, and checks the popup menus, edits and command states that
 * follow. start() registers the clipboard commands once for all tests. Each test then builds its
 * own diagram of two class shapes and an association, so child indexes 0, 1 and 2 are Order,
 * Customer and the connector. Helper methods find a shown popup through MenuSelectionManager or
 * the window tree, and walk submenus by their item texts. The image export test leaves the event
 * thread while modal dialogs are open, and polls for them from the test thread.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The context menus and the edits of a diagram opened in the started program (StartedProgram):
 * a right click on a shape, a connector and the background opens the element's and the diagram's
 * popups; Delete, cut, copy, paste and an in-place name edit are steps that the ribbon's undo and
 * redo ("c1", "c2") take back and do again; the diagram's menu selects the diagram in the Diagram
 * Navigator and exports it as an image. Needs a display (xvfb-run).
 */
public class ContextMenusTest {
	/**
	 * The command context of the started program; the tests look up commands such as "c1" and "c2"
	 * in it by id.
	 */
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		context = StartedProgram.commands();
		onEventThread(new Runnable() {
			public void run() {
				// the clipboard commands over a window context of the open project, as the start makes them
				ReportService reports = new ReportFacade().getReportService();
				AppContext4 window = new AppContext4(frame);
				ReportFacade.install(reports);
				window.setProject(AppState.getInstance().getProject());
				ClipboardCommands.register(context, new DiagramActionManager(window, frame));
			}
		});
	}

	/** A class shape showing a new class of the name, on the diagram. */
	static ComponentState classShape(DiagramElement3 diagram, String name, int x) {
		// Bounds of (x, 20, 100, 60) make each shape span x to x+100 across and 20 to 80 down,
		// which the click points in the tests rely on.
		ComponentState shape = diagram.createShape("Class", true);
		shape.setModelElement(AppState.getInstance().getProject().getModelRepository().createElement("Class", name));
		shape.setBounds(x, 20, 100, 60);
		diagram.addShape(shape);
		return shape;
	}

	/** A new class diagram, opened in the desktop, with two classes joined by an association. */
	private static DiagramElement3 openDiagram(String name) {
		DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", name, true, false);
		AssociationConnection link = new AssociationConnection();
		link.setSource((ClassFigure) classShape(diagram, "Order", 20));
		link.setTarget((ClassFigure) classShape(diagram, "Customer", 220));
		link.setModelElement(AppState.getInstance().getProject().getModelRepository().createElement("Association", "places"));
		// The link is registered after both shapes are added, so it joins shapes already on the
		// diagram and comes third among its children.
		diagram.registerLink(link);
		return diagram;
	}

	/** The popup that a right click at the point opens. */
	private static JPopupMenu rightClick(Component canvas, int x, int y) {
		// The press carries the button 3 mask and popupTrigger set to true, so the canvas treats
		// it as a popup request just as it would a real right click.
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, x, y, 1, true, MouseEvent.BUTTON3));
		MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
		// The open popup is read back as the first element of the menu selection path; if no popup
		// opened, the path is empty and the assertion fails.
		assertTrue("a popup opened", path.length > 0 && path[0] instanceof JPopupMenu);
		return (JPopupMenu) path[0];
	}

	/** The item of the menu at the path of texts (through its submenus); null when there is none. */
	private static JMenuItem item(MenuElement menu, String... path) {
		for (MenuElement child : menu.getSubElements()) {
			// A submenu exposes its items through a single JPopupMenu sub-element, so the search
			// descends into it with the same path.
			if (child instanceof JPopupMenu) {
				return item(child, path);
			}
			if (child instanceof JMenuItem && ((JMenuItem) child).getText().equals(path[0])) {
				// When the text matches, either this is the last path text and the item is
				// returned, or the search goes on one level down with the rest of the path.
				return path.length == 1 ? (JMenuItem) child : item(child, Arrays.copyOfRange(path, 1, path.length));
			}
		}
		return null;
	}

	/** Clicks the item starting with the text of the shown popup menu of the invoker, and closes the menu. */
	static void clickItem(Component invoker, String text) {
		JPopupMenu menu = null;
		for (Window window : Window.getWindows()) {
			// The first menu found is kept and later windows are skipped, so with several matching
			// menus the first window in Window.getWindows() wins.
			menu = menu != null ? menu : findMenu(window, invoker);
		}
		assertNotNull("menu shown", menu);
		try {
			for (Component item : menu.getComponents()) {
				// Items are matched by the start of their text, so "Rename" also finds
				// "Rename..."; only the first match is clicked.
				if (item instanceof JMenuItem && ((JMenuItem) item).getText().startsWith(text)) {
					((JMenuItem) item).doClick(0);
					return;
				}
			}
			throw new AssertionError("no item " + text);
		}
		finally {
			// The menu is hidden in finally, so it closes whether an item was clicked or the
			// assertion failed.
			menu.setVisible(false);
		}
	}

	/** The shown popup menu of the invoker within the component, or null. */
	static JPopupMenu findMenu(Component c, Component invoker) {
		// A popup counts only when it belongs to this invoker and is visible, so hidden menus of
		// earlier clicks are ignored.
		if (c instanceof JPopupMenu && ((JPopupMenu) c).getInvoker() == invoker && c.isVisible()) {
			return (JPopupMenu) c;
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				JPopupMenu found = findMenu(child, invoker);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void rightClickOpensTheMenusOfShapeConnectorAndDiagram() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = openDiagram("Menus");
				Component canvas = diagram.getEditor().getCanvas();
				// Point (50, 40) lies inside Order, which spans 20 to 120 across and 20 to 80
				// down.
				JPopupMenu shape = rightClick(canvas, 50, 40);
				assertNotNull(item(shape, "Rename..."));
				assertNotNull(item(shape, "Delete"));
				assertEquals("the shape under the click is selected", "Order", diagram.getSelection().getSelection()[0].getName());
				// Point (170, 50) lies in the gap between Order's right edge at 120 and Customer's
				// left edge at 220, where the association runs.
				JPopupMenu connector = rightClick(canvas, 170, 50);
				assertNotNull(item(connector, "Open Association Specification..."));
				assertNotNull(item(connector, "Connectors", "Refresh Connectors"));
				// Point (400, 300) lies outside both shapes, so this opens the diagram's own menu.
				JPopupMenu background = rightClick(canvas, 400, 300);
				assertNotNull(item(background, "Open Specification..."));
				item(background, "Presentation Options", "Project Management Properties", "Show Author").doClick(0);
				assertTrue(diagram.isShowPMAuthor());
				// the shapes whose bottom is above the clicked point
				item(rightClick(canvas, 150, 90), "Diagram Content", "Select Shapes Above").doClick(0);
				List<ComponentState> selected = Arrays.asList(diagram.getSelection().getSelection());
				assertTrue(selected.contains(diagram.getChildren()[0]) && selected.contains(diagram.getChildren()[1]));
				// The selected path is cleared so that no open popup is carried into the next
				// test.
				MenuSelectionManager.defaultManager().clearSelectedPath();
			}
		});
	}

	@Test
	public void deleteTakesTheConnectorAlongAndUndoPutsBothBack() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = openDiagram("Deleted");
				JComponent canvas = diagram.getEditor().getCanvas();
				ComponentState order = diagram.getChildren()[0];
				diagram.getSelection().select(order);
				// Delete is reached through the canvas's input and action maps, the same binding a
				// key press uses, without a real key event.
				Object key = canvas.getInputMap().get(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
				canvas.getActionMap().get(key).actionPerformed(null);
				// Of the three children, only Customer is left: deleting Order also removed the
				// association attached to it.
				assertEquals("the customer stays, the association goes", 1, diagram.getChildren().length);
				assertTrue(context.getAction("c1").isEnabled());
				context.getAction("c1").execute();
				// The undo puts Order back at index 0 and the association back as well, which
				// gives three children again.
				assertEquals(Arrays.asList(order), Arrays.asList(diagram.getChildren()).subList(0, 1));
				assertEquals(3, diagram.getChildren().length);
				context.getAction("c2").execute();
				assertEquals(1, diagram.getChildren().length);
			}
		});
	}

	@Test
	public void copyAndPasteMakeASecondViewThatUndoRemoves() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = openDiagram("Copied");
				ComponentState order = diagram.getChildren()[0];
				diagram.getSelection().select(order);
				// After "c33" and then "c8" the diagram has a fourth child, the new view at index
				// 3.
				context.getAction("c33").execute();
				context.getAction("c8").execute();
				assertEquals(4, diagram.getChildren().length);
				ComponentState pasted = diagram.getChildren()[3];
				assertEquals(order.getModelElement(), pasted.getModelElement());
				// The new view shows the same model element as Order and sits 10 pixels further
				// right, at x 30.
				assertEquals(order.getX() + 10, pasted.getX());
				context.getAction("c1").execute();
				assertEquals(3, diagram.getChildren().length);
				diagram.getSelection().select(order);
				context.getAction("c3").execute();
				// After "c3" with Order selected, only Customer is left: Order and its association
				// are both removed.
				assertEquals(1, diagram.getChildren().length);
				context.getAction("c8").execute();
				// The following "c8" brings back one shape but not the association, giving two
				// children.
				assertEquals("the cut shape comes back without its association", 2, diagram.getChildren().length);
			}
		});
	}

	@Test
	public void nameEditedInPlaceRenamesTheElementAndUndoesBack() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = openDiagram("Renamed");
				Canvas canvas = diagram.getEditor().getCanvas();
				ComponentState order = diagram.getChildren()[0];
				// A click count of 2 at (50, 40), inside Order, opens the in-place name field on
				// the canvas.
				canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 50, 40, 2, false, MouseEvent.BUTTON1));
				JTextComponent field = null;
				for (Component c : canvas.getComponents()) {
					// The last text component among the canvas's children is taken as the name
					// field.
					field = c instanceof JTextComponent ? (JTextComponent) c : field;
				}
				assertNotNull("a name field lies over the shape", field);
				assertEquals("Order", field.getText());
				field.setText("  Invoice ");
				KeyEvent enter = new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
				for (KeyListener l : field.getKeyListeners()) {
					// Enter is delivered straight to the field's key listeners, so the edit is
					// committed without the event going through the focus system.
					l.keyPressed(enter);
				}
				assertNull("the field is gone", field.getParent());
				// The typed "  Invoice " is trimmed before it becomes the element's name.
				assertEquals("Invoice", order.getModelElement().getName());
				context.getAction("c1").execute();
				assertEquals("Order", order.getModelElement().getName());
				context.getAction("c2").execute();
				assertEquals("Invoice", order.getName());
				// After one undo and one redo the redo command is disabled, because nothing is
				// left to redo.
				assertFalse(context.getAction("c2").isEnabled());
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
				item(rightClick(canvas, 400, 300), "Select in Tree").doClick(0);
				MenuSelectionManager.defaultManager().clearSelectedPath();
				// The navigator tree is looked up inside the "DiagramTreeView" pane, and its
				// selected node's text must be the diagram's name.
				javax.swing.JTree navigator = RibbonCommandsTest.find((java.awt.Container) frame.getPaneCatalog().getPane("DiagramTreeView").getComponent(), javax.swing.JTree.class);
				assertEquals("Located", navigator.getSelectionPath().getLastPathComponent().toString());
			}
		});
	}

	/** Export as Image... on a diagram's menu (DiagramContextMenu) writes the diagram to the chosen file. */
	@Test
	public void diagramMenuExportsTheDiagramAsAnImage() throws Exception {
		final AtomicReference<JMenuItem> item = new AtomicReference<JMenuItem>();
		// The diagram and its menu are built on the event thread with invokeAndWait, and the item
		// is passed out through the AtomicReference.
		SwingUtilities.invokeAndWait(() -> {
			Project open = AppState.getInstance().getProject();
			DiagramElement3 diagram = open.getDiagramProject().createDiagram("ClassDiagram", "Pictured", false, false);
			ComponentState view = diagram.createShape("Class", true);
			view.setModelElement(open.getModelRepository().createElement("Class", "Pictured"));
			view.setBounds(10, 10, 100, 60);
			diagram.addShape(view);
			for (java.awt.Component c : new DiagramContextMenu(diagram, null).getComponents()) {
				if (c instanceof JMenuItem && "Export as Image...".equals(((JMenuItem) c).getText())) {
					item.set((JMenuItem) c);
				}
			}
		});
		assertNotNull("the menu offers the image export", item.get());
		File file = new File(Files.createTempDirectory("menu-image").toFile(), "pictured.png");
		// The click is queued with invokeLater, not invokeAndWait, because the file chooser it
		// opens is modal and would keep invokeAndWait from returning.
		SwingUtilities.invokeLater(() -> item.get().doClick());
		final JFileChooser chooser = RibbonCommandsTest.awaitDialog(null, JFileChooser.class, 100);
		assertNotNull("the file chooser is shown", chooser);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		// The test polls at most 100 times at 50 ms, about five seconds, until the image file
		// holds some bytes.
		for (int i = 0; i < 100 && file.length() == 0; i++) {
			Thread.sleep(50);
		}
		assertTrue("image written", file.length() > 0);
		// the image sink tells where the file went
		final javax.swing.JOptionPane notice = RibbonCommandsTest.awaitDialog(null, javax.swing.JOptionPane.class, 50);
		assertNotNull(notice);
		// The notice's window is disposed on the event thread, so no modal dialog stays open for
		// later tests.
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(notice).dispose());
	}
}
