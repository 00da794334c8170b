/*
 * Checks the menu entries that the IDE integration puts into its hosts and later takes out. For
 * NetBeans, MenuModuleInstall is fetched as a shared singleton and driven through restored() and
 * uninstalled(); between the two calls, the config file system's Menu folders are read through
 * each entry's InstanceCookie. For IntelliJ, the test registers empty placeholder groups under the
 * host's menu ids in ActionManager. MenuApplicationComponent.initComponent() then inserts its
 * items around those placeholders and disposeComponent() removes them, so child counts before and
 * after show both steps.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.modules.ModuleInstall;
import org.openide.util.SharedClassObject;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Presentation;

/**
 * The menus the IDE integration adds to its host: the NetBeans menu folders (MenuModuleInstall)
 * and the IntelliJ main, help and Tools menus (MenuApplicationComponent), filled when the host
 * loads the integration and emptied when it unloads it. Needs a display (xvfb-run).
 */
public class IdeMenusTest {

	/** The NetBeans module fills Menu/File with the save entry and empties it when uninstalled. */
	@Test
	public void netbeansFileMenuHoldsSaveProject() throws Exception {
		// With true, findObject creates the singleton if none exists yet, so the same instance is
		// both restored and uninstalled.
		ModuleInstall module = (ModuleInstall) SharedClassObject.findObject(MenuModuleInstall.class, true);
		module.restored();
		boolean found = false;
		for (FileObject entry : FileUtil.getConfigFile("Menu/File").getChildren()) {
			// Entries are matched by the class their instance would have, without creating the
			// instance.
			InstanceCookie cookie = DataObject.find(entry).getLookup().lookup(InstanceCookie.class);
			// The |= keeps found true once any entry matches, whatever the later entries hold.
			found |= cookie != null && SaveProjectAction2.class.equals(cookie.instanceClass());
		}
		assertTrue(found);
		// After uninstalling, the File folder must be empty, meaning the module left no entry
		// behind.
		module.uninstalled();
		assertEquals(0, FileUtil.getConfigFile("Menu/File").getChildren().length);
	}

	/**
	 * The NetBeans host's menu folders get the program's entries (the View menu its panes and
	 * zoom menus, the Tools menu the start action) when the module is restored, and lose them
	 * when it is uninstalled.
	 */
	@Test
	public void netbeansMenusAreFilledAndEmptied() throws Exception {
		StartedProgram.frame();
		ModuleInstall module = (ModuleInstall) SharedClassObject.findObject(MenuModuleInstall.class, true);
		module.restored();
		FileObject tools = FileUtil.getConfigFile("Menu/Tools");
		assertNotNull(tools);
		Object start = null;
		for (FileObject entry : tools.getChildren()) {
			InstanceCookie cookie = DataObject.find(entry).getLookup().lookup(InstanceCookie.class);
			if (cookie != null && StartProjectAction.class.equals(cookie.instanceClass())) {
				// Only the matching entry is instantiated, so its display name can be read.
				start = cookie.instanceCreate();
			}
		}
		assertTrue(start instanceof StartProjectAction);
		// Only the "Start " prefix of the name is checked; what follows it is left open.
		assertTrue(((Action) start).getValue(Action.NAME).toString().startsWith("Start "));
		assertTrue(FileUtil.getConfigFile("Menu/View").getChildren().length > 0);
		module.uninstalled();
		assertEquals(0, FileUtil.getConfigFile("Menu/Tools").getChildren().length);
		assertEquals(0, FileUtil.getConfigFile("Menu/View").getChildren().length);
	}

