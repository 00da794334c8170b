/*
 * Implements the export and document commands; registerCommands binds each ribbon id to a method
 * here, gated by a flag read once at registration. The XML path runs ExportDocumentBuilder once
 * per diagram and merges the results under one root and one IdRegistry. The XMI path walks the
 * repository's root elements through writers, the database ones registered in a static block
 * before any method here runs. The HTML path lets each diagram's writer fill an ExportContext
 * buffer. All paths write a file after creating its parent folders; failures are logged and shown
 * in a dialog.
 */
package icons;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * The export and documents operations of the program (see ProgramOperations): the project as a
 * copy of its file ("UML Model...", ExportService), the diagrams and their model elements as XML
 * (ExportDocumentBuilder and XmlWriter), the model as XMI (the ElementWriter writers, registered by
 * model type in the WriterContext the export looks them up in), the diagrams to Excel
 * (ModelExporter, as the "b33" and "b34" commands) and the HTML document of the diagrams (each
 * diagram written by the writer DiagramWriterRegistry gives for its type), the last behind the
 * edition and licence checks of the report manager. This build has no class that writes BPMN,
 * XPDL, the default diagram element formats, PDF or Word documents, and no Report Writer or
 * Project Publisher window: those operations say so (the PDF and Word documents and the publisher
 * after the report manager's checks, which refuse them first without an active licence).
 */
public class ExportOperations {
	/**
	 * Registers, under their ribbon ids, the commands of the main window that run these
	 * operations: export XMI ("b12") and XML ("b22") in the editions whose XMI and XML actions are
	 * enabled (ExportXmiAction2, ExportXmlAction3), and generate the HTML document ("e1") in the
	 * editions with reports and an active licence (ReportManagerImpl); the default diagram element
	 * formats, BPMN, XPDL ("b44", "b49", "b47"), PDF and Word documents ("e2", "e42") and the
	 * project publisher ("e37") in the editions of their actions, where they say they are not
	 * available.
	 */
	static void registerCommands(ProjectContext2 context, MainFrame frame) {
		// One instance serves every registered method reference.
		final ExportOperations operations = new ExportOperations();
		// Each flag is passed by value when registered, so changing ApplicationSettings or
		// FeatureFlags later does not enable or disable these commands.
		context.registerCommand("b12", new StartupCommands.OperationCommand(ApplicationSettings.xmiEnabled, operations::exportXmi));
		context.registerCommand("b22", new StartupCommands.OperationCommand(ApplicationSettings.xmlEnabled, operations::exportXml));
		context.registerCommand("e1", new StartupCommands.OperationCommand(htmlReportAllowed(), operations::generateHtmlDoc));
		context.registerCommand("b44", new StartupCommands.OperationCommand(FeatureFlags.diagramElementFormatEnabled, operations::exportDiagramElementFormat));
		context.registerCommand("b49", new StartupCommands.OperationCommand(FeatureFlags.bpmnEnabled, operations::exportBpmn));
		context.registerCommand("b47", new StartupCommands.OperationCommand(ApplicationSettings.xpdlEnabled, operations::exportXpdl));
		context.registerCommand("e2", new StartupCommands.OperationCommand(FeatureFlags.pdfReport, operations::generatePdfDoc));
		context.registerCommand("e42", new StartupCommands.OperationCommand(FeatureFlags.wordReport, operations::generateWordDoc));
		context.registerCommand("e37", new StartupCommands.OperationCommand(FeatureFlags.projectPublisher, operations::showProjectPublisher));
		// Doc. Composer: a new document in the open project, as the Documentation menu's item does it
		final DocComposerMenuAction composer = new DocComposerMenuAction("Doc. Composer");
		context.registerCommand("a39", new StartupCommands.OperationCommand(FeatureFlags.composerEnabled, () -> composer.actionPerformed(null)));
	}

	/** The edition and licence checks of the HTML report (as ReportManagerImpl makes them). */
	static boolean htmlReportAllowed() {
		// Both flags must be on. registerCommands and generateHtmlDoc use this one check, so the
		// command's enabled state and the refusal agree.
		return EditionFeatures.report && LicenseFeatures.htmlReport;
	}

	public void exportActiveDiagramToExcel() {
		new StartupCommands.ExcelExportCommand(ProgramOperations.frame(), true).execute();
	}

	public void exportBpmn() {
		ProgramOperations.unavailable("BPMN 2.0...");
	}

	public void exportDiagramElementFormat() {
		ProgramOperations.unavailable("Default Diagram Element Format...");
	}

	public void exportErdToExcel() {
		new StartupCommands.ExcelExportCommand(ProgramOperations.frame(), false).execute();
	}

	/** Asks for a file and writes the open project's model to it as XMI (see {@link #writeXmi}). */
	public void exportXmi() {
		// With no project open the command quietly does nothing; a cancelled file chooser, which
		// returns null, does the same.
		Project project = AppState.getInstance().getProject();
		if (project == null) {
			return;
		}
		File file = StartupCommands.chooseFile(ProgramOperations.frame(), "XMI...", "XMI (*.xmi)", "xmi", true);
		if (file != null) {
			try {
				writeXmi(project, file);
			} catch (IOException e) {
				failed(e, "XMI...", file);
			}
		}
	}

	/** Asks for a file and writes the open project's diagrams to it as XML (see {@link #writeXml}). */
	public void exportXml() {
		Project project = AppState.getInstance().getProject();
		if (project == null) {
			return;
		}
		File file = StartupCommands.chooseFile(ProgramOperations.frame(), "XML...", "XML (*.xml)", "xml", true);
		if (file != null) {
			try {
				writeXml(project, file);
			} catch (IOException e) {
				failed(e, "XML...", file);
			}
		}
	}

	public void exportXpdl() {
		ProgramOperations.unavailable("XPDL 2.1...");
	}

	/** Copies the saved project to a file the user chooses, as the export of the project ("b11"). */
	public void exportUml() {
		// Without an open project nothing happens; ExportService does the copying.
		Project project = AppState.getInstance().getProject();
		if (project != null) {
			ExportService.export(ProgramOperations.frame(), project);
		}
	}

	/**
	 * Asks for a file and writes the HTML document of the open project's diagrams to it (see
	 * {@link #writeHtmlDoc}); refused, as the report manager refuses it, where the edition has no
	 * reports or no licence is active.
	 */
	public void generateHtmlDoc() {
		// The edition and licence check comes first, so the user is told of a refusal even with no
		// project open.
		if (refused(htmlReportAllowed(), "HTML Doc.")) {
			return;
		}
		Project project = AppState.getInstance().getProject();
		if (project == null) {
			return;
		}
		File file = StartupCommands.chooseFile(ProgramOperations.frame(), "Generate HTML Doc...", "HTML (*.html)", "html", true);
		if (file != null) {
			try {
				writeHtmlDoc(project, file);
			} catch (IOException e) {
				failed(e, "Generate HTML Doc...", file);
			}
		}
	}

	public void generatePdfDoc() {
		// Either way nothing is written: a refusal shows its own message, and otherwise the
		// operation is reported unavailable.
		if (!refused(EditionFeatures.report && LicenseFeatures.pdfReport, "PDF Doc.")) {
			ProgramOperations.unavailable("Generate PDF Doc...");
		}
	}

	public void generateWordDoc() {
		if (!refused(EditionFeatures.report && LicenseFeatures.wordReport, "Word Doc.")) {
			ProgramOperations.unavailable("Generate Word Doc...");
		}
	}

	public void showReportWriter() {
		ProgramOperations.unavailable("Report Writer...");
	}

	public void showProjectPublisher() {
		if (!refused(EditionFeatures.projectPublisher && LicenseFeatures.projectPublisher, "Project Publisher")) {
			ProgramOperations.unavailable("Publish Project...");
		}
	}

	/**
	 * Whether the report is refused (as the report manager refuses it): the edition has no
	 * reports or no licence is active; the user is told so.
	 */
	private static boolean refused(boolean allowed, String report) {
		// Shows the edition-specific refusal and returns true only when the feature is not
		// allowed.
		if (!allowed) {
			Dialogs.showMessage(ProgramOperations.frame(),
					Messages.getInstance().translate("{0} is not supported in {1}", report, EditionInfo.getEditionName()));
		}
		return !allowed;
	}

	private static void failed(IOException e, String title, File file) {
		// Logs the full exception, then shows only the path, with the title key translated for the
		// dialog caption.
		ErrorLogger.logException(e);
		Messages messages = Messages.getInstance();
		Dialogs.showMessage(ProgramOperations.frame(), messages.translate("Failed to write {0}", file.getPath()),
				messages.translate(title), javax.swing.JOptionPane.ERROR_MESSAGE);
	}

	// ---------------------------------------------------------------- XML

	/**
	 * Writes the diagrams of the project as one XML document: a "Project" whose "Models" hold the
	 * model elements the diagrams show (each once, as its saved record) and a "Diagram" for each
	 * diagram with its shapes, ids given by one registry (ExportDocumentBuilder, XmlWriter).
	 */
	static void writeXml(Project project, File file) throws IOException {
		// Uses every diagram of the project, in the order getDiagrams returns them.
		writeXml(project, project.getDiagramProject().getDiagrams(), file);
	}

	/** Same as {@link #writeXml(Project, File)} for the given diagrams of the project only. */
	static void writeXml(Project project, DiagramElement3[] diagrams, File file) throws IOException {
		// Every diagram handed in is accepted, so the caller's array alone decides what is
		// exported.
		XmlExportContext context = new XmlExportContext() {
			@Override
			public boolean accept(DiagramElement3 element) {
				// the export writes every diagram it is given
				return true;
			}
		};
		XmlExportSettings settings = context.getSettings();
		// Set on the shared settings before any writing, since XmlWriter takes its formatter from
		// them.
		settings.getValueFormatter().setPrettyPrint(true);
		// One registry across all diagrams, so references, shapes and model records from different
		// diagrams are mapped by the same table.
		IdRegistry ids = new IdRegistry();
		ExportDocument.Node root = null;
		ExportDocument.Node models = null;
		// Holds the mapped ids of model records already added, so each element is written once
		// across diagrams.
		Set<Object> written = new HashSet<Object>();
		DiagramElement3 first = null;
		for (DiagramElement3 diagram : diagrams) {
			// A new builder per diagram, since the builder keeps its registry and options in
			// fields.
			ExportDocument document = new ExportDocumentBuilder().build(diagram.getComponents(), settings, ids,
					project.getModelRepository().getNamespaces());
			// The first document supplies the root name and its namespace attributes. Models is
			// added at once so it comes before every Diagram node.
			if (root == null) {
				// the namespaces of the repository, as the builder declares them on its root
				root = new ExportDocument.Node(document.getRoot().getName());
				root.getAttributes().putAll(document.getRoot().getAttributes());
				models = root.addChild("Models");
			}
			for (ExportDocument.Node child : document.getRoot().getChildren()) {
				// Only the Models and Diagram children are taken from each document.
				if ("Models".equals(child.getName())) {
					for (ExportDocument.Node model : child.getChildren()) {
						Object id = model.getAttributes().get(JsonObject.ID);
						// Records without an id are always kept. An element shown on two diagrams
						// is added from the first and skipped from the second, because add returns
						// false for its id.
						if (id == null || written.add(id)) {
							models.getChildren().add(model);
						}
					}
				} else if ("Diagram".equals(child.getName())) {
					// the builder names the diagram of its first view: a diagram without views is named here
					child.setAttribute("id", ids.idFor(diagram.getId()));
					child.setAttribute("name", diagram.getName());
					child.setAttribute("type", diagram.getDiagramType());
					root.getChildren().add(child);
				}
			}
			// The first diagram of the array, even one without views, becomes the document's
			// diagram.
			if (first == null) {
				first = diagram;
			}
		}
		// An empty array gives a bare Project with an empty Models and no namespace declarations.
		if (root == null) {
			root = new ExportDocument.Node("Project");
			root.addChild("Models");
		}
		XmlBuffer buffer = new XmlBuffer(null, null);
		// The bytes are written only after the whole document is built, so a failure while
		// building leaves the file untouched.
		new XmlWriter(settings.getNameMapper(), settings.getTypeMapper(), settings.getValueFormatter(), context)
				.write(new ExportDocument(root, first), buffer);
		write(file, buffer.toBytes());
	}

	// ---------------------------------------------------------------- XMI

	static {
		// the writers of the database model, which find each other by model type
		XmiElementWriter.register("DBTable", new DbTableWriter());
		XmiElementWriter.register("DBColumn", new DbColumnWriter());
		XmiElementWriter.register("DBColumnUserType", new DbColumnUserTypeWriter());
		XmiElementWriter.register("DBView", new DbViewWriter());
		XmiElementWriter.register("DBIndex", new DbIndexWriter());
		XmiElementWriter.register("DBTrigger", new DbTriggerWriter());
		XmiElementWriter.register("DBTriggerContainer", new DbTriggersWriter());
		XmiElementWriter.register("DBUniqueConstraint", new DbUniqueConstraintWriter());
		XmiElementWriter.register("DBForeignKeyConstraint", new DbForeignKeyConstraintWriter());
		XmiElementWriter.register("ConstraintElement", new ConstraintElementWriter());
		XmiElementWriter.register("DBForeignKey", new DbForeignKeyWriter());
		XmiElementWriter.register("DBCheckConstraint", new DbCheckConstraintWriter());
		// and of the state machine and timing elements written the same way
		XmiElementWriter.register("StubState", new StubStateWriter());
		XmiElementWriter.register("DurationConstraint", new DurationConstraintWriter());
		XmiElementWriter.register("DeploymentSpecification", new DeploymentSpecificationWriter());
		XmiElementWriter.register("Dependency", new DependencyWriter());
	}

	/** The context of an XMI export with the writers of the model types registered. */
	static WriterContext createXmiContext() {
		// A new context per export, so what one export marked as written does not carry into the
		// next.
		WriterContext context = new WriterContext();
		context.registerWriter("Generalization", new GeneralizationWriter());
		context.registerWriter("Include", new IncludeWriter());
		context.registerWriter("Extend", new ExtendWriter());
		context.registerWriter("ExtensionPoint", new ExtensionPointWriter());
		context.registerWriter("Interface", new InterfaceWriter());
		context.registerWriter("InstanceSpecification", new InstanceSpecificationWriter());
		context.registerWriter(CollaborationModelTypes.COLLABORATION, new CollaborationWriter());
		context.registerWriter(CollaborationModelTypes.LINK, new LinkWriter());
		context.registerWriter(CollaborationModelTypes.INTERACTION, new InteractionWriter());
		// Combined fragments and interaction occurrences are written by InteractionWriter as well,
		// each type with an instance of its own.
		context.registerWriter(CollaborationModelTypes.COMBINED_FRAGMENT, new InteractionWriter());
		context.registerWriter("InteractionOccurrence", new InteractionWriter());
		context.registerWriter(CollaborationModelTypes.INTERACTION_OPERAND, new InteractionOperandWriter());
		context.registerWriter("Gate", new GateWriter());
		context.registerWriter("Guard", new GuardWriter());
		context.registerWriter("InterruptibleActivityRegion", new InterruptibleRegionWriter());
		context.registerWriter("GraphicShape", new GraphicShapeWriter());
		return context;
	}

	/**
	 * Writes the model of the project as an XMI 1.2 document: its root elements under the UML
	 * model, each through the writer of its type (a plain "UML:" element for the others), and the
	 * children a writer leaves unwritten as its owned elements; the elements of the database model
	 * through the database writers (XmiElementWriter), which write what the element holds.
	 */
	static void writeXmi(Project project, File file) throws IOException {
		// The document is built fully in memory and written only at the end, so a failure before
		// that leaves the file untouched.
		XmlDocument document = new XmlDocument();
		XmlElement xmi = document.getWritableRoot().addChild("XMI");
		xmi.setAttribute("xmi.version", "1.2");
		xmi.setAttribute("xmlns:UML", "org.omg.xmi.namespace.UML");
		xmi.addElement("XMI.header").addElement("XMI.documentation").addElement("XMI.exporter").setText(ProductInfo.getTitle());
		XmlElement model = xmi.addElement("XMI.content").addElement("UML:Model");
		model.setAttribute("xmi.id", project.getId());
		model.setAttribute("name", project.getName());
		XmlElement owned = model.addElement("UML:Namespace.ownedElement");
		WriterContext context = createXmiContext();
		// An ElementWriter with no overrides writes every element that has no database writer.
		ElementWriter writer = new ElementWriter() {
		};
		for (ModelElement2 element : project.getModelRepository().getRootElements()) {
			// Deleted root elements, and everything under them, are skipped.
			if (!element.isDeleted()) {
				writeXmiElement(writer, element, owned, context);
			}
		}
		write(file, document.serialize(true).getBytes(StandardCharsets.UTF_8));
	}

	private static void writeXmiElement(ElementWriter writer, ModelElement2 element, XmlElement parent, WriterContext context) {
		// A database writer takes over the element and all it holds, so the generic recursion
		// below does not run for it.
		XmiElementWriter databaseWriter = XmiElementWriter.getWriter(element.getModelType());
		if (databaseWriter != null) {
			// a database element is written with what it holds
			databaseWriter.write(element, parent, context);
			return;
		}
		XmlElement written = writer.writeChild(element, parent, context);
		for (ModelElement2 child : context.getChildren(element)) {
			// Children the writer has already written are skipped. The rest go into one
			// ownedElement container on the written element, created when first needed.
			if (!context.isWritten(child)) {
				writeXmiElement(writer, child, XmlHelper.getOrAddElement(written, "UML:Namespace.ownedElement"), context);
			}
		}
	}

	// ---------------------------------------------------------------- HTML document

	/**
	 * Writes the HTML document of the project's diagrams: for each diagram the section that the
	 * writer of its type (DiagramWriterRegistry) writes, on the plug-in view of the diagram.
	 */
	static void writeHtmlDoc(Project project, File file) throws IOException {
		// Diagram images go into the same folder as the HTML file, and that folder is created
		// first.
		File folder = file.getAbsoluteFile().getParentFile();
		folder.mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			Writer text = new OutputStreamWriter(out, StandardCharsets.UTF_8);
			ExportContext context = new ExportContext(project, folder);
			HtmlUtils html = context.getHtml();
			// The head goes straight to the file, while diagram writers append to the context's
			// HTML buffer; that buffer is copied in after the loop, so all body content follows
			// the head.
			text.write("<html>\n<head><meta charset=\"UTF-8\"/><title>" + HtmlUtils.escape(project.getName()) + "</title></head>\n<body>\n");
			for (DiagramElement3 diagram : project.getDiagramProject().getDiagrams()) {
				com.vp.plugin.diagram.IDiagramUIModel model = MetaModelElementWrapper.wrapDiagram(diagram);
				// Each diagram is wrapped as a plug-in diagram model and written by the writer for
				// its type, in the project's diagram order.
				DiagramWriterRegistry.getInstance().createWriter(diagram.getDiagramType()).writeDiagram(model, context, project);
			}
			text.write(html.toString());
			text.write("</body>\n</html>\n");
			// Flushing pushes the writer's buffered characters to the stream before the finally
			// block closes it. On failure the stream is still closed, leaving a partial file.
			text.flush();
		} finally {
			out.close();
		}
	}

	private static void write(File file, byte[] content) throws IOException {
		File folder = file.getAbsoluteFile().getParentFile();
		// If the folder cannot be made, the FileOutputStream below throws, and the IOException
		// reaches the caller.
		folder.mkdirs();
		// An existing file is overwritten, and the stream is closed even if the write fails.
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(content);
		} finally {
			out.close();
		}
	}
}
