/*
 * A flat set of boolean constants, each copied from FeatureFlags or Features once at class
 * initialisation, so callers read edition features under one set of names; nothing here combines
 * or recomputes them.
 */
package icons;

/**
 * The features of the licensed edition, under the names the diagram menus and report commands
 * read them by; each is the matching flag of {@link FeatureFlags} or {@link Features}.
 */
public final class EditionFeatures {

	public static final boolean activityDiagramEnabled = FeatureFlags.activityDiagram;
	public static final boolean archiMateEnabled = FeatureFlags.archiMateDiagram;
	public static final boolean businessProcessDiagramEnabled = FeatureFlags.businessProcessDiagram;
	public static final boolean classDiagramEnabled = FeatureFlags.classDiagram;
	public static final boolean communicationDiagramEnabled = FeatureFlags.communicationDiagram;
	public static final boolean componentDiagramEnabled = FeatureFlags.componentDiagram;
	public static final boolean deploymentDiagramEnabled = FeatureFlags.deploymentDiagram;
	public static final boolean erDiagramEnabled = FeatureFlags.erDiagram;
	/**
	 * interactionDiagramEnabled reads FeatureFlags.sequenceDiagram and stateDiagramEnabled reads
	 * stateMachineDiagram, so a search by name alone will not link these pairs.
	 */
	public static final boolean interactionDiagramEnabled = FeatureFlags.sequenceDiagram;
	public static final boolean stateDiagramEnabled = FeatureFlags.stateMachineDiagram;
	public static final boolean useCaseDiagramEnabled = FeatureFlags.useCaseDiagram;

	/**
	 * Each of these four mirrors the FeatureFlags field with the same stem plus "Enabled".
	 */
	public static final boolean bizagi = FeatureFlags.bizagiEnabled;
	public static final boolean enterpriseArchitect = FeatureFlags.enterpriseArchitectEnabled;
	public static final boolean systemArchitect = FeatureFlags.systemArchitectEnabled;
	public static final boolean textSequence = FeatureFlags.textSequenceEnabled;

	/** Export of the whole project (as a project file). */
	public static final boolean projectExport = Features.saveProjectEnabled;
	/**
	 * Only projectExport and imageExport come from Features; every other output flag here comes
	 * from FeatureFlags.
	 */
	public static final boolean xmlExport = FeatureFlags.xmlEnabled;
	public static final boolean imageExport = Features.imageExportEnabled;
	/**
	 * excelExport takes its value from FeatureFlags.importExcel, so it follows that flag exactly.
	 */
	public static final boolean excelExport = FeatureFlags.importExcel;
	public static final boolean printing = FeatureFlags.printingEnabled;
	public static final boolean projectPublisher = FeatureFlags.projectPublisher;
	/** Documentation reports (HTML, PDF, Word). */
	public static final boolean report = FeatureFlags.htmlDocEnabled;

	/**
	 * Private; the class holds only constants.
	 */
	private EditionFeatures() {
	}
}
