/*
 * Builds three toolbars as folders under Toolbars in the platform's default file system and fills
 * them with instance files for diagram-creation, model-update and zoom actions. install creates
 * the folders, then adds one InstanceDataObject per button whose DiagramSettings flag is on and
 * whose path MenuPreferences contains, and fixes the button order with setOrder. uninstall deletes
 * the folders that install created. The installed flag keeps each of the two from running twice in
 * a row. The three folder fields are the state the two methods share, and createOrderedFolder is
 * the one place folders are made.
 */
package icons;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.openide.filesystems.Repository;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.loaders.InstanceDataObject;

/**
 * Installs and removes the diagram, update and zoom toolbars
 */
public class ToolbarManager {

    /**
     * Created lazily on the first getInstance call; later calls return the same manager.
     */
    private static ToolbarManager instance = null;

    /**
     * Set by install: null when the Toolbar/Diagram preference is absent or folder creation
     * failed, otherwise the diagram toolbar; uninstall deletes it only when non-null.
     */
    private DataFolder diagramFolder = null;
    /**
     * Assigned on every install, because the update toolbar has no preference check.
     */
    private DataFolder updateFolder = null;
    /**
     * Follows the same rule as diagramFolder, but keyed on the Toolbar/Standard preference.
     */
    private DataFolder zoomFolder = null;

    /**
     * True from the start of install until uninstall. It is set before any folder work, so a
     * failure part way through still counts as installed, and a second install does nothing until
     * uninstall runs.
     */
    private boolean installed = false;

    /**
     * Lazy creation with a plain null check; the first caller creates the manager and every later
     * caller gets that same object.
     */
    public static ToolbarManager getInstance(){
        if (instance == null){
            instance = new ToolbarManager();
        }
        return instance;
    }

