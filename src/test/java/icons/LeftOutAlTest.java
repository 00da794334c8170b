package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * First-commit files admitted from the left-out list (A to L), run where the started program
 * joins them: Import Project (ribbon b8, ImportAction), the format of the first selected shape
 * applied to the others (h7, ApplyStyleAction), and the class diagram formed after Instant
 * Reverse (e97, InstantReverseDialog), a diagram menu's export item (ActionDispatcher, the
 * SearchEventRelay's listener). Needs a display (xvfb-run).
 */
public class LeftOutAlTest {

	private static ProjectContext2 commands() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		final ProjectContext2 context = new ProjectContext2();
		SwingUtilities.invokeAndWait(() -> StartupCommands.register(context, frame));
		return context;
	}

	/** Runs the command later, as the ribbon does, and picks the file in the chooser it shows. */
	private static void runWithFile(ProjectContext2 context, String id, File file) throws Exception {
		final AbstractCommand command = (AbstractCommand) context.getCommand(id);
		assertTrue(id + " enabled", command.isEnabled());
		SwingUtilities.invokeLater(command::execute);
		final JFileChooser chooser = RibbonCommandsTest.awaitDialog(null, JFileChooser.class, 100);
		assertNotNull("the file chooser is shown", chooser);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	@Test
	public void importProjectOpensTheChosenProjectFile() throws Exception {
		ProjectContext2 context = commands();
		final File file = new File(Files.createTempDirectory("import").toFile(), "shop.vpp");
		final AtomicReference<Project> before = new AtomicReference<Project>();
		SwingUtilities.invokeAndWait(() -> {
			Project project = AppState.getInstance().getProject();
			project.getModelRepository().createElement("Class", "Imported");
			assertTrue(StartupCommands.save(ProgramOperations.frame(), project, file));
			before.set(project);
		});
		runWithFile(context, "b8", file);
		SwingUtilities.invokeAndWait(() -> { });
		Project opened = AppState.getInstance().getProject();
		assertNotSame(before.get(), opened);
		assertEquals(file.getAbsoluteFile(), opened.getFile().getAbsoluteFile());
		assertNotNull(opened.getModelRepository().findElement("Class", "Imported"));
	}

	@Test
	public void applyStyleGivesTheSelectedShapesTheFirstOnesColours() throws Exception {
		final ProjectContext2 context = commands();
		SwingUtilities.invokeAndWait(() -> {
			Project open = AppState.getInstance().getProject();
			DiagramElement3 diagram = open.getDiagramProject().createDiagram("ClassDiagram", "Styled", true, false);
			ComponentNode first = new ComponentNode(open.getModelRepository().createElement("Class", "First"), null, null) {
			};
			ComponentNode second = new ComponentNode(open.getModelRepository().createElement("Class", "Second"), null, null) {
			};
			first.setBounds(10, 10, 60, 40);
			second.setBounds(100, 10, 60, 40);
			diagram.addShape(first);
			diagram.addShape(second);
			first.getFormatColors().setBackgroundColor(Color.orange, new ChangeSet());
			diagram.getSelection().select(new ComponentState[] { first, second });
			AbstractCommand command = (AbstractCommand) context.getCommand("h7");
			assertTrue(command.isEnabled());
			command.execute();
			assertEquals(Color.orange, second.getFormatColors().getBackgroundColor());
		});
	}

	@Test
	public void instantReverseFormsAClassDiagramOfTheChosenTypes() throws Exception {
		StartedProgram.frame();
		File java = new File(Files.createTempDirectory("instant").toFile(), "Cart.java");
		Files.write(java.toPath(), "package shop;\npublic class Cart {}\ninterface Priced {}\n".getBytes(StandardCharsets.UTF_8));
		// Instant Reverse ("e97") is Professional: the test runs it behind that check
		CodeOperationsTest.runWithFile(() -> Workspace.getInstance().getActionHandlers().getToolHandler().showInstantReverse(), java);
		final InstantReversePanel form = RibbonCommandsTest.awaitDialog("Instant Reverse Form Diagram", InstantReversePanel.class, 100);
		assertNotNull("the form is shown after the reverse", form);
		final DialogButtons buttons = RibbonCommandsTest.awaitDialog("Instant Reverse Form Diagram", DialogButtons.class, 10);
		SwingUtilities.invokeAndWait(() -> buttons.getOkButton().doClick());
		SwingUtilities.invokeAndWait(() -> { });
		DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().getCurrentDiagram();
		assertEquals("ClassDiagram", diagram.getDiagramType());
		ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
		ModelElement shop = repository.findRootByTypeAndName("Package", "shop");
		assertNotNull(diagram.findView(shop.getChildByName("Class", "Cart")));
		assertNotNull(diagram.findView(shop.getChildByName("Interface", "Priced")));
	}

	@Test
	public void diagramMenuExportsTheDiagramAsAnImage() throws Exception {
		commands();
		final AtomicReference<JMenuItem> item = new AtomicReference<JMenuItem>();
		SwingUtilities.invokeAndWait(() -> {
			Project open = AppState.getInstance().getProject();
			DiagramElement3 diagram = open.getDiagramProject().createDiagram("ClassDiagram", "Pictured", false, false);
			ComponentState view = diagram.createShape("Class", true);
			view.setModelElement(open.getModelRepository().createElement("Class", "Pictured"));
			view.setBounds(10, 10, 100, 60);
			diagram.addShape(view);
			for (java.awt.Component c : new DiagramContextMenu(diagram, null).getComponents()) {
				if (c instanceof JMenuItem && "Export as Image...".equals(((JMenuItem) c).getText())) {
					item.set((JMenuItem) c);
				}
			}
		});
		assertNotNull("the menu offers the image export", item.get());
		File file = new File(Files.createTempDirectory("menu-image").toFile(), "pictured.png");
		SwingUtilities.invokeLater(() -> item.get().doClick());
		final JFileChooser chooser = RibbonCommandsTest.awaitDialog(null, JFileChooser.class, 100);
		assertNotNull("the file chooser is shown", chooser);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		for (int i = 0; i < 100 && file.length() == 0; i++) {
			Thread.sleep(50);
		}
		assertTrue("image written", file.length() > 0);
		// the image sink tells where the file went
		final javax.swing.JOptionPane notice = RibbonCommandsTest.awaitDialog(null, javax.swing.JOptionPane.class, 50);
		assertNotNull(notice);
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(notice).dispose());
	}
}
