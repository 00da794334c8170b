/*
 * Exercises parsing and writing helpers one at a time, without the started program. These include
 * XML and JSON round trips, converters between platform objects and documents, HTML report parts,
 * syntax tree visitors, project migration steps, the drawing-file reader and importer, search
 * patterns and the command dispatcher. Most tests build input in memory, pass it through a write
 * and read pair or a single conversion, and assert on the result. The drawing tests first write a
 * small XML text to a temporary file, because the reader takes a File. Anonymous subclasses stand
 * in for abstract bases where a test needs only one hook, and proxies stand in for plugin
 * interfaces.
 */
package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Rules of the XML and JSON documents, the HTML report parts and the syntax tree visitors.
 */
public class XmlExportTest {

	@Test
	public void xmlDocumentRoundTripKeepsStructureValuesAndText() {
		XmlDocument doc = new XmlDocument();
		XmlElement root = doc.getRootNode().addChild("Root");
		XmlElement item = root.addChild("Item");
		// Quotes, ampersand and angle brackets in an attribute must be escaped on serialize and
		// restored on parse.
		item.setString("name", "a<b>&\"c\"");
		item.setInt("count", 3);
		item.setBoolean("on", true);
		root.addChild("Item").setText("x < y");

		XmlDocument back = new XmlDocument();
		// The serialize(true) output is parsed by a fresh document, so only what was written
		// survives.
		XmlElement read = back.parse(doc.serialize(true), false).getRoot();

		assertEquals("Root", read.getName());
		assertEquals(2, read.getChildCount("Item"));
		XmlElement first = read.getChild("Item", 0);
		assertEquals("a<b>&\"c\"", first.getString("name"));
		assertEquals(3, first.getInt("count"));
		assertTrue(first.getBoolean("on"));
		// A missing attribute yields the given default, 7.
		assertEquals(7, first.getInt("missing", 7));
		assertEquals("x < y", read.getChild("Item", 1).getContent(0).getText());
		// Only two Item children exist, so index 2 gives null rather than an exception.
		assertNull(read.getChild("Item", 2));
	}

	@Test
	public void jsonRoundTripKeepsNestedValues() {
		JsonObject o = JsonParser.parse("{\"type\":\"Class\",\"n\":5,\"d\":0.5,\"ok\":true,"
				+ "\"Child\":[{\"type\":\"Attribute\",\"name\":\"x\\\"y\"}],\"none\":null}");
		JsonObject back = JsonParser.parse(JsonFormatter.format(o));

		assertEquals("Class", back.getType());
		// Whole numbers read back as Long and decimals as Double, so these equals checks compare
		// those boxed types.
		assertEquals(Long.valueOf(5), back.get("n").getValue());
		assertEquals(Double.valueOf(0.5), back.get("d").getValue());
		assertTrue(back.get("ok").booleanValue());
		// A JSON null keeps its key but reads as having no value.
		assertFalse(back.get("none").hasValue());
		JsonObject child = back.getChildren().asObjectArray()[0];
		// The escaped quote in the child's name survives formatting and parsing; the children are
		// the objects in the Child array.
		assertEquals("x\"y", child.getName());
	}

	@Test
	public void namedValueArraysReadBackByName() {
		JsonObject state = new JsonObject();
		JsonValue regions = state.addValue("regions");
		JsonValue region = new JsonValue("value");
		region.setArray(new JsonValue[] { new JsonValue("bodyRegionId", "b1"), new JsonValue("n", 2) });
		// The same region object is put in twice, and each copy must read back with its named
		// values.
		regions.setArray(new JsonValue[] { region, region });

		JsonValue[] read = JsonParser.parse(JsonFormatter.format(state)).getValue("regions").getArray();
		assertEquals(2, read.length);
		assertEquals("b1", read[1].get("bodyRegionId").getString());
		assertEquals(2, read[1].get("n").intValue());
	}

	@Test
	public void singleJsonValueReadsAsOneItemArray() {
		JsonObject state = JsonParser.parse("{\"ids\":\"a1\",\"n\":2}");

		// A lone value where an array is expected reads as a one-item array, and the number comes
		// back as a Long.
		assertArrayEquals(new String[] { "a1" }, state.get("ids").toStringArray());
		assertArrayEquals(new Object[] { Long.valueOf(2) }, state.get("n").toArray());
	}

