/*
 * Holds one constant per diagram type, which the diagram type checks read by these names. Each
 * constant is copied from a FeatureFlags field when the class is initialized. After that the value
 * is fixed, so a later change to a FeatureFlags field is not seen here. Most fields share their
 * flag's name, and the comments below mark the ones that do not, so a rename on either side needs
 * care.
 */
package icons;

/**
 * Which diagram types the running edition offers, by the names the diagram type checks read them
 * by; each is the matching flag of FeatureFlags (the wireframe flag for workflow (WF*) diagrams).
 */
public final class DiagramConfig {

	public static final boolean activityDiagram = FeatureFlags.activityDiagram;
	/**
	 * Name differs from its flag: follows ANALYSIS_FEATURES.
	 */
	public static final boolean analysisDiagram = FeatureFlags.ANALYSIS_FEATURES;
	public static final boolean archiMateDiagram = FeatureFlags.archiMateDiagram;
	public static final boolean blockDefinitionDiagram = FeatureFlags.blockDefinitionDiagram;
	public static final boolean brainstorm = FeatureFlags.brainstorm;
	public static final boolean businessMotivationModelDiagram = FeatureFlags.businessMotivationModelDiagram;
	public static final boolean businessProcessDiagram = FeatureFlags.businessProcessDiagram;
	/**
	 * Follows the businessRule flag, not a flag named after the editor diagram.
	 */
	public static final boolean businessRuleEditorDiagram = FeatureFlags.businessRule;
	public static final boolean chartDiagram = FeatureFlags.chartDiagram;
	public static final boolean classDiagram = FeatureFlags.classDiagram;
	public static final boolean communicationDiagram = FeatureFlags.communicationDiagram;
	public static final boolean componentDiagram = FeatureFlags.componentDiagram;
	public static final boolean compositeStructureDiagram = FeatureFlags.compositeStructureDiagram;
	public static final boolean conversationDiagram = FeatureFlags.conversationDiagram;
	public static final boolean crcCardDiagram = FeatureFlags.crcCardDiagram;
	public static final boolean dataFlowDiagram = FeatureFlags.dataFlowDiagram;
	public static final boolean decisionModelDiagram = FeatureFlags.decisionModelDiagram;
	public static final boolean deploymentDiagram = FeatureFlags.deploymentDiagram;
	/**
	 * Follows decisionTable.
	 */
	public static final boolean dtbDecisionTableEditorDiagram = FeatureFlags.decisionTable;
	public static final boolean ejbDiagram = FeatureFlags.ejbDiagram;
	public static final boolean epcDiagram = FeatureFlags.epcDiagram;
	public static final boolean erDiagram = FeatureFlags.erDiagram;
	/**
	 * Follows factDiagram.
	 */
	public static final boolean factTypeEditorDiagram = FeatureFlags.factDiagram;
	public static final boolean freehandDiagram = FeatureFlags.freehandDiagram;
	public static final boolean gridDiagram = FeatureFlags.gridDiagram;
	/**
	 * Interaction diagrams follow the sequenceDiagram flag.
	 */
	public static final boolean interactionDiagram = FeatureFlags.sequenceDiagram;
	public static final boolean interactionOverviewDiagram = FeatureFlags.interactionOverviewDiagram;
	public static final boolean internalBlockDiagram = FeatureFlags.internalBlockDiagram;
	public static final boolean matrixDiagram = FeatureFlags.matrixDiagram;
	public static final boolean mindMapDiagram = FeatureFlags.mindMapDiagram;
	public static final boolean objectDiagram = FeatureFlags.objectDiagram;
	public static final boolean organizationChart = FeatureFlags.organizationChart;
	public static final boolean ormDiagram = FeatureFlags.ormDiagram;
	public static final boolean overviewDiagram = FeatureFlags.overviewDiagram;
	public static final boolean packageDiagram = FeatureFlags.packageDiagram;
	public static final boolean parametricDiagram = FeatureFlags.parametricDiagram;
	public static final boolean processMapDiagram = FeatureFlags.processMapDiagram;
	/**
	 * Profile diagrams follow ALLOW_NEW_PROFILE.
	 */
	public static final boolean profileDiagram = FeatureFlags.ALLOW_NEW_PROFILE;
	public static final boolean reportDiagram = FeatureFlags.reportDiagram;
	public static final boolean requirementDiagram = FeatureFlags.requirementDiagram;
	/**
	 * The field is soaMl while the flag is soaml; only the case differs.
	 */
	public static final boolean soaMl = FeatureFlags.soaml;
	/**
	 * Follows stateMachineDiagram.
	 */
	public static final boolean stateDiagram = FeatureFlags.stateMachineDiagram;
	public static final boolean textualAnalysis = FeatureFlags.textualAnalysis;
	public static final boolean timingDiagram = FeatureFlags.timingDiagram;
	public static final boolean useCaseDiagram = FeatureFlags.useCaseDiagram;
	/**
	 * Follows userInterface.
	 */
	public static final boolean userInterfaceDiagram = FeatureFlags.userInterface;
	/**
	 * Workflow diagrams follow the wireframe flag.
	 */
	public static final boolean workflowDiagram = FeatureFlags.wireframe;
	public static final boolean wsdlDiagram = FeatureFlags.wsdlDiagram;
	/**
	 * Follows zachmanFramework.
	 */
	public static final boolean zachmanDiagram = FeatureFlags.zachmanFramework;

	/**
	 * No instances are made; callers read only the static fields.
	 */
	private DiagramConfig() {
	}
}