    /**
     * Each button passes two gates: a DiagramSettings flag and a preference path that pm must
     * contain. Only when both hold is an instance file created, so a disabled item leaves no file
     * in the folder.
     */
    public void install(){
        if (!installed){
            installed = true;

            // The preferences object decides which toolbars and buttons exist; each contains call
            // checks a slash-separated path such as Toolbar/Standard/Zoom In.
            MenuPreferences pm = MenuPreferences.getInstance(true);

            // Without the Toolbar/Diagram path no diagram toolbar is created, and the whole block
            // of diagram buttons below is skipped.
            if ( pm.contains("Toolbar/Diagram") ){
                diagramFolder = createFolder("Modeler New Diagram");
            } else {
                diagramFolder = null;
            }

            // Created on every install, whatever the preferences hold.
            updateFolder = createFolder("Modeler Update");

            // Without the Toolbar/Standard path no zoom toolbar is created, and the zoom block
            // below is skipped.
            if ( pm.contains("Toolbar/Standard")){
                zoomFolder = createFolder("Modeler Zoom and Alignment");
            } else {
                zoomFolder = null;
            }

            // An IOException from any create or setOrder call stops every later step, including
            // the update and zoom toolbars, and is only logged; installed stays true, so a retry
            // needs uninstall first.
            try {
                if (diagramFolder != null){
                // install toolbar items
                    Collection toolbarItems = new ArrayList(16);

                    // UML entries come first, each under a Toolbar/UML path. The use case item
                    // comes back under a SysML path later with the same flag, name and class, so
                    // either path can request it.
                    if (DiagramSettings.useCaseDiagramEnabled){
                        final String USE_CASE_DIAGRAM = "Toolbar/UML/Use Case Modeling/Use Case Diagram"; // NOI18N
                        if ( pm.contains(USE_CASE_DIAGRAM) ){
                            // The instance file is named after the button text and stands for the
                            // given class.
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Use Case Diagram", UseCaseDiagramType.class));
                        }
                    }
                    // Each block is independent of the others, so the order of the blocks here is
                    // the order of the buttons.
                    if (DiagramSettings.classDiagramEnabled)
                    {
                        final String CLASS_DIAGRAM = "Toolbar/UML/Structural Modeling/Class Diagram"; // NOI18N
                        if ( pm.contains(CLASS_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Class Diagram", ClassDiagram.class));
                        }
                    }
                    // The sequence, state machine and activity items below also reappear under
                    // SysML/Behavior paths.
                    if (DiagramSettings.sequenceDiagramEnabled)
                    {
                        final String SEQUENCE_DIAGRAM = "Toolbar/UML/Behavioral Modeling/Sequence Diagram"; // NOI18N
                        if ( pm.contains(SEQUENCE_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Sequence Diagram", SequenceDiagramType.class));
                        }
                    }
                    if (DiagramSettings.communicationDiagramEnabled)
                    {
                        final String COMMUNICATION_DIAGRAM = "Toolbar/UML/Behavioral Modeling/Communication Diagram"; // NOI18N
                        if ( pm.contains(COMMUNICATION_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Communication Diagram", CommunicationDiagram.class));
                        }
                    }
                    if (DiagramSettings.stateMachineDiagramEnabled)
                    {
                        final String STATE_DIAGRAM = "Toolbar/UML/Behavioral Modeling/State Diagram"; // NOI18N
                        if ( pm.contains(STATE_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New State Machine Diagram", StateMachineDiagramType.class));
                        }
                    }
                    if (DiagramSettings.activityDiagramEnabled)
                    {
                        final String ACTIVITY_DIAGRAM = "Toolbar/UML/Behavioral Modeling/Activity Diagram"; // NOI18N
                        if ( pm.contains(ACTIVITY_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Activity Diagram", ActivityDiagram.class));
                        }
                    }
                    // The Component Diagram path checked here also gates the ArchiMate item
                    // further down.
                    if (DiagramSettings.componentDiagramEnabled)
                    {
                        final String COMPONENT_DIAGRAM = "Toolbar/UML/Architectural Modeling/Component Diagram"; // NOI18N
                        if ( pm.contains(COMPONENT_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Component Diagram", ComponentDiagram.class));
                        }
                    }
                    if (DiagramSettings.deploymentDiagramEnabled)
                    {
                        final String DEPLOYMENT_DIAGRAM = "Toolbar/UML/Architectural Modeling/Deployment Diagram"; // NOI18N
                        if ( pm.contains(DEPLOYMENT_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Deployment Diagram", DeploymentDiagram.class));
                        }
                    }
                    // The package diagram comes back under a SysML/Structure path later, with the
                    // same name and class.
                    if (DiagramSettings.packageDiagramEnabled)
                    {
                        final String PACKAGE_DIAGRAM = "Toolbar/UML/Architectural Modeling/Package Diagram"; // NOI18N
                        if ( pm.contains(PACKAGE_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Package Diagram", PackageDiagramType.class));
                        }
                    }
                    if (DiagramSettings.objectDiagramEnabled)
                    {
                        final String OBJECT_DIAGRAM = "Toolbar/UML/Structural Modeling/Object Diagram"; // NOI18N
                        if ( pm.contains(OBJECT_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Object Diagram", ObjectDiagram.class));
                        }
                    }
                    if (DiagramSettings.compositeStructureDiagramEnabled)
                    {
                        final String COMPOSITE_DIAGRAM = "Toolbar/UML/Structural Modeling/Composite Structure Diagram"; // NOI18N
                        if ( pm.contains(COMPOSITE_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Composite Structure Diagram", CompositeStructureDiagram.class));
                        }
                    }
                    // The timing and interaction overview items use Behavioral Modeling paths even
                    // though they are listed after the structural ones.
                    if (DiagramSettings.timingDiagramEnabled)
                    {
                        final String TIMING_DIAGRAM = "Toolbar/UML/Behavioral Modeling/Timing Diagram"; // NOI18N
                        if ( pm.contains(TIMING_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Timing Diagram", TimingDiagramType.class));
                        }
                    }
                    if (DiagramSettings.interactionOverviewDiagramEnabled)
                    {
                        final String INTERACTION_OVERVIEW_DIAGRAM = "Toolbar/UML/Behavioral Modeling/Interaction Overview Diagram"; // NOI18N
                        if ( pm.contains(INTERACTION_OVERVIEW_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Interaction Overview Diagram", InteractionOverviewDiagram.class));
                        }
                    }
                    // Requirement entries follow, each gated on a Toolbar/Requirement path.
                    if (DiagramSettings.textualAnalysisEnabled)
                    {
                        final String TEXTUAL_ANALYSIS = "Toolbar/Requirement/Requirement Modeling/Textual Analysis"; //NOI18N
                        if ( pm.contains(TEXTUAL_ANALYSIS) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Textual Analysis Diagram", TextualAnalysisType.class));
                        }
                    }
                    // This flag, name and class come back under Toolbar/SysML/Requirements further
                    // down, so either preference path can request the requirement diagram item.
                    if (DiagramSettings.requirementDiagramEnabled)
                    {
                        final String REQUIREMENT_DIAHRAM = "Toolbar/Requirement/Requirement Modeling/Requirement Diagram"; // NOI18N
                        if ( pm.contains(REQUIREMENT_DIAHRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Requirement Diagram", RequirementDiagramType.class));
                        }
                    }
                    // The flag and path speak of a basic diagram, but the item created is the
                    // business workflow one.
                    if (DiagramSettings.basicDiagramEnabled)
                    {
                        final String BASIC_DIAGRAM = "Toolbar/Requirement/Requirement Modeling/Basic Diagram"; // NOI18N
                        if ( pm.contains(BASIC_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Business Work Flow Diagram", BusinessWorkflowDiagram.class));
                        }
                    }
                    if (DiagramSettings.crcCardDiagramEnabled)
                    {
                        final String CRC_CARD = "Toolbar/Requirement/Requirement Modeling/CRC Card Diagram"; // NOI18N
                        if ( pm.contains(CRC_CARD) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New CRC Card Diagram", CrcCardDiagram.class));
                        }
                    }
                    // Both grid entries below use the Requirement Modeling path group, with their
                    // own flags.
                    if (DiagramSettings.requirementGridEnabled)
                    {
                        final String REQUIREMENT_GRID = "Toolbar/Requirement/Requirement Modeling/Requirement Grid"; // NOI18N
                        if ( pm.contains(REQUIREMENT_GRID) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Requirements Grid", RequirementsGridType.class));
                        }
                    }
                    if (DiagramSettings.glossaryGridEnabled)
                    {
                        final String GLOSSARY_GRID = "Toolbar/Requirement/Requirement Modeling/Glossary Grid";
                        if ( pm.contains(GLOSSARY_GRID) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Glossary Grid", GlossaryGrid.class));
                        }
                    }
                    // The six wireframe entries share one flag, wireframeEnabled, and differ only
                    // in path, name and class. Turning the flag off removes all six, while a
                    // single missing path hides just one.
                    if (DiagramSettings.wireframeEnabled){
                        if ( pm.contains("Toolbar/Requirement/Requirement Modeling/Android Tablet Wireframe") ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Android Tablet Wireframe", AndroidTabletWireframeType.class));
                        }
                    }
                    if (DiagramSettings.wireframeEnabled){
                        if ( pm.contains("Toolbar/Requirement/Requirement Modeling/Android Phone Wireframe") ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Android Phone Wireframe", AndroidPhoneWireframeType.class));
                        }
                    }
                    if (DiagramSettings.wireframeEnabled){
                        if ( pm.contains("Toolbar/Requirement/Requirement Modeling/Desktop Wireframe") ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Desktop Wireframe", DesktopWireframeType.class));
                        }
                    }
                    if (DiagramSettings.wireframeEnabled){
                        if ( pm.contains("Toolbar/Requirement/Requirement Modeling/iPad Wireframe") ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New iPad Wireframe", IPadWireframeType.class));
                        }
                    }
                    if (DiagramSettings.wireframeEnabled){
                        if ( pm.contains("Toolbar/Requirement/Requirement Modeling/iPhone Wireframe") ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New iPhone Wireframe", IPhoneWireframeType.class));
                        }
                    }
                    if (DiagramSettings.wireframeEnabled){
                        if ( pm.contains("Toolbar/Requirement/Requirement Modeling/Web Wireframe") ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Web Wireframe", WebWireframeType.class));
                        }
                    }
                    // Database entries, each under a Toolbar/Database path.
                    if (DiagramSettings.entityRelationshipDiagramEnabled)
                    {
                        final String ENTITY_RELATIONSHIP_DIAGRAM = "Toolbar/Database/Database Modeling/Entity Relationship Diagram"; // NOI18N
                        if ( pm.contains(ENTITY_RELATIONSHIP_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Entity Relationship Diagram", EntityRelationshipDiagram.class));
                        }
                    }
                    if (DiagramSettings.ormDiagramEnabled)
                    {
                        final String ORM_DIAGRAM = "Toolbar/Database/Database Modeling/ORM Diagram"; // NOI18N
                        if ( pm.contains(ORM_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New ORM Diagram", OrmDiagram.class));
                        }
                    }
                    // Business process entries, each with its own flag and a
                    // Toolbar/Business/Business Process Modeling path.
                    if (DiagramSettings.businessProcessDiagramEnabled)
                    {
                        final String BUSINESS_PROCESS_DIAGRAM = "Toolbar/Business/Business Process Modeling/Business Process Diagram"; // NOI18N
                        if ( pm.contains(BUSINESS_PROCESS_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Business Process Diagram", BusinessProcessDiagram.class));
                        }
                    }
                    if (DiagramSettings.conversationDiagramEnabled)
                    {
                        final String CONVERSATION_DIAGRAM = "Toolbar/Business/Business Process Modeling/Conversation Diagram"; // NOI18N
                        if ( pm.contains(CONVERSATION_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Conversation Diagram", ConversationDiagram.class));
                        }
                    }
                    if (DiagramSettings.dataFlowDiagramEnabled)
                    {
                        final String DATA_FLOW_DIAGRAM = "Toolbar/Business/Business Process Modeling/Data Flow Diagram"; // NOI18N
                        if ( pm.contains(DATA_FLOW_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Data Flow Diagram", DataFlowDiagram.class));
                        }
                    }
                    if (DiagramSettings.epcDiagramEnabled)
                    {
                        final String EPC_DIAGRAM = "Toolbar/Business/Business Process Modeling/EPC Diagram"; // NOI18N
                        if ( pm.contains(EPC_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Event-driven Process Chain Diagram", EpcDiagram.class));
                        }
                    }
                    if (DiagramSettings.processMapDiagramEnabled)
                    {
                        final String PROCESS_MAP_DIAGRAM = "Toolbar/Business/Business Process Modeling/Process Map Diagram"; // NOI18N
                        if ( pm.contains(PROCESS_MAP_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Process Map Diagram", ProcessMapDiagramType.class));
                        }
                    }
                    if (DiagramSettings.organizationChartEnabled)
                    {
                        final String ORGANIZATION_CHART = "Toolbar/Business/Business Process Modeling/Organization Chart"; // NOI18N
                        if ( pm.contains(ORGANIZATION_CHART) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Organization Chart", OrganizationChart.class));
                        }
                    }
                    if (DiagramSettings.wsdlDiagramEnabled)
                    {
                        final String WSDL_DIAGRAM = "Toolbar/Business/Business Process Modeling/WSDL Diagram"; // NOI18N
                        if ( pm.contains(WSDL_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New WSDL Diagram", WsdlDiagramType.class));
                        }
                    }
                    if (DiagramSettings.raciDiagramEnabled)
                    {
                        final String RACI_DIAGRAM = "Toolbar/Business/Business Process Modeling/RACI Diagram"; // NOI18N
                        if ( pm.contains(RACI_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New RACI Diagram", RaciDiagramType.class));
                        }
                    }

                    // Business rule entries follow, under the Toolbar/Business/Business Rule
                    // group.
                    if (DiagramSettings.businessRuleEnabled)
                    {
                        final String BUSINESS_RULE = "Toolbar/Business/Business Rule/Business Rule"; // NOI18N
                        if ( pm.contains(BUSINESS_RULE) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Business Rule", BusinessRule.class));
                        }
                    }

                    if (DiagramSettings.factDiagramEnabled)
                    {
                        final String FACT_DIAGRAM = "Toolbar/Business/Business Rule/Fact Diagram"; // NOI18N
                        if ( pm.contains(FACT_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Fact Diagram", FactDiagram.class));
                        }
                    }
                    if (DiagramSettings.businessRuleGridEnabled)
                    {
                        final String BUSINESS_RULE_GRID = "Toolbar/Business/Business Rule/Business Rule Grid"; // NOI18N
                        if ( pm.contains(BUSINESS_RULE_GRID) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Business Rules Grid", BusinessRulesGrid.class));
                        }
                    }
                    // The decision table item uses the DecisionTable2 class.
                    if (DiagramSettings.decisionTableEnabled)
                    {
                        final String DECISION_TABLE = "Toolbar/Business/Business Rule/Decision Table"; // NOI18N
                        if ( pm.contains(DECISION_TABLE) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Decision Table", DecisionTable2.class));
                        }
                    }
                    // SysML entries start here. The structure and parametric items are new, and
                    // those after them repeat earlier UML or requirement items under SysML paths.
                    if (DiagramSettings.blockDefinitionDiagramEnabled)
                    {
                        final String BLOCK_DEFINITION_DIAGRAM = "Toolbar/SysML/Structure/Block Definition Diagram"; // NOI18N
                        if ( pm.contains(BLOCK_DEFINITION_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Block Definition Diagram", BlockDefinitionDiagram.class));
                        }
                    }
                    if (DiagramSettings.internalBlockDiagramEnabled)
                    {
                        final String INTERNAL_DIAGRAM = "Toolbar/SysML/Structure/Internal Block Diagram"; // NOI18N
                        if ( pm.contains(INTERNAL_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Internal Block Diagram", InternalBlockDiagram.class));
                        }
                    }

                    if (DiagramSettings.parametricDiagramEnabled)
                    {
                        final String PARAMETRIC_DIAGRAM = "Toolbar/SysML/Parametrics/Parametric Diagram"; // NOI18N
                        if ( pm.contains(PARAMETRIC_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Parametric Diagram", ParametricDiagramType.class));
                        }
                    }

                    // This entry repeats the requirement item from the Requirement group with the
                    // same flag, name and class, so when both paths are present the same name is
                    // passed to InstanceDataObject.create twice for this folder.
                    if (DiagramSettings.requirementDiagramEnabled)
                    {
                        final String REQUIREMENT_DIAGRAM = "Toolbar/SysML/Requirements/Requirement Diagram"; // NOI18N
                        if ( pm.contains(REQUIREMENT_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Requirement Diagram", RequirementDiagramType.class));
                        }
                    }
                    // Repeats the UML package item under the SysML/Structure path.
                    if (DiagramSettings.packageDiagramEnabled)
                    {
                        final String PACKAGE_DIAGRAM = "Toolbar/SysML/Structure/Package Diagram"; // NOI18N
                        if ( pm.contains(PACKAGE_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Package Diagram", PackageDiagramType.class));
                        }
                    }
                    // The use case, sequence, state machine and activity entries from here on
                    // repeat UML ones under SysML/Behavior paths, with the same flags, names and
                    // classes.
                    if (DiagramSettings.useCaseDiagramEnabled)
                    {
                        final String BEHAVIOR_USE_CASE_DIAGRAM = "Toolbar/SysML/Behavior/Use Case Diagram"; // NOI18N
                        if ( pm.contains(BEHAVIOR_USE_CASE_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Use Case Diagram", UseCaseDiagramType.class));
                        }
                    }
                    if (DiagramSettings.sequenceDiagramEnabled)
                    {
                        final String BEHAVIOR_SEQUENCE_DIAGRAM = "Toolbar/SysML/Behavior/Sequence Diagram"; // NOI18N
                        if ( pm.contains(BEHAVIOR_SEQUENCE_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Sequence Diagram", SequenceDiagramType.class));
                        }
                    }
                    if (DiagramSettings.stateMachineDiagramEnabled)
                    {
                        final String BEHAVIOR_STATE_DIAGRAM = "Toolbar/SysML/Behavior/State Machine Diagram"; // NOI18N
                        if ( pm.contains(BEHAVIOR_STATE_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New State Machine Diagram", StateMachineDiagramType.class));
                        }
                    }
                    if (DiagramSettings.activityDiagramEnabled)
                    {
                        final String BEHAVIOR_ACTIVITY_DIAGRAM = "Toolbar/SysML/Behavior/Activity Diagram"; // NOI18N
                        if ( pm.contains(BEHAVIOR_ACTIVITY_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Activity Diagram", ActivityDiagram.class));
                        }
                    }

                    // Enterprise entries, each under the Toolbar/Enterprise/Enterprise path group.
                    if (DiagramSettings.zachmanFrameworkEnabled)
                    {
                        final String ZACHMAN_FRAMEWORK = "Toolbar/Enterprise/Enterprise/Zachman Framework"; // NOI18N
                        if ( pm.contains(ZACHMAN_FRAMEWORK) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Zachman Framework", ZachmanDiagramType.class));
                        }
                    }

                    if (DiagramSettings.businessMotivationModelDiagramEnabled){

                        final String BUSINESS_MOTIVATION_MODEL_DIAGRAM = "Toolbar/Enterprise/Enterprise/Business Motivation Model Diagram"; // NOI18N
                        if ( pm.contains(BUSINESS_MOTIVATION_MODEL_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Business Motivation Model Diagram", BusinessMotivationModelDiagram.class));
                        }
                    }

                    // archimate diagram
                    if (DiagramSettings.archiMateDiagramEnabled){
                        // Uses the same preference path as the UML Component Diagram entry, so
                        // that one preference shows or hides both the component and ArchiMate
                        // buttons, while their flags stay separate.
                        final String ARCHIMATE_DIAGRAM = "Toolbar/UML/Architectural Modeling/Component Diagram"; // NOI18N
                        if ( pm.contains(ARCHIMATE_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New ArchiMate Diagram", ArchiMateDiagram.class));
                        }
                    }

                    // The five SoaML entries share the soamlEnabled flag and differ only in path,
                    // name and class.
                    if (DiagramSettings.soamlEnabled){
                        final String SERVICE_INTERFACE = "Toolbar/SoaML/SoaML/Service Interface Diagram";
                        if ( pm.contains(SERVICE_INTERFACE) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Service Interface Diagram", ServiceInterfaceDiagramType.class));
                        }
                    }
                    if (DiagramSettings.soamlEnabled){
                        final String SERVICE_PARTICIPANT = "Toolbar/SoaML/SoaML/Service Participant Diagram";
                        if ( pm.contains(SERVICE_PARTICIPANT) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Service Participant Diagram", ServiceParticipantDiagramType.class));
                        }
                    }
                    if (DiagramSettings.soamlEnabled){
                        final String SERVICE_CONTRACT = "Toolbar/SoaML/SoaML/Service Contract Diagram";
                        if ( pm.contains(SERVICE_CONTRACT) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Service Contract Diagram", ServiceContractDiagramType.class));
                        }
                    }
                    if (DiagramSettings.soamlEnabled){
                        final String SERVICES_ARCHITECTURE = "Toolbar/SoaML/SoaML/Services Architecture Diagram";
                        if ( pm.contains(SERVICES_ARCHITECTURE) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Services Architecture Diagram", ServicesArchitectureDiagramType.class));
                        }
                    }
                    if (DiagramSettings.soamlEnabled){
                        final String SERVICE_CATEGORIZATION = "Toolbar/SoaML/SoaML/Service Categorization Diagram";
                        if ( pm.contains(SERVICE_CATEGORIZATION) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Service Categorization Diagram", ServiceCategorizationDiagramType.class));
                        }
                    }

                    // Impact analysis entries follow, under Toolbar/Diagrams/Impact Analysis.
                    if (DiagramSettings.matrixDiagramEnabled){
                        final String MATRIX_DIAGRAM = "Toolbar/Diagrams/Impact Analysis/Matrix Diagram"; // NOI18N
                        if ( pm.contains(MATRIX_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Matrix Diagram", MatrixDiagramKind.class));
                        }
                    }

                    if (DiagramSettings.chartDiagramEnabled){
                        final String CHART_DIAGRAM = "Toolbar/Diagrams/Impact Analysis/Chart Diagram"; // NOI18N
                        if ( pm.contains(CHART_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Chart Diagram", ChartDiagram.class));
                        }
                    }

                    if (DiagramSettings.ejbDiagramEnabled){
                        final String EJB_DIAGRAM = "Toolbar/Diagrams/Diagrams/EJB Diagram"; // NOI18N
                        // Needs a third condition, the application settings' EJB support. The &&
                        // short-circuits, so supportsEjb is only asked when the preference path is
                        // present.
                        if ( pm.contains(EJB_DIAGRAM) && AppContext.getInstance().getSettings().supportsEjb() ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New EJB Diagram", EjbDiagram.class));
                        }
                    }

                    // The general diagram entries below sit under Toolbar/Diagrams/Diagrams.
                    if (DiagramSettings.overviewDiagramEnabled){
                        final String OVERVIEW_DIAGRAM = "Toolbar/Diagrams/Diagrams/Overview Diagram"; // NOI18N
                        if ( pm.contains(OVERVIEW_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Overview Diagram", OverviewDiagramType.class));
                        }
                    }

                    if (DiagramSettings.userInterfaceDiagramEnabled){
                        final String USER_INTERFACE_DIAGRAM = "Toolbar/Diagrams/Diagrams/User Interface"; // NOI18N
                        if ( pm.contains(USER_INTERFACE_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New User Interface", UserInterfaceDiagramType.class));
                        }
                    }

                    if (DiagramSettings.mindMapDiagramEnabled){
                        final String MIND_MAP_DIAGRAM = "Toolbar/Diagrams/Diagrams/Mind Mapping Diagram"; // NOI18N
                        if ( pm.contains(MIND_MAP_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Mind Mapping Diagram", MindMapDiagram.class));
                        }
                    }

                    if (DiagramSettings.gridDiagramEnabled){
                        final String GRID_DIAGRAM = "Toolbar/Diagrams/Diagrams/Grid Diagram"; // NOI18N
                        if ( pm.contains(GRID_DIAGRAM) ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Grid Diagram", ElementGridBase.class));
                        }
                    }

                    // The last two entries sit directly under Toolbar/Diagram, the prefix that
                    // decided whether diagramFolder exists at all.
                    if (DiagramSettings.documentDiagramEnabled){
                        if ( pm.contains("Toolbar/Diagram/New Document") ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Document", ReportDiagramType.class));
                        }
                    }

                    if (DiagramSettings.brainstormDiagramEnabled){
                        if ( pm.contains("Toolbar/Diagram/New Brainstorm") ){
                            toolbarItems.add(InstanceDataObject.create(diagramFolder, "New Brainstorm", BrainstormDiagram.class));
                        }
                    }

                    // Fixes the button order to the insertion order above. The raw Collection
                    // needs the cast, and sizing the array from size() lets toArray fill it in
                    // place. If no entry qualified, an empty order is set on the existing folder.
                    diagramFolder.setOrder((DataObject[])toolbarItems.toArray(new DataObject[toolbarItems.size()]));
                }

                // install toolbar items
                InstanceDataObject item1 = InstanceDataObject.create(updateFolder,   "Update UML Model", UpdateUmlModelAction.class );
                InstanceDataObject item2 = InstanceDataObject.create(updateFolder, "Update Code", UpdateCodeAction.class );
                // The update toolbar always gets both buttons, the model update before the code
                // update.
                updateFolder.setOrder(new DataObject[] {item1, item2});

                if (zoomFolder != null){
                    // Capacity 6 matches the six possible format and zoom entries below.
                    Collection zoomItems = new ArrayList(6);

                    // Format Copier comes first, then the zoom actions, each needing its own
                    // Toolbar/Standard path.
                    if ( pm.contains("Toolbar/Standard/Format Copier") ){
                        zoomItems.add( InstanceDataObject.create( zoomFolder, "Format Copier", FormatCopierAction.class) );
                    }

                    if ( pm.contains("Toolbar/Standard/Zoom In") ) {
                        zoomItems.add( InstanceDataObject.create(zoomFolder, "Zoom In", ZoomInAction.class));
                    }
                    if ( pm.contains("Toolbar/Standard/Zoom Out") ) {
                        zoomItems.add( InstanceDataObject.create(zoomFolder, "Zoom Out", ZoomOutAction.class));
                    }
                    if ( pm.contains("Toolbar/Standard/Zoom 100% (Actual Size)") ) {
                        zoomItems.add( InstanceDataObject.create(zoomFolder, "Zoom 100%", Zoom100Action.class));
                    }
                    if ( pm.contains("Toolbar/Standard/Zoom to Region") ) {
                        zoomItems.add( InstanceDataObject.create(zoomFolder, "Zoom to Region", ZoomToRegionAction.class));
                    }
                    if ( pm.contains("Toolbar/Standard/Select Zoom") ) {
                        // The Select Zoom path creates the button named simply Zoom.
                        zoomItems.add( InstanceDataObject.create(zoomFolder, "Zoom", ZoomSelectAction.class));
                    }

                    // Same ordering step as the diagram toolbar, limited to the zoom entries that
                    // passed their checks.
                    zoomFolder.setOrder((DataObject[])zoomItems.toArray(new DataObject[zoomItems.size()]));
                }

            } catch (IOException e){
                // Logging is the only handling; the folders and items created before the failure
                // stay in place until uninstall deletes them.
                ErrorLogger.logException(e);
            }
        }
    }

    /**
     * Runs only after install. It clears the flag first, then deletes the folders that install
     * created.
     */
    public void uninstall(){
        if (installed){
            // Cleared before deleting, so even if a delete throws, the next install runs again in
            // full and reassigns all three folder fields.
            installed = false;
            try {
                if ( diagramFolder != null ){
                    diagramFolder.delete();
                }
                updateFolder.delete();

                // Null here when Toolbar/Standard was absent at install time or the folder could
                // not be created.
                if ( zoomFolder != null ){
                    zoomFolder.delete();
                }
            } catch (Exception ex){
                // Any exception, checked or runtime, is only logged; a failure on an earlier
                // delete skips the deletes after it.
                ErrorLogger.logError(ex);
            }
        }
    }

    /**
     * Creates a folder under Toolbars without reordering; it returns null if creation fails.
     */
    public DataFolder createFolder(String folderName){
        return createOrderedFolder(folderName, -1);  // -1 leaves the folder unordered
    }

    /**
     * Creates Toolbars/folderName under the default file system root and, when orderMode is zero
     * or more, reorders the parent folder's children. It returns null for a null name or after any
     * exception, which is logged.
     */
    public DataFolder createOrderedFolder(String folderName, int orderMode){
        try {
            // A null name gives null without touching the file system.
            if ( folderName == null ){
                return null;
            }

            // The name is joined to Toolbars/, so for example Modeler Update becomes the folder
            // Toolbars/Modeler Update under the root of the default file system.
            DataFolder result = DataFolder.create(DataFolder.findFolder(Repository.getDefault().getDefaultFileSystem().getRoot()), "Toolbars/" + folderName);
            // Negative modes, such as the -1 that createFolder passes, skip reordering; 0 and
            // above let ToolbarFolderOrder work out where the new folder goes among its siblings.
            if (orderMode >= 0){
                // getFolder is the data folder that holds result, so the siblings of the new
                // toolbar folder are ordered here, not the toolbar's own buttons.
                DataObject [] orderedChildren = ToolbarFolderOrder.getInstance().orderChildren(result.getFolder().getChildren(), result, orderMode);
                result.getFolder().getChildren();
                // Writes the computed order back to the folder that holds the new toolbar.
                result.getFolder().setOrder( orderedChildren);
            }
            return result;
        } catch (Exception ex){
            // Any failure, including one from the ordering steps, is logged and falls through to
            // return null, so callers get null rather than an exception.
            ErrorLogger.logError(ex);
        }
        return null;
    }
}
