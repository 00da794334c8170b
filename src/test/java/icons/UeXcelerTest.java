package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The UeXceler as a user works it in the started program (StartedProgram), opened through the
 * workspace's tool handler: the task pool links and login listener of its story editor, a story's
 * references tab, the cards of the User Story tab, the Sprint tab, and undo, which shows the tab
 * of the change again. Needs a display (xvfb-run).
 */
public class UeXcelerTest {

	private static UseCaseFrame ueXceler() throws Exception {
		StartedProgram.frame();
		final AtomicReference<UseCaseFrame> found = new AtomicReference<UseCaseFrame>();
		SwingUtilities.invokeAndWait(() -> {
			Workspace.getInstance().getActionHandlers().getToolHandler().showUeXceler();
			for (ProjectFrame frame : Workbench.getInstance().getDesktop().getOpenFrames(true)) {
				if (frame instanceof UseCaseFrame) {
					found.set((UseCaseFrame) frame);
				}
			}
		});
		assertNotNull("UeXceler frame", found.get());
		return found.get();
	}

	private static CaseStoryUIState tab(CaseStoryTab tab) {
		CaseStoryUIState state = new CaseStoryUIState();
		state.setTab(tab);
		return state;
	}

	/** Linking a story to a task pool while not logged in asks the user to log in first. */
	@Test
	public void taskPoolLinkAsksToLoginFirst() throws Exception {
		final UseCaseFrame frame = ueXceler();
		final EditorCallbacks callbacks = frame.environment.getEditorCallbacks();
		assertTrue(callbacks instanceof TaskPoolManager);
		final AtomicReference<Boolean> linked = new AtomicReference<Boolean>();
		SwingUtilities.invokeLater(() -> linked.set(callbacks.transferStory(frame, null)));
		JOptionPane pane = RibbonCommandsTest.awaitDialog(null, JOptionPane.class, 50);
		assertNotNull("message shown", pane);
		assertEquals("Please login to VPository/Teamwork Server first.", pane.getMessage());
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(pane).dispose());
		for (int i = 0; i < 50 && linked.get() == null; i++) {
			Thread.sleep(100);
		}
		assertEquals(Boolean.FALSE, linked.get());
		assertEquals("", callbacks.getTooltip(1));
	}

	/** The story editor's listener hears a change of the server login, until it is taken off. */
	@Test
	public void loginChangeReachesTheStoryListener() throws Exception {
		final EditorCallbacks callbacks = ueXceler().environment.getEditorCallbacks();
		final List<String> heard = new ArrayList<String>();
		callbacks.addChangeListener((PropertyChangeEvent e) -> heard.add(e.getPropertyName()));
		TeamworkSession.getInstance().setServerSession(null);
		callbacks.addChangeListener(null);
		TeamworkSession.getInstance().setServerSession(null);
		assertEquals(1, heard.size());
		assertEquals("loginChanged", heard.get(0));
	}

	/**
	 * A story's details (as the UeXceler user stories tab makes them, with the window's editor
	 * callbacks) build the references editor when the References tab is shown; in a build that is
	 * not activated the references are read-only.
	 */
	@Test
	public void referencesTabBuildsItsEditorWhenShown() throws Exception {
		final UseCaseFrame frame = ueXceler();
		SwingUtilities.invokeAndWait(() -> {
			Project project = new Project();
			UserStory story = (UserStory) project.getRepository().createElement("UserStory");
			StoryUtils.getUeXcelerInfo(project, true).addChild(story);
			v.StoryDetailsPanel details = new v.StoryDetailsPanel(StorydetailsRulesTest.userStoriesTab(), frame.environment.getEditorCallbacks(), story);
			ReferencesTabPanel references = details.referencesTab;
			assertEquals(0, references.getComponentCount());
			details.tabs.setSelectedComponent(references);
			assertTrue(references.getComponent(0) instanceof ReferencePanel);
			assertFalse(ReferencesTabPanel.isEditable(story));
			details.tabs.setSelectedComponent(details.scenarioPanel);
			details.repaintAll();
		});
	}

	/** Undoing a new use case shows the Use Cases tab again, through the frame's status provider. */
	@Test
	public void undoingANewUseCaseShowsTheUseCaseTabAgain() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				Workspace.getInstance().getActionHandlers().getToolHandler().showUeXceler();
				UseCaseFrame frame = UseCaseFrameStatusProvider.getFrame();
				assertNotNull("the UeXceler frame is selected", frame);
				frame.applyState(tab(CaseStoryTab.USE_CASES));
				UseCasePanel panel = null;
				for (Object component : frame.tabComponents.values()) {
					panel = component instanceof UseCasePanel ? (UseCasePanel) component : panel;
				}
				ModelElement2 useCase = panel.createUseCase("Pay");
				frame.applyState(tab(CaseStoryTab.USE_CASE_STATEMENTS));
				UndoManager.getCurrent().undo();
				assertEquals(CaseStoryTab.USE_CASES, frame.captureState().getTab());
				assertEquals(true, useCase.isDeleted());
			}
		});
	}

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

	/** Undoing a new sprint takes it out of the project's sprints and the Sprint tab's rows. */
	@Test
	public void undoingANewSprintTakesItOffTheSprintList() throws Exception {
		StartedProgram.frame();
		final AtomicReference<SprintPanel> panel = new AtomicReference<SprintPanel>();
		onEventThread(new Runnable() {
			public void run() {
				Workspace.getInstance().getActionHandlers().getToolHandler().showUeXceler();
				UseCaseFrameStatusProvider.getFrame().applyState(tab(CaseStoryTab.SPRINTS));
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

	/** Opens the user stories window on its Sprints tab and returns that tab's panel. */
	private static SprintPanel openSprints() {
		Workspace.getInstance().getActionHandlers().getToolHandler().showUeXceler();
		UseCaseFrameStatusProvider.getFrame().applyState(tab(CaseStoryTab.SPRINTS));
		SprintPanel panel = null;
		for (Object component : UseCaseFrameStatusProvider.getFrame().tabComponents.values()) {
			panel = component instanceof SprintPanel ? (SprintPanel) component : panel;
		}
		return panel;
	}

	/** The stories of a sprint that has a start date but no finish date can be managed. */
	@Test
	public void sprintWithoutAFinishDateOpensItsStoryManagement() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				SprintPanel panel = openSprints();
				Sprint sprint = (Sprint) AppState.getInstance().getProject().getElementFactory().create("Sprint");
				sprint.setStartDate(String.valueOf(System.currentTimeMillis()));
				panel.userStoriesPanel.showSprintSummary(sprint);
				assertNotNull(RibbonCommandsTest.find(panel.userStoriesPanel, UserStoryListPanel.class));
				panel.userStoriesPanel.showSprint(null);
			}
		});
	}

	/** Saving the sprint board's state writes the shown view's state into the given properties. */
	@Test
	public void sprintBoardSavesTheStateOfItsView() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				SprintPanel panel = openSprints();
				Sprint sprint = (Sprint) AppState.getInstance().getProject().getElementFactory().create("Sprint");
				panel.userStoriesPanel.showSprintSummary(sprint);
				Properties state = new Properties();
				panel.userStoriesPanel.saveState(state);
				panel.userStoriesPanel.showSprint(null);
				assertEquals(Boolean.TRUE, state.get(ManageStoryPane.MANAGE_STORY_VIEW_KEY));
			}
		});
	}

	/** Applying an empty member choice to a new sprint, which has no members yet, leaves it without members. */
	@Test
	public void emptyMemberChoiceOnANewSprintLeavesItWithoutMembers() throws Exception {
		StartedProgram.frame();
		final AtomicReference<SprintPanel> panel = new AtomicReference<SprintPanel>();
		onEventThread(new Runnable() {
			public void run() {
				Workspace.getInstance().getActionHandlers().getToolHandler().showUeXceler();
				UseCaseFrameStatusProvider.getFrame().applyState(tab(CaseStoryTab.SPRINTS));
				for (Object component : UseCaseFrameStatusProvider.getFrame().tabComponents.values()) {
					panel.set(component instanceof SprintPanel ? (SprintPanel) component : panel.get());
				}
				new CreateSprintListener(panel.get()).actionPerformed(null);
				SprintNameEditor name = RibbonCommandsTest.find(panel.get(), SprintNameEditor.class);
				name.editor.setText("Sprint 10");
				name.commitEdit();
			}
		});
		onEventThread(new Runnable() {
			public void run() {
				Sprint sprint = panel.get().currentSprint;
				assertEquals("Sprint 10", sprint.getName());
				new SprintMemberSelectionPopup(new SprintMembersActionListener(panel.get()), null,
						new DiagramElement[0], null, sprint).apply();
				assertTrue(sprint.getMembers(false) == null || sprint.getMembers(false).metaModelElementCount() == 0);
			}
		});
	}

	/** Closing the member assign popup of a card with no member checked leaves the card on its board. */
	@Test
	public void assignPopupClosedWithNoMemberKeepsTheCard() throws Exception {
		final StoryBoard board = userStoriesBoard();
		onEventThread(new Runnable() {
			public void run() {
				ChangeBatch batch = new ChangeBatch();
				batch.begin(0);
				UserStoryCard2 card = board.addStory("Export");
				batch.end();
				SideButton button = new SideButton();
				card.setSidePanel(button);
				AssignPopup popup = new AssignPopup(new AssignAction(null), null, new DiagramElement[0], null);
				popup.setInvoker(button);
				popup.apply();
				card.setSidePanel(null);
				assertEquals(1, cards(board, "Export").size());
			}
		});
	}

	/** The story board of the User Story tab (the Sprint tab's boards are story boards too). */
	private static StoryBoard userStoriesBoard() throws Exception {
		StartedProgram.frame();
		final AtomicReference<StoryBoard> board = new AtomicReference<StoryBoard>();
		onEventThread(new Runnable() {
			public void run() {
				Workspace.getInstance().getActionHandlers().getToolHandler().showUeXceler();
				UseCaseFrameStatusProvider.getFrame().applyState(tab(CaseStoryTab.USER_STORIES));
				for (Object component : UseCaseFrameStatusProvider.getFrame().tabComponents.values()) {
					board.set(component instanceof UserStoryPanel ? RibbonCommandsTest.find((Container) component, StoryBoard.class) : board.get());
				}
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