	@Test
	public void platformDocumentOfNoIterationReadsBackAsNull() {
		// Each converter turns the document it made for null back into null instead of into an
		// empty object.
		assertNull(IterationConverter.fromDocument(IterationConverter.toDocument(null, null), null));
		assertNull(ProcessConverter.fromDocument(ProcessConverter.toDocument(null, null), null));
		assertNull(ProjectXml.fromDocument(ProjectXml.toDocument(null, null), null));
		Iteration iteration = new Iteration();
		iteration.setName("First");
		assertEquals("First", IterationConverter.fromDocument(IterationConverter.toDocument(iteration, null), null).getName());
	}

	@Test(expected = JsonFormatException.class)
	public void malformedJsonIsRejected() {
		// The key with no value before the closing brace must raise JsonFormatException.
		JsonParser.parse("{\"a\":}");
	}

	@Test
	public void nodeContextBuildsTreeAndVisitorReachesNodeOverload() {
		Tree tree = new Tree();
		VisitableNode58 parent = new VisitableNode58(tree, 1);
		// openNode and closeNode are paired in nesting order; closing the parent last makes it the
		// root, with the child at index 0.
		tree.openNode(parent);
		VisitableNode1 child = new VisitableNode1(tree, 2);
		tree.openNode(child);
		tree.closeNode(child);
		tree.closeNode(parent);
		assertSame(parent, tree.rootNode());
		assertSame(child, parent.childAt(0));

		final StringBuilder seen = new StringBuilder();
		Visitor visitor = new Visitor() {
			// Fallback for node classes that have no overload of their own; it records the id and
			// keeps descending.
			public Object visitNode(AbstractNode node, Object data) {
				seen.append("node").append(node.getId()).append(' ');
				return node.childrenAccept(this, data);
			}

			@Override
			public Object visit(VisitableNode58 node, Object data) {
				seen.append("v58 ");
				return node.childrenAccept(this, data);
			}
		};
		// The parent dispatches to its own overload and prints v58; the child has no overload,
		// falls to visitNode and prints node2 from its id.
		parent.accept(visitor, null);
		assertEquals("v58 node2 ", seen.toString());
	}

	@Test
	public void htmlPartsRenderEscapedAndNested() {
		HtmlTableCell cell = new HtmlTableCell("TableContent", 2);
		cell.addText("x", null);
		HtmlTable table = new HtmlTable("T");
		table.addRow(new HtmlTableRow("R").addCell(cell));
		// The cell's class and colspan 2 are written as attributes, and row and cell are nested
		// inside the table in order.
		assertEquals("<table class=\"T\"><tr class=\"R\"><td class=\"TableContent\" colspan=\"2\">x</td></tr></table>",
				table.toString());
		// Angle brackets are escaped and the newline becomes <br/>.
		assertEquals("a &lt;b&gt;<br/>c", HtmlUtils.toHtml("a <b>\nc"));
	}

	@Test
	public void reportSheetKeepsOneCellPerPlaceAndWritesCsv() {
		ReportSheet sheet = new ReportSheet("S", 0);
		sheet.addCell(new TextCell(0, 0, "old"));
		// A second cell at the same place replaces the first, so old never appears.
		sheet.addCell(new TextCell(0, 0, "a,b"));
		sheet.addCell(new NumberCell(1, 1, 42));
		assertEquals(2, sheet.getRowCount());
		// There are two rows and two columns. Row 0 holds a,b and an empty cell; row 1 holds an
		// empty cell and 42. The comma inside a,b is why that value is quoted.
		assertEquals("\"a,b\",\n,42\n", sheet.toCsv());
	}

	@Test
	public void projectMigrationRunsTheHookItOverridesAndSavesRecords() throws Exception {
		Transaction store = new Transaction();
		ElementRecord record = new ElementRecord("e1", "GridDiagramColumn", "Documentation", null, "{\"name\":\"Documentation\"}");
		store.getElements().add(record);
		ProjectMigration step = new ProjectMigration() {
			public String getDescription() {
				return "rename";
			}

			protected String getVersionDate() {
				return "20141130";
			}

			protected void migrate(Transaction t, ConversionLog log, MigrationOptions options) {
				ElementRecord r = t.getElements().findById("e1");
				// parseModel and serializeModel are the base class's helpers for the record's JSON
				// content, and saveElement puts the changed record back into the transaction.
				JsonObject model = parseModel(r.getContent());
				model.setName("Description");
				r.setContent(serializeModel(model));
				saveElement(t, r, log);
			}
		};
		// A step is needed for dates before its version date, 20141130, and not for dates after
		// it.
		assertTrue(step.isNeeded("20140101"));
		assertFalse(step.isNeeded("20150101"));
		ConversionLog log = new ConversionLog();
		step.run(store, log, new MigrationOptions());
		assertEquals("Description", JsonParser.parse(store.getElements().findById("e1").getContent()).getName());
		assertEquals(2, log.getEntries().size());
	}

