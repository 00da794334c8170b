package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Rules the wireframe controls and report conditions rest on: a widget model reads the model
 * default until its control saves a value, and saved values come back as written; a
 * "HasParentShapeChecker" passes shapes by the type of their parent.
 */
public class SinglesTest {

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

	@Test
	public void parentShapeCriterionFollowsFlag() {
		ComponentState frame = new ComponentState("Frame") {
		};
		ComponentState inner = new ComponentState("Class") {
		};
		inner.setParentComponent(frame);
		ComponentState loose = new ComponentState("Class") {
		};

		ShapeTypeCriterion criterion = new ShapeTypeCriterion();
		criterion.setShapeType("Frame");
		assertTrue(criterion.matches(inner));
		assertFalse(criterion.matches(loose));
		criterion.setFlag(false);
		assertFalse(criterion.matches(inner));
		assertTrue(criterion.matches(loose));
	}
}
