/*
 * Checks the rules of the sheet export of models and of the HTML and XML report export. Model-side
 * tests build real elements in a ModelRepository or Project and run the exporters on them;
 * report-side tests fake the plug-in interfaces with the model helper, which answers calls from
 * name and value pairs through a dynamic proxy. ExportContext collects the HTML each generator
 * writes, so most tests read context.getHtml() or a writer's own output to see where text ended
 * up.
 */
package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import com.vp.plugin.glossary.GlossaryInText;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IUseCase;
import com.vp.plugin.model.IUserStory;

/** Rules of the sheet export of models and of the HTML report export (export theme). */
public class ExportTest {

	@Test
	public void viewStatementIsLedByCreateViewWithItsColumns() {
		// Without a leading CREATE VIEW, the builder adds "CREATE VIEW Orders (id, total) AS" and
		// a newline, taking the column list from the view's children in the order they were added.
		ModelRepository repository = new ModelRepository();
		DbView view = (DbView) repository.createElement(DbView.MODEL_TYPE, "Orders");
		ModelElement a = repository.createElement(DbColumn.MODEL_TYPE, "id");
		ModelElement b = repository.createElement(DbColumn.MODEL_TYPE, "total");
		view.addChild(a);
		view.addChild(b);
		view.setCreateStatement("SELECT id, total FROM ORDER_T");
		assertEquals("CREATE VIEW Orders (id, total) AS\nSELECT id, total FROM ORDER_T",
				new ViewStatementBuilder().buildCreateStatement(view));
		// a full statement is kept as it is
		view.setCreateStatement("create view X as select 1");
		// The lowercase "create view" is still recognized, so the check for an existing full
		// statement ignores case.
		assertEquals("create view X as select 1", new ViewStatementBuilder().buildCreateStatement(view));
	}

	@Test
	public void foreignKeyColumnsAreTheColumnsHoldingItsConstraints() {
		ModelRepository repository = new ModelRepository();
		ForeignKey key = (ForeignKey) repository.createElement("DBForeignKey", "fk");
		ForeignKey other = (ForeignKey) repository.createElement("DBForeignKey", "other");
		DbColumn column = (DbColumn) repository.createElement(DbColumn.MODEL_TYPE, "customer_id");
		DbColumn unrelated = (DbColumn) repository.createElement(DbColumn.MODEL_TYPE, "note");
		ColumnReference reference = (ColumnReference) repository.createElement(ColumnReference.MODEL_TYPE, "c1");
		reference.setForeignKey(key);
		// A column is tied to a key only through a ColumnReference stored in its
		// foreignKeyConstraints collection.
		column.getModelPropertyAsCompositeMetaModelElementCollection("foreignKeyConstraints", true)
				.addMetaModelElement(reference);
		ColumnReference otherReference = (ColumnReference) repository.createElement(ColumnReference.MODEL_TYPE, "c2");
		otherReference.setForeignKey(other);
		unrelated.getModelPropertyAsCompositeMetaModelElementCollection("foreignKeyConstraints", true)
				.addMetaModelElement(otherReference);

		List<Object> found = new ArrayList<Object>();
		// The lookup returns a raw Iterator, so the matches are copied into a list before checking
		// them.
		for (Iterator it = ColumnLookup.findReferencingColumns(key); it.hasNext();) {
			found.add(it.next());
		}
		assertEquals(1, found.size());
		assertTrue(found.contains(column));
		assertFalse(found.contains(unrelated));
	}

	@Test
	public void idsAreShownAsRegisteredAndWrittenToTheIdsSheet() {
		ExportOptions options = new ExportOptions();
		ColumnSettings settings = options.getSettings();
		settings.putId("MODEL-1", "REQ-1");
		// A registered model id is shown as its registered display id, and an unregistered id
		// passes through unchanged.
		assertEquals("REQ-1", ElementExporter.localize("MODEL-1", options));
		assertEquals("MODEL-2", ElementExporter.localize("MODEL-2", options));

		ReportContext2 report = new ReportContext2(new java.io.File("unused.xml"));
		settings.write(report, options);
		// The first sheet written is "IDs", and in its registered row the display id comes before
		// the model id.
		ReportSheet sheet = report.getSheets().get(0);
		assertEquals("IDs", sheet.getName());
		assertEquals("REQ-1", sheet.getCell(0, 1).getText());
		assertEquals("MODEL-1", sheet.getCell(1, 1).getText());
	}

