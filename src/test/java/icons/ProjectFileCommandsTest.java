package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The project file commands of the started program (StartedProgram): Import Project ("b8") opens
 * the chosen project, Save Project writes only a changed project, Save as ("b4") writes to the
 * chosen file, Save Model keeps the open frames' layouts, the file host saves the open project,
 * and a project file dropped on the main window or asked for by the macOS open-file request
 * opens. Needs a display (xvfb-run).
 */
public class ProjectFileCommandsTest {
	private static MainFrame frame;
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		frame = StartedProgram.frame();
		context = StartedProgram.commands();
	}

	/** Import Project ("b8", ImportAction) opens the project file chosen in its file chooser. */
	@Test
	public void importProjectOpensTheChosenProjectFile() throws Exception {
		final File file = new File(Files.createTempDirectory("import").toFile(), "shop.vpp");
		final AtomicReference<Project> before = new AtomicReference<Project>();
		SwingUtilities.invokeAndWait(() -> {
			Project project = AppState.getInstance().getProject();
			project.getModelRepository().createElement("Class", "Imported");
			assertTrue(StartupCommands.save(ProgramOperations.frame(), project, file));
			before.set(project);
		});
		final AbstractCommand command = (AbstractCommand) context.getCommand("b8");
		assertTrue("b8 enabled", command.isEnabled());
		CodeOperationsTest.runWithFile(command::execute, file);
		Project opened = AppState.getInstance().getProject();
		assertNotSame(before.get(), opened);
		assertEquals(file.getAbsoluteFile(), opened.getFile().getAbsoluteFile());
		assertNotNull(opened.getModelRepository().findElement("Class", "Imported"));
	}

	/** SaveProject writes a changed project to its file and leaves an unchanged one alone. */
	@Test
	public void saveProjectWritesOnlyAChangedProject() throws Exception {
		final File file = File.createTempFile("save-project", Application3.PROJECT_EXTENSION);
		file.delete();
		SwingUtilities.invokeAndWait(() -> {
			Project project = AppState.getInstance().getProject();
			File before = project.getFile();
			String name = project.getName();
			project.setFile(file);
			project.getDiagramProject().createDiagram("ClassDiagram", "Saved", false, false);
			assertTrue(project.isDirty());
			AbstractCommand save = (AbstractCommand) DiagramCommands.getActions().getAction("SaveProject");
			save.perform();
			assertTrue(file.isFile());
			assertFalse(project.isDirty());
			file.delete();
			save.perform();
			assertFalse(file.exists());
			project.setFile(before);
			project.setName(name);
		});
	}

	/** Save as ("b4", SaveAsAction) writes the open project to the chosen file, adding the extension. */
	@Test
	public void saveAsWritesTheProjectToTheChosenFile() throws Exception {
		final Project project = AppState.getInstance().getProject();
		final File chosen = new File(Files.createTempDirectory("save-as").toFile(), "saved");
		SwingUtilities.invokeAndWait(() -> context.getAction("b4").execute());
		final JFileChooser chooser = RibbonCommandsTest.awaitDialog(null, JFileChooser.class, 50);
		assertNotNull("the save dialog is shown", chooser);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(chosen);
			chooser.approveSelection();
		});
		File saved = new File(chosen.getPath() + Application3.PROJECT_EXTENSION);
		for (int i = 0; i < 50 && !saved.isFile(); i++) {
			Thread.sleep(100);
		}
		// the save goes on to set the project's file after writing it, on the event thread
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(saved.isFile());
			assertEquals(saved, project.getFile());
		});
	}

	/** The main window's Save Model keeps the open diagram's frame layout in the open project. */
	@Test
	public void saveModelKeepsTheOpenFramesLayouts() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DiagramProject project = AppState.getInstance().getProject().getDiagramProject();
				DiagramElement3 diagram = project.createDiagram("ClassDiagram", "Kept", true, false);
				project.setLayouts(null);
				new SaveModelListener(frame).actionPerformed(null);
				boolean kept = false;
				for (DiagramLayout layout : project.getLayouts()) {
					kept |= diagram.getId().equals(layout.getDiagramId());
				}
				assertTrue(kept);
			}
		});
	}

	/** The file host (FileDialogHost) saves the open project to the project's file. */
	@Test
	public void fileHostSavesTheOpenProjectToItsFile() throws Exception {
		final File file = new File(Files.createTempDirectory("host").toFile(), "saved.vpp");
		SwingUtilities.invokeAndWait(() -> {
			Project project = ApplicationContext.getInstance().getDocument();
			File before = project.getFile();
			project.setFile(file);
			try {
				new FileDialogHost(ApplicationContext.getInstance()).save(null);
			} finally {
				project.setFile(before);
			}
		});
		assertTrue(file.length() > 0);
	}

	/** A project file dropped on the main window opens. */
	@Test
	public void projectFileDroppedOnTheWindowOpens() throws Exception {
		final File file = new File(Files.createTempDirectory("dropped-project").toFile(), "dropped.vpp");
		onEventThread(new Runnable() {
			public void run() {
				File before = AppState.getInstance().getProject().getFile();
				try {
					new Project().save(file);
				}
				catch (Exception e) {
					throw new AssertionError(e);
				}
				Transferable files = new Transferable() {
					public DataFlavor[] getTransferDataFlavors() {
						return new DataFlavor[] { DataFlavor.javaFileListFlavor };
					}

					public boolean isDataFlavorSupported(DataFlavor flavor) {
						return DataFlavor.javaFileListFlavor.equals(flavor);
					}

					public Object getTransferData(DataFlavor flavor) {
						return Collections.singletonList(file);
					}
				};
				frame.getTransferHandler().importData(new TransferHandler.TransferSupport(frame.getRootPane(), files));
				assertEquals(file.getAbsoluteFile(), AppState.getInstance().getProject().getFile().getAbsoluteFile());
				if (before != null) {
					Application.getInstance().openProject(before.getPath());
				}
			}
		});
	}

	/** The macOS application menu's open-file request (MacAppMenu) opens the project file. */
	@Test
	public void macOpenFileRequestOpensTheProject() throws Exception {
		final File file = File.createTempFile("mac-open", ".vpp");
		new Project().save(file);
		onEventThread(() -> {
			AppState.getInstance().getProject().markClean();
			MacAppMenu menu = new MacAppMenu(new AppContext4(frame));
			com.apple.eawt.ApplicationEvent event = new com.apple.eawt.ApplicationEvent(this, file.getPath());
			new MacAppListener(menu).handleOpenFile(event);
			assertTrue(event.isHandled());
		});
		assertEquals(file.getAbsoluteFile(), AppState.getInstance().getProject().getFile());
	}
}
