package icons;

import static icons.StartedProgram.onEventThread;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.modules.ModuleInstall;
import org.openide.util.SharedClassObject;

/**
 * The IDE integration's jobs as a new user meets them in the host, where they gave wrong results:
 * the NetBeans Modeling menu lost the order of its entries, a plug-in asking a diagram for its
 * project got none, and a drawn association was at 0,0 with no size for plug-ins. Needs a display (xvfb-run).
 */
public class IdeFixesTest {

	/** The host shows the Modeling menu's entries in the order the module adds them. */
	@Test
	public void netbeansModelingMenuKeepsItsOrder() throws Exception {
		StartedProgram.frame();
		ModuleInstall module = (ModuleInstall) SharedClassObject.findObject(MenuModuleInstall.class, true);
		module.restored();
		try {
			DataObject[] entries = DataFolder.findFolder(FileUtil.getConfigFile("Menu/&Modeling")).getChildren();
			assertEquals("icons-AutoSyncAction", entries[0].getPrimaryFile().getName());
			assertEquals("icons-DocumentationMenu", entries[2].getPrimaryFile().getName());
		} finally {
			module.uninstalled();
		}
	}

	/** A plug-in finds the open project from a diagram of it (one that no model element files). */
	@Test
	public void pluginDiagramGivesItsProject() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				PluginApplicationManager.install();
				Project project = AppState.getInstance().getProject();
				DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram", "Seen", true, false);
				com.vp.plugin.model.IProject seen = com.vp.plugin.ApplicationManager.instance().getProjectManager().getProject()
						.getDiagramById(diagram.getId()).getProject();
				assertEquals(project.getId(), seen.getId());
			}
		});
	}

	/** A plug-in sees an association where it is drawn, and its image export covers only the drawing. */
	@Test
	public void pluginSeesTheAssociationWhereItIsDrawn() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				PluginApplicationManager.install();
				Project project = AppState.getInstance().getProject();
				DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram", "Linked", true, false);
				ComponentState[] classes = new ComponentState[2];
				for (int i = 0; i < 2; i++) {
					classes[i] = diagram.createShape("Class", true);
					classes[i].setBounds(100 + 200 * i, 100, 80, 40);
					classes[i].setModelElement(project.getModelRepository().createElement("Class", "C" + i));
					diagram.addShape(classes[i]);
				}
				new LinkTool("Association").connect(diagram.getEditor(), classes[0], classes[1]);
				com.vp.plugin.diagram.IDiagramElement link = MetaModelElementWrapper.wrapDiagram(diagram).toDiagramElementArray()[2];
				// the line between the shapes' centres, (140,120) to (340,120)
				assertEquals(140, link.getX());
				assertEquals(120, link.getY());
				assertEquals(200, link.getWidth());
				assertEquals(new java.awt.Rectangle(90, 90, 300, 60), PluginModelConvertionManager.drawnArea(diagram.getComponents()));
			}
		});
	}
}