	@Test
	public void requirementRowHoldsItsModelTypeInTheTypeColumn() {
		Project project = new Project();
		ModelRepository repository = project.getModelRepository();
		ModelElement requirement = repository.createElement(RequirementElement.MODEL_TYPE, "Login");
		requirement.setModelPropertyAsString("documentation", "Users sign in");
		DiagramElement3 diagram = project.getDiagramProject().createDiagram("RequirementDiagram");
		ComponentState shape = diagram.createShape(RequirementElement.MODEL_TYPE, true);
		shape.setModelElement(requirement);
		diagram.addShape(shape);
		ExportOptions options = new ExportOptions();
		options.setLabelProvider(new LabelProvider());
		// Rows are searched by caption; the return ends the test once the requirement's row has
		// been checked, and fail runs only if no row matched.
		for (ModelNode5 row : new RequirementDiagramExporter().buildSheet(diagram, options, repository).getChildren()) {
			if ("Login".equals(row.getCaption())) {
				assertEquals("Type", row.getColumnNames()[1]);
				assertEquals(RequirementElement.MODEL_TYPE, row.getValues()[1]);
				return;
			}
		}
		fail("no row for the requirement");
	}

	@Test
	public void storedProcedureRowHoldsItsParameterSets() {
		ModelRepository repository = new Project().getModelRepository();
		ModelElement procedure = repository.createElement("DBProcedure", "total_orders");
		ModelElement parameterSet = repository.createElement("ProcedureParameterSet", "by_customer");
		procedure.addChild(parameterSet);
		ExportOptions options = new ExportOptions();
		options.setLabelProvider(new LabelProvider());
		// The procedure's parameter set child becomes the single child row, captioned with the
		// set's name.
		ModelNode5 row = new ProcedureSection().transform(procedure, new ModelNode5(), options);
		assertEquals(1, row.getChildren().length);
		assertEquals("by_customer", row.getChildren()[0].getCaption());
	}

	/**
	 * A plug-in model object of the type that answers the calls named in the pairs (a method name,
	 * or a method name, ':' and its text argument, then the answer); others answer null.
	 */
	private static <T> T model(Class<T> type, final Object... answers) {
		return type.cast(Proxy.newProxyInstance(ExportTest.class.getClassLoader(), new Class<?>[] { type },
				new InvocationHandler() {
					// Every call on the proxy, including toString, comes through here; a method
					// with a primitive return type that has no answer fails on unboxing the null.
					public Object invoke(Object proxy, Method method, Object[] args) {
						// equals and hashCode use identity so that the fakes work in == checks and
						// as hash keys.
						if (method.getName().equals("equals")) {
							return proxy == args[0];
						}
						if (method.getName().equals("hashCode")) {
							return System.identityHashCode(proxy);
						}
						// The key carries the argument only for a single String argument:
						// toAllLevelModelElementArray("UseCase") looks for
						// "toAllLevelModelElementArray:UseCase".
						String key = args != null && args.length == 1 && args[0] instanceof String
								? method.getName() + ":" + args[0] : method.getName();
						// Pairs are scanned in order, so the first matching name wins.
						for (int i = 0; i < answers.length; i += 2) {
							if (answers[i].equals(key)) {
								return answers[i + 1];
							}
						}
						return null;
					}
				}));
	}

	/**
	 * A fake element with only an id and a name, enough for the glossary tests.
	 */
	private static IModelElement element(String id, String name) {
		return model(IModelElement.class, "getId", id, "getName", name);
	}

	@Test
	public void glossaryTermsAreWholeWordsLongestFirstAndNotTheElementItself() {
		IModelElement order = element("t1", "Order");
		IModelElement orderItem = element("t2", "Order Item");
		IModelElement item = element("t3", "item");
		// In "Each order item and Orders; item" the longer term "Order Item" wins at offset 5 with
		// length 10, "Orders" is not a whole word, and the final "item" is the element itself, so
		// one match remains.
		GlossaryInText[] found = GlossaryMatcher.findTerms("Each order item and Orders; item", item,
				model(IProject.class, "toAllLevelModelElementArray:" + GlossaryMatcher.TERM_TYPE, new IModelElement[] { order, orderItem, item }));
		assertEquals(1, found.length);
		assertTrue(found[0].getTerm() == orderItem);
		assertEquals(5, found[0].getOffset());
		assertEquals(10, found[0].getLength());
	}

