package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Presentation;

/**
 * Files of the first left-out group as the program joins them: the save commands of the diagram
 * command manager, the IDE Tools menu and the drawing mapping of lifeline links. Needs a display
 * (xvfb-run).
 */
public class LeftOutG1Test {
	@BeforeClass
	public static void start() throws Exception {
		StartedProgram.frame();
	}

	/** SaveProject writes a changed project to its file and leaves an unchanged one alone. */
	@Test
	public void saveProjectWritesOnlyAChangedProject() throws Exception {
		final File file = File.createTempFile("leftout", Application3.PROJECT_EXTENSION);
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

	/** The IDE's Tools menu gets the program's entries on top; Extensions says it is not available. */
	@Test
	public void toolsMenuIsFilled() throws Exception {
		DefaultActionGroup tools = new DefaultActionGroup();
		tools.add(new DefaultActionGroup());
		ActionManager.getInstance().registerAction("ToolsMenu", tools);
		MenuApplicationComponent component = new MenuApplicationComponent();
		component.initComponent();
		try {
			AnAction[] items = tools.getChildren(null);
			assertEquals(11, items.length);
			assertTrue(items[0] instanceof HelpMenuItem);
			assertTrue(items[3] instanceof ToolsOptionItem);
			final AnAction extension = items[1];
			assertTrue(extension instanceof ExtensionMenuItem);
			SwingUtilities.invokeLater(() -> extension.actionPerformed(new AnActionEvent(dataId -> null, new Presentation())));
			assertNotNull(RibbonCommandsTest.awaitDialog(null, JOptionPane.class, 50));
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						w.dispose();
					}
				}
			});
			component.disposeComponent();
		}
	}

	/** A drawing's lifeline link is imported by InteractionLifeLineLinkMapping. */
	@Test
	public void lifeLineLinksHaveTheirMapping() {
		ModelElement link = new ModelElement();
		link.setModelType("InteractionLifeLineLink");
		assertTrue(FigureFactory.getInstance().createHandler(link, "InteractionDiagram", null) instanceof InteractionLifeLineLinkMapping);
	}
}
