/*
 * Runs the ribbon's import and export commands against a new Project connected through AppState.
 * openProject() connects the project and registers the startup commands on a fresh
 * ProjectContext2, after which each command is looked up by id. setUp points user.app.dir at a
 * temporary folder before any test runs, so the saved project and its export stay out of the
 * user's own folder.
 */
package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The import and export commands that the start registers (StartupCommands), run as the ribbon
 * runs them, in the community edition the build runs as.
 */
public class ImportExportCommandsTest {
	private static File appDir;

	@BeforeClass
	public static void setUp() throws Exception {
		appDir = Files.createTempDirectory("import-export-test").toFile();
		System.setProperty("user.app.dir", appDir.getAbsolutePath());
	}

	private static ProjectContext2 openProject(Project project) {
		// The connection is changed and the project connected before the commands are registered,
		// so the context already has a project when isEnabled is first asked.
		AppState.getInstance().changeConnection(true, false);
		AppState.getInstance().connect(null, project);
		ProjectContext2 context = new ProjectContext2();
		StartupCommands.register(context, null);
		return context;
	}

	@Test
	public void exportProjectCopiesTheSavedProjectToTheChosenFile() throws Exception {
		// Skipped rather than failed when there is no display, because the export shows a file
		// chooser.
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		Project project = new Project();
		ModelElement order = project.getModelRepository().createElement("Class", "Order");
		File saved = new File(appDir, "shop.vpp");
		// The project is saved and then given that file, so the export has a saved file on disk to
		// copy.
		project.save(saved);
		project.setFile(saved);
		final ActionHandler2 export = openProject(project).getAction("b11");
		assertTrue(export.isEnabled());

		SwingUtilities.invokeLater(export::execute);
		final JFileChooser chooser = RibbonCommandsTest.awaitDialog(null, JFileChooser.class, 300);
		assertNotNull("the file chooser is shown", chooser);
		// The target lies in a subfolder that does not exist yet, so the export has to create it.
		final File copy = new File(appDir, "copy/shop-export.vpp");
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(copy);
			chooser.approveSelection();
		});
		// Polls every 50 ms for at most about 5 seconds, because the copy is written after the
		// chooser has closed.
		for (int i = 0; i < 100 && !copy.isFile(); i++) {
			Thread.sleep(50);
		}
		// An empty invokeAndWait lets any events the export still has queued run before the bytes
		// are compared.
		SwingUtilities.invokeAndWait(() -> { });
		// The copy must match the saved file byte for byte and load back with the Order element
		// found by its id.
		assertArrayEquals(Files.readAllBytes(saved.toPath()), Files.readAllBytes(copy.toPath()));
		Project loaded = new Project();
		loaded.load(copy);
		assertNotNull(loaded.getModelRepository().getElementById(order.getId()));
	}

	@Test
	public void visioExcelAndNicknameCommandsStayRefusedInTheCommunityEdition() throws Exception {
		Project project = new Project();
		DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram");
		project.getDiagramProject().setCurrentDiagram(diagram);
		ProjectContext2 context = openProject(project);
		int elements = project.getModelRepository().getAllElements().length;
		// Each of these four ids must be registered as a real command, not an UnavailableCommand,
		// and must be disabled. Running it anyway must do nothing.
		for (String id : new String[] { "b35", "b33", "b34", "b27" }) {
			ActionHandler2 command = context.getAction(id);
			assertFalse(id + " is not an unavailable placeholder", command instanceof UnavailableCommand);
			assertFalse(id + " is refused", command.isEnabled());
			command.execute();
		}
		// The unchanged element count shows that nothing was imported, and the window loop below
		// shows that no dialog was opened.
		assertTrue("nothing was imported", project.getModelRepository().getAllElements().length == elements);
		for (Window window : Window.getWindows()) {
			assertFalse("no dialog was opened", window instanceof JDialog && window.isShowing());
		}
	}
}
