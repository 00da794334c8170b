/*
 * Maps element type names to builder classes and hands out a new PropertyProvider for a name on
 * request. The single shared instance fills a Hashtable of name-to-class entries once, in its
 * constructor. create looks up the class, instantiates it reflectively through its no-argument
 * constructor and casts it. An unregistered name, or a class that fails to instantiate or cast,
 * yields a plain ModelElementExporter instead.
 */
package icons;

import java.util.Hashtable;
import java.util.Map;

public class PropertyBuilderFactory {
	/**
	 * Returns the instance created eagerly when the class is initialised; no lazy creation or
	 * locking is involved.
	 */
	public static PropertyBuilderFactory getInstance() {
		return instance;
	}

	/**
	 * Lookups use exact, case-sensitive type names. Because this is a Hashtable, get(null) in
	 * create throws NullPointerException instead of falling back.
	 */
	private final Map classes = new Hashtable();
	/**
	 * Because classes is an instance-field initialiser, the map already exists when the
	 * constructor runs registerDefaults.
	 */
	private static PropertyBuilderFactory instance = new PropertyBuilderFactory();

	private PropertyBuilderFactory() {
		super();
		// The map is filled before the constructor returns, so getInstance never hands out an
		// empty registry.
		registerDefaults();
	}

	/**
	 * Example: create("BPTask") finds BpTaskPropertyBuilder.class and returns a new
	 * BpTaskPropertyBuilder, while create("BpTask") finds nothing and returns a
	 * ModelElementExporter. Each call makes a new object, so per-instance fields such as
	 * currentElement are not shared between results.
	 */
	public PropertyProvider create(String name) {
		PropertyProvider pb = null;
		Class clazz = (Class) classes.get(name);
		// A null class means the name was never registered.
		if (clazz != null) {
			try {
				// This needs an accessible no-argument constructor. The cast throws
				// ClassCastException if the class does not implement PropertyProvider.
				pb = (PropertyProvider) clazz.newInstance();
			}
			catch (Exception ex) {
				// Any exception from instantiating or casting, including one thrown by the
				// builder's own constructor, is logged and leaves pb null so the fallback applies.
				// Errors are not caught.
				ErrorLogger.log(ex);
			}
		}
		// unknown or failing types fall back to the generic exporter
		if (pb == null)
			pb = new ModelElementExporter();

		// The value is never null here: it is either the registered builder or the generic
		// exporter.
		return pb;
	}

