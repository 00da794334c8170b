package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Rules the report templates and the model import rest on: steps are collected depth first with
 * their numbers, test steps are listed in order, and event references resolve to model events.
 */
public class Model2RulesTest {

	private ModelRepository repository;

	@Before
	public void setUp() {
		repository = new Project().getModelRepository();
	}

	@Test
	public void flowStepsAreCollectedDepthFirstWithTheirNumbers() {
		ElementRelation flow = (ElementRelation) repository.createElement("StepContainer", "Main");
		Step first = (Step) repository.createElement("Step", "Open");
		Step nested = (Step) repository.createElement("Step", "Check");
		Step second = (Step) repository.createElement("Step", "Close");
		flow.getSteps().addMetaModelElement(first);
		flow.getSteps().addMetaModelElement(second);
		first.getSteps().addMetaModelElement(nested);

		ConditionContext context = new ConditionContext(null, null);
		List<ElementRef> list = new ArrayList<ElementRef>();
		Step[] steps = flow.getStepContainer().toStepArray();
		for (int i = 0; i < steps.length; i++) {
			ElementCollector.collect(null, steps[i], i < steps.length - 1 ? steps[i + 1] : null, list, 0, "", i, context);
		}

		List<ModelElement2> order = new ArrayList<ModelElement2>();
		for (ElementRef ref : list) {
			order.add(ref.getElement());
		}
		assertEquals(java.util.Arrays.asList(first, nested, second), order);
		assertEquals("1.1.", context.getIndex(nested));
		assertEquals(1, context.getLevel(nested));
		assertEquals("2.", context.getIndex(second));
	}

	@Test
	public void testCaseListsItsStepsAndTheirNestedSteps() {
		TestCase testCase = (TestCase) repository.createElement("TestCase", "Login");
		TestStep a = (TestStep) repository.createElement("TestCaseStep", "Enter name");
		TestStep b = (TestStep) repository.createElement("TestCaseStep", "Submit");
		TestStep inner = (TestStep) repository.createElement("TestCaseStep", "Wait");
		ElementCollection steps = testCase.getModelPropertyAsCompositeMetaModelElementCollection(TestCase.STEPS, true);
		steps.addMetaModelElement(a);
		steps.addMetaModelElement(b);
		b.getModelPropertyAsCompositeMetaModelElementCollection(TestCase.STEPS, true).addMetaModelElement(inner);

		assertArrayEquals(new ChildElement[] { a, b }, testCase.getItemSet().getItems());
		assertArrayEquals(new ChildElement[] { inner }, b.getChildSet().getItems());
		assertNull(a.getChildSet().getItems());
	}

	@Test
	public void eventReferenceResolvesByIdThenByNameAndTriggerIsACopy() {
		ModelElement event = repository.createElement("SignalEvent", "Paid");
		EventReference byId = (EventReference) repository.createElement("EventReference", "Other");
		byId.setEventId(event.getId());
		EventReference byName = (EventReference) repository.createElement("EventReference", "Paid");
		ValidationContext context = new ValidationContext(repository, null);

		assertSame(event, ActivityLinker.resolveEvent(byId, context));
		assertSame(event, ActivityLinker.resolveEvent(byName, context));

		ModelElement2 trigger = ActivityLinker.resolveTrigger(byName, context);
		assertNotSame(event, trigger);
		assertEquals("SignalEvent", trigger.getModelType());
		assertEquals("Paid", trigger.getName());
	}

	@Test
	public void objectNodeFixSetsBaseClassifierNamedInTheFile() {
		ModelElement order = repository.createElement("Class", "Order");
		ObjectNodeElement node = (ObjectNodeElement) repository.createElement("ObjectNode", "Orders");
		ValidationResults results = new ValidationResults(repository);

		new BaseClassifierFix(node, "Order").apply(new FixContext(repository), results);
		assertSame(order, node.getBaseClassifier());

		new BaseClassifierFix(node, "Missing").apply(new FixContext(repository), results);
		assertSame(order, node.getBaseClassifier());
	}
}
