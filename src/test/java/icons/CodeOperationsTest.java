/*
 * Runs code and database operations in the started program the way the ribbon does, answers the
 * dialog each one shows, and then checks the files or model elements it leaves behind. runWithFile
 * queues the operation on the event thread, waits for its file chooser, approves the given file,
 * and then flushes the event queue, so the rest of the operation has finished before any assertion
 * runs. Model changes the tests make directly are made inside invokeAndWait, on the event thread.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The code and database operations run in the started program as their families call them
 * (behind the ribbon's licensed-edition check): the DDL of a table the test builds written to a
 * .sql file, a Java file the test writes reversed into the model and, by Instant Reverse, formed
 * into a class diagram, the tables made from the persistable classes.
 */
public class CodeOperationsTest {

	/** Runs the operation later, as the ribbon does, and picks the file in the chooser it shows. */
	static void runWithFile(Runnable operation, final File file) throws Exception {
		// Queued with invokeLater so this thread stays free to find and answer the chooser while
		// the operation waits on it.
		SwingUtilities.invokeLater(operation);
		// Waits for a shown dialog that holds a JFileChooser; the result is null when none
		// appears.
		final JFileChooser chooser = RibbonCommandsTest.awaitDialog(null, JFileChooser.class, 150);
		assertNotNull("the file chooser is shown", chooser);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		// An empty task: by the time it runs, the events queued before it, including the
		// operation's work after the chooser closes, have run.
		SwingUtilities.invokeAndWait(() -> { });
	}

	@Test
	public void generateDatabaseWritesTheCreateStatementOfTheTable() throws Exception {
		ProjectContext2 context = StartedProgram.commands();
		ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
		// A table with an integer primary key id and a nullable varchar name with detail (40).
		DbTable table = (DbTable) repository.createElement(DbTable.MODEL_TYPE, "Customer");
		DbColumn id = (DbColumn) repository.createElement(DbColumn.MODEL_TYPE, "id");
		id.setTypeName("integer");
		id.setPrimaryKey(true);
		DbColumn name = (DbColumn) repository.createElement(DbColumn.MODEL_TYPE, "name");
		name.setTypeName("varchar");
		name.setTypeDetail("(40)");
		name.setNullable(true);
		table.addChild(id);
		table.addChild(name);

		// the ribbon offers it to the licensed Professional edition only; the test starts behind that check
		assertEquals(Features.orm, ((AbstractCommand) context.getCommand("e15")).isEnabled());
		// The file is given without an extension, and the operation writes shop.sql beside it, the
		// file read next.
		File sql = new File(Files.createTempDirectory("ddl").toFile(), "shop");
		runWithFile(() -> Workspace.getInstance().getActions().generateDatabase(), sql);
		String ddl = new String(Files.readAllBytes(new File(sql.getPath() + ".sql").toPath()), StandardCharsets.UTF_8);
		// id gets "not null" as the primary key, name gets no constraint because it is nullable,
		// and the detail (40) is written directly after the type name.
		assertTrue(ddl, ddl.contains("create table Customer (\n\tid integer not null,\n\tname varchar(40),\n\tprimary key (id)\n);"));
	}

	@Test
	public void syncSettingsKeepTheInitialValuesWithoutChangeRecords() throws Exception {
		StartedProgram.frame();
		SwingUtilities.invokeAndWait(() -> {
			Project project = AppState.getInstance().getProject();
			ModelRepository repository = project.getModelRepository();
			ModelElement order = repository.createElement("Class", "Order");
			ModelElement total = repository.createElement("Attribute", "total");
			order.addChild(total);
			SyncModel sync = new SyncModel();
			AttrInitialValue initialValue = new AttrInitialValue();
			initialValue.setId(total.getId());
			initialValue.setInitialValue("0");
			sync.addInitialValue(initialValue);
			// Saved, then loaded into a fresh SyncModel: the one initial value comes back under
			// the attribute's id.
			new SyncModelStore(sync).save(project);

			SyncModel loaded = new SyncModel();
			new SyncModelStore(loaded).load(project);
			assertEquals(1, loaded.getInitialValues().size());
			assertEquals("0", loaded.findInitialValue(total.getId()).getInitialValue());
		});
	}

