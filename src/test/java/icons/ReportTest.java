package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;

/**
 * Rules of report generation: the templates' conditions and steps, the sections and tables they
 * write, and the pages of a generated report.
 */
public class ReportTest {

	/** The report page links its scripts and shows header and title, and no footer when the project's options leave it out. */
	@Test
	public void storyReportPageFollowsTheProjectOptions() throws Exception {
		StartedProgram.frame();
		final File dir = Files.createTempDirectory("report").toFile();
		final String[] html = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			Project project = AppState.getInstance().getProject();
			project.getOptions(true).setShowFooter(false);
			try {
				StoryUtils.getStoryModel(project, true);
				DiagramContext context = new DiagramContext(null);
				context.setProject(project);
				context.setSetting("env_absolute_content_dir", dir.getPath());
				context.setSetting("env_report_js_file_name1", "report.js");
				context.setAttribute("env_report_name", "Stories");
				ReportGenerator.generate(context, new ReportOptions(ReportOptions.Type.UseCaseStatements, "stories.html", project));
				html[0] = new String(Files.readAllBytes(new File(dir, "stories.html").toPath()), StandardCharsets.UTF_8);
			} catch (Exception e) {
				throw new AssertionError(e);
			} finally {
				project.getOptions(true).setShowFooter(true);
			}
		});
		assertTrue(html[0].contains("<script src=\"report.js\"></script>"));
		assertTrue(html[0].contains("Stories"));
		assertTrue(html[0].contains("Use Case Statements"));
		assertFalse(html[0].contains("FooterLine\""));
	}

	/** Each task state name a report shows reads back as the state code it was shown for. */
	@Test
	public void taskStateNamesReadBackAsTheirCodes() {
		assertEquals("Active", ValueMappings.stateName(2));
		for (int code = 0; code <= 7; code++) {
			assertEquals(code, ValueMappings.stateCode(ValueMappings.stateName(code)));
		}
	}

	/** The model tree export writes an element's qualified, linked name and collapses back-to-back separators. */
	@Test
	public void modelTreeExportWritesElementsAndOneSeparator() {
		IModelElement element = (IModelElement) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IModelElement.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getId": return "e1";
					case "getNickname": return "Order";
					case "getModelType": return "Class";
					default: return null;
					}
				});
		ElementRenderOptions options = new ElementRenderOptions();
		options.setShowQualifiedNames(true);
		ContentTree tree = new ContentTree();
		tree.add(new Separator2());
		tree.add(new ModelObjectItem(element, options));
		tree.add(new Separator2());
		tree.add(new Separator2());
		ModelContext context = new ModelContext(null);
		final List<Integer> steps = new ArrayList<Integer>();
		new ModelTreeExporter().exportModelTree(tree, context, new ExportProgress() {
			public void setTotal(int total) {
				steps.add(-total);
			}

			public void advance(int step) {
				steps.add(step);
			}
		});
		ReportModelList list = context.getModelList();
		assertEquals(2, list.size());
		String text = ((ModelString) list.get(0)).getText();
		assertTrue(text, text.contains("href=\"#e1\"") && text.contains("Class - Order"));
		assertTrue(list.get(1) instanceof ModelSeparator);
		assertEquals("[-4, 0, 1, 2, 3]", steps.toString());
	}

	/** A diagram's documentation is written as markup only in a formatted report and only when it was entered formatted. */
	@Test
	public void diagramDocumentationIsMarkupOnlyWhenFormattedInReportAndModel() {
		ModelContext formatted = new ModelContext(null);
		formatted.setFormat(ModelContext.FORMAT_FORMATTED);
		new DiagramModelWriter().write(diagram(null, "Open\nClose"), formatted);
		ModelString plain = (ModelString) formatted.getModelList().get(1);
		assertEquals("Open\nClose", plain.getText());
		assertFalse(plain.isMarkup());
		ModelContext text = new ModelContext(null);
		new DiagramModelWriter().write(diagram("<html><body><p>Open</p></body></html>", "Open"), text);
		ModelString converted = (ModelString) text.getModelList().get(1);
		assertEquals("Open", converted.getText());
		assertFalse(converted.isMarkup());
	}

	private IDiagramUIModel diagram(final String html, final String plain) {
		return (IDiagramUIModel) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDiagramUIModel.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getNickname": return "Orders";
					case "getNickHtmlDocumentation": return html;
					case "getNickDocumentation": return plain;
					default: return null;
					}
				});
	}

	/** A matrix diagram's table marks related elements both ways, for the chosen relationship types only. */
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

	/** A flow's steps are collected depth first, each with its number and level. */
	@Test
	public void flowStepsAreCollectedDepthFirstWithTheirNumbers() {
		ModelRepository repository = new Project().getModelRepository();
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

	/** The parent shape condition passes shapes inside a shape of the type, or outside it when its flag is off. */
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

	/** A shape's properties in a report are those of the element it shows, also when it lies inside another shape. */
	@Test
	public void shapePropertiesInAReportAreThoseOfItsOwnElement() {
		ModelRepository repository = new ModelRepository();
		ComponentState frame = new ComponentState("Package") {
		};
		frame.setModelElement(repository.createElement("Package", "Billing"));
		ComponentState shape = new ComponentState("UseCase") {
		};
		shape.setModelElement(repository.createElement(UseCase.MODEL_TYPE, "Order"));
		shape.setParentComponent(frame);
		PropertyTarget target = PropertyTarget.of(shape);
		assertSame(shape.getModelElement(), target.element);
		assertEquals("Order", ExportPropertyHandler.resolveValue(target, "name", null, true, null).value);
	}

	/** The appendix section lists an element's file references only, and writes nothing for an element without them. */
	@Test
	public void appendixListsOnlyFileReferencesAndNothingWithoutThem() {
		ModelRepository repository = new ModelRepository();
		ModelElement2 useCase = repository.createElement(UseCase.MODEL_TYPE, "Order");
		ReportContext context = new ReportContext((com.vp.plugin.model.IProject) null);
		HtmlDocument empty = new HtmlDocument();
		new AppendixSection().writeCategory(empty, useCase, context);
		assertEquals(new HtmlDocument().toString(), empty.toString());

		ModelElement2 file = repository.createElement("Reference", "spec");
		file.setModelPropertyAsInt("type", 0);
		file.setModelPropertyAsString("url", "docs/spec.pdf");
		ModelElement2 link = repository.createElement("Reference", "site");
		link.setModelPropertyAsInt("type", 1);
		link.setModelPropertyAsString("url", "http://example.org/");
		ElementCollection references = useCase.getModelPropertyAsCompositeMetaModelElementCollection("references", true);
		references.addMetaModelElement(file);
		references.addMetaModelElement(link);
		HtmlDocument document = new HtmlDocument();
		new AppendixSection().writeCategory(document, useCase, context);
		String html = document.toString();
		assertTrue(html.contains("docs/spec.pdf"));
		assertFalse(html.contains("example.org"));
	}

	/** The diagram named under a use case note is the diagram of the use case shape the report reached it from. */
	@Test
	public void useCaseNotesOfAShapeNameTheShapesDiagram() {
		ModelRepository repository = new Project().getModelRepository();
		DiagramElement3 diagram = repository.getDiagramProject().createDiagram(MatrixDiagram.DIAGRAM_TYPE);
		UseCase useCase = (UseCase) repository.createElement(UseCase.MODEL_TYPE, "Order");
		useCase.getNoteContainer().addMetaModelElement(repository.createElement("UseCaseNote", "Rules"));
		ComponentState shape = new ComponentState("UseCase") {
		};
		shape.setModelElement(useCase);
		shape.setDiagram(diagram);
		PointListBlock notes = new PointListBlock(true, UseCase.USE_CASE_NOTES, false);
		notes.addChild(new DiagramOfViewHandler());
		FilterOutput output = new FilterOutput();
		notes.apply(new ExportContext(), shape, new ConditionContext(null, null), output);
		assertEquals(java.util.Arrays.asList(diagram), output.getItems());
	}

	/** A box on a report page is sized in pixels or in percent: a percent unsets the pixel size. */
	@Test
	public void boxSizeIsEitherPixelsOrPercent() {
		BoxProperties box = new BoxProperties();
		box.setWidth(120);
		box.setWidthPercent(50);
		assertEquals(-1, box.getWidth());
		assertEquals(50, box.getWidthPercent());
	}
}
