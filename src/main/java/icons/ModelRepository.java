/*
 * Keeps a project's model elements in one id-keyed map and answers every lookup by reading or
 * scanning it. The many methods with differing names funnel into a few core ones: createElement,
 * register, unregister, findById, getElementsOfType and getRootElements. Creation goes from
 * createElement to a creator from the static CREATORS table, or to a plain ModelElement, then to
 * setModelType and register, which assigns the numeric and string ids and fires events. Every
 * membership change ends in elementModified, which flags the repository as modified, fires
 * "modified" and tells the project. RepoListeners are wrapped so that one property-change stream
 * reaches their typed callbacks.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the model elements of a project and finds them by id, type, name or address. New
 * elements are made here: a model type that has a class of its own is made by the creator
 * registered for it ({@link #registerType}), any other type as a plain {@link ModelElement}.
 * <p>
 * Listeners hear "elementAdded" and "elementRemoved" (new or old value: the element) and
 * "modified" (new value: the element that changed).
 */
public class ModelRepository implements ModelProject {

	/** Makes a new element of a model type. */
	public interface ElementCreator {
		/**
		 * Receives the repository the element should join, or null when createElement makes the
		 * element without adding it. The type is the requested model type, so a single creator can
		 * serve several types.
		 */
		ModelElement create(ModelRepository repository, String modelType);
	}

	/**
	 * Shared by all repositories; every read and write is synchronized on the map itself, so
	 * registrations made from other threads cannot corrupt the lookups in createElement.
	 */
	private static final Map<String, ElementCreator> CREATORS = new HashMap<String, ElementCreator>();

