/*
 * GUI tests of the specification tabs and the Show View chooser, run against the shared started
 * program. Each test builds model elements, prepares a specification through ModelLoader on the
 * event thread, drives a tab's table or a picker dialog, and then checks the model. Swing work
 * runs inside onEventThread, so a failed assertion there becomes this test's failure. Calls that
 * open a dialog are queued with invokeLater, which leaves the test thread free to wait for the
 * dialog with awaitDialog.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The specification of a model element as the started program (StartedProgram) prepares it
 * (ModelLoader): its Tagged Values tab (TaggedValuesPanel) shows, selects and edits the element's
 * tagged values, and applying the specification keeps the edit; its References tab
 * (ReferencesPanel) adds a reference to the element the user picks. Needs a display (xvfb-run).
 */
public class SpecificationTest {

	/**
	 * Starts or reuses the program once for the class; without a display the Assume inside frame()
	 * skips the tests.
	 */
	@BeforeClass
	public static void start() throws Exception {
		StartedProgram.frame();
	}

	@Test
	public void specificationTaggedValuesTabEditsTheElementsValues() throws Exception {
		// Carries the tagged value out of the lambda, so that its value is read after the
		// event-thread block returns.
		final AtomicReference<TaggedValue> cost = new AtomicReference<TaggedValue>();
		onEventThread(() -> {
			// Uses the started program's project repository, because the specification is prepared
			// inside the running program.
			ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
			ModelElement element = repository.createElement("Class", "Priced");
			ModelElement container = repository.createElement("TaggedValueContainer");
			// The container becomes the element's composite taggedValues property before the value
			// is created in it; the table then shows cost in row 0.
			element.setModelPropertyAsCompositeMetaModelElement("taggedValues", container);
			TaggedValue value = (TaggedValue) container.createChild("TaggedValue", "cost");
			value.setValue("1");
			ModelLoadResult spec = ModelLoader.getInstance().prepare(repository, element, null);
			SpecTabs tab = spec.getTabs().getTab("Tagged Values");
			JTable table = RibbonCommandsTest.find(tab, JTable.class);
			assertEquals("cost", table.getValueAt(0, 0));
			// The selectTaggedValue event carries the name, and the tab selects the row with that
			// name.
			tab.firePropertyChange("selectTaggedValue", null, "cost");
			assertEquals(0, table.getSelectedRow());
			// getCellEditor being non-null here shows that the selection started an edit; the edit
			// is stopped before the value is set directly.
			table.getCellEditor().stopCellEditing();
			table.setValueAt("2", 0, 1);
			assertTrue(spec.isModified());
			// apply must succeed and write the edited value back to the element.
			assertTrue(spec.apply());
			cost.set(value);
		});
		// Read on the test thread after the invokeAndWait inside onEventThread has finished, so
		// the applied value is already in place.
		assertEquals("2", cost.get().getValue());
	}

	/** Of two model elements shown with the same label, the one picked is the one referenced. */
	@Test
	public void specificationReferencesTabAddsThePickedOfTwoLikeNamedElements() throws Exception {
		// A fresh project, not the started program's one, holds the source and two elements both
		// named Twin; the second Twin is the expected target.
		final ModelRepository repository = new Project().getModelRepository();
		final ModelElement element = repository.createElement("Class", "Source");
		repository.createElement("Class", "Twin");
		final ModelElement second = repository.createElement("Class", "Twin");
		final AtomicReference<ModelLoadResult> spec = new AtomicReference<ModelLoadResult>();
		onEventThread(() -> spec.set(ModelLoader.getInstance().prepare(repository, element, null)));
		final ReferencesPanel tab = (ReferencesPanel) spec.get().getTabs().getTab("References");
		SwingUtilities.invokeLater(tab::addModel);
		// Waits for a window titled Add Model Element and returns its combo box; 100 is passed as
		// the wait argument.
		final JComboBox<?> choices = RibbonCommandsTest.awaitDialog("Add Model Element", JComboBox.class, 100);
		onEventThread(() -> {
			for (int i = 0; i < choices.getItemCount(); i++) {
				// Both Twin entries match, so the last matching index stays selected; the test
				// expects that entry to be the second Twin.
				if ("Twin".equals(String.valueOf(choices.getItemAt(i)))) {
					choices.setSelectedIndex(i);
				}
			}
			// The OK button is searched for across the whole dialog window, nested panels
			// included, through buttons().
			for (JButton button : buttons(SwingUtilities.getWindowAncestor(choices))) {
				if ("OK".equals(button.getText())) {
					button.doClick();
				}
			}
		});
		onEventThread(() -> {
			assertTrue(spec.get().apply());
			// false reads the references collection without creating it. The reference's url holds
			// the target's id, which tells the two Twins apart where their labels cannot.
			ElementCollection references = element.getModelPropertyAsCompositeMetaModelElementCollection(ReferencesPanel.REFERENCES, false);
			ModelElement2 reference = (ModelElement2) references.metaModelElementIterator("Reference").next();
			assertEquals(second.getId(), reference.getModelPropertyAsString("url"));
		});
	}

	/** Of two views on like-named diagrams, Show View selects the one picked. */
	@Test
	public void showViewSelectsThePickedOfTwoViewsOnLikeNamedDiagrams() throws Exception {
		final Project project = new Project();
		final ModelElement element = project.getModelRepository().createElement("Class", "Shown");
		final AtomicReference<ComponentState> second = new AtomicReference<ComponentState>();
		onEventThread(() -> {
			// Two diagrams, both named Same, each get one class shape for the element; after the
			// loop, second holds the shape on the second diagram.
			for (int i = 0; i < 2; i++) {
				DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram");
				diagram.setName("Same");
				ComponentState shape = diagram.createShape("Class", true);
				shape.setModelElement(element);
				diagram.addShape(shape);
				second.set(shape);
			}
		});
		// showView opens the chooser dialog, so it is queued instead of run through onEventThread.
		SwingUtilities.invokeLater(() -> SpecViewActions.showView(element, new SpecView(project, null)));
		final JComboBox<?> choices = RibbonCommandsTest.awaitDialog("Show View", JComboBox.class, 100);
		onEventThread(() -> {
			// Index 1 is expected to be the view on the second diagram.
			choices.setSelectedIndex(1);
			for (JButton button : buttons(SwingUtilities.getWindowAncestor(choices))) {
				if ("OK".equals(button.getText())) {
					button.doClick();
				}
			}
		});
		// The picked shape must end up selected in its own diagram's selection.
		onEventThread(() -> assertTrue(second.get().getDiagram().getSelection().isSelected(second.get())));
	}

	/**
	 * Collects buttons depth first: any non-button container is searched in turn, so buttons
	 * inside panels are found; the list keeps component order.
	 */
	private static java.util.List<JButton> buttons(java.awt.Container container) {
		java.util.List<JButton> found = new java.util.ArrayList<JButton>();
		for (java.awt.Component c : container.getComponents()) {
			if (c instanceof JButton) {
				found.add((JButton) c);
			} else if (c instanceof java.awt.Container) {
				found.addAll(buttons((java.awt.Container) c));
			}
		}
		return found;
	}
}
