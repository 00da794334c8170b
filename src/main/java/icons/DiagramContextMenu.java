/*
 * Builds the popup menu for one diagram. The constructor runs a fixed series of add* builders that
 * share one ElementActionState. Each builder checks that state, global feature and edition flags,
 * and the string type sets below, then either adds items or adds nothing. Every item's listener
 * holds this menu and later reads its diagram and root component. show2 is the entry point: it
 * builds a fresh menu for each popup.
 */
package icons;

import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * A context menu offering actions for a single diagram.
 */
class DiagramContextMenu extends ContextMenu {

	/**
	 * Diagram type names for which isMatrixCreatable returns false. Lookups compare exact strings,
	 * so a null or unlisted type counts as creatable.
	 */
	private static final HashSet matrixExcludedTypes = new HashSet();
	static {
		matrixExcludedTypes.add("WSDLDiagram");
		matrixExcludedTypes.add("CRCCardDiagram");
		matrixExcludedTypes.add("AnalysisDiagram");
		matrixExcludedTypes.add("MatrixDiagram");
		matrixExcludedTypes.add("ChartDiagram");
		matrixExcludedTypes.add("ReportDiagram");
		matrixExcludedTypes.add("WFWebDiagram");
		matrixExcludedTypes.add("WFAndroidPhoneDiagram");
		matrixExcludedTypes.add("WFAndroidTabletDiagram");
		matrixExcludedTypes.add("WFIPhoneDiagram");
		matrixExcludedTypes.add("WFIPadDiagram");
		matrixExcludedTypes.add("WFDesktopDiagram");
	}

	public static boolean isMatrixCreatable(String diagramType) {
		return !matrixExcludedTypes.contains(diagramType);
	}

	/**
	 * isAnalysisAllowed reads this set and returns false for the type names it lists.
	 */
	private static final HashSet imageExportExcludedTypes = new HashSet();
	static {
		imageExportExcludedTypes.add("ReportDiagram");
		imageExportExcludedTypes.add("WFWebDiagram");
		imageExportExcludedTypes.add("WFAndroidPhoneDiagram");
		imageExportExcludedTypes.add("WFAndroidTabletDiagram");
		imageExportExcludedTypes.add("WFIPhoneDiagram");
		imageExportExcludedTypes.add("WFIPadDiagram");
		imageExportExcludedTypes.add("WFDesktopDiagram");
	}

	public static boolean isAnalysisAllowed(String diagramType) {
		return !imageExportExcludedTypes.contains(diagramType);
	}

	/**
	 * Returns false for the type names in excelExportExcludedTypes. hasExportableUnlocked also
	 * calls it to skip diagrams in the project.
	 */
	public static boolean isImageExportAllowed(String diagramType) {
		return !excelExportExcludedTypes.contains(diagramType);
	}

	private static final HashSet excelExportExcludedTypes = new HashSet();
	static {
		excelExportExcludedTypes.add("TextualAnalysis");
		excelExportExcludedTypes.add("MatrixDiagram");
		excelExportExcludedTypes.add("WSDLDiagram");
		excelExportExcludedTypes.add("GridDiagram");
		excelExportExcludedTypes.add("ZachmanDiagram");
		excelExportExcludedTypes.add("DTBDecisionTableEditorDiagram");
		excelExportExcludedTypes.add("ChartDiagram");
	}

	/**
	 * Returns false for the type names in xmlExportExcludedTypes.
	 */
	public static boolean isExcelExportAllowed(String diagramType) {
		return !xmlExportExcludedTypes.contains(diagramType);
	}

	private static final HashSet xmlExportExcludedTypes = new HashSet();
	static {
		xmlExportExcludedTypes.add("MatrixDiagram");
		xmlExportExcludedTypes.add("WSDLDiagram");
		xmlExportExcludedTypes.add("ZachmanDiagram");
		xmlExportExcludedTypes.add("DTBDecisionTableEditorDiagram");
		xmlExportExcludedTypes.add("TextualAnalysis");
		xmlExportExcludedTypes.add("Brainstorm");
		xmlExportExcludedTypes.add("ChartDiagram");
		xmlExportExcludedTypes.add("WFWebDiagram");
		xmlExportExcludedTypes.add("WFAndroidPhoneDiagram");
		xmlExportExcludedTypes.add("WFAndroidTabletDiagram");
		xmlExportExcludedTypes.add("WFIPhoneDiagram");
		xmlExportExcludedTypes.add("WFIPadDiagram");
		xmlExportExcludedTypes.add("WFDesktopDiagram");
	}

