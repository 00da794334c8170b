/*
 * Runs the program's IDE actions from the host's side once StartedProgram.frame() has the program
 * running. Each action is built as a host would build it and invoked with an AnActionEvent or an
 * ActionEvent on the Swing event thread. invokeAndWait or onEventThread is used when the action
 * finishes by itself; invokeLater is used when the action opens a modal dialog, which is then
 * awaited by title and closed with close(). The model round-trip tests point ProjectLocator or
 * ProjectContext at a fresh temporary IDE project, save, reload, and compare diagram names.
 */
package icons;

import static icons.StartedProgram.onEventThread;
import static org.junit.Assert.assertEquals;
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
 * The IDE integrations run from their host's side: the program is started (as StartupLauncher
 * starts it, which registers the program's operations with the workspace and the service
 * locator), then an action is made and invoked as its host would: an IntelliJ action with an
 * AnActionEvent (update, then actionPerformed), a NetBeans UmlAction with an ActionEvent. The
 * model saved with an IDE project comes back when IntelliJ or NetBeans opens it again, and the
 * IDE's New Diagram names its diagram after the type and Close Diagram closes it.
 * Run alone: xvfb-run -a mvn -B -q test -Dtest=IdeActionsTest
 */
public class IdeActionsTest {
	/** ProjectPropertiesAction, as the IDE invokes it, opens the project's properties. */
	@Test
	public void intellijActionRunsThroughTheProgram() throws Exception {
		// Called so the action finds a running workspace; the returned frame is not needed here.
		StartedProgram.frame();
		final ProjectPropertiesAction action = new ProjectPropertiesAction();
		// The data context answers null for every key, so the action has to work without any data
		// from the host.
		final AnActionEvent event = new AnActionEvent(new DataContext() {
			public Object getData(String dataId) {
				return null;
			}
		}, new Presentation());
		// update runs before actionPerformed, as a host does, and sets the presentation's enabled
		// flag that is checked next.
		SwingUtilities.invokeAndWait(() -> action.update(event));
		assertTrue(event.getPresentation().isEnabled());
		// invokeLater because the properties dialog is modal; the test then waits up to 50 polls
		// for it by title.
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
			// The pane is shown first so the toggle starts from a visible pane: the first call
			// hides it and the second shows it again.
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
		// invokeLater because the bookmarks dialog is modal; awaitDialog finds it by title and the
		// JList it contains.
		SwingUtilities.invokeLater(() -> action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null)));
		assertNotNull(RibbonCommandsTest.awaitDialog("Organize Bookmarks", JList.class, 50));
		close("Organize Bookmarks");
	}

	/** The model saved with the IDE project (Save Project) comes back when IntelliJ opens it again. */
	@Test
	public void intellijOpenBringsBackTheSavedModel() throws Exception {
		StartedProgram.frame();
		// The IDE project's base path is a new temporary folder, so the save cannot meet a file
		// from an earlier run.
		final java.io.File dir = java.nio.file.Files.createTempDirectory("ide").toFile();
		final com.intellij.openapi.project.Project ide = new com.intellij.openapi.project.Project() {
			public String getName() {
				return dir.getName();
			}

			public String getBasePath() {
				return dir.getPath();
			}
		};
		// The event answers the IDE project only for the "project" key and null for every other
		// key; this is how OpenModelAction finds the project it works on.
		final AnActionEvent event = new AnActionEvent(id -> "project".equals(id) ? ide : null, new Presentation());
		try {
			onEventThread(new Runnable() {
				public void run() {
					// ProjectLocator must point at the IDE project before the diagram is made and
					// saved, so the save lands in that project's folder.
					ProjectLocator.getInstance().setProject(ide);
					AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Kept", true, false);
					new SaveProjectAction2().actionPerformed(null);
					OpenModelAction open = new OpenModelAction();
					open.perform(event); // closes the model
					open.perform(event); // opens it again
					// The newest diagram is checked because the reopened model may also hold
					// earlier diagrams; Kept was created last before the save.
					DiagramElement3[] diagrams = AppState.getInstance().getProject().getDiagramProject().getDiagrams();
					assertEquals("Kept", diagrams[diagrams.length - 1].getName());
				}
			});
		} finally {
			// Reset in finally so later tests never see the temporary IDE project, even after a
			// failed assertion.
			ProjectLocator.getInstance().setProject(null);
		}
	}

	/** NetBeans: the model saved with Save Project comes back when the IDE project's model is loaded again. */
	@Test
	public void netbeansLoadBringsBackTheSavedModel() throws Exception {
		StartedProgram.frame();
		// A LocalFileSystem rooted at a new temporary folder provides a real FileObject folder to
		// serve as the NetBeans project.
		org.openide.filesystems.LocalFileSystem disk = new org.openide.filesystems.LocalFileSystem();
		disk.setRootDirectory(java.nio.file.Files.createTempDirectory("nb").toFile());
		final org.openide.filesystems.FileObject folder = disk.getRoot().createFolder("shop");
		onEventThread(new Runnable() {
			public void run() {
				// The first load opens a model for the folder. The second load, after the save,
				// must read back what was saved.
				ProjectContext.getInstance().loadProject(folder);
				AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Kept", true, false);
				new SaveProjectAction2().actionPerformed(null);
				ProjectContext.getInstance().loadProject(folder);
				// After reloading, the saved diagram is expected to be the first diagram of the
				// model.
				assertEquals("Kept", AppState.getInstance().getProject().getDiagramProject().getDiagrams()[0].getName());
			}
		});
	}

	/** NetBeans File > New Diagram lists the types by name and names the new diagram after its type. */
	@Test
	public void netbeansNewDiagramIsNamedAfterItsType() throws Exception {
		StartedProgram.frame();
		final NewDiagramAction action = new NewDiagramAction();
		// invokeLater because the New Diagram dialog is modal; the list of types inside it is
		// awaited next.
		javax.swing.SwingUtilities.invokeLater(() -> action.actionPerformed(null));
		final javax.swing.JList types = RibbonCommandsTest.awaitDialog("New Diagram", javax.swing.JList.class, 100);
		onEventThread(new Runnable() {
			public void run() {
				// The list holds type ids such as "ClassDiagram", and its renderer is expected to
				// show them by display name, "Class Diagram".
				types.setSelectedValue("ClassDiagram", false);
				java.awt.Component shown = types.getCellRenderer().getListCellRendererComponent(types, "ClassDiagram", 0, false, false);
				// After the name check, the OK button is reached by walking up three parents from
				// the list and taking the first button of the third child panel, so this step
				// depends on the dialog's layout.
				assertEquals("Class Diagram", ((javax.swing.JLabel) shown).getText());
				((javax.swing.JButton) ((javax.swing.JPanel) ((java.awt.Container) types.getParent().getParent().getParent()).getComponent(2)).getComponent(0)).doClick();
			}
		});
		// Runs as a separate event-thread task after the one that clicked OK, so the new diagram
		// exists when it is read.
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3[] diagrams = AppState.getInstance().getProject().getDiagramProject().getDiagrams();
				assertEquals("Class Diagram", diagrams[diagrams.length - 1].getName());
			}
		});
	}

	/** A diagram made by an IntelliJ New Diagram action is open on the desktop, and Close Diagram closes it. */
	@Test
	public void intellijNewDiagramClosesWithCloseDiagram() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				AnActionEvent event = new AnActionEvent(dataId -> null, new Presentation());
				// ActivityDiagramAction makes the diagram, which is expected to become the current
				// one and to be named after its type.
				new ActivityDiagramAction(true).perform(event);
				DiagramProject project = AppState.getInstance().getProject().getDiagramProject();
				DiagramElement3 made = project.getCurrentDiagram();
				assertEquals("Activity Diagram", made.getName());
				new CloseDiagramAction().perform(event);
				// The open-diagram list is checked by object equality, so closing must remove this
				// very diagram.
				assertFalse(java.util.Arrays.asList(project.getOpenDiagrams()).contains(made));
			}
		});
	}

	/**
	 * Disposes, on the event thread, every JDialog whose title matches exactly; nothing happens if
	 * none is open.
	 */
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
