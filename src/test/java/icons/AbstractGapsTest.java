package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The interfaces that the started program's jobs call and that the program now makes as it
 * starts: the UeXceler frame's status provider and the storyboard frame's wireframe delegate,
 * through which undo shows the view as it was at the change. Needs a display (xvfb-run).
 */
public class AbstractGapsTest {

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

	@Test
	public void undoingAMovedStoryboardSelectsItAgain() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				Workspace.getInstance().getActionHandlers().getToolHandler().showStoryboard();
				StoryboardPanel panel = StoryboardWindowDelegate.getPanel();
				assertNotNull("the storyboard frame is selected", panel);
				ScenarioContainer container = FolderRegistry.findContainer(panel.project, true);
				ScenarioElement first = (ScenarioElement) container.createChild("WFScenario", "Sign in");
				container.createChild("WFScenario", "Check out");
				StoryboardPanel2 list = panel.scenarioList;
				list.refreshList();
				list.scenarioList.setSelectedIndex(list.getListModel().indexOf(find(list, first)));
				list.moveDown();
				list.scenarioList.clearSelection();
				UndoManager.getCurrent().undo();
				assertEquals(1, list.getSelectedScenarios(false).size());
				assertSame(first, list.getSelectedScenarios(false).get(0));
			}
		});
	}

	private static CaseStoryUIState tab(CaseStoryTab tab) {
		CaseStoryUIState state = new CaseStoryUIState();
		state.setTab(tab);
		return state;
	}

	private static ScenarioItem find(StoryboardPanel2 list, ScenarioElement scenario) {
		for (int i = 0; i < list.getListModel().getSize(); i++) {
			ScenarioItem item = (ScenarioItem) list.getListModel().getElementAt(i);
			if (item.getScenario() == scenario) {
				return item;
			}
		}
		return null;
	}
}