	/**
	 * Stores the underlying diagram.
	 */
	protected final DiagramElement3 diagram;

	/**
	 * Creates a new DiagramContextMenu for the given diagram.
	 * 
	 * @param diagram
	 *            the diagram the menu acts on
	 */
	protected DiagramContextMenu(final DiagramElement3 diagram,
			final MenuListener2 l) {
		super(l);

		this.diagram = diagram;

		// A disposed diagram gets an empty menu because no builder runs. The call order here is
		// the order in which items appear.
		if (!this.diagram.isDisposed()) {
			// Options shared by all item builders
			final ElementActionState state = new ElementActionState(this,
					this.diagram);
			this.addPrimaryItem(state);
			this.addOpenItem(state);
			this.addShowLinkItem(state);
			this.addRenameItem(state);
			this.addLockItems(state);
			this.addDeleteItem(state);
			this.addNicknameItem(state);
			this.addCreateDiagramItems(state);
			this.addExportItems(state);
			this.addPrintItem(state);
		}
	}

	/**
	 * Adds the primary action item to the context menu.
	 * 
	 * @param state
	 *            a state instance storing the context menu options
	 */
	protected void addPrimaryItem(final ElementActionState state) {
		// Added only for diagrams that have a specification. SpecLabels supplies the label.
		if (this.diagram.hasSpecification()) {
			this.add(this.createMenuItem(SpecLabels.openSpecLabel(state.messages,
					this.diagram), new RenameIcon(), new OpenActionListener(
					this)));
		}
	}

	/**
	 * Adds 'Open <diagram>' item to the context menu.
	 * 
	 * @param state
	 *            a state instance storing the context menu options
	 */
	protected void addOpenItem(final ElementActionState state) {
		// Always added for a live diagram. The label is "Open {0}" filled with ElementNamer's name
		// for the diagram.
		this.add(this.createMenuItem(
				state.messages.format("Open {0}", ElementNamer.nameOf(this.diagram)),
				IconLoader.getIcon("icons/toolbar/FileOpen.png"),
				new OwnerActionListener(this)));
	}

	/**
	 * Adds 'Show Link' item to the context menu.
	 * 
	 * @param state
	 *            a state instance storing the context menu options
	 */
	protected void addShowLinkItem(final ElementActionState state) {
		// Casting null to JMenu selects the addSeparator overload that takes a JMenu. The
		// separators on both sides set this item apart.
		this.addSeparator((JMenu) null);
		this.add(this.createMenuItem(state.messages.get("Show Link..."), null,
				new ShowInfoActionListener(this)));
		this.addSeparator((JMenu) null);
	}

	/**
	 * Adds the &quot;Rename...&quot; menu item.
	 * 
	 * @param state
	 *            a state instance storing the context menu options
	 */
	protected void addRenameItem(final ElementActionState state) {
		// The rename, lock and nickname builders all need state.extended.
		if (!state.extended) {
			return;
		}
		this.add(this.createMenuItem(state.messages.get("Rename..."), null,
				new RenameActionListener(this, state)));
	}

	protected void addLockItems(final ElementActionState state) {
		if (!state.extended) {
			return;
		}
		// Fetched before the lock test. Only whether it is null matters: it decides whether
		// "Configure Lock..." follows.
		final DiagramLock lock = this.diagram.getLock(true);
		// Exactly one of Lock or Unlock is added, chosen by the diagram's current lock state. Both
		// use the same icon.
		if (!this.diagram.isElementLocked()) {
			this.add(this.createMenuItem(state.messages.get("Lock..."),
					IconLoader.getIcon("icons/VPUML/toolbar/LockDiagram.png"),
					new DiagramLockActionListener(this)));
		} else {
			this.add(this.createMenuItem(state.messages.get("Unlock..."),
					IconLoader.getIcon("icons/VPUML/toolbar/LockDiagram.png"),
					new UnlockActionListener(this)));
		}
		if (lock != null) {
			this.add(this.createMenuItem(state.messages.get("Configure Lock..."), null,
					new ConfigureLockActionListener(this)));
		}
	}