	@Test
	public void subLevelFlowMigrationSkipsAnEmptyDiagramAndUpdatesTheOthers() throws Exception {
		Transaction store = new Transaction();
		// The empty content must be skipped without a parse error, while d2 is still updated.
		store.getDiagrams().add(new DiagramRecord("d1", "BusinessProcessDiagram", "Empty", ""));
		store.getDiagrams().add(new DiagramRecord("d2", "BusinessProcessDiagram", "Main", "{\"initializeDiagramForCreate\":true}"));
		new SubLevelFlowDisplayUpdate().run(store, new ConversionLog(), new MigrationOptions());
		String content = store.getDiagrams().findById("d2").getContent();
		// The flag that was true in d2 is rewritten to false.
		assertEquals(Boolean.FALSE, JsonParser.parse(content).getValue("initializeDiagramForCreate").rawValue());
	}

	@Test
	public void htmlConverterRewritesImagesForTheExport() {
		HtmlConverterBase converter = new HtmlConverterBase(false);
		// With false, the html and body wrappers and the link around the image are dropped, and
		// the image's local path becomes images/ plus its file name.
		assertEquals("x<img src=\"images/a.png\">",
				converter.convert("<html><body>x<a href=\"#\"><img src=\"C:\\tmp\\a.png\"></a></body></html>"));
		// With true, the output keeps a full html document.
		assertTrue(new HtmlConverterBase(true).convert("t").startsWith("<html>"));
	}

	@Test
	public void xmiWriterContextNamesWrittenOperandsAndReferences() {
		WriterContext context = new WriterContext();
		ModelElement operand = new ModelElement("InteractionOperand", null);
		operand.setId("op1");
		// Collecting only registers the operand; it counts as written once writeChild has output
		// it.
		context.getOperandCollector().collect(operand, context);
		assertFalse(context.getOperandCollector().lookup("op1").isWritten());
		XmlElement parent = new XmlElement("Root");
		new ElementWriter() {
		}.writeChild(operand, parent, context);
		assertTrue(context.getOperandCollector().lookup("op1").isWritten());
		// The written element takes the UML: prefixed type name and carries the operand id as
		// xmi.id.
		assertEquals("op1", parent.getChild("UML:InteractionOperand").getAttribute("xmi.id"));
	}

	@Test
	public void jsonChildRecordIsFoundAtAnyDepthById() {
		JsonObject root = JsonParser.parse("{\"id\":\"r\",\"Child\":[{\"id\":\"a\",\"Child\":"
				+ "[{\"id\":\"b\",\"name\":\"deep\"}]},{\"id\":\"c\"}]}");
		assertEquals("deep", ElementNamer.findChild(root, "b").getName());
		assertEquals("c", ElementNamer.findChild(root, "c").getId());
		// The search covers descendants at any depth under Child but not the root's own id, so r
		// gives null.
		assertNull(ElementNamer.findChild(root, "r"));
	}

	@Test
	public void formatConversionMarksOnlyRecordsWithoutFormatFlag() {
		// A record without hasFormat gets hasFormat true added; a record that already has the
		// flag, or empty input, returns null.
		String converted = MindMapNodeConverter.convertData("{\"type\":\"BranchMindMapNode\"}");
		assertEquals(Boolean.TRUE, JsonParser.parse(converted).get("hasFormat").getValue());
		assertNull(MindMapNodeConverter.convertData("{\"hasFormat\":false}"));
		assertNull(MindMapNodeConverter.convertData(""));
	}

