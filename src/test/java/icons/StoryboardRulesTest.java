/*
 * Checks the storyboard editors on their own and, through StartedProgram, the storyboard list and
 * wireframe list inside the running frame. The editor tests build their components directly and
 * watch property-change or editor listeners. The list tests call StartedProgram.frame() and then
 * work inside onEventThread runnables. Each list test creates its own storyboards and finds them
 * again by nickname through names(), so it compares positions rather than fixed indexes. The
 * delete test is the one list test that queues its action with invokeLater, so the test thread is
 * free to answer the confirmation dialog while the delete waits for it.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Rules of the storyboard editors (colour selector, state editor, selection popup), and the
 * storyboard list and wireframe list as the started program (StartedProgram) shows them: their
 * menus and undo. Needs a display (xvfb-run).
 */
public class StoryboardRulesTest {

	@Test
	public void colorSelectorValueFollowsCheckBoxAndComboBox() {
		// White is the default colour: the colour panel shows it again once the check box is
		// cleared.
		ColorSelector selector = new ColorSelector("Fill", Color.WHITE);
		// Collects each new value the selector reports, so the counts below show which steps fired
		// an event.
		final List<Object> reported = new ArrayList<Object>();
		selector.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				reported.add(e.getNewValue());
			}
		});
		// The false argument keeps this change from being reported: the only event counted after
		// unchecking is the null from the check box.
		selector.setColor(Color.RED, false);
		assertEquals(Color.RED, selector.getColor());

		// Unchecking reports null and shows the default colour again.
		selector.getCheckBox().doClick();
		assertNull(selector.getColor());
		assertEquals(Color.WHITE, selector.getColorPanel().getDisplayColor());
		assertFalse(selector.getColorPanel().isSpecified());
		assertEquals(1, reported.size());
		assertNull(reported.get(0));

		// Yes in the multiple-selection combo sets the (default) colour, '?' changes nothing.
		selector.getComboBox().setSelectedIndex(1);
		// Index 1 stands for yes, and the colour comes back as the default white, not the earlier
		// red.
		assertEquals(Color.WHITE, selector.getColor());
		// Index 0 stands for '?', so the count stays at two: the unchecking event plus the yes
		// event.
		selector.getComboBox().setSelectedIndex(0);
		assertEquals(2, reported.size());
	}

	/** A caption's glyphs are painted within the height its text item reports. */
	@Test
	public void captionTextIsPaintedWithinItsReportedHeight() {
		MessageItem message = new MessageItem();
		// The letters g, y and p reach below the baseline, so the scan below tests the lowest part
		// of the glyphs.
		message.setCaption("Playback gyp");
		TextItem label = (TextItem) message.getItems().get(0);
		// The height is rounded up, so a row counts as inside when its index is below this
		// ceiling; a height of 14.2 gives 15 and allows rows 0 to 14.
		int reported = (int) Math.ceil(label.getItemHeight());
		Dimension size = message.getPreferredSize();
		message.setSize(size);
		// An ARGB image starts fully transparent, so any pixel with a non-zero alpha was painted
		// by the message.
		BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		message.paint(g);
		g.dispose();
		// Scans every row and keeps the last one with a painted pixel; -1 remains when nothing was
		// drawn, and the first assertion rejects that.
		int lowest = -1;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				// The unsigned shift leaves only the top 8 bits of the packed ARGB value, which
				// hold the alpha.
				if ((image.getRGB(x, y) >>> 24) != 0) {
					lowest = y;
				}
			}
		}
		assertTrue("text painted", lowest >= 0);
		assertTrue("lowest painted row " + lowest + " within height " + reported, lowest < reported);
	}

	@Test
	public void stateEditorReportsEditsAndRollsBackWithoutCommit() {
		StateEditor editor = new StateEditor("Storyboard");
		// Keeps the new-items array from each applyChanges call, so the test can read what the
		// editor reported last.
		final List<StateElement[]> after = new ArrayList<StateElement[]>();
		editor.addEditorListener(new EditorChangeListener() {
			public void applyChanges(StateElement[] oldItems, StateElement[] newItems, EditorStatus focusStatus) {
				after.add(newItems);
			}
		});
		StateElement a = new StateElement();
		StateElement b = new StateElement();
		// Restoring loads the states without reporting them to the listener, as the empty list on
		// the next line shows.
		editor.restoreStatus(new EditorStatus(), new StateElement[] { a });
		assertTrue(after.isEmpty());

		// Edits count only after activate(); selectState then appends b and reports [a, b].
		editor.activate();
		editor.selectState(b);
		assertArrayEquals(new StateElement[] { a, b }, after.get(0));
		// Moving by -1 shifts the selected b one place up, giving [b, a].
		editor.moveSelected(-1);
		assertArrayEquals(new StateElement[] { b, a }, editor.getStates());

		// Stopping with false discards the edits: the states go back to [a], and the listener is
		// told of that rollback as well.
		editor.stopEditing(false);
		assertArrayEquals(new StateElement[] { a }, editor.getStates());
		assertArrayEquals(new StateElement[] { a }, after.get(after.size() - 1));

		// The status restores the selection.
		editor.showState(a);
		// After showState(a) the status holds a selection made in the list [a]. The reopened
		// editor, given [b, a], is expected to report index 0, the saved index, and not a's new
		// position 1.
		EditorStatus status = editor.getStatus();
		StateEditor reopened = new StateEditor("Storyboard");
		reopened.restoreStatus(status, new StateElement[] { b, a });
		// The -1 default would show up if no selected index had been restored.
		assertEquals(0, reopened.getStatus().getInt(StateEditor.SELECTED_INDEX, -1));
	}
	@Test
	public void selectionPopupKeepsCheckedElementsInListOrder() {
		// Each element is the proxy of a fresh StateElement, so the three are distinct.
		DiagramElement a = new StateElement().getMetaModelProxy();
		DiagramElement b = new StateElement().getMetaModelProxy();
		DiagramElement c = new StateElement().getMetaModelProxy();
		// The checked elements are given as c, a, but the popup reports them in the order of the
		// full list, a before c.
		ElementSelectionPopup popup = new ElementSelectionPopup("Members", new DiagramElement[] { a, b, c },
				new DiagramElement[] { c, a }) {
			// apply() is left empty, so toggling only changes the checked set.
			@Override
			protected void apply() {
			}
		};
		assertEquals(Arrays.asList(a, c), popup.getSelectedElements());
		// Toggling a unchecks it and toggling b checks it, which leaves b and c in list order.
		popup.toggle(a);
		popup.toggle(b);
		assertEquals(Arrays.asList(b, c), popup.getSelectedElements());
	}

	/** Undoing a storyboard's move down selects it again in the storyboard list. */
	@Test
	public void undoingAMovedStoryboardSelectsItAgain() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				Workspace.getInstance().getActionHandlers().getToolHandler().showStoryboard();
				StoryboardPanel panel = StoryboardWindowDelegate.getPanel();
				assertNotNull("the storyboard frame is selected", panel);
				// The storyboards are created in the container for the panel's project, so they
				// appear in this list once it is refreshed.
				ScenarioContainer container = FolderRegistry.findContainer(panel.project, true);
				ScenarioElement first = (ScenarioElement) container.createChild("WFScenario", "Sign in");
				container.createChild("WFScenario", "Check out");
				StoryboardPanel2 list = panel.scenarioList;
				// refreshList reloads the list model so the two new storyboards are present before
				// an index is looked up by name.
				list.refreshList();
				// The index is looked up by nickname, so the test does not depend on how many
				// storyboards the list already holds.
				list.scenarioList.setSelectedIndex(names(list).indexOf("Sign in"));
				list.moveDown();
				// Clearing the selection first shows that the undo itself selects the moved
				// storyboard again.
				list.scenarioList.clearSelection();
				UndoManager.getCurrent().undo();
				assertEquals(1, list.getSelectedScenarios(false).size());
				assertSame(first, list.getSelectedScenarios(false).get(0));
			}
		});
	}

	/** Undoing a storyboard's delete shows it again at its place in the storyboard list. */
	@Test
	public void undoingAStoryboardDeleteKeepsItsPlace() throws Exception {
		StartedProgram.frame();
		// Carries the list between the event-thread blocks and the test thread.
		final AtomicReference<StoryboardPanel2> list = new AtomicReference<StoryboardPanel2>();
		onEventThread(new Runnable() {
			public void run() {
				Workspace.getInstance().getActionHandlers().getToolHandler().showStoryboard();
				list.set(StoryboardWindowDelegate.getPanel().scenarioList);
				ScenarioContainer container = FolderRegistry.findContainer(AppState.getInstance().getProject(), true);
				container.createChild("WFScenario", "Sign up");
				container.createChild("WFScenario", "Order");
				list.get().refreshList();
				list.get().scenarioList.setSelectedIndex(names(list.get()).indexOf("Sign up"));
			}
		});
		// The delete runs later on the event thread, which leaves this thread free to wait for its
		// confirmation and answer it.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				list.get().deleteStoryboard();
			}
		});
		JOptionPane confirm = RibbonCommandsTest.awaitDialog("Delete Selected Storyboard", JOptionPane.class, 50);
		assertNotNull("the delete asks first", confirm);
		// Setting the value to YES_OPTION answers the pane as if Yes had been pressed.
		confirm.setValue(Integer.valueOf(JOptionPane.YES_OPTION));
		// The pause gives the event thread time to finish the delete before the list is checked.
		Thread.sleep(300);
		onEventThread(new Runnable() {
			public void run() {
				assertFalse(names(list.get()).contains("Sign up"));
				UndoManager.getCurrent().undo();
				List<String> after = names(list.get());
				// Sign up was created just before Order, so after the undo its index plus one must
				// equal Order's index.
				assertEquals(after.indexOf("Sign up") + 1, after.indexOf("Order"));
			}
		});
	}

	/** The wireframe list's storyboard menu (a right click below the cards) generates the storyboard's document. */
	@Test
	public void storyboardListMenuMakesTheStoryboardDocument() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				Project project = AppState.getInstance().getProject();
				ModelRepository repository = project.getModelRepository();
				// A storyboard with one frame is built directly in the repository, so the
				// wireframe list has a card to show.
				ScenarioElement storyboard = (ScenarioElement) repository.createElement(ScenarioElement.MODEL_TYPE, "Checkout");
				StoryboardFrame first = (StoryboardFrame) repository.createElement(StoryboardFrame.MODEL_TYPE);
				storyboard.getFrameList(true).addFrame(first);
				new ToolOperations().showStoryboard();
				StoryboardWindow window = null;
				// Keeps the last StoryboardWindow among the open frames; if there is none, window
				// stays null and the next line fails.
				for (ProjectFrame open : Workbench.getInstance().getDesktop().getOpenFrames(true)) {
					window = open instanceof StoryboardWindow ? (StoryboardWindow) open : window;
				}
				WireframeListPanel list = window.getPanel().treePane;
				list.setStoryboard(storyboard);
				// a right click below the cards opens the storyboard's menu
				MouseEvent press = new MouseEvent(list.wireframeList, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 2,
						list.wireframeList.getHeight() + 500, 1, true, MouseEvent.BUTTON3);
				// The press is handed straight to showContextMenu. Its y, the list height plus
				// 500, lies below every card, and its popup-trigger flag is true.
				list.showContextMenu(press);
				// The popup that opened is read from the menu selection path, whose first element
				// is the popup menu.
				MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
				assertTrue("menu shown", path.length > 0 && path[0] instanceof JPopupMenu);
				JPopupMenu menu = (JPopupMenu) path[0];
				// Diagram count before the click; generating the document must add exactly one
				// diagram.
				int diagrams = project.getDiagramProject().getDiagrams().length;
				JMenuItem generate = null;
				// The finally block hides the menu even when the item is missing, so a failing run
				// leaves no popup open.
				try {
					for (Component item : menu.getComponents()) {
						// Items are matched by the prefix of their text; if several match, the
						// last one is kept.
						generate = item instanceof JMenuItem && ((JMenuItem) item).getText().startsWith("Generate Storyboard Doc.") ? (JMenuItem) item : generate;
					}
					assertNotNull("Generate Storyboard Doc. in the menu", generate);
					generate.doClick(0);
				}
				finally {
					menu.setVisible(false);
				}
				assertEquals(diagrams + 1, project.getDiagramProject().getDiagrams().length);
				// Clears the storyboard and closes the window so that later tests start without
				// them.
				list.setStoryboard(null);
				Workbench.getInstance().getWindowManager().closeWindow(window);
			}
		});
	}

	/**
	 * Returns the nicknames of the storyboards in the list model, in list order, so tests can find
	 * positions by name.
	 */
	private static List<String> names(StoryboardPanel2 list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getListModel().getSize(); i++) {
			names.add(((ScenarioItem) list.getListModel().getElementAt(i)).getScenario().getNickname());
		}
		return names;
	}
}