	static {
		// The map keeps one creator per type, so a later registerType or registerClass call for
		// any of these types replaces the entry made here.
		registerType("BookmarkFolder", (repository, type) -> new BookmarkFolder(repository));
		registerType("Bookmark", (repository, type) -> new BookmarkElement(repository));
		registerType(ChartCodeElement.MODEL_TYPE, (repository, type) -> new ChartCodeElement(repository));
		registerType("Stereotype", (repository, type) -> new Stereotype(repository));
		registerType("TaggedValue", (repository, type) -> new TaggedValue(repository));
		registerType("TaggedValueContainer", (repository, type) -> new TaggedValueContainer(repository));
		registerType(TextInput.MODEL_TYPE, (repository, type) -> new TextInput(repository));
		registerType("TaggedValueDefinition", (repository, type) -> new TaggedValueDefinition(repository));
		registerType("TaggedValueDefinitionContainer", (repository, type) -> new TaggedValueDefinitionContainer(repository));
		registerType("Model", (repository, type) -> new Model(repository));
		registerType("Relationship", (repository, type) -> new Relationship(repository));
		registerType("RelationshipEnd", (repository, type) -> new RelationshipEnd(repository));
		registerType("Attribute", (repository, type) -> new AttributeElement(repository));
		registerType("Class", (repository, type) -> new AttributeKey(repository));
		registerType("UIWebPasswordInput", (repository, type) -> new WebPasswordInput(repository));
		registerType("UIWebRadioInput", (repository, type) -> new WebRadioInput(repository));
		registerType("UIWebResetInput", (repository, type) -> new WebResetInput(repository));
		registerType("UIWebSubmitInput", (repository, type) -> new WebSubmitInput(repository));
		registerType("UIWebTextArea", (repository, type) -> new WebTextArea(repository));
		registerType("ValuePin", (repository, type) -> new ValuePin(repository));
		registerType("ValueSpecification", (repository, type) -> new ValueSpecification(repository));
		registerType("Variable", (repository, type) -> new Variable(repository));
		registerType("VisioModel", (repository, type) -> new VisioModel(repository));
		registerType("Voice", (repository, type) -> new Voice(repository));
		registerType("InstanceValue", (repository, type) -> new InstanceValue(repository));
		registerType("InstanceSpecification", (repository, type) -> new InstanceSpecification(repository));
		registerType("Link", (repository, type) -> new InstanceLink(repository));
		registerType("LinkEnd", (repository, type) -> new LinkEnd(repository));
		// These two are built on the repository's model root rather than on the repository. When
		// createElement makes an element without adding it, the creator receives a null
		// repository, which is why the null check guards the getModelRoot call.
		registerType("Sprint", (repository, type) -> new Sprint(repository == null ? null : repository.getModelRoot()));
		registerType("SprintMember", (repository, type) -> new MetaElement(repository == null ? null : repository.getModelRoot()));
		registerType("Slot", (repository, type) -> new Slot(repository));
		registerType("ActivityPartition", (repository, type) -> new ActivityPartition(repository));
		// These creators pass the requested type on to the element's constructor; the others rely
		// on createElement calling setModelType afterwards.
		registerType("ActivitySwimlane2", (repository, type) -> new ActivityContainer(type, repository));
		registerType("NOTE", (repository, type) -> new NoteElement(repository));
		registerType("FlowOfEventItem", (repository, type) -> new FlowOfEventItem(repository));
		registerType("FlowOfEventItemContainer", (repository, type) -> new FlowOfEventContainer(repository));
		registerType("Verify", (repository, type) -> new Verify(repository));
		registerType("Usage", (repository, type) -> new Usage(repository));
		registerType("OpaqueBehavior", (repository, type) -> new OpaqueBehavior(repository));
		registerType("ConstraintElement", (repository, type) -> new ConstraintElement(repository));
		registerType("ConstraintValue", (repository, type) -> new ConstraintValue(repository));
		registerType("DBProcedure", (repository, type) -> new Procedure(repository));
		registerType("ProcedureParameterSet", (repository, type) -> new ProcedureParameterSet(repository));
		registerType("ProcedureParameter", (repository, type) -> new ProcedureParameter(repository));
		registerType("Parameter", (repository, type) -> new Parameter(repository));
		registerType("Mode", (repository, type) -> new ModeElement(repository));
		registerType("CRCAttribute", (repository, type) -> new CrcAttributeElement(repository));
		registerType("Multiplicity", (repository, type) -> new UmlQualifier(repository));
		registerType("Generalization", (repository, type) -> new Generalization(repository));
		registerType("Realization", (repository, type) -> new Realization(repository));
		registerType("Extend", (repository, type) -> new ExtendRelationship(repository));
		registerType("ExtensionPoint", (repository, type) -> new ExtensionPoint(repository));
		registerType("TemplateTypeBindInfo", (repository, type) -> new TemplateBindInfo(repository));
		registerType("Binding", (repository, type) -> new Binding(repository));
		registerType("Step", (repository, type) -> new Step(repository));
		registerType("JumpStep", (repository, type) -> new JumpStep(repository));
		registerType("ControlEnd", (repository, type) -> new ControlEnd(repository));
		registerType("StoryTransition", (repository, type) -> new StoryTransition(repository));
		registerType("ProcedureEntry", (repository, type) -> new ProcedureEntry(repository));
		registerType(CandidateItem.MODEL_TYPE, (repository, type) -> new CandidateItem(repository));
		registerType(DataAttribute.MODEL_TYPE, (repository, type) -> new DataAttribute(repository));
		registerType(SortItem.MODEL_TYPE, (repository, type) -> new SortItem(repository));
		registerType(SortList.MODEL_TYPE, (repository, type) -> new SortList(repository));
		registerType("StepContainer", (repository, type) -> new ElementRelation(repository));
		registerType("TestingProcedureContainer", (repository, type) -> new TestingProcedureContainer(repository));
		registerType("BPDataObject", (repository, type) -> new BpDataObject(repository));
		registerType("BPDataObjectState", (repository, type) -> new BpState(repository));
		registerType("Profile", (repository, type) -> new ProfileElement(repository));
		registerType("ZachmanDiagramContainer", (repository, type) -> new ZachmanDiagramContainer(repository));
		registerType("ZachmanContainer", (repository, type) -> new ZachmanContainer(repository));
		registerType("ZachmanCell", (repository, type) -> new ZachmanCell(repository));
		registerType("DTBDecisionTable", (repository, type) -> new DecisionTable(repository));
		registerType("DTBRule", (repository, type) -> new Rule(type, repository));
		registerType("DTBCondition", (repository, type) -> new DecisionCondition(repository));
		registerType("DTBAction", (repository, type) -> new DecisionAction(repository));
		registerType("DTBRuleConditionValue", (repository, type) -> new ConditionValue(repository));
		registerType("DTBRuleActionValue", (repository, type) -> new ActionValue(repository));
		registerType("EntityRecord", (repository, type) -> new EntityRecord(repository));
		registerType("EntityRecordCell", (repository, type) -> new EntityRecordCell(repository));
		registerType(ServiceElement.MODEL_TYPE, (repository, type) -> new ServiceElement(repository));
		registerType(ChannelElement.MODEL_TYPE, (repository, type) -> new ChannelElement(repository));
		registerType(CategoryElement.MODEL_TYPE, (repository, type) -> new CategoryElement(repository));
		registerType(CatalogElement.MODEL_TYPE, (repository, type) -> new CatalogElement(repository));
		registerType(CategoryValueElement.MODEL_TYPE, (repository, type) -> new CategoryValueElement(repository));
		// use cases, storyboards, glossary terms and story models (made by class name, so this class
		// does not depend on them when it is compiled)
		registerClass("UseCase", "icons.UseCase");
		// Shares its class with "UseCase". Because createElement sets the model type after
		// creation, each element still reports the type it was asked for.
		registerClass("Extension", "icons.UseCase");
		registerClass("DBColumn", "icons.DbColumn");
		registerClass("DBColumnDomain", "icons.DbColumnDomain");
		registerClass("DBTable", "icons.DbTable");
		registerClass("DBView", "icons.DbView");
		registerClass("RestResource", "icons.RestResource");
		registerClass("DBSchemaLookup", "icons.DBSchemaLookup");
		registerClass("DBTablespaceLookup", "icons.DBTablespaceLookup");
		registerClass("DBIndex", "icons.DbIndex");
		registerClass("DBTrigger", "icons.DbTrigger");
		registerClass("DBForeignKey", "icons.ForeignKey");
		registerClass("DBTriggerContainer", "icons.DbTriggerContainer");
		registerClass("DBColumnDomainContainer", "icons.DbDomainContainer");
		registerClass("BindingContainer", "icons.BindingContainer");
		registerClass("BoundItem", "icons.BoundItem");
		registerClass("AggregateGroup", "icons.AggregateGroup");
		registerClass("AggregateEntry", "icons.AggregateEntry");
		registerClass("DependencyGroup", "icons.DependencyGroup");
		registerClass("ReferenceGroup", "icons.ReferenceGroup");
		registerClass("ParentLink", "icons.ParentLink");
		registerClass("WFScenario", "icons.ScenarioElement");
		registerClass("WFScenarioContainer", "icons.ScenarioContainer");
		registerClass("WFDState", "icons.StateElement");
		registerClass("WFDStateScenario", "icons.StateScenario");
		registerClass("WFFrame", "icons.StoryboardFrame");
		registerClass("WFWireframe", "icons.Wireframe");
		registerClass("Glossary", "icons.TermElement");
		registerClass("SubTerm", "icons.SubTerm");
		registerClass("TermRelation", "icons.TermRelation");
		registerClass("UeXcelerInfo", "icons.UeXcelerInfo");
		registerClass("Requirement", "icons.RequirementElement");
		registerClass("Actor", "icons.ActorModel");
		registerClass("Activity", "icons.ActivityModel");
		registerClass("AcceptEventAction", "icons.AcceptEventElement");
		registerClass("Event", "icons.EventTrigger");
		registerClass("EventTypeTime", "icons.EventTimeType");
		registerClass("ModelOrderListContainer", "icons.ModelOrderListContainer");
		registerClass("SubmachineState", "icons.SubmachineElement");
		registerClass("ActivityFinalNode", "icons.ActivityFinalElement");
		registerClass("EventReference", "icons.EventReference");
		registerClass("BPProcedure", "icons.BpProcedure");
		registerClass("BPProcedureStep", "icons.ProcedureStep");
		registerClass("ObjectNode", "icons.ObjectNodeElement");
		registerClass("RDStyleRepository", "icons.StyleRepositoryModel");
		registerClass("RDNumberingSetting", "icons.NumberingSettingModel");
		registerClass("RDTableOfContentsTemplate", "icons.TableOfContentsTemplateModel");
		registerClass("DBUniqueConstraint", "icons.UniqueConstraintElement");
		registerClass("BPTask", "icons.BpTask");
		registerClass("Operation", "icons.FigureKey");
		registerClass("BPSequenceFlow", "icons.UmlSequenceFlow");
		registerClass("BPSimProfile", "icons.SimulationParticipant");
		registerClass(ReferenceContainer.MODEL_TYPE, "icons.ReferenceContainer");
		registerClass("BPSimResourceProfile", "icons.ResourceProfile");
		registerClass("BPSimResource", "icons.SimResource");
		registerClass("BPDSimulacianDetails", "icons.SimulationDetails");
		registerClass("BPSimProfileGroupRef", "icons.ProfileGroupRef");
		registerClass("BPSimProfileGroupProperties", "icons.ProfileGroupProperties");
		registerClass("BPAssociation", "icons.UmlFlow");
		registerClass("CRCResponsibility", "icons.CrcResponsibility");
		registerClass("DeploymentSpecification", "icons.DeploymentSpecification");
		registerClass("DBColumnUserType", "icons.DbColumnUserType");
		// BPMN events, gateways and sub-processes, and the trigger, result and type elements they own
		registerClass("BPSubProcess", "icons.BpSubProcess");
		registerClass("BPStartEvent", "icons.BpmnStartEvent");
		registerClass("BPIntermediateEvent", "icons.IntermediateEvent");
		registerClass("BPEndEvent", "icons.EndEvent");
		registerClass("BPGateway", "icons.Gateway");
		registerClass("BPMessageTrigger", "icons.MessageStartEvent");
		registerClass("BPTimerTrigger", "icons.TimerStartEvent");
		registerClass("BPErrorTrigger", "icons.ErrorStartEvent");
		registerClass("BPEscalationTrigger", "icons.EscalationStartEvent");
		registerClass("BPCompensationTrigger", "icons.CompensationStartEvent");
		registerClass("BPRuleTrigger", "icons.RuleStartEvent");
		registerClass("BPSignalTrigger", "icons.SignalStartEvent");
		registerClass("BPMultipleTrigger", "icons.MultipleStartEvent");
		registerClass("BPParallelMultipleTrigger", "icons.ParallelMultipleStartEvent");
		registerClass("BPCancelTrigger", "icons.CancelEventDefinition");
		registerClass("BPLinkTrigger", "icons.LinkEventDefinition");
		registerClass("BPMessageResult", "icons.MessageEndDefinition");
		registerClass("BPErrorResult", "icons.ErrorEndDefinition");
		registerClass("BPEscalationResult", "icons.EscalationEndDefinition");
		registerClass("BPCancelResult", "icons.CancelEndDefinition");
		registerClass("BPCompensationResult", "icons.CompensationEndDefinition");
		registerClass("BPSignalResult", "icons.SignalEndDefinition");
		registerClass("BPTerminateResult", "icons.TerminateEndDefinition");
		registerClass("BPMultipleResult", "icons.MultipleEndDefinition");
		registerClass("BPGatewayDataBasedXOR", "icons.DataBasedXorGateway");
		registerClass("BPGatewayOR", "icons.InclusiveGateway");
		registerClass("BPGatewayComplex", "icons.ComplexGateway");
		registerClass("BPGatewayAND", "icons.ParallelGateway");
		registerClass("BPGatewayEventBasedXOR", "icons.EventBasedXorGateway");
		registerClass("BPServiceTask", "icons.ServiceTask");
		registerClass("BPSendTask", "icons.SendTask");
		registerClass("BPReceiveTask", "icons.ReceiveTask");
		registerClass("BPUserTask", "icons.UserTask");
		registerClass("BPManualTask", "icons.ManualTask");
		registerClass("BPBusinessRuleTask", "icons.BusinessRuleTask");
		registerClass("BPScriptTask", "icons.ScriptTask");
		registerClass("BPReferenceTask", "icons.ReferenceTask");
		registerClass("BPEmbeddedSubProcess", "icons.EmbeddedSubProcess");
		registerClass("BPIndependentSubProcess", "icons.IndependentSubProcess");
		registerClass("BPReferenceSubProcess", "icons.ReferenceSubProcess");
		registerClass("CRCCard", "icons.CrcCard");
		registerClass("UseCaseDescriptionItemContainer", "icons.UseCaseDescriptionItemContainer");
		registerClass("UseCaseDescriptionItem", "icons.UseCaseDescriptionItem");
		registerClass("UserStory", "icons.UserStory");
		registerClass("UserStoryTag", "icons.Tag");
		registerClass("UseCaseStatement", "icons.UseCaseStatement");
		registerClass("WFAndroidTablet", "icons.AndroidTabletElement");
		registerClass("WFAndroidTextField", "icons.AndroidTextFieldElement");
		registerClass("WFAndroidSwitch", "icons.AndroidSwitchElement");
		registerClass("WFAndroidTabHost", "icons.AndroidTabHostElement");
		registerClass("WFDesktopSpinner", "icons.TextFieldBinding");
		registerClass("WFDesktopAccordionPanel", "icons.AccordionSource");
		registerClass("WFIPadActionSheet", "icons.ActionSheetSchema");
		registerClass("WFIPadPopover", "icons.PopoverSchema");
		registerClass("WFDesktopMenuBar", "icons.MenuSource");
		registerClass("WFAndroidRadioButton", "icons.RadioButtonGroupModel");
		registerClass("WFAndroidRadioButtonInstance", "icons.RadioButtonModel");
		registerClass("WFWebRadioButtonInstance", "icons.WebRadioButtonItemModel");
		registerClass("WFIOSSwitch", "icons.SwitchModel");
		registerClass("WFIOSSlider", "icons.SliderModel");
		registerClass("WFIOSSplitView", "icons.SplitViewModel");
		registerClass("WFIOSSegmentedControl", "icons.SegmentedControlModel");
		registerClass("WFIOSGroupedTableView", "icons.GroupedTableViewModel");
		registerClass("WFIOSImage", "icons.ImageModel");
		registerClass("WFDesktopTree", "icons.DesktopTreeModel");
		registerClass("WFDesktopMenu", "icons.MenuModel");
		registerClass("WFAndroidMenu", "icons.AndroidMenuModel");
		registerClass("WFWebLabel", "icons.WebLabelModel");
		registerClass("WFWebLabelInstance", "icons.WebLabelInstanceModel");
		registerClass("WFDRectangle", "icons.RoundCornerSource");
		registerClass("WFWebPanel", "icons.WebPanelModel");
		registerClass("WFWebProgressBar", "icons.WebProgressBarModel");
		registerClass("WFAndroidProgressBar", "icons.ProgressModel");
		registerClass("WFIOSProgressView", "icons.ProgressSpec");
		registerClass("WFIOSPageControl", "icons.PageControlSpec");
		registerClass("WFIOSPlainTableView", "icons.TableSpec");
		registerClass("WFIOSPickerView", "icons.ItemsSpec");
		registerClass("UserStoryConversation", "icons.Conversation");
		registerClass("UserStoryConversationPoint", "icons.ConversationPoint");
		registerClass("Association", "icons.ConnectionModel");
		registerClass("AssociationEnd", "icons.ConnectionEnd");
		registerClass("Screen", "icons.Screen");
		registerClass("Hotspot", "icons.Hotspot");
		registerClass("Viewpoint", "icons.Viewpoint");
		registerClass("ViewpointStakeholder", "icons.ViewpointStakeholder");
		registerClass("TestCase", "icons.TestCase");
		registerClass("TestCaseStep", "icons.TestStep");
		registerClass("ORMAssociationDetail", "icons.OrmAssociationDetail");
		registerClass("DFDataStore", "icons.DfDataStore");
		registerClass("ActionTypeCall", "icons.CallAction");
		registerClass("Message", "icons.Message");
		registerClass("DBForeignKeyConstraint", "icons.ColumnReference");
		registerClass("Transition2", "icons.TransitionElement");
		registerClass("Reference", "icons.ReferenceElement");
		registerClass("StateMachine", "icons.StateMachine");
		registerClass("SubmachineState2", "icons.SubmachineState");
		registerClass("CombinedFragment", "icons.CombinedFragment");
		registerClass("Comment", "icons.CommentElement");
		registerClass("Dependency", "icons.Dependency");
		registerClass("DotNetGeneralizationCodeDetail", "icons.GeneralizationCodeDetail");
		registerClass("ControlFlow", "icons.ControlFlowLink");
		registerClass("GeneralizationSet", "icons.GeneralizationSet");
		registerClass(DifficultyElement.MODEL_TYPE, "icons.DifficultyElement");
		registerClass(DisciplineElement.MODEL_TYPE, "icons.DisciplineElement");
		registerClass(IterationElement.MODEL_TYPE, "icons.IterationElement");
		registerClass(PhaseElement.MODEL_TYPE, "icons.PhaseElement");
		registerClass(PriorityElement.MODEL_TYPE, "icons.PriorityElement");
		registerClass(StatusElement.MODEL_TYPE, "icons.StatusElement");
		registerClass(VersionElement.MODEL_TYPE, "icons.VersionElement");
	}

