/*
 * Drives the tool handler of the started program's workspace and checks the frames and dialogs it
 * opens. The actors grid must list a new actor and be reused, and the use-case and storyboard
 * frames must open once and come back after a close. The stereotypes dialog must list a new
 * stereotype, and the ribbon tool commands must match their feature flags. Model changes and Swing
 * calls run on the event thread; the dialog is opened with invokeLater so awaitDialog can wait for
 * it from the test thread.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The grids, lists, stories and tools operations (ToolOperations) as the started program
 * (StartedProgram) runs them through its workspace's tool handler. Needs a display (xvfb-run).
 */
public class ToolOperationsTest {

	@Test
	public void actorsGridShowsTheProjectsActors() throws Exception {
		// Makes sure the main frame is up before the workspace is used.
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				Project project = AppState.getInstance().getProject();
				// The actor is created before the grid opens, so the grid has its row.
				project.getModelRepository().createElement("Actor", "Customer");
				Workspace.getInstance().getActionHandlers().getToolHandler().openActorsGrid();
				// The grid is found through its document type, DiagramElement4.
				ProjectFrame frame = frameOf(DiagramElement4.class);
				assertNotNull("the grid's frame is open", frame);
				JTable table = RibbonCommandsTest.find(frame, JTable.class);
				boolean listed = false;
				for (int i = 0; i < table.getRowCount(); i++) {
					// Column 0 holds names; any matching row marks the actor as listed.
					listed |= "Customer".equals(table.getValueAt(i, 0));
				}
				assertTrue("the actor is a row of the grid", listed);
				// opened again, the grid the project has is shown (no second one is made)
				DiagramElement3 grid = frame.getDocument();
				int diagrams = project.getDiagramProject().getDiagrams().length;
				Workspace.getInstance().getActionHandlers().getToolHandler().openActorsGrid();
				// The diagram count is unchanged, so no second grid was created.
				assertEquals(diagrams, project.getDiagramProject().getDiagrams().length);
				assertSame(grid, project.getDiagramProject().getCurrentDiagram());
			}
		});
	}

	@Test
	public void ueXcelerAndStoryboardOpenTheirFramesOnce() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				Workspace.ToolHandler tools = Workspace.getInstance().getActionHandlers().getToolHandler();
				tools.showUeXceler();
				tools.showStoryboard();
				// Frame count after the first show of each tool, compared after showing them
				// again.
				int open = Workbench.getInstance().getDesktop().getOpenFrames(true).length;
				assertNotNull(frameOf(UseCaseFrame.class));
				assertNotNull(frameOf(StoryboardWindow.class));
				// shown again, the frames made first come back
				tools.showUeXceler();
				tools.showStoryboard();
				assertEquals(open, Workbench.getInstance().getDesktop().getOpenFrames(true).length);
				// the close button takes a frame off the desktop; opening brings the same frame back
				ProjectFrame ueXceler = frameOf(UseCaseFrame.class);
				// The default close action takes the frame off the desktop, so frameOf no longer
				// finds it.
				ueXceler.doDefaultCloseAction();
				assertEquals(null, frameOf(UseCaseFrame.class));
				tools.showUeXceler();
				// Showing again brings back the same frame instance, not a new one.
				assertSame(ueXceler, frameOf(UseCaseFrame.class));
				// a story without its user story shows on the User Story tab, which is made then
				Project project = AppState.getInstance().getProject();
				UserStory story = (UserStory) project.getModelRepository().createElement("UserStory", "Pay");
				// The story is added under the node StoryUtils returns for the project.
				StoryUtils.getUeXcelerInfo(project, true).addChild(story);
				((UseCaseFrame) ueXceler).showStory(story);
			}
		});
	}

	@Test
	public void editStereotypesListsTheProjectsStereotypes() throws Exception {
		StartedProgram.frame();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				AppState.getInstance().getProject().getModelRepository().createElement("Stereotype", "boundary");
			}
		});
		// invokeLater keeps the event thread free, so a modal dialog from editStereotypes does not
		// block the test thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Workspace.getInstance().getProjectWindow().getModelTools().editStereotypes();
			}
		});
		// Waits up to 50 for the "Delete Stereotypes" dialog and gives its table, or null.
		final JTable table = RibbonCommandsTest.awaitDialog("Delete Stereotypes", JTable.class, 50);
		assertNotNull("the stereotypes dialog is open", table);
		onEventThread(new Runnable() {
			public void run() {
				boolean listed = false;
				for (int i = 0; i < table.getRowCount(); i++) {
					for (int j = 0; j < table.getColumnCount(); j++) {
						// Every cell is checked through String.valueOf, since the name's column is
						// not fixed here.
						listed |= "boundary".equals(String.valueOf(table.getValueAt(i, j)));
					}
				}
				// The dialog is disposed before the assertion, so it is closed even when the
				// assertion fails.
				SwingUtilities.getWindowAncestor(table).dispose();
				assertTrue("the stereotype is listed", listed);
			}
		});
	}

	@Test
	public void ribbonToolsFollowTheirActionsEditionChecks() throws Exception {
		final ProjectContext2 context = StartedProgram.commands();
		onEventThread(new Runnable() {
			public void run() {
				// enabled only in the editions whose toolbar actions are (a project is open)
				assertEquals(FeatureFlags.ueXceler, ((AbstractCommand) context.getCommand("e92")).isEnabled());
				assertEquals(FeatureFlags.storyboard, ((AbstractCommand) context.getCommand("e93")).isEnabled());
				assertEquals(FeatureFlags.glossaryGrid, ((AbstractCommand) context.getCommand("e110")).isEnabled());
			}
		});
	}

	/** The open frame of the desktop of the type or showing a diagram of the type, or null. */
	private static ProjectFrame frameOf(Class<?> diagramType) {
		// The first match in desktop order is returned.
		for (ProjectFrame frame : Workbench.getInstance().getDesktop().getOpenFrames(true)) {
			// Both the frame's document and the frame itself are tested, since some tools are
			// frames rather than diagrams.
			if (diagramType.isInstance(frame.getDocument()) || diagramType.isInstance(frame)) {
				return frame;
			}
		}
		return null;
	}


}
