package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.cookies.InstanceCookie;
import org.openide.modules.ModuleInstall;
import org.openide.util.SharedClassObject;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Presentation;

/**
 * The main window's commands (MenuCommands) run from their ribbon ids as the start registers
 * them, and the IDE menu contributors fill their host's menus when the host loads the
 * integration (MenuApplicationComponent, MenuModuleInstall). Needs a display (xvfb-run).
 */
public class UnjoinedCommandsTest {
	private static MainFrame frame;
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		frame = StartedProgram.frame();
		context = new ProjectContext2();
		SwingUtilities.invokeAndWait(() -> StartupCommands.register(context, frame));
	}

	/** The Panes popup's Model Explorer runs ShowModelTreeAction, which shows the hidden pane. */
	@Test
	public void paneCommandShowsTheModelExplorer() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			com.jidesoft.docking.DockableFrame explorer = frame.getPaneCatalog().getFrame("ModelTreeView");
			frame.getDockingManager().hideFrame(explorer.getKey());
			assertTrue(explorer.isHidden());
			assertTrue(context.getAction("e100").isEnabled());
			context.getAction("e100").execute();
			assertFalse(explorer.isHidden());
		});
	}

	/** Full Screen ("d12", ToggleFullScreenAction) switches the main window to full screen and back. */
	@Test
	public void fullScreenToggleSwitchesTheWindow() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ActionHandler2 toggle = context.getAction("d12");
			assertTrue(toggle.isEnabled());
			toggle.execute();
			assertTrue(AppContext2.getInstance().getSettings().isFullScreenState());
			toggle.execute();
			assertFalse(AppContext2.getInstance().getSettings().isFullScreenState());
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
		assertTrue(saved.isFile());
		assertEquals(saved, project.getFile());
	}

	/**
	 * Open Teamwork Client ("e18") is refused below the licensed Professional edition; its action
	 * keeps its own check (an IDE project is needed in project mode) and, run behind the edition
	 * check without it, asks the teamwork server for a login, which the stand-in refuses.
	 */
	@Test
	public void teamworkClientNeedsALoginTheServerRefuses() throws Exception {
		final OpenTeamworkClientAction action = new OpenTeamworkClientAction();
		assertFalse(action.isEnabled());
		System.setProperty("vp.ide.projectBased", "false");
		try {
			assertEquals(FeatureFlags.teamwork, context.getAction("e18").isEnabled());
			assertTrue(action.isEnabled());
			SwingUtilities.invokeAndWait(() -> action.actionPerformed(null));
			assertFalse(IdeProjectManager.getDefault().isTeamworkConnected());
			assertFalse(TeamworkSession.getInstance().isActive());
		} finally {
			System.clearProperty("vp.ide.projectBased");
		}
	}

	/**
	 * The IntelliJ host's main menu gets the Modeling menu before "GoToMenu" and the Format menu
	 * after "ViewMenu", and its help menu the About entry, which shows the about box.
	 */
	@Test
	public void intellijMenusAreFilledAndRun() throws Exception {
		ActionManager manager = ActionManager.getInstance();
		DefaultActionGroup main = new DefaultActionGroup();
		DefaultActionGroup help = new DefaultActionGroup();
		for (String id : new String[] { "ViewMenu", "GoToMenu", "Register" }) {
			AnAction placeholder = new DefaultActionGroup();
			manager.registerAction(id, placeholder);
			(id.equals("Register") ? help : main).add(placeholder);
		}
		manager.registerAction("MainMenu", main);
		manager.registerAction("HelpMenu", help);
		MenuApplicationComponent component = new MenuApplicationComponent();
		component.initComponent();
		List<AnAction> menus = Arrays.asList(main.getChildren(null));
		assertEquals(4, menus.size());
		assertTrue(menus.get(1).getTemplatePresentation().getText().contains("ormat"));
		assertEquals("_Modeling", menus.get(2).getTemplatePresentation().getText());
		final AnAction about = help.getChildren(null)[1];
		assertTrue(about instanceof AboutItem);
		SwingUtilities.invokeLater(() -> about.actionPerformed(new AnActionEvent(dataId -> null, new Presentation())));
		assertNotNull(RibbonCommandsTest.awaitDialog(null, JOptionPane.class, 50));
		closeDialogs();
		component.disposeComponent();
		assertEquals(2, main.getChildren(null).length);
		assertEquals(1, help.getChildren(null).length);
	}

	/**
	 * The NetBeans host's menu folders get the program's entries (the View menu its panes and
	 * zoom menus, the Tools menu the start action) when the module is restored, and lose them
	 * when it is uninstalled.
	 */
	@Test
	public void netbeansMenusAreFilledAndEmptied() throws Exception {
		ModuleInstall module = (ModuleInstall) SharedClassObject.findObject(MenuModuleInstall.class, true);
		module.restored();
		FileObject tools = FileUtil.getConfigFile("Menu/Tools");
		assertNotNull(tools);
		Object start = null;
		for (FileObject entry : tools.getChildren()) {
			InstanceCookie cookie = DataObject.find(entry).getLookup().lookup(InstanceCookie.class);
			if (cookie != null && StartProjectAction.class.equals(cookie.instanceClass())) {
				start = cookie.instanceCreate();
			}
		}
		assertTrue(start instanceof StartProjectAction);
		assertTrue(((Action) start).getValue(Action.NAME).toString().startsWith("Start "));
		assertTrue(FileUtil.getConfigFile("Menu/View").getChildren().length > 0);
		module.uninstalled();
		assertEquals(0, FileUtil.getConfigFile("Menu/Tools").getChildren().length);
		assertEquals(0, FileUtil.getConfigFile("Menu/View").getChildren().length);
	}

	private static void closeDialogs() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					w.dispose();
				}
			}
		});
	}
}
