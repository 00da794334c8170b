package icons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.Presentation;

/**
 * The IDE integrations run from their host's side, one example each: the program is started (as
 * StartupLauncher starts it, which registers the program's operations with the workspace and the
 * service locator), then an action is made and invoked as its host would: the IntelliJ action
 * with an AnActionEvent (update, then actionPerformed), the NetBeans UmlAction with an
 * ActionEvent. Run alone: xvfb-run -a mvn -B -q test -Dtest=IdeActionsTest
 */
public class IdeActionsTest {
	/** ProjectPropertiesAction, as the IDE invokes it, opens the project's properties. */
	@Test
	public void intellijActionRunsThroughTheProgram() throws Exception {
		StartedProgram.frame();
		final ProjectPropertiesAction action = new ProjectPropertiesAction();
		final AnActionEvent event = new AnActionEvent(new DataContext() {
			public Object getData(String dataId) {
				return null;
			}
		}, new Presentation());
		SwingUtilities.invokeAndWait(() -> action.update(event));
		assertTrue(event.getPresentation().isEnabled());
		SwingUtilities.invokeLater(() -> action.actionPerformed(event));
		assertNotNull(RibbonCommandsTest.awaitDialog("Project Properties", Component.class, 50));
		close("Project Properties");
	}

	/** An IntelliJ pane toggle (StencilAction) hides and shows the window's Stencil pane. */
	@Test
	public void intellijPaneToggleHidesAndShowsThePane() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final StencilAction action = new StencilAction();
		final AnActionEvent event = new AnActionEvent(dataId -> null, new Presentation());
		SwingUtilities.invokeAndWait(() -> {
			frame.showView("StencilPane");
			action.actionPerformed(event);
			assertTrue(frame.getPaneCatalog().getFrame("StencilPane").isHidden());
			action.actionPerformed(event);
			assertFalse(frame.getPaneCatalog().getFrame("StencilPane").isHidden());
		});
	}

	/** OrganizeBookmarksAction2, as NetBeans invokes it, reaches the service and lists the bookmarks. */
	@Test
	public void netbeansActionRunsThroughTheService() throws Exception {
		StartedProgram.frame();
		final OrganizeBookmarksAction2 action = new OrganizeBookmarksAction2();
		assertTrue(action.isEnabled());
		SwingUtilities.invokeLater(() -> action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null)));
		assertNotNull(RibbonCommandsTest.awaitDialog("Organize Bookmarks", JList.class, 50));
		close("Organize Bookmarks");
	}

	private static void close(final String title) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && title.equals(((JDialog) w).getTitle())) {
					w.dispose();
				}
			}
		});
	}
}
