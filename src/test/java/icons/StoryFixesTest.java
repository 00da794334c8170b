package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The UeXceler's stories and sprints and the storyboard as a user works them in the started
 * program (through the workspace's tool handler), checked by the model, the cards shown and
 * undo. Needs a display (xvfb-run).
 */
public class StoryFixesTest {

	/** A story typed into the User Story tab's new note shows one card (the tabs reload after the change). */
	@Test
	public void storyAddedOnTheUserStoryTabShowsOneCard() throws Exception {
		final StoryBoard board = userStoriesBoard();
		onEventThread(new Runnable() {
			public void run() {
				board.getPlaceholder().setVisible(true);
				board.getPlaceholder().startEditing();
				editor(board).setText("As a buyer, I want to pay");
				board.getPlaceholder().commitEdit(null);
			}
		});
		onEventThread(new Runnable() {
			public void run() {
				assertEquals(1, cards(board, "As a buyer, I want to pay").size());
			}
		});
	}

	/** Undoing a story's delete brings its card back: the story is in the story list again. */
	@Test
	public void undoingAStoryDeleteShowsItsCardAgain() throws Exception {
		final StoryBoard board = userStoriesBoard();
		final AtomicReference<UserStoryCard2> card = new AtomicReference<UserStoryCard2>();
		onEventThread(new Runnable() {
			public void run() {
				ChangeBatch batch = new ChangeBatch();
				batch.begin(0);
				card.set(board.addStory("Refund"));
				batch.end();
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				card.get().deleteStory();
			}
		});
		JOptionPane confirm = RibbonCommandsTest.awaitDialog("Delete User Story", JOptionPane.class, 50);
		assertNotNull("the delete asks first", confirm);
		confirm.setValue(Integer.valueOf(JOptionPane.YES_OPTION));
		Thread.sleep(300);
		onEventThread(new Runnable() {
			public void run() {
				assertEquals(0, cards(board, "Refund").size());
				UndoManager.getCurrent().undo();
			}
		});
		onEventThread(new Runnable() {
			public void run() {
				List<UserStoryCard2> shown = cards(board, "Refund");
				assertEquals(1, shown.size());
				assertFalse(shown.get(0).getStory().isDeleted());
			}
		});
	}

	/** Undoing a storyboard's delete shows it again at its place in the storyboard list. */
	@Test
	public void undoingAStoryboardDeleteKeepsItsPlace() throws Exception {
		StartedProgram.frame();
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
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				list.get().deleteStoryboard();
			}
		});
		JOptionPane confirm = RibbonCommandsTest.awaitDialog("Delete Selected Storyboard", JOptionPane.class, 50);
		assertNotNull("the delete asks first", confirm);
		confirm.setValue(Integer.valueOf(JOptionPane.YES_OPTION));
		Thread.sleep(300);
		onEventThread(new Runnable() {
			public void run() {
				assertFalse(names(list.get()).contains("Sign up"));
				UndoManager.getCurrent().undo();
				List<String> after = names(list.get());
				assertEquals(after.indexOf("Sign up") + 1, after.indexOf("Order"));
			}
		});
	}

	/** Undoing a new sprint takes it out of the project's sprints and the Sprint tab's rows. */
	@Test
	public void undoingANewSprintTakesItOffTheSprintList() throws Exception {
		StartedProgram.frame();
		final AtomicReference<SprintPanel> panel = new AtomicReference<SprintPanel>();
		onEventThread(new Runnable() {
			public void run() {
				Workspace.getInstance().getActionHandlers().getToolHandler().showUeXceler();
				CaseStoryUIState state = new CaseStoryUIState();
				state.setTab(CaseStoryTab.SPRINTS);
				UseCaseFrameStatusProvider.getFrame().applyState(state);
				for (Object component : UseCaseFrameStatusProvider.getFrame().tabComponents.values()) {
					panel.set(component instanceof SprintPanel ? (SprintPanel) component : panel.get());
				}
				new CreateSprintListener(panel.get()).actionPerformed(null);
				SprintNameEditor name = RibbonCommandsTest.find(panel.get(), SprintNameEditor.class);
				name.editor.setText("Sprint 9");
				name.commitEdit();
				UndoManager.getCurrent().undo();
			}
		});
		onEventThread(new Runnable() {
			public void run() {
				SprintList sprints = StoryUtils.getUeXcelerInfo(AppState.getInstance().getProject(), true).getSprints(true);
				for (Object sprint : sprints.toMetaModelElementArray()) {
					assertFalse(((Sprint) sprint).isDeleted());
				}
				for (Object sprint : panel.get().sprintRows.keySet()) {
					assertFalse(((Sprint) sprint).isDeleted());
				}
			}
		});
	}

	private static List<String> names(StoryboardPanel2 list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getListModel().getSize(); i++) {
			names.add(((ScenarioItem) list.getListModel().getElementAt(i)).getScenario().getNickname());
		}
		return names;
	}

	private static StoryBoard userStoriesBoard() throws Exception {
		StartedProgram.frame();
		final AtomicReference<StoryBoard> board = new AtomicReference<StoryBoard>();
		onEventThread(new Runnable() {
			public void run() {
				Workspace.getInstance().getActionHandlers().getToolHandler().showUeXceler();
				CaseStoryUIState state = new CaseStoryUIState();
				state.setTab(CaseStoryTab.USER_STORIES);
				UseCaseFrameStatusProvider.getFrame().applyState(state);
				board.set(RibbonCommandsTest.find(UseCaseFrameStatusProvider.getFrame().getContentPane(), StoryBoard.class));
			}
		});
		return board.get();
	}

	private static NoteTextArea editor(StoryBoard board) {
		return RibbonCommandsTest.find(board.getHostContainer(), NoteTextArea.class);
	}

	private static List<UserStoryCard2> cards(Container board, String text) {
		List<UserStoryCard2> found = new ArrayList<UserStoryCard2>();
		for (Component c : board.getComponents()) {
			if (c instanceof UserStoryCard2 && text.equals(((UserStoryCard2) c).getText())) {
				found.add((UserStoryCard2) c);
			}
		}
		return found;
	}
}