	@Test
	public void glossaryLinkHoldsTheWordsFoundAndLeadsToTheTerm() {
		ExportContext context = new ExportContext();
		GlossaryInText term = new GlossaryInText(element("t1", "A&B"), 4, 3);
		// The anchor comes from the term's id, while the link text is taken from the text at
		// offset 4 with length 3, "a&b" as written rather than the term name, then HTML-escaped.
		assertEquals("<a href=\"#t1\">a&amp;b</a>", context.getGlossaryLink(term, "see a&b", true, null).toString());
	}

	@Test
	public void tableOptionsSetTheTableTagAndTheHeaderRow() {
		ExportContext context = new ExportContext();
		HtmlTableCellWriter table = new HtmlTableCellWriter(2, context);
		table.setHeaders(new String[] { "Name", "Value" });
		table.addRow(new String[] { "x", "1" });
		String html = table.toHtml();
		// By default the table tag carries the TableContent class, full width and centering, and
		// the header row uses th cells.
		assertTrue(html, html.startsWith("<table class=\"TableContent\" width=\"100%\" align=\"center\"><tr><th"));
		table.getOptions().setAttribute("width", "auto");
		table.getOptions().setHeader(false);
		table.setCentered(false);
		html = table.toHtml();
		// After the options change, width is auto, align is dropped and the first row uses td
		// cells.
		assertTrue(html, html.startsWith("<table class=\"TableContent\" width=\"auto\"><tr><td"));
	}

	@Test
	public void tableTargetTakesItsColumnsFromTheHeaderRowAndWritesOnlyWhenIncluded() {
		ExportContext context = new ExportContext();
		HtmlTableTarget target = new HtmlTableTarget(context);
		// The header row becomes row 0 and sets the column count to 3.
		assertEquals(0, target.addHeaderRow(new String[] { "A", "B", "C" }));
		target.setIncluded(false);
		target.endTable();
		// An excluded table writes nothing into the context, yet toHtml still renders its cells.
		assertEquals("", context.getHtml().toString());
		assertTrue(target.toHtml(), target.toHtml().contains("<td class=\"TableContent\">C</td>"));
	}

	@Test
	public void generalUserStoriesAreTheOnesOfNoUseCase() {
		IUserStory owned = model(IUserStory.class, "getNickname", "Pay", "getDescription", "by card");
		IUserStory general = model(IUserStory.class, "getNickname", "Log in", "getDescription", "with a password");
		// Only the use case's toUserStoryArray ties "Pay" to a use case; "Log in" belongs to none,
		// so it counts as general.
		IUseCase useCase = model(IUseCase.class, "toUserStoryArray", new IUserStory[] { owned });
		IProject project = model(IProject.class, "toAllLevelModelElementArray:UseCase", new IModelElement[] { useCase },
				"toAllLevelModelElementArray:UserStory", new IModelElement[] { owned, general });
		ExportContext context = new ExportContext(project);
		assertTrue(new GeneralUserStoriesSectionGenerator().generate(project, context));
		String html = context.getHtml().toString();
		// The section opens with the _generalUserStories anchor and lists only the general story.
		assertTrue(html, html.contains("<a name=\"_generalUserStories\"></a>") && html.contains(">Log in</td>"));
		assertFalse(html, html.contains("Pay"));
	}

	@Test
	public void useCaseSchedulingRowsHoldRankNameAndJustification() {
		// A ucRank of "1" is shown as "High", and each row holds rank, name and justification in
		// that order.
		IUseCase useCase = model(IUseCase.class, "getNickname", "Pay", "getJustification", "needed first",
				"getNickPropertyValue:ucRank", "1");
		// The iterator answer can be consumed only once, so the project's iterator supports just
		// one pass.
		IProject project = model(IProject.class, "allLevelModelElementIterator:UseCase",
				java.util.Arrays.asList(useCase).iterator());
		assertArrayEquals(new String[][] { { "High", "Pay", "needed first" } },
				new UseCaseSchedulingReport().collectSchedulingRows(project, new ExportContext(project)));
	}

	@Test
	public void specialSectionKeyWithAProjectNameWritesTheSection() {
		IUserStory general = model(IUserStory.class, "getNickname", "Log in", "getDescription", "with a password");
		IProject project = model(IProject.class, "getName", "Main", "toAllLevelModelElementArray:UseCase", new IModelElement[0],
				"toAllLevelModelElementArray:UserStory", new IModelElement[] { general });
		ExportContext context = new ExportContext(project);
		// The section key combined with the project name must still select the renderer that
		// writes the general user stories.
		StringItem item = new StringItem(DiagramUtil.combine("_generalUserStories", "Main"));
		RendererRegistry.getInstance().createRenderer(item).render(item, context.getWriter(), context);
		String html = context.getHtml().toString();
		assertTrue(html, html.contains(">Log in</td>"));
	}

