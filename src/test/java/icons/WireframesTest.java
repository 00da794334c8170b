package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * The wireframe types that New Diagram offers make their platform's wireframe diagram (see
 * WireframeDiagrams), in the started program's open project and when a project is read again;
 * rules of the wireframe controls: the widget models' values and the desktop menu's row order.
 */
public class WireframesTest {

	/** New Diagram's "Web Wireframe" opens a web wireframe, which lets the scenario panel play a flow's steps. */
	@Test
	public void newWebWireframeIsTheProjectsWireframe() throws Exception {
		StartedProgram.frame();
		StartedProgram.onEventThread(new Runnable() {
			public void run() {
				Project project = AppState.getInstance().getProject();
				ModelRepository repository = project.getModelRepository();
				ElementRelation flow = (ElementRelation) repository.createElement("StepContainer", "Main");
				flow.getSteps().addMetaModelElement(repository.createElement("Step", "Open"));
				boolean before = FolderRegistry.findFolder(project) != null;
				// what New Diagram (a24) runs for the chosen type
				DiagramElement3 diagram = DiagramNames2.getInstance().getType("WFWebDiagram").createDiagram(project.getDiagramProject());
				assertTrue(diagram instanceof WebDiagram);
				assertSame(diagram, project.getDiagramProject().getCurrentDiagram());
				assertTrue(before || FolderRegistry.findFolder(project) != null);
				assertTrue(WireframeSteps.hasWireframe(project, flow));
				project.getDiagramProject().removeDiagram(diagram);
			}
		});
	}

	/** A copied image control whose image is not in the project's files keeps the image's path. */
	@Test
	public void imageCopyWithoutItsResourceKeepsTheImagePath() {
		Project project = new Project();
		ImageControl image = new ImageControl(project.getModelRepository().createElement("WFIOSImage"), null, null);
		image.applyImagePath("resources/missing", new ChangeSet(false));
		assertEquals("resources/missing", ((ImageControl) image.copyTo(null, null)).getImagePath());

		project.getFileStore().create("resources/logo").setContent(new byte[] {1, 2, 3});
		image.applyImagePath("resources/logo", new ChangeSet(false));
		String copied = ((ImageControl) image.copyTo(null, null)).getImagePath();
		assertFalse("resources/logo".equals(copied));
		assertEquals(3, project.getFileStore().find(copied).getSize());
	}

	/** A saved wireframe is read back as its platform's wireframe; other types stay plain diagrams. */
	@Test
	public void readProjectKeepsTheWireframePlatform() throws Exception {
		Project project = new Project();
		project.getDiagramProject().createDiagram("WFIPhoneDiagram").setName("Login");
		assertFalse(project.getDiagramProject().createDiagram("ClassDiagram") instanceof WireframeDiagramBase);
		File file = new File(Files.createTempDirectory("wireframe").toFile(), "p.vpp");
		project.save(file);
		Project read = new Project();
		read.load(file);
		DiagramElement3 login = null;
		for (DiagramElement3 each : read.getDiagramProject().getDiagrams()) {
			if ("Login".equals(each.getName())) {
				login = each;
			}
		}
		assertTrue(login instanceof IPhoneDiagram);
		assertEquals("WFIPhoneDiagram", login.getDiagramType());
	}

	/** A widget model reads the model default until its control saves a value; saved values come back as written. */
	@Test
	public void widgetModelsReadDefaultsThenSavedValues() {
		ModelRepository repository = new ModelRepository();
		ModelElement slider = repository.createElement(SliderModel.MODEL_TYPE);
		assertTrue(slider instanceof SliderModel);
		assertEquals(0.5, ((SliderModel) slider).getValue(), 0.0);
		new ChangeSet(false).putProperty(slider, SliderControl.VALUE_KEY, Double.valueOf(0.25));
		assertEquals(0.25, ((SliderModel) slider).getValue(), 0.0);

		SwitchModel toggle = (SwitchModel) repository.createElement(SwitchModel.MODEL_TYPE);
		assertTrue(toggle.isOn());
		new ChangeSet(false).putProperty(toggle, SwitchControl.IS_ON_KEY, Boolean.FALSE);
		assertFalse(toggle.isOn());

		TableSpec table = (TableSpec) repository.createElement(TableSpec.MODEL_TYPE);
		assertEquals(5, table.getRowCount());
		new ChangeSet(false).putProperty(table, TableViewNode.ROW_COUNT_KEY, Integer.valueOf(8));
		assertEquals(8, table.getRowCount());
	}

	/** A switch shows its saved "on" font colour with the colour's transparency; one never set is opaque. */
	@Test
	public void androidSwitchKeepsTheSavedSelectedFontColor() {
		ModelRepository repository = new ModelRepository();
		ModelElement fresh = repository.createElement("WFAndroidSwitch");
		assertEquals(255, StateElementFactory.create(fresh, null, null).getSelectedFontColor().getAlpha());
		ModelElement saved = repository.createElement("WFAndroidSwitch");
		new ChangeSet(false).putInt(saved, AndroidSwitchElement.SELECTED_FONT_COLOR, 0x80FF0000);
		assertEquals(0x80FF0000, StateElementFactory.create(saved, null, null).getSelectedFontColor().getRGB());
	}

	private static MenuItemState item(DesktopMenu menu, String id) {
		MenuItemState item = new MenuItemState(null, null, menu);
		item.setId(id);
		return item;
	}

	private static List<String> ids(Iterator it) {
		List<String> ids = new ArrayList<String>();
		while (it.hasNext()) {
			ids.add(((ComponentState) it.next()).getId());
		}
		return ids;
	}

	/** A desktop wireframe menu lists the items its row order names first, in that order, then the rest. */
	@Test
	public void menuRowOrderPutsNamedItemsFirstAndKeepsTheRest() {
		DesktopMenu menu = new DesktopMenu(null, null, null);
		item(menu, "a");
		MenuItemState b = item(menu, "b");
		item(menu, "c");
		menu.setRowOrder(new String[] {"c", "missing", "a"});
		assertEquals(java.util.Arrays.asList("c", "a", "b"), ids(menu.menuItemIterator()));
		assertSame(b, menu.getMenuItem("b"));
		assertNull(menu.getMenuItem("missing"));
	}
}
