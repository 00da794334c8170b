package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JSplitPane;

import org.junit.Test;

/**
 * First-commit files admitted from the left-out list (group 3). Nothing in the started program
 * starts them yet, so their rules are run directly: the activity converter links the open end of a
 * step that leaves its flow back to the step it names, a revision compare ends in an error when the
 * teamwork server (a stand-in) refuses the revision, and the model resolver finds an element's
 * record by its id.
 */
public class LeftOutG3Test {

	@Test
	public void aStepThatLeavesTheFlowLinksBackToTheStepItNames() {
		ControlItem root = new ControlItem("root", "Flow", 0, false);
		ControlItem first = new ControlItem("s1", "Enter order", 0, false);
		ControlItem leave = new ControlItem("s2", "Retry", 8, false);
		ControlItem dead = new ControlItem("s3", "Give up", 8, false);
		root.addChild(first);
		root.addChild(leave);
		root.addChild(dead);
		leave.setDefaultItem(first);
		FlowAnalysis flow = new ActivityConverter().convert(root);
		assertTrue("linked back by the named step's id", flow.reaches(first, leave));
		assertFalse("a step naming none stays unlinked", flow.reaches(first, dead));
	}

	@Test
	public void comparingWithARevisionFailsWhenTheServerRefusesIt() throws Exception {
		final List<String> errors = new ArrayList<String>();
		JSplitPane split = new JSplitPane();
		JLabel left = new JLabel("diagram");
		split.setLeftComponent(left);
		Project project = new Project();
		Diagram diagram = project.getDiagramProject().createDiagram("ClassDiagram");
		DiagramCompare compare = DiagramCompare.create(new TeamworkProject("shop"), new Repository(new TeamworkClient()),
				split, 3, diagram, new CompareListener() {
					public void onCompared(DiagramCompare c) {
						errors.add("compared");
					}

					public void onError(int kind, String title, String message) {
						errors.add(message);
					}
				}, new RevisionInfo(new Revision(0L, null)), null);
		new CompareTask(compare).execute();
		assertEquals(1, errors.size());
		assertTrue(errors.get(0), errors.get(0).contains("revision 3"));
		assertSame("the diagram side is left as it was", left, split.getLeftComponent());
	}

	@Test
	public void theResolverFindsAnElementsRecordByItsId() {
		Project project = new Project();
		ModelElement order = project.getModelRepository().createElement("Class", "Order");
		JsonObject found = ModelResolver.findElement(project, new TextValue(order.getId()));
		assertNotNull(found);
		assertEquals(order.getId(), found.getId());
		assertEquals(null, ModelResolver.findElement(project, new TextValue("no-such-id")));
	}
}