	/**
	 * Lets the named element class make the elements of the model type; the class needs a
	 * constructor taking the repository. If the class cannot be loaded or made, the element is a
	 * plain ModelElement.
	 */
	public static void registerClass(String modelType, final String className) {
		// The class is looked up and constructed on every create call, not once at registration.
		// Any lookup, linkage, cast or constructor failure falls back to a plain ModelElement of
		// the type; a constructor that throws arrives as an InvocationTargetException, which is a
		// ReflectiveOperationException.
		registerType(modelType, (repository, type) -> {
			try {
				return (ModelElement) Class.forName(className).getConstructor(ModelRepository.class).newInstance(repository);
			} catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
				return new ModelElement(type, repository);
			}
		});
	}

	/** The model types that have element classes of their own, by name. */
	public static String[] getRegisteredTypes() {
		// Copies the keys into a TreeSet under the lock, so the result is sorted alphabetically
		// and later registrations do not affect it.
		synchronized (CREATORS) {
			java.util.TreeSet<String> types = new java.util.TreeSet<String>(CREATORS.keySet());
			return types.toArray(new String[types.size()]);
		}
	}

	/** Lets the given creator make the elements of the model type. */
	public static void registerType(String modelType, ElementCreator creator) {
		synchronized (CREATORS) {
			// Replaces any creator already registered for the type.
			CREATORS.put(modelType, creator);
		}
	}

	/**
	 * Holds every registered element keyed by its id. LinkedHashMap keeps insertion order, and
	 * that is the "order added" that getElementsOfType and getRootElements report. An element
	 * changes its key only through idChanged.
	 */
	private final Map<String, ModelElement2> elements = new LinkedHashMap<String, ModelElement2>();

	/**
	 * The explicit order of root elements, filled by setRootElements and by the root flags of the
	 * create methods. It can hold elements that have since gained a parent; getRootElements
	 * filters those out.
	 */
	private final List<ModelElement2> rootOrder = new ArrayList<ModelElement2>();

	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	private final Project project;

	private ModelRoot modelRoot;

	private DiagramProject diagramProject;

	private ModelContext modelContext;

	/**
	 * One counter feeds both the numeric ids that register assigns and the suffix of newId, so
	 * each call to either one advances it.
	 */
	private int nextNumber = 1;

	private boolean readOnly;

	/**
	 * Set by every elementModified call and cleared only through setModified.
	 */
	private boolean modified;

	private String activeType;

	/**
	 * Never null, because setLanguage turns null back into Java.
	 */
	private String language = "Java";

	public ModelRepository() {
		// A repository without a project has no file, no data store and no namespaces, and it
		// builds its own model root.
		this(null);
	}

	public ModelRepository(Project project) {
		this.project = project;
	}

	public Project getProject() {
		return project;
	}

	/** The path of the file of the repository's project; null without a project or before it is saved. */
	public String getRootPath() {
		java.io.File file = project == null ? null : project.getFile();
		return file == null ? null : file.getAbsolutePath();
	}

	/** The store the project's element records are kept in; null without a project. */
	public Transaction getStorage() {
		return project == null ? null : project.getDataStore();
	}

	/** The nickname versions of the repository's documents (see {@link DocumentIndex}). */
	public DocumentIndex getDocumentIndex() {
		// A new index is built on each call.
		return new DocumentIndex(this);
	}

	/** The repository makes its own elements (see {@link #create}); same as {@link Project#getElementFactory()}. */
	public ModelRepository getElementFactory() {
		// Returning this means elements from the factory always belong to this repository's map
		// and events.
		return this;
	}

	/**
	 * The XML namespaces of the model, by prefix: one per project the project references (its
	 * name made a valid prefix), naming that project by id. Empty without a project or references.
	 */
	public java.util.Map<String, String> getNamespaces() {
		java.util.Map<String, String> namespaces = new java.util.LinkedHashMap<String, String>();
		// With no project, or no registry returned, the result is an empty map.
		ProjectRegistry registry = project == null ? null : project.getProjectRegistry(false);
		if (registry != null) {
			NameMapper names = new NameMapper();
			for (ProjectReference reference : registry.getReferences()) {
				// Dots left after NameMapper's conversion become underscores, so a converted name
				// "a.b" gives the prefix "a_b".
				String prefix = names.toXmlName(reference.getName()).replace('.', '_');
				String unique = prefix;
				// The suffix starts at 2: two references named "Core" give the prefixes "Core" and
				// "Core2", and a third gives "Core3". Each prefix is unique, so later references
				// never overwrite earlier ones.
				for (int i = 2; namespaces.containsKey(unique); i++) {
					unique = prefix + i;
				}
				namespaces.put(unique, reference.getProjectId());
			}
		}
		return namespaces;
	}

	/** Same as {@link #getProject()}. */
	public Project getRepositoryProject() {
		return project;
	}

	private ProjectInfo projectInfo;

	/** What is known about the project: made when first asked, while the project is open. */
	public synchronized ProjectInfo getProjectInfo() {
		// Built lazily under the repository's lock, so concurrent first calls share one instance.
		if (projectInfo == null) {
			projectInfo = new ProjectInfo();
		}
		return projectInfo;
	}

	/** The project the repository belongs to (same as {@link #getProject()}). */
	public Project getModel() {
		return getProject();
	}

	/** The context of the IDE session the project is loaded into. */
	public ProjectContext getProjectContext() {
		return ProjectContext.getInstance();
	}

	/** The root of the model: the project's, or one of this repository's own. */
	public ModelRoot getModelRoot() {
		if (modelRoot == null) {
			// Cached after the first call. A repository with a project uses the project's root
			// model; one without a project builds a ModelRoot over itself.
			modelRoot = project != null ? project.getRootModel() : new ModelRoot(this);
		}
		return modelRoot;
	}

	/** Same as {@link #getModelRoot()}. */
	public ModelRoot getRootModel() {
		return getModelRoot();
	}

	/** The diagrams of this repository's project; made empty on first use. */
	public synchronized DiagramProject getDiagramProject() {
		if (diagramProject == null) {
			// Built lazily under the repository's lock; setDiagramProject can replace it later.
			diagramProject = new DiagramProject(this);
		}
		return diagramProject;
	}

	/** The diagrams of the repository's project, to look up and add to. */
	public DiagramList getDiagrams() {
		// Each call returns a new DiagramList built around the shared DiagramProject, which is
		// made on first use.
		return new DiagramList(getDiagramProject());
	}

	public synchronized void setDiagramProject(DiagramProject diagramProject) {
		// Replaces the diagrams used by later getDiagramProject and getDiagrams calls; setting
		// null makes the next getDiagramProject build a fresh, empty one.
		this.diagramProject = diagramProject;
	}

	private ModelCache cache;

	/** The cached model data of this repository that views show. */
	public synchronized ModelCache getCache() {
		if (cache == null) {
			// Built lazily under the repository's lock, once per repository.
			cache = new ModelCache(this);
		}
		return cache;
	}

	/** The stereotype of the name in this repository, or null when there is none. */
	public ModelElement getStereotypeElemByName(String name) {
		// Looks only at non-deleted elements of type "Stereotype" and returns the first one, in
		// insertion order, whose name equals the given name exactly.
		return name == null ? null : findElement("Stereotype", name);
	}

	/** The settings of working on this repository's model. */
	public ModelContext getModelContext() {
		if (modelContext == null) {
			// Built lazily on first use and kept for the life of the repository.
			modelContext = new ModelContext(this);
		}
		return modelContext;
	}

	/** The settings of working on this repository's model: same as {@link #getModelContext()}. */
	public ModelContext getConfig() {
		return getModelContext();
	}

	/** The root package of the model: its root (see {@link #getModelRoot()}). */
	public ModelRoot getRootPackage() {
		return getModelRoot();
	}

	public ModelRoot getRoot() {
		return getModelRoot();
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	/** The code language the model is written for, such as "Java" or "Visual Basic"; Java unless set. */
	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language == null ? "Java" : language;
	}

	/** The language profile that names types and operations: the model's code language. */
	public String getProfile() {
		// Always has a value, because getLanguage never returns null.
		return getLanguage();
	}

	/** The model type that new elements are made for when no type is given. */
	public String getActiveType() {
		return activeType;
	}

	public void setActiveType(String activeType) {
		// Used by createElement whenever it is given a null type.
		this.activeType = activeType;
	}

	// ---------------------------------------------------------------- listeners

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// All repository events go through this one PropertyChangeSupport: element additions,
		// removals and moves, "modified", and the nickname events.
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}

	/**
	 * Only forwards to this repository's listener list, so listeners added through it hear the
	 * same events as those added with addPropertyChangeListener.
	 */
	private final PropertySupport propertySupport = new PropertySupport();

	/** The property listeners of the repository, as the workspace's listeners register with them. */
	public PropertySupport getPropertySupport() {
		return propertySupport;
	}

	/** Adds and removes listeners of the repository's property changes. */
	public final class PropertySupport {
		public void addListener(PropertyChangeListener listener) {
			addPropertyChangeListener(listener);
		}

		public void removeListener(PropertyChangeListener listener) {
			removePropertyChangeListener(listener);
		}
	}

	/** Registers the adapter, which then hears the changes of the repository and the additions and removals of elements. */
	private final Map<RepoListener, PropertyChangeListener> repoListeners = new HashMap<RepoListener, PropertyChangeListener>();

	/**
	 * Registers a listener of element and property events: every change reaches its
	 * propertyChanged; "elementAdded", "elementRemoved" (elementDeleted when the element was
	 * deleted), "modified" (elementChanged) and "elementMoved" also reach their own calls.
	 */
	public void addRepoListener(final RepoListener listener) {
		// A second registration of the same listener is ignored, so each listener gets each event
		// once. The map keeps the wrapper, so removeRepoListener can detach exactly the dispatcher
		// that was added.
		if (listener == null || repoListeners.containsKey(listener)) {
			return;
		}
		// Translates raw property events into RepoListener calls. The instanceof checks skip
		// events whose value is not an element, such as the "modified" event that setRootElements
		// fires with a null element.
		PropertyChangeListener dispatcher = event -> {
			String name = event.getPropertyName();
			if ("elementAdded".equals(name) && event.getNewValue() instanceof ModelElement2) {
				listener.elementAdded(this, (ModelElement2) event.getNewValue());
			} else if ("elementRemoved".equals(name) && event.getOldValue() instanceof ModelElement2) {
				ModelElement2 element = (ModelElement2) event.getOldValue();
				// Both kinds of removal arrive as "elementRemoved"; only the element's own deleted
				// flag tells a deletion from a plain removal, so the flag must already be set when
				// unregister runs for elementDeleted to be called.
				if (element.isDeleted()) {
					listener.elementDeleted(this, element);
				} else {
					listener.elementRemoved(this, element);
				}
			} else if ("modified".equals(name) && event.getNewValue() instanceof ModelElement2) {
				listener.elementChanged(this, (ModelElement2) event.getNewValue());
			} else if ("elementMoved".equals(name) && event instanceof java.beans.IndexedPropertyChangeEvent) {
				java.beans.IndexedPropertyChangeEvent moved = (java.beans.IndexedPropertyChangeEvent) event;
				// fireElementMoved packs the old index as the old value, the element as the new
				// value and the new index as the event index. Moving root B from position 1 to 0
				// therefore calls elementMoved(this, B, 1, 0).
				listener.elementMoved(this, (ModelElement2) moved.getNewValue(), ((Integer) moved.getOldValue()).intValue(),
						moved.getIndex());
			}
			// Runs for every event, after any specific callback, including the nickname and
			// "willChangeNickname" events that have no callback of their own.
			listener.propertyChanged(this, name, event.getOldValue(), event.getNewValue());
		};
		repoListeners.put(listener, dispatcher);
		addPropertyChangeListener(dispatcher);
	}

	public void removeRepoListener(RepoListener listener) {
		// Removing a listener that was never added finds no dispatcher and does nothing.
		PropertyChangeListener dispatcher = repoListeners.remove(listener);
		if (dispatcher != null) {
			removePropertyChangeListener(dispatcher);
		}
	}

	/** Tells the listeners that a root element moved from one position to another. */
	void fireElementMoved(ModelElement2 element, int oldIndex, int newIndex) {
		// The old value is an Integer and the new value is an element, so PropertyChangeSupport
		// never drops this event as unchanged.
		listeners.fireIndexedPropertyChange("elementMoved", newIndex, Integer.valueOf(oldIndex), element);
	}

	private final NameRegistry nameRegistry = new NameRegistry();

	/** The names registered in the repository. */
	public NameRegistry getNameRegistry() {
		return nameRegistry;
	}

	private final StereotypeTracker tracker = new StereotypeTracker();

	/** How often each stereotype was applied in the repository. */
	public StereotypeTracker getTracker() {
		return tracker;
	}

	/** The nickname set the elements are shown by: "Realname" for their own names. */
	private String nickname = REAL_NAME_NICKNAME;

	public static final String REAL_NAME_NICKNAME = "Realname";

	private final NicknameList nicknames = new NicknameList();

	/** The nickname sets of the model; one is added when the model is first shown by it. */
	public NicknameList getNicknames() {
		return nicknames;
	}

	/** The nickname sets of the model with the folders their documents are kept in. */
	public NameTable getNameTable() {
		return new NameTable(nicknames);
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * Shows the elements by another nickname set; "Original" (like null) selects their real names.
	 * Listeners hear "willChangeNickname" before and "nickname" after the change.
	 */
	public void setNickname(String nickname) {
		// Both null and "Original" become "Realname"; asking for the set that is already current
		// fires nothing.
		String value = nickname == null || "Original".equals(nickname) ? REAL_NAME_NICKNAME : nickname;
		if (value.equals(this.nickname)) {
			return;
		}
		String old = this.nickname;
		// The set is recorded in the nickname list before listeners hear of the change, so they
		// can already find it there.
		nicknames.add(value);
		// Listeners hear this while the old set is still current and getNickname still returns it.
		// The field changes only afterwards, and then "nickname" is fired.
		listeners.firePropertyChange(new java.beans.PropertyChangeEvent(this, "willChangeNickname", old, value));
		this.nickname = value;
		listeners.firePropertyChange("nickname", old, value);
	}

	/** Tells the listeners, before an element is renamed, that its nickname is about to change. */
	void nicknameChanging(ModelElement2 element) {
		// Carries the element as the new value with a null old value, so it is always delivered.
		// setNickname uses the same event name with nickname strings as values, so listeners must
		// check the value's type.
		listeners.firePropertyChange(new java.beans.PropertyChangeEvent(this, "willChangeNickname", null, element));
	}

	/** Tells the listeners that an element's nickname changed. */
	void nicknameChanged(ModelElement2 element, String oldName, String newName) {
		// Carries only the old and new names, not the element. It does not change the repository's
		// current nickname set.
		listeners.firePropertyChange(new java.beans.PropertyChangeEvent(this, "nickname", oldName, newName));
	}

	public void addListener(RepositoryAdapter listener) {
		// The adapter receives raw property events, not the typed dispatch that addRepoListener
		// builds.
		addPropertyChangeListener(listener);
	}

	public void removeListener(RepositoryAdapter listener) {
		removePropertyChangeListener(listener);
	}

	// ---------------------------------------------------------------- membership

	/** Adds the element (and gives it an id when it has none). */
	public void register(ModelElement2 element) {
		// Deleted elements are never registered.
		if (element == null || element.isDeleted()) {
			return;
		}
		if (element instanceof MetaModelElement) {
			MetaModelElement meta = (MetaModelElement) element;
			// A MetaModelElement is attached to this repository before it gets its ids. A numeric
			// id of 0 counts as unset and takes the next counter value: with nextNumber at 7 it
			// gets 7, and the counter moves to 8.
			meta.attachTo(this);
			if (meta.getNumericId() == 0) {
				meta.setNumericId(nextNumber++);
			}
		}
		// An id that is already set is kept; only an element with no id gets one from newId.
		if (element.getId() == null) {
			element.setId(newId());
		}
		// Registering the same instance again fires nothing. If a different element is held under
		// the id, this one takes its place in the map.
		if (elements.get(element.getId()) != element) {
			elements.put(element.getId(), element);
			// elementAdded comes before modified, so listeners see the element in place before the
			// change notice.
			listeners.firePropertyChange("elementAdded", null, element);
			elementModified(element);
		}
	}

	/** Same as {@link #register}. */
	public void addElement(ModelElement2 element) {
		// An alias kept for callers; all membership rules live in register.
		register(element);
	}

	/** Whether the element may be changed: the repository is not read-only and the element allows it. */
	public boolean isEditable(ModelElement2 element) {
		// A null element is never editable, and read-only applies to every element at once.
		return !isReadOnly() && element != null && element.canModify();
	}

	public void unregister(ModelElement2 element) {
		// Only the exact instance held under its id is removed; an element that is not registered,
		// or another element with the same id, changes nothing and fires nothing.
		if (element != null && element.getId() != null && elements.get(element.getId()) == element) {
			elements.remove(element.getId());
			// Dropping the element from rootOrder as well means that registering it again does not
			// restore its old root position.
			rootOrder.remove(element);
			listeners.firePropertyChange("elementRemoved", element, null);
			elementModified(element);
		}
	}

	/** Keeps an added element findable under its new id. */
	void idChanged(ModelElement2 element, String oldId) {
		// The entry moves only when the old id still maps to this element. If the new id is null,
		// the element leaves the map without an elementRemoved event.
		if (oldId != null && elements.get(oldId) == element) {
			elements.remove(oldId);
			if (element.getId() != null) {
				elements.put(element.getId(), element);
			}
		}
	}

	void elementModified(ModelElement2 element) {
		// setRootElements calls this with null, so "modified" listeners must accept a null
		// element. project.modelChanged runs on every change whenever a project exists.
		modified = true;
		listeners.firePropertyChange("modified", null, element);
		if (project != null) {
			project.modelChanged();
		}
	}

	/** A new id, unique in this repository. */
	public String newId() {
		String id;
		do {
			// The id is the low 40 bits of System.nanoTime in upper-case base 36, then "_" and the
			// counter. A masked time of 36 with nextNumber at 5 gives "10_5". On a clash with a
			// registered id the loop tries again, and each try advances the counter.
			id = Long.toString(System.nanoTime() & 0xFFFFFFFFFFL, 36).toUpperCase() + "_" + (nextNumber++);
		} while (elements.containsKey(id));
		return id;
	}

	// ---------------------------------------------------------------- creating

	/** Makes an element of the type and adds it to this repository. */
	public ModelElement createElement(String modelType) {
		// Always adds, so the element gets its ids and fires elementAdded and modified before it
		// is returned.
		return createElement(modelType, true);
	}

	/** Makes an element of the type; it joins the repository only if add is true (see {@link #register}). */
	public ModelElement createElement(String modelType, boolean add) {
		// A null type falls back to activeType.
		String type = modelType != null ? modelType : activeType;
		ElementCreator creator;
		synchronized (CREATORS) {
			// A type with no registered creator gets a plain ModelElement.
			creator = CREATORS.get(type);
		}
		ModelElement element;
		if (!add) {
			// Without add, the creator receives a null repository, so the element's constructor
			// cannot join it. setModelRepositoryWithoutAdding then links the element to this
			// repository without registering it, so no ids come from register and no events fire.
			element = creator != null ? creator.create(null, type) : new ModelElement(type, null);
			// Set after creation, so the element reports the requested type even when its class
			// serves several types or is the plain fallback.
			element.setModelType(type);
			element.setModelRepositoryWithoutAdding(this);
		} else {
			element = creator != null ? creator.create(this, type) : new ModelElement(type, this);
			element.setModelType(type);
			register(element);
		}
		return element;
	}

	public ModelElement createElement(String modelType, String name) {
		return createElement(modelType, name, true);
	}

	/** Makes an element of the type with the name; it joins the repository, named, only if add is true. */
	public ModelElement createElement(String modelType, String name, boolean add) {
		// Passes no id, so with add true the element gets a fresh id from register when it has
		// none.
		return createElement(modelType, null, name, add);
	}

	/** Makes an element of the type with the given id (e.g. a copy keeping its source's id) unless another element has it already (then it gets a new one), and name, and adds it. */
	public ModelElement createElement(String modelType, String id, String name) {
		// The element is built unadded first, so its id and name are in place before register
		// fires elementAdded. A clashing id is not applied, and register supplies one when the
		// element has none.
		ModelElement element = createElement(modelType, false);
		if (id != null && !elements.containsKey(id)) {
			element.setId(id);
		}
		element.setNameForCreate(name);
		register(element);
		return element;
	}

	/** Makes an element of the type with the given id and name; it joins the repository only if add is true. */
	public ModelElement createElement(String modelType, String id, String name, boolean add) {
		ModelElement element = createElement(modelType, false);
		// Unlike the three-argument form, the id is set even when another element already holds
		// it; with add true, register then puts this element under that id in the other's place.
		// createModel checks for a clash before calling this.
		if (id != null) {
			element.setId(id);
		}
		element.setNameForCreate(name);
		if (add) {
			register(element);
		}
		return element;
	}

	/**
	 * Makes the element a teamwork change adds: of the type, with the given id unless an element
	 * has it already (then it gets a new one), and joined to the repository if add is true. With
	 * root true it is put at the end of the root elements; else it becomes a child of the parent
	 * (by id) when the parent's type holds children of this type.
	 */
	public ModelElement createModel(String modelType, String parentId, String id, boolean add, boolean root) {
		// A taken id is replaced by null, so the new element does not displace the holder. With
		// add true, asking for id "A1" while "A1" exists creates an element with a fresh id.
		ModelElement element = createElement(modelType, id != null && elements.containsKey(id) ? null : id, null, add);
		if (root) {
			// A root is appended only once. It is listed as a root only while isRoot holds, since
			// getRootElements skips entries that have gained a parent.
			if (!rootOrder.contains(element)) {
				rootOrder.add(element);
			}
		} else {
			// A null or unknown parent id, or a parent whose descriptor rejects this child type,
			// leaves the element without a parent; no error is raised.
			ModelElement parent = findById(parentId);
			ModelDescriptor descriptor = parent == null ? null : ModelDescriptor.forType(parent.getModelType());
			if (descriptor != null && descriptor.acceptsChild(modelType)) {
				parent.addChild(element);
			}
		}
		return element;
	}

	/**
	 * The element of the id when the repository has one of the type; else one is made with the
	 * id and name (see {@link #createElement(String, String, String, boolean)}), put at the end of
	 * the root elements when root is true.
	 */
	public ModelElement findOrCreateElement(String modelType, String id, String name, boolean add, boolean root) {
		ModelElement element = findById(id);
		// An existing element is reused only when its type matches exactly; a null modelType never
		// matches.
		if (element != null && modelType != null && modelType.equals(element.getModelType())) {
			return element;
		}
		// When the id belongs to an element of another type, null is passed, so the new element
		// does not take that id. With add true, id "X" held by a Class and a request for an
		// Attribute yield a new Attribute with a different id.
		element = createElement(modelType, element == null ? id : null, name, add);
		if (root && !rootOrder.contains(element)) {
			rootOrder.add(element);
		}
		return element;
	}

	/**
	 * Makes an element of the type with the name; with root true it is put at the end of the
	 * root elements.
	 */
	public ModelElement createElement(String modelType, String name, boolean add, boolean root) {
		// With add false the element can still enter rootOrder, but getRootElements lists only
		// registered elements, so it appears as a root only after it is registered.
		ModelElement element = createElement(modelType, name, add);
		if (root && !rootOrder.contains(element)) {
			rootOrder.add(element);
		}
		return element;
	}

	public ModelElement create(String modelType) {
		// Same as createElement(modelType): always adds.
		return createElement(modelType, true);
	}

	public ModelElement createModelElement(String modelType) {
		return createElement(modelType, true);
	}

	public ModelElement createModelElement(String modelType, boolean add) {
		return createElement(modelType, add);
	}

	public ModelElement newElement(String modelType) {
		return createElement(modelType, true);
	}

	/** An element of the type used as a type value (made on each call); added only if add is true. */
	public ModelElement getElementType(String modelType, boolean add) {
		// Each call makes a new element; nothing is cached by type.
		return createElement(modelType, add);
	}

	/** The first element of the type; when there is none, one is made if create is true. */
	public ModelElement getOrCreate(String modelType, boolean create) {
		// Uses getElementsOfType, so deleted elements are not counted and "first" means the first
		// one added.
		ModelElement2[] found = getElementsOfType(modelType);
		if (found.length > 0) {
			return (ModelElement) found[0];
		}
		return create ? createElement(modelType, true) : null;
	}

	/** The first element of the type, or null when there is none. */
	public ModelElement getElementByType(String modelType) {
		// Never creates anything.
		return getOrCreate(modelType, false);
	}

	public ModelElement findOrCreate(String modelType, boolean create) {
		return getOrCreate(modelType, create);
	}

	/** The first root element of the type, made as a root element when there is none. */
	public ModelElement getOrCreateRoot(String modelType) {
		// modelType must not be null, since it is compared with equals. A newly made element has a
		// null name and is appended to rootOrder.
		for (ModelElement2 root : getRootElements()) {
			if (modelType.equals(root.getModelType())) {
				return (ModelElement) root;
			}
		}
		return createElement(modelType, null, true, true);
	}

	// ---------------------------------------------------------------- finding

	public ModelElement findById(String id) {
		// Reads the id map directly, so an element deleted after it was registered is still
		// returned until it is unregistered; containsModel and getElementsOfType skip such
		// elements. The stored element is returned in its getMetaModelElement form.
		ModelElement2 element = id == null ? null : elements.get(id);
		return element == null ? null : element.getMetaModelElement();
	}

	/** The element of the id (as the model itself, not a proxy), or null. */
	public ModelElement2 findModel(String id) {
		// Returns the same result as findById.
		return findById(id);
	}

	/** Whether an element of the type has the id. */
	public boolean containsModel(String modelType, String id) {
		ModelElement2 element = id == null ? null : elements.get(id);
		// True only for a non-deleted element whose type equals modelType exactly; a null type or
		// null id gives false.
		return element != null && !element.isDeleted() && modelType != null && modelType.equals(element.getModelType());
	}

	/** Same as {@link #getElementById(String)}. */
	public ModelElement getModelElement(String id) {
		return getElementById(id);
	}

	public ModelElement getElementById(String id) {
		return findById(id);
	}

	public ModelElement getModelElementById(String id) {
		return findById(id);
	}

	public ModelElement findElementById(String id) {
		return findById(id);
	}

	public ModelElement getElement(String id) {
		return findById(id);
	}

	/** Finds an element by a reference: its id, or else its address. */
	public ModelElement getModelElementByRef(String reference) {
		// The id is tried first, so a key that is both an id and an address resolves by id; a null
		// key finds nothing.
		ModelElement element = findById(reference);
		return element != null ? element : findByAddress(reference);
	}

	/** Same as {@link #getModelElementByRef(String)}: by id, or else by address. */
	public ModelElement getElementByKey(String key) {
		return getModelElementByRef(key);
	}

	/** The repository looks elements up itself, by id, address or name. */
	public ModelRepository getElementLookup() {
		return this;
	}

	/** Finds an element by an identifier: its id, address or name (same as {@link #findElement(String)}). */
	public ModelElement findByIdentifier(String identifier) {
		// A null identifier returns null before any lookup is tried.
		return identifier == null ? null : findElement(identifier);
	}

	/** Finds an element by id, address or name, in that order. */
	public ModelElement findElement(String key) {
		ModelElement element = getModelElementByRef(key);
		// A key such as "Order" that is neither an id nor an address returns the first element
		// named "Order", of any type, in insertion order.
		return element != null ? element : findElementByName(key);
	}

	public ModelElement findModelElement(String key) {
		return findElement(key);
	}

	/** The first element of the type with the name. */
	public ModelElement findElement(String modelType, String name) {
		for (ModelElement2 element : getElementsOfType(modelType)) {
			// A null name matches elements whose name is null; otherwise the names must be equal
			// exactly, including case.
			if (name == null ? element.getName() == null : name.equals(element.getName())) {
				return (ModelElement) element;
			}
		}
		return null;
	}

	/** Same as {@link #findElement(String, String)}. */
	public ModelElement findByTypeAndName(String modelType, String name) {
		return findElement(modelType, name);
	}

	/** The first root element (see {@link #getRootElements()}) of the type with the name, or null. */
	public ModelElement findRootByTypeAndName(String modelType, String name) {
		for (ModelElement root : getRootElements()) {
			// modelType must not be null. The name comparison is left to each root's hasName.
			if (modelType.equals(root.getModelType()) && root.hasName(name)) {
				return root;
			}
		}
		return null;
	}

	/** The first root element with the name, or null. */
	public ModelElement findRootByName(String name) {
		for (ModelElement root : getRootElements()) {
			// The first match follows getRootElements order: explicitly ordered roots first, then
			// the rest in insertion order.
			if (root.hasName(name)) {
				return root;
			}
		}
		return null;
	}

	public boolean exists(String modelType, String name) {
		// Uses the same rules as findElement(type, name): non-deleted elements only and exact name
		// equality.
		return findElement(modelType, name) != null;
	}

	public ModelElement findElementByName(String name) {
		// Unlike findElement(type, name), this scans every stored element without skipping deleted
		// ones, and a null name finds nothing.
		for (ModelElement2 element : elements.values()) {
			if (name != null && name.equals(element.getName())) {
				return element.getMetaModelElement();
			}
		}
		return null;
	}

	/** Finds an element by its address ("Model::Package::Class"). */
	public ModelElement findByAddress(String address) {
		if (address == null) {
			return null;
		}
		// A linear scan that compares each element's getAddress, the same address that
		// ModelPaths.buildAddress yields. An element's address finds it again unless another
		// element added earlier has the same address.
		for (ModelElement2 element : elements.values()) {
			if (address.equals(element.getAddress())) {
				return element.getMetaModelElement();
			}
		}
		return null;
	}

	public ModelElement[] getAllElements() {
		// A null type selects every non-deleted element.
		return getElementsOfType(null);
	}

	/** The elements of the type (all elements for a null type), in the order they were added. */
	public ModelElement[] getElementsOfType(String modelType) {
		List<ModelElement> result = new ArrayList<ModelElement>();
		for (ModelElement2 element : elements.values()) {
			// Deleted elements are skipped, and each match is converted with getMetaModelElement.
			if (!element.isDeleted() && (modelType == null || modelType.equals(element.getModelType()))) {
				result.add(element.getMetaModelElement());
			}
		}
		return result.toArray(new ModelElement[result.size()]);
	}

	/** The repository's viewpoints, as the model tree's viewpoints folder groups them. */
	public ViewpointTree getViewpointTree() {
		return new ViewpointTree(this);
	}

	/** The elements that components can be deployed to (e.g. application servers), in order. */
	public DeploymentTarget[] getDeploymentTargets() {
		List<DeploymentTarget> result = new ArrayList<DeploymentTarget>();
		for (ModelElement2 element : elements.values()) {
			// Selects elements by their Java class rather than their model type and returns them
			// as stored, without getMetaModelElement or a deleted check.
			if (element instanceof DeploymentTarget) {
				result.add((DeploymentTarget) element);
			}
		}
		return result.toArray(new DeploymentTarget[result.size()]);
	}

	public ModelElement[] getElementsByType(String modelType) {
		return getElementsOfType(modelType);
	}

	/** Same as getElementsOfType. */
	public ModelElement[] findElementsByType(String modelType) {
		return getElementsOfType(modelType);
	}

	public ModelElement[] findModelElements(String modelType) {
		return getElementsOfType(modelType);
	}

	public Iterator elementsOfType(String modelType) {
		// The iterator runs over a snapshot array, so registering or unregistering elements during
		// iteration does not disturb it. Its remove method is not supported, because the list
		// comes from Arrays.asList.
		return Arrays.asList(getElementsOfType(modelType)).iterator();
	}

	public Iterator iterateElements(String modelType) {
		return elementsOfType(modelType);
	}

	public Iterator findElements(String modelType) {
		return elementsOfType(modelType);
	}

	/** Same as {@link #elementIterator(String)}. */
	public Iterator iteratorByType(String modelType) {
		return elementIterator(modelType);
	}

	public Iterator elementIterator(String modelType) {
		return elementsOfType(modelType);
	}

	public Iterator getElementIterator(String modelType) {
		return elementsOfType(modelType);
	}

	public Iterator findAll(String modelType) {
		return elementsOfType(modelType);
	}

	/** The root elements of the type. */
	public Iterator topLevelIterator(String modelType) {
		// Covers only root elements, unlike elementsOfType, which covers every element.
		return childIterator(modelType);
	}

	public Iterator elementIterator() {
		return elementsOfType(null);
	}

	public int countElements(String modelType) {
		// Builds the full array of matches on every call.
		return getElementsOfType(modelType).length;
	}

	public int countByType(String modelType) {
		return countElements(modelType);
	}

	/** The elements of any of the types. */
	public Iterator listElements(String[] modelTypes) {
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		// A null array selects every type, while an empty one selects none. Elements are returned
		// as stored, without getMetaModelElement.
		List<String> types = modelTypes == null ? null : Arrays.asList(modelTypes);
		for (ModelElement2 element : elements.values()) {
			if (!element.isDeleted() && (types == null || types.contains(element.getModelType()))) {
				result.add(element);
			}
		}
		return result.iterator();
	}

	/** Makes sure the elements of the type are at hand; returns how many there are. */
	public int loadType(String modelType) {
		// Loads nothing here; it only counts the registered, non-deleted elements of the type, all
		// of which are already in the map.
		return countElements(modelType);
	}

	public int loadModelElements(String modelType) {
		return loadType(modelType);
	}

	/** The elements that have a stereotype of the name. */
	public Iterator findAllByStereotype(String stereotypeName) {
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		for (ModelElement2 element : elements.values()) {
			// Elements without a stereotypes collection are skipped, and deleted elements are not
			// filtered out. The name match itself is left to the collection's
			// getMetaModelElementByName.
			ElementCollection stereotypes = element.getModelPropertyAsMetaModelElementCollection("stereotypes", false);
			if (stereotypes != null && stereotypes.getMetaModelElementByName(stereotypeName) != null) {
				result.add(element);
			}
		}
		return result.iterator();
	}

	// ---------------------------------------------------------------- roots

	/** The elements that have no parent: first in the order set, then in the order added. */
	public ModelElement[] getRootElements() {
		List<ModelElement> result = new ArrayList<ModelElement>();
		// First pass: the explicit order, keeping only entries that are still roots and still
		// registered; containsValue scans the map linearly.
		for (ModelElement2 element : rootOrder) {
			if (isRoot(element) && elements.containsValue(element)) {
				result.add(element.getMetaModelElement());
			}
		}
		// Second pass: the remaining roots in insertion order. With rootOrder holding [B] and
		// roots A, B and C added in that order, the result is B, A, C.
		for (ModelElement2 element : elements.values()) {
			if (isRoot(element) && !result.contains(element.getMetaModelElement())) {
				result.add(element.getMetaModelElement());
			}
		}
		return result.toArray(new ModelElement[result.size()]);
	}

	/** An element with no parent that is no part of another element. */
	private static boolean isRoot(ModelElement2 element) {
		// The owner check leaves out parts of another element, whose getOwnerAsMetaModelElement
		// returns that other element.
		return element.getParent() == null && !element.isDeleted() && element.getOwnerAsMetaModelElement() == element;
	}

	/** Puts the root elements in the given order; the elements given join the repository. */
	public void setRootElements(ModelElement2[] roots) {
		// The old order is kept only to compute the elementMoved events.
		List<ModelElement2> oldOrder = new ArrayList<ModelElement2>(rootOrder);
		rootOrder.clear();
		if (roots != null) {
			for (ModelElement2 root : roots) {
				// Each root is registered first, so new elements join the repository. A deleted
				// element is refused by register but still appended to the order; getRootElements
				// filters it out.
				register(root);
				if (!rootOrder.contains(root)) {
					rootOrder.add(root);
					int oldIndex = oldOrder.indexOf(root);
					// Moves are fired only for elements that were in the old order at a different
					// index. Old [A, B] and new [B, A] fire B from 1 to 0, then A from 0 to 1;
					// newly added roots fire nothing.
					if (oldIndex >= 0 && oldIndex != rootOrder.size() - 1) {
						fireElementMoved(root, oldIndex, rootOrder.size() - 1);
					}
				}
			}
		}
		// Always marks the repository as modified and fires "modified" with a null element, even
		// when the order did not change.
		elementModified(null);
	}

	/** Root elements of the type. */
	public Iterator childIterator(String modelType) {
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		for (ModelElement2 root : getRootElements()) {
			// A null type selects every root.
			if (modelType == null || modelType.equals(root.getModelType())) {
				result.add(root);
			}
		}
		return result.iterator();
	}

	public int countChildren(String modelType) {
		int count = 0;
		// The loop's update step calls next(), so each element is counted once.
		for (Iterator it = childIterator(modelType); it.hasNext(); it.next()) {
			count++;
		}
		return count;
	}

	/** The proxies of the root elements, which no model holds. */
	public Iterator getUnassignedElements() {
		List<DiagramElement> result = new ArrayList<DiagramElement>();
		for (ModelElement2 root : getRootElements()) {
			// One proxy per root, in root order.
			result.add(root.getMetaModelProxy());
		}
		return result.iterator();
	}

	/** This repository itself (see ModelProject). */
	public ModelRepository getRepository() {
		// Lets the repository serve as its own ModelProject.
		return this;
	}

	/** The project this repository belongs to, or null. */
	public ProjectModel getProjectModel() {
		// The project is returned through its ProjectModel type; the result is null when the
		// repository has no project.
		return getProject();
	}
}
