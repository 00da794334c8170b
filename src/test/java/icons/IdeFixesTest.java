package icons;

import static icons.StartedProgram.onEventThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.modules.ModuleInstall;
import org.openide.util.SharedClassObject;

/**
 * The IDE integration's jobs as a new user meets them in the host, where they gave wrong results:
 * the NetBeans Modeling menu lost the order of its entries, a plug-in asking a diagram for its
 * project got none, a drawn association was at 0,0 with no size for plug-ins, and opening the
 * model of an IDE project (IntelliJ, NetBeans) gave a new empty model instead of the one saved
 * with it, the IDE's New Diagram listed type keys and made diagrams without a name, IntelliJ
 * Close Diagram left a diagram made by an IntelliJ New Diagram action open, and Reverse Code of a
 * project folder put the classes into packages named after its folders. Needs a display (xvfb-run).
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

	/** The model saved with the IDE project (Save Project) comes back when IntelliJ opens it again. */
	@Test
	public void intellijOpenBringsBackTheSavedModel() throws Exception {
		StartedProgram.frame();
		final java.io.File dir = java.nio.file.Files.createTempDirectory("ide").toFile();
		final com.intellij.openapi.project.Project ide = new com.intellij.openapi.project.Project() {
			public String getName() {
				return dir.getName();
			}

			public String getBasePath() {
				return dir.getPath();
			}
		};
		final AnActionEvent event = new AnActionEvent(id -> "project".equals(id) ? ide : null, new Presentation());
		try {
			onEventThread(new Runnable() {
				public void run() {
					ProjectLocator.getInstance().setProject(ide);
					AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Kept", true, false);
					new SaveProjectAction2().actionPerformed(null);
					OpenModelAction open = new OpenModelAction();
					open.perform(event); // closes the model
					open.perform(event); // opens it again
					DiagramElement3[] diagrams = AppState.getInstance().getProject().getDiagramProject().getDiagrams();
					assertEquals("Kept", diagrams[diagrams.length - 1].getName());
				}
			});
		} finally {
			ProjectLocator.getInstance().setProject(null);
		}
	}

	/** NetBeans: the model saved with Save Project comes back when the IDE project's model is loaded again. */
	@Test
	public void netbeansLoadBringsBackTheSavedModel() throws Exception {
		StartedProgram.frame();
		org.openide.filesystems.LocalFileSystem disk = new org.openide.filesystems.LocalFileSystem();
		disk.setRootDirectory(java.nio.file.Files.createTempDirectory("nb").toFile());
		final org.openide.filesystems.FileObject folder = disk.getRoot().createFolder("shop");
		onEventThread(new Runnable() {
			public void run() {
				ProjectContext.getInstance().loadProject(folder);
				AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Kept", true, false);
				new SaveProjectAction2().actionPerformed(null);
				ProjectContext.getInstance().loadProject(folder);
				assertEquals("Kept", AppState.getInstance().getProject().getDiagramProject().getDiagrams()[0].getName());
			}
		});
	}

	/** NetBeans File > New Diagram lists the types by name and names the new diagram after its type. */
	@Test
	public void netbeansNewDiagramIsNamedAfterItsType() throws Exception {
		StartedProgram.frame();
		final NewDiagramAction action = new NewDiagramAction();
		javax.swing.SwingUtilities.invokeLater(() -> action.actionPerformed(null));
		final javax.swing.JList types = RibbonCommandsTest.awaitDialog("New Diagram", javax.swing.JList.class, 100);
		onEventThread(new Runnable() {
			public void run() {
				types.setSelectedValue("ClassDiagram", false);
				java.awt.Component shown = types.getCellRenderer().getListCellRendererComponent(types, "ClassDiagram", 0, false, false);
				assertEquals("Class Diagram", ((javax.swing.JLabel) shown).getText());
				((javax.swing.JButton) ((javax.swing.JPanel) ((java.awt.Container) types.getParent().getParent().getParent()).getComponent(2)).getComponent(0)).doClick();
			}
		});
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
				new ActivityDiagramAction(true).perform(event);
				DiagramProject project = AppState.getInstance().getProject().getDiagramProject();
				DiagramElement3 made = project.getCurrentDiagram();
				assertEquals("Activity Diagram", made.getName());
				new CloseDiagramAction().perform(event);
				assertFalse(java.util.Arrays.asList(project.getOpenDiagrams()).contains(made));
			}
		});
	}

	/** IntelliJ Reverse Code of the IDE project's folder puts each class into the package it declares. */
	@Test
	public void intellijReverseCodeOfAProjectFolderKeepsTheDeclaredPackages() throws Exception {
		StartedProgram.frame();
		final java.io.File project = java.nio.file.Files.createTempDirectory("ideproject").toFile();
		java.io.File sources = new java.io.File(project, "src/shop");
		sources.mkdirs();
		java.nio.file.Files.write(new java.io.File(sources, "Basket.java").toPath(), "package shop;\npublic class Basket {}\n".getBytes("UTF-8"));
		final ReverseCodeAction action = new ReverseCodeAction();
		// behind the edition check (Professional) that enables the action
		javax.swing.SwingUtilities.invokeLater(() -> action.perform(new AnActionEvent(dataId -> null, new Presentation())));
		final javax.swing.JFileChooser chooser = RibbonCommandsTest.awaitDialog(null, javax.swing.JFileChooser.class, 100);
		onEventThread(() -> {
			chooser.setSelectedFile(project);
			chooser.approveSelection();
		});
		onEventThread(() -> {
			ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
			assertNotNull(repository.findRootByTypeAndName("Package", "shop").getChildByName("Class", "Basket"));
			assertNull(repository.findRootByTypeAndName("Package", "src"));
		});
	}
}
