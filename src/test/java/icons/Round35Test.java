package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.modules.ModuleInstall;
import org.openide.util.SharedClassObject;

/**
 * Round 3, part 5: the File menu of the NetBeans module, the main window's save of the open
 * frames' layouts, and the rules of the paging action, the round-trip options and the diagram
 * preference's undo step.
 */
public class Round35Test {

	/** The NetBeans module fills Menu/File with the save entry and empties it when uninstalled. */
	@Test
	public void netbeansFileMenuHoldsSaveProject() throws Exception {
		ModuleInstall module = (ModuleInstall) SharedClassObject.findObject(MenuModuleInstall.class, true);
		module.restored();
		boolean found = false;
		for (FileObject entry : FileUtil.getConfigFile("Menu/File").getChildren()) {
			InstanceCookie cookie = DataObject.find(entry).getLookup().lookup(InstanceCookie.class);
			found |= cookie != null && SaveProjectAction2.class.equals(cookie.instanceClass());
		}
		assertTrue(found);
		module.uninstalled();
		assertEquals(0, FileUtil.getConfigFile("Menu/File").getChildren().length);
	}

	/** The main window's Save Model keeps the open diagram's frame layout in the open project. */
	@Test
	public void saveModelKeepsTheOpenFramesLayouts() throws Exception {
		final MainFrame frame = StartedProgram.frame();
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

	/** On the last page the paging action goes back to the first page, not on to the second. */
	@Test
	public void pagingWrapsToTheFirstPage() {
		final List<Integer> shown = new ArrayList<Integer>();
		ViewOwner view = new ViewOwner() {
			public void showPage(int page) {
				shown.add(page);
			}
		};
		PageCursor pager = new PageCursor(3);
		PagingAction action = new PagingAction(view, "Next", pager);
		action.actionPerformed(null);
		action.actionPerformed(null);
		action.actionPerformed(null);
		assertEquals("[1, 2, 0]", shown.toString());
	}

	/** Round-trip options changed while a model is open end with it, unless the model was saved. */
	@Test
	public void roundTripOptionsEndWithTheModelUnlessSaved() {
		RoundTripOptions options = new RoundTripOptions();
		RepositoryListener listener = new RepositoryListener(options);
		listener.onModelLoaded(null);
		options.setProperty("syncMode", "2");
		listener.onModelClosed(null);
		assertNull(options.getProperty("syncMode"));
		listener.onModelLoaded(null);
		options.setProperty("syncMode", "2");
		listener.onModelSaved(null);
		listener.onModelClosed(null);
		assertEquals("2", options.getProperty("syncMode"));
	}

	/** The undo step of the diagram menus' preference puts the value back and redoes it. */
	@Test
	public void preferenceChangeUndoesTheDiagramOption() {
		DiagramPreferences preferences = UserPreferences.getInstance().getDiagramPreferences();
		preferences.setOptionEnabled(false);
		PreferenceChange change = new PreferenceChange();
		preferences.setOptionEnabled(true);
		change.undo();
		assertFalse(preferences.isOptionEnabled());
		change.undo();
		assertTrue(preferences.isOptionEnabled());
		preferences.setOptionEnabled(false);
	}
}
