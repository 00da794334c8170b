/*
 * Flags come from three sources: constants true for every edition, thresholds on the edition code,
 * and switches copied from Features; many of them also require EDITABLE.
 */
package icons;

/**
 * Which commands of the ribbon the running edition offers, in the edition tiers of Features
 * (edition codes as in ProductInfo): every edition prints and exports images; editions that edit
 * (all but the Viewer) import and configure the model; Standard adds documents, requirements,
 * animation and the exchange with other modelling tools; Professional adds code, database, ORM,
 * teamwork and IDE tools; Simulacian and Enterprise add simulation. The values are fixed when the
 * class is first used.
 */
public class ToolFeatures {
	/**
	 * Copied once into a constant, so later changes to ProductInfo.editionCode do not reach the
	 * flags below.
	 */
	private static final int EDITION = ProductInfo.editionCode;
	/**
	 * Every flag that also needs EDITABLE stays false when editing is off, whatever the edition.
	 */
	private static final boolean EDITABLE = Features.editingEnabled;
	/**
	 * Thresholds are inclusive and nested: a code of 12 passes STANDARD and PROFESSIONAL but not
	 * SIMULATION, and a code of 6 passes none.
	 */
	private static final boolean STANDARD = EDITION >= 7;
	private static final boolean PROFESSIONAL = EDITION >= 12;
	private static final boolean SIMULATION = EDITION >= 13;

	// every edition
	public static final boolean printEnabled = true;
	/**
	 * Image export follows its Features switch rather than being true outright like the other
	 * flags for every edition.
	 */
	public static final boolean imageExportSupported = Features.imageExportEnabled;
	public static final boolean exportProjectSupported = true;
	public static final boolean exportXmiSupported = true;
	public static final boolean keyManagerSupported = true;
	public static final boolean workspaceSwitchSupported = true;
	public static final boolean maintenanceSupported = true;
	public static final boolean bookmarksListSupported = true;
	public static final boolean programmingLanguageSupported = true;

	// editions that edit
	public static final boolean bookmarkEditSupported = Features.bookmarkSupport;
	/**
	 * The editing flags depend on EDITABLE alone, not on an edition threshold.
	 */
	public static final boolean stereotypesSupported = EDITABLE;
	public static final boolean defaultTaggedValuesSupported = EDITABLE;
	public static final boolean projectLookupsSupported = EDITABLE;
	public static final boolean shapeEditorSupported = EDITABLE;
	public static final boolean stateMachineSupported = EDITABLE;
	public static final boolean importProjectSupported = EDITABLE;
	public static final boolean importDefaultFormatsSupported = EDITABLE;
	public static final boolean importXmlSupported = EDITABLE;
	public static final boolean importXmiSupported = EDITABLE;

	// Standard
	public static final boolean animationSupported = STANDARD;
	public static final boolean viewpointsSupported = STANDARD;
	/**
	 * Some flags in this tier come from Features rather than STANDARD, so they can differ from the
	 * edition threshold.
	 */
	public static final boolean nicknamesSupported = Features.nicknamesSupported;
	public static final boolean requirementsSupported = Features.requirementsEnabled;
	/**
	 * Requirements can be shown without editing, but configuring them also needs EDITABLE.
	 */
	public static final boolean requirementsConfigSupported = Features.requirementsEnabled && EDITABLE;
	/**
	 * Import and edit commands pair the tier with EDITABLE: code 7 with editing off leaves
	 * businessRulesSupported false while docSupported is true.
	 */
	public static final boolean businessRulesSupported = STANDARD && EDITABLE;
	public static final boolean userStoryTagsSupported = STANDARD && EDITABLE;
	public static final boolean tasifierSupported = STANDARD;
	public static final boolean logicalViewSupported = STANDARD;
	public static final boolean stencilSupported = STANDARD;
	public static final boolean docSupported = STANDARD;
	public static final boolean docHtmlSupported = STANDARD;
	public static final boolean docPdfSupported = STANDARD;
	public static final boolean docWordSupported = STANDARD;
	public static final boolean excelSupported = STANDARD;
	public static final boolean wordImportSupported = STANDARD && EDITABLE;
	public static final boolean xpdlSupported = STANDARD;
	public static final boolean importBpmnSupported = STANDARD && EDITABLE;
	public static final boolean importBizagiSupported = STANDARD && EDITABLE;
	public static final boolean importVisioSupported = STANDARD && EDITABLE;
	public static final boolean importTextSequenceSupported = STANDARD && EDITABLE;
	public static final boolean importEnterpriseArchitectSupported = STANDARD && EDITABLE;
	public static final boolean importSystemArchitectSupported = STANDARD && EDITABLE;
	public static final boolean importVisualUmlSupported = STANDARD && EDITABLE;
	public static final boolean importRoseSupported = STANDARD && EDITABLE;
	public static final boolean importRhapsodySupported = STANDARD && EDITABLE;
	public static final boolean importRationalModelSupported = STANDARD && EDITABLE;
	public static final boolean importRationalDnxSupported = STANDARD && EDITABLE;