	/** The host shows the Modeling menu's entries in the order the module adds them. */
	@Test
	public void netbeansModelingMenuKeepsItsOrder() throws Exception {
		StartedProgram.frame();
		ModuleInstall module = (ModuleInstall) SharedClassObject.findObject(MenuModuleInstall.class, true);
		module.restored();
		try {
			// DataFolder.getChildren returns the entries in the folder's order, which is the order
			// the host shows.
			DataObject[] entries = DataFolder.findFolder(FileUtil.getConfigFile("Menu/&Modeling")).getChildren();
			// Only positions 0 and 2 are pinned, and they are checked by the entry files' names.
			assertEquals("icons-AutoSyncAction", entries[0].getPrimaryFile().getName());
			assertEquals("icons-DocumentationMenu", entries[2].getPrimaryFile().getName());
		} finally {
			// Uninstalled in finally so a failed check does not leave menu entries behind for the
			// next test.
			module.uninstalled();
		}
	}

	/**
	 * The IntelliJ host's main menu gets the Modeling menu before "GoToMenu" and the Format menu
	 * after "ViewMenu", and its help menu the About entry, which shows the about box.
	 */
	@Test
	public void intellijMenusAreFilledAndRun() throws Exception {
		StartedProgram.frame();
		ActionManager manager = ActionManager.getInstance();
		DefaultActionGroup main = new DefaultActionGroup();
		DefaultActionGroup help = new DefaultActionGroup();
		// ViewMenu and GoToMenu go into the main group in that order and Register goes into the
		// help group. Each is registered under its id, which is how the component locates where to
		// insert its own menus.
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
		// Two placeholders plus two added menus make four, in the expected order ViewMenu, Format,
		// Modeling, GoToMenu.
		assertEquals(4, menus.size());
		// Only the substring "ormat" is checked, so the form of the first letter is not pinned.
		assertTrue(menus.get(1).getTemplatePresentation().getText().contains("ormat"));
		assertEquals("_Modeling", menus.get(2).getTemplatePresentation().getText());
		// Index 1 means the About entry sits right after the Register placeholder in the help
		// group.
		final AnAction about = help.getChildren(null)[1];
		assertTrue(about instanceof AboutItem);
		// invokeLater because the about box is a modal option pane; awaitDialog finds it with no
		// title filter.
		SwingUtilities.invokeLater(() -> about.actionPerformed(new AnActionEvent(dataId -> null, new Presentation())));
		assertNotNull(RibbonCommandsTest.awaitDialog(null, JOptionPane.class, 50));
		closeDialogs();
		component.disposeComponent();
		// After disposal only the placeholders remain: two in the main group and one in help.
		assertEquals(2, main.getChildren(null).length);
		assertEquals(1, help.getChildren(null).length);
	}

	/** The IDE's Tools menu gets the program's entries on top; Extensions says it is not available. */
	@Test
	public void toolsMenuIsFilled() throws Exception {
		StartedProgram.frame();
		// The Tools group starts with one empty placeholder, so the 11 items checked below mean
		// ten were added in front of it.
		DefaultActionGroup tools = new DefaultActionGroup();
		tools.add(new DefaultActionGroup());
		ActionManager.getInstance().registerAction("ToolsMenu", tools);
		MenuApplicationComponent component = new MenuApplicationComponent();
		component.initComponent();
		try {
			AnAction[] items = tools.getChildren(null);
			assertEquals(11, items.length);
			assertTrue(items[0] instanceof HelpMenuItem);
			// Position 3 must be an options item, with the help item at 0 and the extension item
			// at 1.
			assertTrue(items[3] instanceof ToolsOptionItem);
			final AnAction extension = items[1];
			assertTrue(extension instanceof ExtensionMenuItem);
			// invokeLater because the Extensions item answers with a modal message, which
			// awaitDialog then finds.
			SwingUtilities.invokeLater(() -> extension.actionPerformed(new AnActionEvent(dataId -> null, new Presentation())));
			assertNotNull(RibbonCommandsTest.awaitDialog(null, JOptionPane.class, 50));
		} finally {
			// Done in finally so later tests start without these dialogs or the added Tools items.
			closeDialogs();
			component.disposeComponent();
		}
	}

	/**
	 * Disposes every showing JDialog whatever its title, because the option panes opened in these
	 * tests are matched without a title.
	 */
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