	@Test
	public void reverseCodeImportsTheTopLevelTypesIntoTheirPackage() throws Exception {
		StartedProgram.frame();
		File java = new File(Files.createTempDirectory("reverse").toFile(), "Order.java");
		// The source has package shop.orders, a line comment naming Commented, a nested class Line
		// and a second top-level type, Payable.
		Files.write(java.toPath(), ("package shop.orders;\n// class Commented\npublic class Order {\n\tclass Line {}\n}\ninterface Payable {}\n")
				.getBytes(StandardCharsets.UTF_8));
		// Reverse Java Code ("e44") is Professional: the test runs it behind that check
		runWithFile(() -> Workspace.getInstance().getActionHandlers().getToolHandler().reverseCode(), java);
		ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
		// The dotted package becomes package orders inside package shop. Both top-level types land
		// there, while the nested class and the name in the comment make no class.
		ModelElement orders = repository.findRootByTypeAndName("Package", "shop").getChildByName("Package", "orders");
		assertNotNull(orders.getChildByName("Class", "Order"));
		assertNotNull(orders.getChildByName("Interface", "Payable"));
		assertNull(repository.findElement("Class", "Line"));
		assertNull(repository.findElement("Class", "Commented"));
	}

	@Test
	public void instantReverseFormsAClassDiagramOfTheChosenTypes() throws Exception {
		StartedProgram.frame();
		File java = new File(Files.createTempDirectory("instant").toFile(), "Cart.java");
		Files.write(java.toPath(), "package shop;\npublic class Cart {}\ninterface Priced {}\n".getBytes(StandardCharsets.UTF_8));
		// Instant Reverse ("e97") is Professional: the test runs it behind that check
		runWithFile(() -> Workspace.getInstance().getActionHandlers().getToolHandler().showInstantReverse(), java);
		// After the chooser, the form dialog appears. Pressing OK and flushing the queue leaves a
		// class diagram current, with views of both types.
		final InstantReversePanel form = RibbonCommandsTest.awaitDialog("Instant Reverse Form Diagram", InstantReversePanel.class, 100);
		assertNotNull("the form is shown after the reverse", form);
		final DialogButtons buttons = RibbonCommandsTest.awaitDialog("Instant Reverse Form Diagram", DialogButtons.class, 10);
		SwingUtilities.invokeAndWait(() -> buttons.getOkButton().doClick());
		SwingUtilities.invokeAndWait(() -> { });
		DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().getCurrentDiagram();
		assertEquals("ClassDiagram", diagram.getDiagramType());
		ModelRepository repository = AppState.getInstance().getProject().getModelRepository();
		ModelElement shop = repository.findRootByTypeAndName("Package", "shop");
		assertNotNull(diagram.findView(shop.getChildByName("Class", "Cart")));
		assertNotNull(diagram.findView(shop.getChildByName("Interface", "Priced")));
	}

	@Test
	public void databaseConfigurationShowsTheConnectionSettings() throws Exception {
		StartedProgram.frame();
		// Queued with invokeLater because the dialog is shown from the event thread. The test
		// finds its password field and then disposes the dialog's window.
		SwingUtilities.invokeLater(() -> Workspace.getInstance().getActions().openDatabaseConfiguration());
		final JPasswordField password = RibbonCommandsTest.awaitDialog("Database Configuration", JPasswordField.class, 100);
		assertNotNull("database configuration shown", password);
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(password).dispose());
	}

	@Test
	public void syncToErdMakesTablesOfThePersistableClassesNotLeftOut() throws Exception {
		StartedProgram.frame();
		// The program's panes listen to the project, so its changes are made on the event thread.
		SwingUtilities.invokeAndWait(() -> {
			Project project = AppState.getInstance().getProject();
			ModelRepository repository = project.getModelRepository();
			// Invoice is persistable and has an attribute, Draft is persistable but marked
			// ignored, and Plain has no stereotype. Only Invoice should become a table.
			ModelElement kept = repository.createElement("Class", "Invoice");
			kept.stereotype().ensureHasStereotype(ErdClass.PERSISTABLE_STEREOTYPE, repository);
			kept.addChild(repository.createElement("Attribute", "number"));
			ModelElement left = repository.createElement("Class", "Draft");
			left.stereotype().ensureHasStereotype(ErdClass.PERSISTABLE_STEREOTYPE, repository);
			repository.createElement("Class", "Plain");
			SyncModel sync = new SyncModel();
			sync.addIgnoredClass(left);
			new SyncModelStore(sync).save(project);

			int before = repository.getElementsOfType(DbTable.MODEL_TYPE).length;
			assertEquals(1, CodeOperations.syncTables(project));
			ModelElement[] tables = repository.getElementsOfType(DbTable.MODEL_TYPE);
			assertEquals(before + 1, tables.length);
			// A second sync again reports one class, but the table count stays the same, so the
			// existing table is updated rather than added again.
			assertEquals(1, CodeOperations.syncTables(project));
			assertEquals("synchronizing again updates the table", tables.length, repository.getElementsOfType(DbTable.MODEL_TYPE).length);
		});
	}
}