	@Test
	public void gridCellBlocksAreWrittenIntoTheirCellsAndTheTableIntoItsTarget() {
		ExportContext context = new ExportContext();
		HtmlBlockWriter target = new HtmlBlockWriter(null);
		TableCellHtmlWriter table = new TableCellHtmlWriter(new TableBuilder2(null, 2).getDefinition(), target, context);
		int row = table.nextRow();
		// Content added to a grid cell is wrapped in a div inside its td.
		table.getGrid().getRow(row).getCell(1).add("<b>x</b>");
		table.endTable();
		// The finished table goes into the given target, not into the context's HTML.
		assertTrue(target.toString(), target.toString().contains("<td class=\"TableContent\"><div><b>x</b></div></td>"));
		assertEquals("", context.getHtml().toString());
	}
	@Test
	public void xmlTableRowWithFewerValuesSpansTheRestAndColumnsShareThePrintableWidth() {
		ExportContext context = new ExportContext();
		XmlElement body = new XmlElement("body");
		XmlTableCell table = new XmlTableCell(body, 3, context);
		table.beginTable();
		int label = table.addRow(new String[] { "Flows" });
		int row = table.nextRow();
		table.applyDefaultWidth();
		// A row with one value for a three-column table spans all three, and every column index of
		// that row maps to the same element.
		assertEquals(3, table.spanAt(label, 0));
		assertTrue(table.elementAt(label, 0) == table.elementAt(label, 2));
		double width = context.getPageFormat().getPrintableWidth();
		// After the default widths are applied, measure(0, 1) gives 0.3 of the printable width and
		// measure(0, 3) the whole width.
		assertEquals(width * 0.3, table.measure(0, 1, context), 0.001);
		assertEquals(width, table.measure(0, 3, context), 0.001);
		table.writePlainText(row, 1, "a");
		table.endTable();
		String xml = body.toXml(false);
		assertTrue(xml, xml.contains("colspan=\"3\"") && xml.contains(">a</td>"));
	}

	@Test
	public void ifBranchesAreClosedOnceAfterTheLastBranchAndJumpsLinkToTheirStep() {
		ModelRepository repository = new ModelRepository();
		Step ifStep = step(repository, 1, "paid");
		ifStep.getSteps().addMetaModelElement(step(repository, 0, "ship"));
		Step elseStep = step(repository, 3, "");
		elseStep.getSteps().addMetaModelElement(step(repository, 0, "remind"));
		Step jump = step(repository, 8, "");
		// The jump refers to its target step by the target's id.
		jump.setModelPropertyAsString("jumpTo", ifStep.getId());
		Step[] steps = { ifStep, elseStep, jump };
		java.util.Map names = new java.util.HashMap();
		names.put(ifStep, "1.");
		// The names map supplies "1." as the visible text of links to the first step.
		ElementLinkConverter links = new ElementLinkConverter(names, new ReportContext((IProject) null));
		// Each call gets the whole step array along with its index; the closing "End If" is
		// expected only after the second step, not after the first.
		StepTexts first = StepHelper.formatStep(steps, 0, "1.", 0, ifStep, null, new LocaleInfo(), links, names, false, null);
		StepTexts second = StepHelper.formatStep(steps, 1, "2.", 0, elseStep, null, new LocaleInfo(), links, names, false, null);
		StepTexts third = StepHelper.formatStep(steps, 2, "3.", 0, jump, null, new LocaleInfo(), links, names, false, null);
		assertTrue(first.step, first.step.contains("If") && first.step.contains("paid"));
		assertEquals(null, first.closingText);
		assertTrue(second.closingText, second.closingText.contains("End If"));
		// The jump step's text links to the anchor of the first step's id, using its numbered name
		// "1.".
		assertTrue(third.step, third.step.contains("<a href=\"#" + ifStep.getId() + "\">1.</a>"));
	}

	private static Step step(ModelRepository repository, int type, String name) {
		// Builds a step in the repository with the given type and name; sub-steps are added by
		// callers through getSteps.
		Step step = new Step(repository);
		step.setType(type);
		step.setName(name);
		return step;
	}
}
