package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * First-commit files admitted from the left-out list (group 2), run where the started program
 * joins them: the task pool links of the story editor (TaskPoolManager, the main window's editor
 * callbacks). Needs a display (xvfb-run).
 */
public class LeftOutG2Test {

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
			EditorCallback host = new EditorCallback() {
				public String getTitle() {
					return "User Stories";
				}

				public void onEditorEvent(AbstractModelView view, UserStoryCard2 card, boolean flag) {
				}

				public void onStateChanged(boolean state) {
				}
			};
			v.StoryDetailsPanel details = new v.StoryDetailsPanel(host, frame.environment.getEditorCallbacks(), story);
			ReferencesTabPanel references = details.referencesTab;
			assertEquals(0, references.getComponentCount());
			details.tabs.setSelectedComponent(references);
			assertTrue(references.getComponent(0) instanceof ReferencePanel);
			assertFalse(ReferencesTabPanel.isEditable(story));
			details.tabs.setSelectedComponent(details.scenarioPanel);
			details.repaintAll();
		});
	}

	/**
	 * The tag menu of a story's details offers to create the typed tag, which then belongs to the
	 * project's tags and the story's; a known name cannot be created again.
	 */
	@Test
	public void tagMenuCreatesTheTypedTag() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Project project = new Project();
			UserStory story = (UserStory) project.getRepository().createElement("UserStory");
			UeXcelerInfo info = StoryUtils.getUeXcelerInfo(project, true);
			info.addChild(story);
			final int[] changed = new int[1];
			TagPopupMenu menu = new TagPopupMenu(info, story, () -> changed[0]++);
			menu.searchBox.getTextField().setText("urgent");
			assertEquals("\"urgent\" <Create New>", menu.cancelItem.getText());
			menu.cancelItem.doClick();
			assertEquals(1, changed[0]);
			assertEquals("urgent", story.getOrCreateUserStoryTags(false).getTags()[0].getName());
			assertEquals(1, info.getTagList(false).metaModelElementCount());
			TagPopupMenu again = new TagPopupMenu(info, story, () -> changed[0]++);
			again.searchBox.getTextField().setText("urgent");
			assertFalse(again.cancelItem.isEnabled());
		});
	}
}