	@Test
	public void bpmnKindsAreMadeAsTheirClassesAndHeldByTheirElements() {
		ModelRepository repository = new ModelRepository();
		Gateway gateway = (Gateway) repository.createElement("BPGateway");
		// The gateway's kind class follows the type set on it.
		gateway.setGatewayType(repository.getElementType("BPGatewayAND", false));
		assertTrue(gateway.getKind() instanceof ParallelGateway);
		MessageStartEvent trigger = (MessageStartEvent) repository.createElement("BPMessageTrigger");
		trigger.setEventType(1);
		IntermediateEvent event = (IntermediateEvent) repository.createElement("BPIntermediateEvent");
		// The event takes its kind from the trigger and keeps the trigger's event type, 1.
		event.setTrigger(trigger);
		assertEquals(1, ((MessageStartEvent) event.getKind()).getEventType());
	}

	@Test
	public void operationSignatureFollowsTheLanguageProfile() {
		ModelRepository repository = new ModelRepository();
		FigureKey operation = (FigureKey) repository.createElement("Operation", "sum");
		ModelElement a = new ModelElement("Parameter", repository);
		a.setName("a");
		a.setModelPropertyAsString("type", "int");
		operation.addChild(a);
		operation.setModelPropertyAsString(FigureKey.RETURN_TYPE, "long");
		// The profile name picks the separator, a colon for Java and As for Visual Basic, for both
		// parameters and return type.
		assertEquals("sum(a : int) : long", ElementNamer.getOperationName(operation, "Java"));
		assertEquals("sum(a As int) As long", ElementNamer.getOperationName(operation, "Visual Basic"));
	}

