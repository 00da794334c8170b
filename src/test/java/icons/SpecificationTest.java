package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The specification of a model element as the started program (StartedProgram) prepares it
 * (ModelLoader): its Tagged Values tab (TaggedValuesPanel) shows, selects and edits the element's
 * tagged values, and applying the specification keeps the edit. Needs a display (xvfb-run).
 */
public class SpecificationTest {

	@BeforeClass
	public static void start() throws Exception {
		StartedProgram.frame();
	}

	@Test
	public void specificationTaggedValuesTabEditsTheElementsValues() throws Exception {
		final AtomicReference<TaggedValue> cost = new AtomicReference<TaggedValue>();
		onEventThread(() -> {
			ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
			ModelElement element = repository.createElement("Class", "Priced");
			ModelElement container = repository.createElement("TaggedValueContainer");
			element.setModelPropertyAsCompositeMetaModelElement("taggedValues", container);
			TaggedValue value = (TaggedValue) container.createChild("TaggedValue", "cost");
			value.setValue("1");
			ModelLoadResult spec = ModelLoader.getInstance().prepare(repository, element, null);
			SpecTabs tab = spec.getTabs().getTab("Tagged Values");
			JTable table = RibbonCommandsTest.find(tab, JTable.class);
			assertEquals("cost", table.getValueAt(0, 0));
			tab.firePropertyChange("selectTaggedValue", null, "cost");
			assertEquals(0, table.getSelectedRow());
			table.getCellEditor().stopCellEditing();
			table.setValueAt("2", 0, 1);
			assertTrue(spec.isModified());
			assertTrue(spec.apply());
			cost.set(value);
		});
		assertEquals("2", cost.get().getValue());
	}
}
