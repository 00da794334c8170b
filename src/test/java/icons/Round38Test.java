package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Round 3, group 8: the rules of the compartment toggles (through CompartmentManager) and of the
 * project anonymizer. Nothing in the started program makes their parts, so they are tested alone.
 */
public class Round38Test {

	@Test
	public void compartmentTogglesTargetAnExpandedClassAndShowItsHiddenAttributes() {
		CompartmentManager manager = new CompartmentManager(new EmbeddedDiagramCanvas(null, null, null, null));
		ClassColumn shape = new ClassColumn(null, new NodeSpec("Class")) {
			public java.util.List getChildren() {
				return new ArrayList();
			}

			public void detach(EditContext context) {
				removeFromCanvas();
			}

			public void reattach(EditContext context) {
				setVisible(true);
			}

			public void markDirty() {
				repaint();
			}
		};
		ClassifierShape figure = new ClassifierShape();
		shape.setFigure(figure, false);
		manager.updateSections(shape);
		CompartmentToggle attributes = shape.getCompartmentToggles()[0];
		assertTrue(attributes.isEnabled());
		// outside a compartment diagram the default hides the attributes
		assertEquals(CompartmentToggle.HIDDEN, figure.getAttributesMode());
		attributes.doClick();
		assertEquals(1, figure.getShowAttributesModeProperty());

		figure.setBooleanProperty(ClassColumn.COLLAPSED, true);
		manager.updateSections(shape);
		assertFalse("a collapsed class is no target", attributes.isEnabled());
	}

	@Test
	public void anonymizerGivesEachNameOneNewNameAndKeepsThemInTheStatusFile() throws Exception {
		File dir = Files.createTempDirectory("anonymize").toFile();
		File status = new File(dir, "names.properties");
		AnonymizeDialog dialog = new AnonymizeDialog(null, new ProjectItem());
		try {
			File first = anonymize(dir, status, dialog, "a", "Order", "Customer", "Order");
			assertEquals("[Class1, Class2, Class1]", classNames(first).toString());
			File second = anonymize(dir, status, dialog, "b", "Invoice", "Customer");
			assertEquals("[Class3, Class2]", classNames(second).toString());
		}
		finally {
			dialog.dispose();
		}
	}

	private static File anonymize(File dir, File status, AnonymizeDialog dialog, String name, String... classes) throws Exception {
		Project project = new Project();
		for (String className : classes) {
			project.getModel().createModelElement("Class").setName(className);
		}
		project.save(new File(dir, name + ".json"));
		File out = new File(dir, name + "-anonymized.json");
		AnonymizerFactory.forFile(project.getFile()).anonymize(project, out, dialog, status);
		return out;
	}

	private static List<String> classNames(File file) throws Exception {
		List<String> names = new ArrayList<String>();
		for (Object child : Project.read(file).getChildren().toArray()) {
			if ("Class".equals(((JsonObject) child).getType())) {
				names.add(((JsonObject) child).getName());
			}
		}
		return names;
	}
}