	/**
	 * Adds the &quot;Delete&quot; menu item.
	 * 
	 * @param state
	 *            a state instance storing the context menu options
	 */
	protected void addDeleteItem(final ElementActionState state) {
		// Returns only when extended and readOnly are both false, so either flag on its own brings
		// in Delete.
		if (!state.extended && !state.readOnly) {
			return;
		}
		this.add(this.createMenuItem(state.messages.get("Delete"), new DeleteIcon(),
				new DiagramDeleteActionListener(this, state)));
	}

	/**
	 * Adds &quot;Nickname&quot; menu item
	 * 
	 * @param state
	 *            a state instance storing the context menu options
	 */
	protected void addNicknameItem(final ElementActionState state) {
		if (!state.extended) {
			return;
		}
		// The item is always added once extended is set. It is disabled when the diagram is
		// read-only or the repository's nickname list is null or empty.
		final JMenuItem editNick = this.createMenuItem(
				state.messages.get("Edit Nickname..."), null,
				new NicknameEditActionListener(this));
		final String[] language = this.diagram.getProject().getRepository()
				.getNicknames().getNames();
		final boolean enable = !this.diagram.isReadOnly() && language != null
				&& language.length > 0;
		editNick.setEnabled(enable);
		this.add(editNick);
	}

	/**
	 * Adds a menu section for creating a matrix diagram and for running an
	 * analysis on the diagram.
	 * 
	 * @param state
	 *            a state instance storing the context menu options
	 */
	protected void addCreateDiagramItems(final ElementActionState state) {
		// The section ends early when the feature flag is off, when the state is not editable, or
		// when the diagram is a DiagramElement4, a DiagramRequest or a DecisionTableEditor.
		if (!FeatureFlags.newDiagram) {
			return;
		}
		if (!state.editable) {
			return;
		}

		if (this.diagram instanceof DiagramElement4) {
			return;
		}

		if (diagram instanceof DiagramRequest)
			return;

		if (diagram instanceof DecisionTableEditor) {
			return;
		}

		// Each item stays null unless both its feature flag and its type check pass.
		JMenuItem matrixItem = null;
		if (FeatureFlags.matrixDiagram
				&& isMatrixCreatable(this.diagram.getDiagramType())) {
			matrixItem = this.createMenuItem(
					state.messages.get("Create Matrix Diagram..."), null,
					new CreateMatrixAction(this));
		}

		JMenuItem analysisItem = null;
		if (FeatureFlags.ANALYSIS_FEATURES
				&& isAnalysisAllowed(this.diagram.getDiagramType())) {
			analysisItem = this.createMenuItem(state.messages.get("Analysis..."), null,
					new DiagramAnalysisAction(this));
		}

		// A separator is added only when at least one item exists. The matrix item comes before
		// the analysis item.
		if (matrixItem != null || analysisItem != null) {
			this.addSeparator((JMenu) null);
			if (matrixItem != null) {
				this.add(matrixItem);
			}
		}
		if (analysisItem != null) {
			this.add(analysisItem);
		}
	}

