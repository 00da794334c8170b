/*
 * Runs project and tool commands from the ribbon by their ids in a started, unlicensed program.
 * For each command it checks what it changes: the tags dialog's list, whether edition-limited
 * commands stay disabled and change nothing, and the names the anonymizer writes. The command
 * context is fetched once in @BeforeClass and shared by all tests. The anonymizer test drives the
 * anonymizer directly and reads its JSON output back, using one status file across two runs so
 * that names are kept from run to run.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The project and tool commands of the ribbon run from their ids in the started program
 * (StartedProgram), unlicensed: Manage User Story Tags shows the open project's tags; Doc.
 * Composer, Reverse State Machine Code and the Spell Checker refuse below their edition; the
 * project anonymizer gives each name one new name. Needs a display (xvfb-run).
 */
public class ProjectToolCommandsTest {
	/**
	 * Command context of the started program, looked up by ids such as "e107" and "a39".
	 */
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		context = StartedProgram.commands();
	}

	@Test
	public void manageUserStoryTagsListsTheProjectsTags() throws Exception {
		onEventThread(() -> {
			// A tag is created first so the command is enabled and the dialog has a known name to
			// list.
			AppState.getInstance().getProject().getModelRepository().createElement("UserStoryTag", "urgent");
			assertTrue(context.getAction("e107").isEnabled());
		});
		// The tag manager is modal, so it is opened later on the event thread and found by
		// polling.
		SwingUtilities.invokeLater(() -> context.getAction("e107").execute());
		final JList tags = RibbonCommandsTest.awaitDialog("Manage Tags", JList.class, 100);
		assertNotNull("the tag manager is shown", tags);
		final List<String> names = new ArrayList<String>();
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < tags.getModel().getSize(); i++) {
				names.add(tags.getModel().getElementAt(i).toString());
			}
			SwingUtilities.getWindowAncestor(tags).dispose();
		});
		assertTrue(names.toString(), names.contains("urgent"));
	}

	@Test
	public void docComposerStateMachineReverseAndSpellCheckerRefuseTheCommunityEdition() throws Exception {
		onEventThread(() -> {
			DiagramProject diagrams = AppState.getInstance().getProject().getDiagramProject();
			int count = diagrams.getDiagrams().length;
			// Each id must map to a real command, not an UnavailableCommand, so the disabled
			// checks below test the edition rule and not a missing command.
			for (String id : new String[] { "a39", "e46", "e57" }) {
				assertFalse(id + " has its command", context.getAction(id) instanceof UnavailableCommand);
			}
			// Doc. Composer needs the Enterprise edition: no document is made
			assertFalse(context.getAction("a39").isEnabled());
			// Running the disabled command must add no diagram; the count taken before is compared
			// after.
			context.getAction("a39").execute();
			assertEquals(count, diagrams.getDiagrams().length);
			// Reverse State Machine Code needs the Professional edition
			assertFalse(context.getAction("e46").isEnabled());
			// the Spell Checker toggle needs the Enterprise edition: the setting keeps its value
			ValueSource spelling = (ValueSource) context.getAction("e57");
			assertFalse(spelling.isEnabled());
			Object before = spelling.getValue();
			// Tries to flip the setting; below the needed edition both the command's value and the
			// spell-check settings must keep their earlier value.
			spelling.setValue(Boolean.valueOf(!Boolean.TRUE.equals(before)));
			assertEquals(before, spelling.getValue());
			assertEquals(before, Boolean.valueOf(AppContext2.getInstance().getSpellCheckSettings().isEnabled()));
		});
	}

	@Test
	public void anonymizerGivesEachNameOneNewNameAndKeepsThemInTheStatusFile() throws Exception {
		File dir = Files.createTempDirectory("anonymize").toFile();
		File status = new File(dir, "names.properties");
		AnonymizeDialog dialog = new AnonymizeDialog(null, new ProjectItem());
		try {
			// The same status file and dialog are used for both runs. Duplicate names share one
			// new name: Order, Customer, Order gives Class1, Class2, Class1.
			File first = anonymize(dir, status, dialog, "a", "Order", "Customer", "Order");
			assertEquals("[Class1, Class2, Class1]", classNames(first).toString());
			// The second run reads the names kept in the status file: Customer keeps Class2 and
			// the new Invoice gets the next number, Class3.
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
		// Saving to a .json name sets the project's file, from which AnonymizerFactory.forFile
		// picks the anonymizer to use.
		project.save(new File(dir, name + ".json"));
		File out = new File(dir, name + "-anonymized.json");
		AnonymizerFactory.forFile(project.getFile()).anonymize(project, out, dialog, status);
		return out;
	}

	private static List<String> classNames(File file) throws Exception {
		List<String> names = new ArrayList<String>();
		// Reads the written project back and keeps the names of children whose type is Class, in
		// file order, which is what the expected strings compare.
		for (Object child : Project.read(file).getChildren().toArray()) {
			if ("Class".equals(((JsonObject) child).getType())) {
				names.add(((JsonObject) child).getName());
			}
		}
		return names;
	}
}