	// Professional
	public static final boolean classRepositorySupported = PROFESSIONAL;
	public static final boolean codeGenerateSupported = PROFESSIONAL;
	public static final boolean codeReverseSupported = PROFESSIONAL && EDITABLE;
	public static final boolean instantGenerateSupported = PROFESSIONAL;
	public static final boolean instantReverseSupported = PROFESSIONAL && EDITABLE;
	public static final boolean reverseJavaClassesSupported = PROFESSIONAL && EDITABLE;
	public static final boolean importNetBeansSupported = PROFESSIONAL && EDITABLE;
	/**
	 * From here the IDE, database, ORM, Hibernate and teamwork flags read Features switches, not
	 * PROFESSIONAL, so they do not move with the edition threshold.
	 */
	public static final boolean ideIntegrationSupported = Features.ideIntegration;
	public static final boolean databaseConfigSupported = Features.databaseConfig;
	public static final boolean databaseGenerateSupported = Features.databaseConfig;
	public static final boolean reverseDatabaseSupported = Features.databaseConfig && EDITABLE;
	public static final boolean reverseDdlSupported = Features.databaseConfig && EDITABLE;
	public static final boolean importErwinSupported = Features.databaseConfig && EDITABLE;
	public static final boolean importPowerDesignerSupported = Features.databaseConfig && EDITABLE;
	public static final boolean ormSupported = Features.orm;
	public static final boolean reverseEofSupported = Features.orm && EDITABLE;
	/**
	 * Generation, reverse and sync each read their own Hibernate switch, so one can be on while
	 * another is off.
	 */
	public static final boolean hibernateGenerateSupported = Features.hibernateAvailable;
	public static final boolean hibernateWizardsSupported = Features.hibernateAvailable;
	public static final boolean reverseHibernateSupported = Features.hibernateReverseAvailable && EDITABLE;
	public static final boolean hibernateSyncClassSupported = Features.hibernateSyncAvailable;
	public static final boolean hibernateSyncErdSupported = Features.hibernateSyncAvailable;
	public static final boolean teamworkSupported = Features.teamworkSupported;
	public static final boolean teamworkClientSupported = Features.teamworkSupported;
	public static final boolean teamworkFilesSupported = Features.teamworkSupported;
	/**
	 * Teamwork operations follow the commit switch; the other teamwork flags follow
	 * teamworkSupported.
	 */
	public static final boolean teamworkOperationsSupported = Features.teamworkCommit;
	public static final boolean teamworkUpdateSupported = Features.teamworkSupported;
	public static final boolean restSupported = PROFESSIONAL;
	public static final boolean postManiaSupported = PROFESSIONAL;

	// Simulacian and Enterprise
	public static final boolean simulationSupported = SIMULATION;

	/**
	 * Private, so the class is never instantiated and serves only as a holder of constants.
	 */
	private ToolFeatures() {
	}
}