	/**
	 * Adds the exporting section to the menu.
	 * 
	 * @param state
	 *            a state instance storing the context menu options
	 */
	protected void addExportItems(final ElementActionState state) {
		if (!state.editable) {
			return;
		}
		final String type = this.diagram.getDiagramType();

		// A ReportDiagram ends the section before even the opening separator is added.
		if (type.equals("ReportDiagram")) {
			return;
		}

		// Added before the project and edition checks. If those return early, this separator is
		// all the section contributes.
		this.addSeparator((JMenu) null);

		final DiagramProject project = this.diagram.getProject();
		if (!hasEditableElement(project)) {
			return;
		}
		// The section ends if project, XML and image export are all off. Excel export being on
		// does not keep it open.
		if (!EditionFeatures.projectExport && !EditionFeatures.xmlExport
				&& !EditionFeatures.imageExport) {
			return;
		}

		if (EditionFeatures.projectExport) {
			this.add(this.createMenuItem(
					state.messages.format("Export {0} Project...", "Acme Modeler"),
					IconLoader.getIcon("icons/VPUML/toolbar/ExportVPUMLProject.png"),
					new ExportProjectAction()));
		}
		// XML export also needs TypeNameChecker to accept the diagram's type.
		if (EditionFeatures.xmlExport && TypeNameChecker.supportsXmlExport(this.diagram.getDiagramType())) {
			this.add(this.createMenuItem(state.messages.get("Export XML..."),
					IconLoader.getIcon("icons/VPUML/toolbar/ExportXML.png"),
					new ExportXmlAction(this)));
		}
		// Image export needs the current type to pass isImageExportAllowed. The project must also
		// hold a non-empty diagram whose type passes that check.
		if (EditionFeatures.imageExport && hasExportableUnlocked(project)
				&& isImageExportAllowed(type)) {
			this.add(this.createMenuItem(state.messages.get("Export as Image..."),
					IconLoader.getIcon("icons/VPUML/toolbar/ExportDiagramAsImage.png"),
					new ExportImageAction(this)));
		}
		if (EditionFeatures.excelExport && isExcelExportAllowed(type)) {
			this.add(this.createMenuItem(state.messages.get("Export to Excel..."),
					IconLoader.getIcon("icons/VPUML/toolbar/ExportExcel.png"),
					new ExportExcelAction(this)));
		}
		// Closing separator, reached only when the edition checks above passed.
		this.addSeparator((JMenu) null);
	}

	/**
	 * Adds the option to print the diagram.
	 * 
	 * @param state
	 *            a state instance storing the context menu options
	 */
	protected void addPrintItem(final ElementActionState state) {
		// Printing needs both flags, an editable state, a printable diagram and at least one
		// non-empty diagram in the project. If any check fails, nothing is added, including the
		// separator.
		if (!FeatureFlags.printingEnabled) {
			return;
		}
		if (!EditionFeatures.printing) {
			return;
		}
		if (!state.editable) {
			return;
		}
		if (!this.diagram.isPrintable()) {
			return;
		}
		if (!hasEditableElement(this.diagram.getProject())) {
			return;
		}

		this.add(this.createMenuItem(state.messages.get("Print..."),
				IconLoader.getIcon("icons/toolbar/PrintActiveDiagram.png"),
				new PrintAction(this)));

		this.addSeparator((JMenu) null);
	}

	/**
	 * Returns true at the first DiagramInfo that is not empty, and false for a project with no
	 * infos. For example, with infos empty, empty, non-empty, the scan stops at the third and
	 * returns true.
	 */
	private static boolean hasEditableElement(final DiagramProject project) {
		boolean found = false;
		for (final Iterator it = project.getDiagramInfos(); it.hasNext();) {
			final DiagramInfo info = (DiagramInfo) it.next();
			found |= !info.isEmpty();
			if (found) {
				break;
			}
		}
		return found;
	}

	/**
	 * Same scan as hasEditableElement, except infos whose type isImageExportAllowed rejects are
	 * skipped before the emptiness test. A project whose only non-empty diagrams have rejected
	 * types therefore yields false.
	 */
	private static boolean hasExportableUnlocked(final DiagramProject project) {
		boolean found = false;
		for (final Iterator it = project.getDiagramInfos(); it.hasNext();) {
			final DiagramInfo info = (DiagramInfo) it.next();
			if (!isImageExportAllowed(info.getType())) {
				continue;
			}
			found |= !info.isEmpty();
			if (found) {
				break;
			}
		}
		return found;
	}

	/**
	 * Builds a new menu for each call and pops it up at the mouse event. A null element shows
	 * nothing.
	 */
	public static void show2(final DiagramElement3 element,
			final MouseEvent event, final MenuListener2 l) {
		if (element != null) {
			new DiagramContextMenu(element, l).showPopup(event);
		}
	}
}
