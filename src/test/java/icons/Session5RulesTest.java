package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Rules of this session's jobs: class sync actions write, move and delete class code in real
 * source files; a matrix diagram's table marks related elements both ways; a decision table
 * panel adds conditions and rules with their cells and moves them, unless the editor is locked;
 * the use case details panel answers step picking requests sent through its description diagram.
 */
public class Session5RulesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File src;

	private final SyncerFactory syncers = new SyncerFactory();

	/** An IDE project over the temporary folder, whose "src" folder is the source root. */
	@Before
	public void openProject() {
		src = new File(folder.getRoot(), "src");
		src.mkdirs();
		SyncServiceHolder.getInstance().init(new com.intellij.openapi.project.Project() {
			public String getName() {
				return "shop";
			}

			public String getBasePath() {
				return folder.getRoot().getPath();
			}
		});
	}

	/** Runs the action on the element as one sync run. */
	private void sync(AbstractSyncAction action, ModelElement4 element) {
		action.setElement(element);
		SyncQueue.getInstance().add(action);
		SyncQueue.getInstance().run(new SyncContext(syncers));
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** A public class Order in package shop with a static inner class Line, both synced to code. */
	private ModelObject createOrderWithLine(ModelNode3 shop) {
		ModelObject order = new ModelObject("Order");
		order.setModifiers(Modifier.PUBLIC);
		order.setCurrentParent(shop);
		sync(new CreateClassSyncAction(), order);
		ModelObject line = new ModelObject("Line");
		line.setModifiers(Modifier.STATIC);
		line.setCurrentParent(order);
		sync(new CreateClassSyncAction(), line);
		return order;
	}

	@Test
	public void createdClassGetsFileInItsPackageAndDeleteRemovesItsInnerClassCode() throws IOException {
		ModelNode3 shop = new ModelNode3("shop");
		ModelObject order = createOrderWithLine(shop);
		File file = new File(src, "shop/Order.java");
		assertEquals("package shop;\n\npublic class Order {\n    static class Line {\n    }\n}\n", read(file));
		assertEquals('2', order.getStatus());
		assertEquals(ModelElement4.SYNC_NONE, order.getSyncState());

		sync(new DeleteClassSyncAction(), order);
		assertEquals("package shop;\n\npublic class Order {\n}\n", read(file));
	}

	@Test
	public void movedClassesTakeTheirCodeToTheNewPackage() throws IOException {
		ModelNode3 shop = new ModelNode3("shop");
		ModelNode3 billing = new ModelNode3("billing");
		ModelObject order = createOrderWithLine(shop);
		ModelObject line = (ModelObject) order.getChild("Line");

		// An inner class moved out to a package gets a file of its own; the outer file stays.
		line.removeFromParent();
		line.setCurrentParent(billing);
		sync(new UpdateClassSyncAction(), line);
		assertEquals("package shop;\n\npublic class Order {\n}\n", read(new File(src, "shop/Order.java")));
		assertEquals("package billing;\n\nclass Line {\n}\n", read(new File(src, "billing/Line.java")));

		// A top-level class moved to another package moves its file there.
		order.setCurrentParent(billing);
		sync(new UpdateClassSyncAction(), order);
		assertFalse(new File(src, "shop/Order.java").exists());
		assertEquals("package billing;\n\npublic class Order {\n}\n", read(new File(src, "billing/Order.java")));
	}

	@Test
	public void matrixTableMarksRelatedElementsBothWaysOnlyForChosenRelationships() {
		Project project = new Project();
		ModelRepository repository = project.getModelRepository();
		MatrixDiagram diagram = (MatrixDiagram) repository.getDiagramProject().createDiagram(MatrixDiagram.DIAGRAM_TYPE);
		diagram.setName("Hierarchy");
		MatrixModel settings = diagram.getMatrixModel();
		settings.setRowModelType("Class");
		settings.setColumnModelType("Class");
		settings.setRelationshipTypes("Generalization");
		diagram.setColumnWidths(new int[] {50});
		ModelElement2 order = repository.createElement("Class", "Order");
		ModelElement2 item = repository.createElement("Class", "Item");
		Generalization generalization = (Generalization) repository.createElement("Generalization");
		generalization.setFromModelElement(item);
		generalization.setToModelElement(order);
		Dependency uses = (Dependency) repository.createElement("Dependency", "uses");
		uses.setFromModelElement(order);
		uses.setToModelElement(item);

		ExportContext out = new ExportContext();
		new MatrixTableBuilder().handleModel(out, diagram, new ConditionContext(null, null), new FilterOutput());

		MatrixTable table = (MatrixTable) out.getParts().get(0);
		assertEquals("Hierarchy", table.getCaption());
		assertArrayEquals(new int[] {50, 24}, table.getColumnWidths());
		assertArrayEquals(new int[] {50, 0}, diagram.getColumnWidths());
		assertEquals(3, table.getRowCount());
		assertSame(item, ((MatrixElement) table.getCell(0, 2).getContents().get(0)).getModelElement());
		assertTrue(table.getCell(1, 1).getContents().isEmpty());
		// One unnamed generalization's mark each way; the dependency is not a chosen relationship.
		assertEquals(MatrixModel.DEFAULT_MARK, ((Paragraph) table.getCell(1, 2).getContents().get(0)).getText());
		assertEquals(MatrixModel.DEFAULT_MARK, ((Paragraph) table.getCell(2, 1).getContents().get(0)).getText());
		assertTrue(table.getCell(2, 2).getContents().isEmpty());
	}

	@Test
	public void decisionTablePanelAddsRowsWithCellsAndMovesThemUnlessLocked() throws Exception {
		Project project = new Project();
		final DecisionTableEditor editor = new DecisionTableEditor();
		editor.setName("Discounts");
		project.getModelRepository().getDiagramProject().addDiagram(editor);
		final DecisionTablePanel[] panel = new DecisionTablePanel[1];
		final ModelElement2[] added = new ModelElement2[2];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				panel[0] = new DecisionTablePanel(editor);
				panel[0].showGrid();
				panel[0].addConditionButton.doClick();
				panel[0].addConditionButton.doClick();
				panel[0].addRuleButton.doClick();
				RuleGridPanel grid = panel[0].getGrid();
				added[0] = grid.getRowElement(0);
				added[1] = grid.getRowElement(1);
				grid.setSelectedElement(added[1]);
				assertTrue(panel[0].moveUpButton.isEnabled());
				assertFalse(panel[0].moveDownButton.isEnabled());
				panel[0].moveUpButton.doClick();
			}
		});
		// A move asked for while a label is edited runs once the edit has ended.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DecisionTable table = editor.getDecisionTable();
				assertEquals("Discounts", table.getName());
				RuleGridPanel grid = panel[0].getGrid();
				assertEquals(2, grid.getConditionCount());
				assertEquals(1, grid.getRuleCount());
				assertNotNull(table.findValue(grid.getRule(0), (DecisionCondition) added[0]));
				assertNotNull(table.findValue(grid.getRule(0), (DecisionCondition) added[1]));
				assertSame(added[1], grid.getRowElement(0));
				assertSame(added[0], grid.getRowElement(1));

				editor.setElementLocked(true);
				panel[0].addConditionButton.doClick();
				panel[0].addRuleButton.doClick();
				assertEquals(2, grid.getRowCount());
				assertEquals(1, grid.getRuleCount());
				assertNull(grid.getRule(1));
			}
		});
	}

	@Test
	public void useCaseDetailsPanelChecksAndReportsPickedStepsThroughItsDiagram() throws Exception {
		final UseCaseDiagram2[] diagram = new UseCaseDiagram2[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Project project = new Project();
				ModelRepository repository = project.getModelRepository();
				UseCase useCase = (UseCase) repository.createElement("UseCase", "Pay");
				ElementRelation scenario = (ElementRelation) repository.createElement("StepContainer", "Main", false);
				for (String name : new String[] {"Enter card", "Confirm", "Print receipt"}) {
					scenario.getSteps(true).addMetaModelElement(repository.createElement("Step", name, false));
				}
				useCase.getFlowOfEvents(true).addMetaModelElement(scenario);
				diagram[0] = new UseCaseDiagram2(useCase);
				new UseCaseDetailsPanel(useCase, diagram[0], null, project, null).attach();
			}
		});
		// The flow of events tab loads its steps on a later event.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Object[] picked = new Object[1];
				diagram[0].firePropertyChange("HighlightFoeSteps", null, new String[] {"Print receipt", "Confirm", "Refund"});
				diagram[0].firePropertyChange("GetFoeSelection", null, picked);
				assertArrayEquals(new String[] {"Confirm", "Print receipt"}, (String[]) picked[0]);
				diagram[0].firePropertyChange("CancelFoeSelection", null, Boolean.TRUE);
				diagram[0].firePropertyChange("GetFoeSelection", null, picked);
				assertEquals(0, ((String[]) picked[0]).length);
			}
		});
	}
}