	@Test
	public void glyphIconsPaintScaledToTheirDimension() {
		ElementGlyphIcon icon = new ActorIcon();
		icon.setDimension(new java.awt.Dimension(32, 32));
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_ARGB);
		java.awt.Graphics2D g = image.createGraphics();
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		assertEquals(32, icon.getIconWidth());
		// >>> 24 takes the alpha byte: a pixel near the top middle is painted while the corner
		// stays transparent, so the glyph fills the set 32 by 32.
		assertTrue((image.getRGB(16, 2) >>> 24) != 0);
		assertEquals(0, image.getRGB(1, 1) >>> 24);
	}

	@Test
	public void drawingFileImportsPagesShapesAndGluesIntoTheModel() throws Exception {
		java.io.File file = java.io.File.createTempFile("drawing", ".vdx");
		file.deleteOnExit();
		// Two pages: Flow has a master-based shape, a plain shape and a connector glued by two
		// Connect entries; Skipped has one shape and is later left out of the import.
		String xml = "<VisioDocument><Masters><Master ID='2' NameU='Process'><Shapes><Shape ID='5'/></Shapes></Master></Masters>"
				+ "<Pages><Page ID='0' Name='Flow'><PageSheet><PageProps><PageHeight>11</PageHeight></PageProps></PageSheet><Shapes>"
				+ "<Shape ID='1' NameU='Process' Master='2'><XForm><PinX>2</PinX><PinY>3</PinY><Width>1</Width></XForm><Text>Take order</Text></Shape>"
				+ "<Shape ID='2' NameU='Anchor.7'><XForm><PinX>4</PinX><PinY>3</PinY><Width>2</Width><Height>1</Height></XForm><Text>Ship</Text></Shape>"
				+ "<Shape ID='3' NameU='Dynamic connector'/></Shapes>"
				+ "<Connects><Connect FromSheet='3' FromCell='BeginX' ToSheet='1'/><Connect FromSheet='3' FromCell='EndX' ToSheet='2'/></Connects>"
				+ "</Page><Page ID='1' Name='Skipped'><Shapes><Shape ID='1' NameU='Process'/></Shapes></Page></Pages></VisioDocument>";
		java.nio.file.Files.write(file.toPath(), xml.getBytes("UTF-8"));

		ImportOptions options = new ImportOptions();
		DiagramDocument document = new VisioDocumentReader().load(file, options);
		ModelRoot[] pages = document.getModels();
		assertEquals(2, pages.length);
		ModelRoot page = pages[0];
		assertEquals("Flow", page.getName());
		assertEquals(11.0, page.getPageHeight(), 1e-9);
		DrawingShape[] shapes = page.getShapes();
		assertEquals(3, shapes.length);
		assertEquals("Take order", shapes[0].getName());
		// The suffix after the dot in NameU is dropped.
		assertEquals("Anchor", shapes[1].getNameU());
		assertEquals(4.0, shapes[1].getPinX(), 1e-9);
		// The connector's BeginX glue to sheet 1 becomes its from, and its EndX glue to sheet 2
		// becomes its to.
		assertSame(shapes[0], shapes[2].getModelPropertyAsMetaModelElement("from"));
		assertSame(shapes[1], shapes[2].getModelPropertyAsMetaModelElement("to"));

		// Deselecting page 1 leaves only Flow to become a diagram.
		options.setSelected(pages[1], false);
		ModelRepository repository = new ModelRepository();
		DiagramElement3[] diagrams = new ModelBuilder().importModels(pages, repository, options, null, document.getPageWidthMap());
		assertEquals(1, diagrams.length);
		assertEquals("Flow", diagrams[0].getName());
		ComponentState[] figures = diagrams[0].getComponents();
		assertEquals(3, figures.length);
		// a shape of a mapped type becomes a model element of that type; others join the model as they are
		assertEquals("Anchor", figures[1].getModelElement().getModelType());
		assertSame(shapes[0], figures[0].getModelElement());
		assertEquals("1", shapes[0].getModelPropertyAsString("sheetId"));
		// pin (4, 3) of a 2 x 1 inch shape on an 11 inch page: left 3, top 11 - 3.5 = 7.5 inches
		assertEquals(new java.awt.Rectangle(288, 720, 192, 96), figures[1].getBounds());
	}

	@Test
	public void drawingShapeTakesTheLineOfItsLineStyleSheet() throws Exception {
		java.io.File file = java.io.File.createTempFile("drawing", ".vdx");
		file.deleteOnExit();
		String xml = "<VisioDocument><StyleSheets><StyleSheet ID='3' NameU='Thick'><Line><LineWeight>0.5</LineWeight></Line></StyleSheet></StyleSheets>"
				+ "<Pages><Page ID='0' Name='Flow'><PageSheet><PageProps><PageHeight>11</PageHeight></PageProps></PageSheet><Shapes>"
				+ "<Shape ID='1' NameU='Anchor.7' LineStyle='3'><XForm><PinX>4</PinX><PinY>3</PinY><Width>2</Width><Height>1</Height></XForm><Text>Ship</Text></Shape>"
				+ "</Shapes></Page></Pages></VisioDocument>";
		java.nio.file.Files.write(file.toPath(), xml.getBytes("UTF-8"));

		// LineStyle 3 refers to the style sheet with ID 3, and the shape takes that sheet's
		// weight, 0.5, since it has no Line of its own.
		DrawingShape shape = new VisioDocumentReader().load(file, new ImportOptions()).getModels()[0].getShapes()[0];
		assertTrue("the line of style sheet 3", shape.getLine() != null);
		assertEquals(0.5, shape.getLine().getWeight(), 1e-9);
	}

	@Test
	public void drawingFileImportsTheCharacterFormatOfAShape() throws Exception {
		java.io.File file = java.io.File.createTempFile("drawing", ".vdx");
		file.deleteOnExit();
		String xml = "<VisioDocument><Pages><Page ID='0' Name='Flow'><Shapes>"
				+ "<Shape ID='1' NameU='Process'><Char IX='0'><Style>1</Style></Char><Text>Take order</Text></Shape>"
				+ "</Shapes></Page></Pages></VisioDocument>";
		java.nio.file.Files.write(file.toPath(), xml.getBytes("UTF-8"));

		DrawingShape shape = new VisioDocumentReader().load(file, new ImportOptions()).getModels()[0].getShapes()[0];
		// A Char Style of 1 reads as bold.
		assertTrue(shape.getCharFormat().isBold());
	}

	@Test
	public void drawingShapeKeepsItsFillAndLine() throws Exception {
		java.io.File file = java.io.File.createTempFile("styled", ".vdx");
		file.deleteOnExit();
		String xml = "<VisioDocument><Pages><Page ID='0' Name='Styled'><Shapes>"
				+ "<Shape ID='1' NameU='Process'><XForm><PinX>2</PinX><PinY>3</PinY><Width>1</Width><Height>1</Height></XForm>"
				+ "<Fill><FillForegnd>#FF0000</FillForegnd></Fill><Line><LineColor>#0000FF</LineColor></Line></Shape>"
				+ "</Shapes></Page></Pages></VisioDocument>";
		java.nio.file.Files.write(file.toPath(), xml.getBytes("UTF-8"));

		DrawingShape shape = new VisioDocumentReader().load(file, new ImportOptions()).getModels()[0].getShapes()[0];
		// The hex colours in Fill and Line map to the exact AWT colours.
		assertEquals(java.awt.Color.RED, shape.getFill().getForeground());
		assertEquals(java.awt.Color.BLUE, shape.getLine().getColor());
	}

	@Test
	public void cellValuesReadBothLayoutsAndConvertUnits() {
		XmlElement shape = new XmlElement("Shape");
		shape.addChild("LineWeight").setText("0.5");
		XmlElement cell = shape.addChild("Cell");
		cell.setAttribute("N", "FillPattern");
		cell.setAttribute("V", "2.0");
		// Both layouts are read: a child element named after the cell, and a Cell child with N and
		// V attributes. V 2.0 reads as int 2.
		assertEquals(0.5, CellValues.readDouble(shape, "LineWeight", -1), 1e-9);
		assertEquals(2, CellValues.readInt(shape, "FillPattern", 0));
		assertEquals(-1, CellValues.readInt(shape, "LineCap", -1));
		// True when any listed cell is present: LineCap is absent but FillPattern is there.
		assertTrue(CellValues.hasCells(shape, "LineCap", "FillPattern"));
		// 25.4 MM gives 1.0 when no target unit is given, and 1 IN gives 72 PT.
		assertEquals(1.0, CellValues.withUnit(25.4, "MM", null), 1e-9);
		assertEquals(72.0, CellValues.withUnit(1, "IN", "PT"), 1e-9);
	}

	@Test
	public void cellValuesComeFromNamedCellsThenAttributes() {
		XmlElement shape = new XmlElement("Shape");
		shape.addChild("Cell").setAttribute("N", "PinX");
		shape.getChild("Cell", 0).setAttribute("V", "1.5");
		shape.setAttribute("PinY", "2");

		// A named Cell is read before an attribute of the same name, and when neither exists the
		// default comes back.
		assertEquals(1.5, ValueUtils.getDoubleAttribute(shape, "PinX", 0), 0);
		assertEquals(2.0, ValueUtils.getDoubleAttribute(shape, "PinY", 0), 0);
		assertEquals(7.0, ValueUtils.getDoubleAttribute(shape, "Width", 7), 0);
		// The text before ": " and the rest become two parts; with no separator the result is
		// null.
		assertArrayEquals(new String[] { "UC01", "Log in" }, ValueUtils.splitName("UC01: Log in"));
		assertNull(ValueUtils.splitName("Log in"));
		assertTrue(ConflictUtils.isEqual(new String[] { "a" }, new String[] { "a" }));
	}

	@Test
	public void tableBuilderFillsRowsColumnByColumn() {
		// With two columns, a and 1 fill the first row and b starts the second, so the second row
		// holds one item.
		TableBuilder2 table = new TableBuilder2(null, 2);
		TableSection header = table.getSection();
		header.setShowHeader(true);
		header.setColumnNames(new String[] { "Name", "Value" });
		table.add(new StringItem("a"));
		table.add(new StringItem("1"));
		table.add(new StringItem("b"));
		assertEquals(2, header.getRowCount());
		assertEquals(3, table.size());
		RowContext second = header.getRows().get(1);
		assertEquals(1, second.size());
		HtmlTableCellWriter writer = new HtmlTableCellWriter(2, null);
		writer.getTable();
		// An anonymous subclass is enough to use the base grid renderer, which returns true here
		// after writing the table.
		assertTrue(new GridRendererBase() {
		}.renderGrid(table, writer, null));
		String html = writer.toHtml();
		assertTrue(html, html.contains(">a</td>") && html.contains(">1</td>") && html.contains(">b</td>"));
		// the heading row and two rows of cells
		assertEquals(3, html.split("<tr>", -1).length - 1);
		table.close();
		try {
			// After close, adding must throw IllegalStateException; reaching fail means it did
			// not.
			table.add(new StringItem("c"));
			org.junit.Assert.fail("a closed table takes no content");
		}
		catch (IllegalStateException expected) {
		}
	}

	@Test
	public void propertyTableStripesBodyRowsAndEscapesPlainText() {
		PropertyTable table = new PropertyTable("Name", "Value");
		assertFalse(table.hasContent());
		table.addText("First", "a<b", false);
		table.addValueRow("Second", "x\ny", true);
		assertTrue(table.hasContent());
		assertEquals(2, table.getRowCount());
		String html = table.toString();
		// The first row's text is escaped, and the second row's newline becomes <br/>.
		assertTrue(html, html.contains("a&lt;b") && !html.contains("a<b"));
		assertTrue(html, html.contains("x<br/>y"));
		// Body rows alternate classes, with TableRow1 before TableRow2.
		assertTrue(html, html.indexOf("TableRow1") < html.indexOf("TableRow2"));
	}

	@Test
	public void searchPatternsTakeWildcardsAndIgnoreCase() {
		java.util.regex.Pattern pattern = PatternFactory.getInstance().compile("or*r?");
		// * matches any run of characters and ? exactly one, ignoring case. So OR, DE, R and S
		// match in Place ORDERS, while order leaves no character for ? after its last r.
		assertTrue(pattern.matcher("Place ORDERS").find());
		assertFalse(pattern.matcher("order").find());
		// The dot is literal, so a.b matches A.B in xA.By but not axb.
		assertTrue(PatternFactory.getInstance().compile("a.b").matcher("xA.By").find());
		assertFalse(PatternFactory.getInstance().compile("a.b").matcher("axb").find());
	}

	@Test
	public void dispatcherSendsRequestsAndRoutesAnswersToThem() {
		java.io.StringWriter out = new java.io.StringWriter();
		Dispatcher dispatcher = new Dispatcher(out);
		CommandBase command = new CommandBase(dispatcher) {
		};
		final StringBuilder answers = new StringBuilder();
		Handler open = new Handler() {
			public String getName() { return "open"; }
			public void complete() { answers.append("open:ok "); }
			public void fail() { answers.append("open:failed "); }
		};
		Handler save = new Handler() {
			public String getName() { return "save"; }
			public void complete() { answers.append("save:ok "); }
			public void fail() { answers.append("save:failed "); }
		};
		command.send(open);
		command.send(save);
		String id = command.getIdString();
		// Each send writes one line made of the command id, COMMAND and the handler name.
		assertEquals(id + " COMMAND open" + System.lineSeparator() + id + " COMMAND save" + System.lineSeparator(), out.toString());
		// Answers are routed by handler name, not by send order: save, answered first with ERROR,
		// calls its fail, then open with OK calls complete.
		assertTrue(dispatcher.receive(id + " save ERROR"));
		assertTrue(dispatcher.receive(id + " open OK"));
		assertEquals("save:failed open:ok ", answers.toString());
		// Each handler is dropped once answered, so a repeated answer finds none and receive
		// returns false.
		assertFalse(command.hasHandlers());
		assertFalse(dispatcher.receive(id + " open OK"));
	}

	@Test
	public void plainDocumentationIsWrittenPerLineWithDiagramElementNamesHighlighted() {
		// The proxies answer only the methods the exporter needs, and null for the rest: the
		// element's name, the diagram's documentation and its element list.
		final com.vp.plugin.model.IModelElement order = (com.vp.plugin.model.IModelElement) java.lang.reflect.Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class[] { com.vp.plugin.model.IModelElement.class },
				(proxy, method, args) -> method.getName().equals("getName") ? "Order" : null);
		final com.vp.plugin.diagram.IDiagramElement shape = (com.vp.plugin.diagram.IDiagramElement) java.lang.reflect.Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class[] { com.vp.plugin.diagram.IDiagramElement.class },
				(proxy, method, args) -> method.getName().equals("getMetaModelElement") ? order : null);
		com.vp.plugin.diagram.IDiagramUIModel diagram = (com.vp.plugin.diagram.IDiagramUIModel) java.lang.reflect.Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class[] { com.vp.plugin.diagram.IDiagramUIModel.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getNickDocumentationWithReferenceModels": return "An Order has lines.\nOrders ship";
					case "toDiagramElementArray": return new com.vp.plugin.diagram.IDiagramElement[] { shape };
					default: return null;
					}
				});
		final StringBuilder out = new StringBuilder();
		DocumentationExporter exporter = new DocumentationExporter() {
			// The hooks record their output as markup, so the order of calls can be compared as
			// one string.
			protected void writeHtml(String documentation, ReportContext context) { out.append("html"); }
			protected void startParagraph() { out.append("<p>"); }
			protected void endParagraph() { out.append("</p>"); }
			protected void writeHighlighted(String text) { out.append("[").append(text).append("]"); }
			protected void writeText(String text) { out.append(text); }
		};
		exporter.process(diagram, new ReportContext(null));
		// Each line becomes a paragraph, and only the whole word Order is highlighted, not the
		// Order inside Orders.
		assertEquals("<p>An [Order] has lines.</p><p>Orders ship</p>", out.toString());
	}
}