	/**
	 * Several names share one class: Package, Model and Collaboration map to
	 * PackagePropertyBuilder, and eight names from DecisionNode to SequenceNode map to
	 * OperationExporter. Each key is registered once, and repeating a key would make the later put
	 * replace the earlier class.
	 */
	private void registerDefaults() {
		register("Package", PackagePropertyBuilder.class);
		register("Subsystem", ClassifierFlagsSectionB.class);
		register("Model", PackagePropertyBuilder.class);
		register("Usage", SupplierClientSection.class);
		// CollaborationPropertyBuilder is registered separately, under Collaboration2.
		register("Collaboration", PackagePropertyBuilder.class);
		register("BusinessRule", BusinessRulePropertyBuilder.class);
		register("Stereotype", TypeSpecializationSection.class);
		register("Association", AssociationPropertyRows.class);
		register("Dependency", DependencyExporter.class);
		register("Abstraction", RelationPropertyRows.class);
		register("Generalization", GeneralizationSection.class);
		register("Realization", DependencyMappingSection.class);
		register("DBTable", TableExporter2.class);
		register("DBColumn", DbColumnPropertyBuilder.class);
		register("DBIndex", IndexExporter.class);
		register("DBView", ViewExporter.class);
		register("DBForeignKey", ForeignKeyExporter.class);
		register("ProcedureContainer", ProcedureSection.class);
		register("Procedure", ProcedureParameterSetSection.class);
		register("ProcedureParameter", ProcedureParameterSection.class);
		register("ProcedureResultSet", ResultSetSection.class);
		register("DBTriggerContainer", TriggerContainerExporter.class);
		register("DBTrigger", TriggerExporter.class);
		register("DBTableDomain", ColumnDomainExporter.class);
		register("DBColumnDomain", DbColumnDomainPropertyBuilder.class);
		register("Class", ClassPropertyBuilder.class);
		register("Attribute", AttributePropertyBuilder.class);
		register("Operation", OperationSection.class);
		register("Parameter", ParameterSection.class);
		register("TemplateParameter", TypedValueSection.class);
		register("TypeInfo", ReferenceSection.class);
		register("NARY", CommentSection.class);
		register("AssociationClass", GeneralizationPropertyRows.class);
		register("RequirementModel", ModelReferenceSection.class);
		register("TestCase", ModelSection.class);
		register("Component", ComponentPropertyBuilder.class);
		register("Port", AttributeSection.class);
		register("InstanceSpecification", SlotSection.class);
		register("Link", RealizationSection.class);
		register("Node", EnumerationSection.class);
		register("Artifact", ArtifactPropertyRows.class);
		register("DeploymentSpecification", ArtifactExporter.class);
		register("State2", RegionSection.class);
		register("SubmachineState2", SubmachineStateSection.class);
		register("InitialState", PackagePropertiesSection.class);
		register("FinalState2", LifelineStateExporter.class);
		register("ShallowHistory", SequenceSection.class);
		register("DeepHistory", ExporterStub.class);
		register("Choice", ChoicePropertyBuilder.class);
		register("Junction", InterfaceSection.class);
		register("Fork", ActivityPropertiesSection.class);
		register("Join", DependencySection.class);
		register("Terminate", ExtensionSection.class);
		register("EntryPoint", AttributeExporter.class);
		register("ExitPoint", OperationExporter2.class);
		register("Transition2", TransitionSection.class);
		register("BPTask", BpTaskPropertyBuilder.class);
		register("BPSubProcess", BpSubProcessPropertyBuilder.class);
		register("BPSequenceFlow", BpSequenceFlowPropertyBuilder.class);
		register("BPPool", BpPoolPropertyBuilder.class);
		register("BPMessageFlow", BpMessageFlowPropertyBuilder.class);
		register("BPTextAnnotation", BpTextAnnotationPropertyBuilder.class);
		register("BPDataObject", BpDataObjectPropertyBuilder.class);
		// BPAssociation reuses ConnectorPropertyBuilder, so it gets from and to properties plus a
		// Direction row.
		register("BPAssociation", ConnectorPropertyBuilder.class);
		register("UseCase", UseCaseSection.class);
		register("Actor", ClassifierPropertyRows2.class);
		register("System", AbstractFlagsSection.class);
		register("Include", IncludeSection.class);
		register("Extend", UseCaseExtendExporter.class);
		register("UserStory", UserStoryPropertyHandler.class);
		register("UserStoryConfirmation", ConfirmationSection.class);
		register("UserStoryConversation", ConversationSection.class);
		register("InteractionActor", ClassifierFlagsSection.class);
		register("InteractionLifeLine", ClassifierMultiplicitySection.class);
		register("Message", MessageSection.class);
		register("SwimLane", DiagramSection.class);
		register("Activity", BehaviorPropertyRows2.class);
		register("ActivityParameterNode", ParameterPropertyRows.class);
		register("ActivityAction", MessagePropertyRows.class);
		register("InputPin", ConstraintSection.class);
		register("OutputPin", PermutationSection.class);
		register("ValuePin", DefaultPropertyHandler.class);
		register("ControlFlow", ControlFlowPropertyBuilder.class);
		register("AcceptEventAction", ActivityPropertyRows.class);
		register("SendSignalAction", ConstraintEffectSection.class);
		register("DecisionNode", OperationExporter.class);
		register("MergeNode", OperationExporter.class);
		register("ForkNode", OperationExporter.class);
		register("JoinNode", CollaborationSection.class);
		register("InitialNode", OperationExporter.class);
		register("ActivityFinalNode", OperationExporter.class);
		register("FlowFinalNode", OperationExporter.class);
		register("ObjectNode", ParameterExporter.class);
		register("CentralBufferNode", ParameterExporter.class);
		register("DataStoreNode", ParameterExporter.class);
		register("ExpansionRegion", ModeExporter.class);
		register("ExpansionNode", ParameterExporter.class);
		register("StructuredActivityNode", OperationExporter.class);
		register("ConditionalNode", ConditionalNodePropertyBuilder.class);
		register("LoopNode", DecisionSection.class);
		register("SequenceNode", OperationExporter.class);
		register("Collaboration2", CollaborationPropertyBuilder.class);
		register("CollaborationOccurrence",
				CollaborationOccurrencePropertyBuilder.class);
		register("InteractionOccurrence", ReturnValueSection.class);
		register("DFProcess", DfProcessPropertyBuilder.class);
		register("DFExternalEntity", DfExternalEntityPropertyBuilder.class);
		register("DFDataStore", DfDataStorePropertyBuilder.class);
		register("DFDataFlow", BidirectionalRelationPropertyBuilder.class);
		register("CRCCard", CrcCardPropertyBuilder.class);
		register("CRCResponsibility", CrcResponsibilityPropertyBuilder.class);
		register("CRCAttribute", CrcAttributePropertyBuilder.class);
		register("Slot", ValueSpecificationSection.class);
		register("ValueSpecification",
				ValueSpecificationPropertyBuilder.class);
		register("CompositeValueSpecification",
				CompositeValuePropertyBuilder.class);
		register("Glossary", AliasLabelSection.class);
		register("FactType", OppositeEndExporter.class);
		register("ActionTypeCall", CallPropertyRows.class);
		register("ActionTypeUninterpreted", SignalPropertyRows.class);
		register("ActionTypeSend", GuardPropertyRows.class);
		register("ActionTypeReturn", TriggerPropertyRows.class);
		register("ActionTypeTerminate", EventPropertyRows.class);
		register("ActionTypeDestroy", GenericPropertyRows.class);
		register("ActionTypeSequence", ActionTypeSequenceRows.class);

	}

	private void register(String node, Class dispatcher) {
		// Only the class object is stored; nothing is instantiated or checked until create, so a
		// bad class shows up there as a logged failure and a fallback.
		classes.put(node, dispatcher);
	}
}
