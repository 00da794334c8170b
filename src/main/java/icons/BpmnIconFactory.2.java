package icons;

import java.util.Hashtable;

/**
 * Stores and indexes the set of icons used to represent diagram elements.
 */
public class BpmnIconFactory {


	/**
	 * Starts null, and registerShapes never assigns it.
	 */
	private static BpmnIconFactory instance = null;

	/**
	 * Hashtable rejects null keys and null values with NullPointerException, so anything stored in
	 * these tables must be non-null. It is also used as a raw type, so nothing at compile time
	 * checks what the keys and values are. registerShapes leaves this first table as it is and
	 * replaces only the three below it.
	 */
	private Hashtable iconCache;
	private Hashtable iconPaths;
	private Hashtable altLabels;
	private Hashtable cache;

	/**
	 * Fills the name-to-icon registry in one pass. iconPaths, altLabels and cache have no
	 * initializer, so they stay null until this method runs, and any code that reads them earlier
	 * fails with NullPointerException. Calling it a second time builds new tables and drops
	 * whatever the old ones held.
	 */
	private void registerShapes() {
		// These tables are created ahead of every register call below, so none of those calls
		// meets these fields still null. Moving any registration above these three lines would
		// break that order.
		this.iconPaths = new Hashtable();
		this.altLabels = new Hashtable();
		// Starts out empty on every call; nothing in this method puts anything into it directly.
		this.cache = new Hashtable();

		// Three call forms appear below. register takes a class and a path, registerIconPath takes
		// only a path, and registerIconClass takes only a class. The names are String keys and
		// compare case-sensitively in a Hashtable, so spellings such as "NOTE", "ActivitySwimLane"
		// or "diagramContainment" only match when written exactly as here.
		register("AcceptEventAction", AcceptEventActionIcon.class,"icons/VPUML/diagram/activitydiagram/AcceptEventAction.png");
		// The icon class need not carry the element's name. Here and in many lines below a generic
		// shape class is used instead, and one class often serves several names. Editing such a
		// class changes every element registered with it.
		register("AcceptTimeEventAction", CollapseIcon2.class,"icons/VPUML/diagram/activitydiagram/TimeEvent.png");
		// A path-only entry pointing at a .gif directly under diagram/, while most entries point
		// at .png files in per-diagram folders. Both formats appear as paths in this registry.
		registerIconPath("ActionState","icons/VPUML/diagram/ActionState.gif");

		register("Activity",KeyboardIcon.class,"icons/VPUML/diagram/activitydiagram/Activity.png");
		register("ActivityAction", BatteryIcon.class,"icons/VPUML/diagram/activitydiagram/Action.png");
		registerIconPath("ActivityEdgeConnector", "icons/VPUML/diagram/activitydiagram/ActivityEdgeConnector.png");
		register("ActivityFinalNode", RadioButtonIcon.class,"icons/VPUML/diagram/activitydiagram/ActivityFinial.png");
		registerIconPath("ActivityObject","icons/VPUML/diagram/activitydiagram/ActivityObject.png");
		register("ActivityObjectFlow",ActivityObjectFlowIcon.class,"icons/VPUML/diagram/activitydiagram/ActivityObjectFlow.png");
		// ActivityParameterNodeIcon and ActivityParameterNode.png are registered again for
		// InputActivityParameterNode and OutputActivityParameterNode. Changing either the class or
		// the file changes all three elements.
		register("ActivityParameterNode", ActivityParameterNodeIcon.class,"icons/VPUML/diagram/activitydiagram/ActivityParameterNode.png");
		registerIconPath("ActivityPartitionHeader","icons/VPUML/diagram/activitydiagram/ActivityPartition.png");
		registerIconPath("ActivitySwimLane","icons/VPUML/diagram/activitydiagram/HorizontalSwimlane.png");
		// ActivitySwimlane2 and VerticalSwimlane both point at ActivityVerticalSwimlane.png, but
		// only VerticalSwimlane gets a class. ActivitySwimLane above differs from
		// ActivitySwimlane2 in the case of its L as well as in the suffix.
		registerIconPath("ActivitySwimlane2","icons/VPUML/diagram/activitydiagram/ActivityVerticalSwimlane.png");
		register("CentralBufferNode", CentralBufferNodeIcon.class,"icons/VPUML/diagram/activitydiagram/CentralBufferNode.png");
		register("ConditionalNode", ConditionalNodeIcon.class,"icons/VPUML/diagram/activitydiagram/ConditionalNode.png");
		register("ControlFlow", ControlFlowIcon.class, "icons/VPUML/diagram/activitydiagram/ActivityControlFlow.png");
		register("DataStoreNode", DataStoreNodeIcon.class,"icons/VPUML/diagram/activitydiagram/DatastoreNode.png");
		registerIconPath("DecisionPoint","icons/VPUML/diagram/DecisionPoint.gif");	
		// DecisionPoint (path only, .gif) and DecisionNode (class and .png) are separate keys, so
		// neither one stands in for the other.
		register("DecisionNode", DecisionNodeIcon.class,"icons/VPUML/diagram/activitydiagram/DecisionNode.png");
		register("ExceptionHandler", ExceptionHandlerIcon.class,"icons/VPUML/diagram/activitydiagram/ExceptionHandler.png");
		register("ExpansionNode", ExpansionNodeIcon.class,"icons/VPUML/diagram/activitydiagram/ExpansionNode.png");
		register("ExpansionRegion", ExpansionRegionIcon.class,"icons/VPUML/diagram/activitydiagram/ExpansionRegion.png");
		register("FlowFinalNode", FlowFinalNodeIcon.class,"icons/VPUML/diagram/activitydiagram/FlowFinial.png");
		register("ForkNode", ForkNodeIcon.class,"icons/VPUML/diagram/activitydiagram/FockNode.png");
		register("HorizontalSwimlane", HorizontalSwimlaneIcon.class,"icons/VPUML/diagram/activitydiagram/ActivityHorizontalSwimlane.png");
		register("InitialNode", InitialNodeIcon.class,"icons/VPUML/diagram/activitydiagram/InitialNode.png");
		register("InputActivityParameterNode", ActivityParameterNodeIcon.class,"icons/VPUML/diagram/activitydiagram/ActivityParameterNode.png");
		register("InputPin", GradientBarIcon.class,"icons/VPUML/diagram/activitydiagram/InputPin.png");
		register("InterruptibleActivityRegion", RoundedCardIcon.class,"icons/VPUML/diagram/activitydiagram/InterruptibleActivityRegion.png");
		register("JoinNode", ArrowsIcon.class,"icons/VPUML/diagram/activitydiagram/JoinNode.png");
		register("LoopNode", FolderIcon.class,"icons/VPUML/diagram/activitydiagram/LoopNode.png");
		register("MergeNode", ExpandIcon3.class,"icons/VPUML/diagram/activitydiagram/MergeNode.png");
		// ObjectFlow reuses Dependency.png, the same file Dependency gets together with its class
		// further down.
		registerIconPath("ObjectFlow", "icons/VPUML/diagram/Dependency.png");
		// ObjectNode shares ActivityObject.png with the path-only ActivityObject entry, and only
		// ObjectNode also has a class.
		register("ObjectNode", GradientBarIcon2.class,"icons/VPUML/diagram/activitydiagram/ActivityObject.png");
		register("OutputActivityParameterNode", ActivityParameterNodeIcon.class,"icons/VPUML/diagram/activitydiagram/ActivityParameterNode.png");
		register("OutputPin", ArrowRectIcon.class,"icons/VPUML/diagram/activitydiagram/OutputPin.png");
		registerIconPath("ParameterSet","icons/VPUML/diagram/activitydiagram/ParameterSet.png");
		register("SendSignalAction", TagIcon.class,"icons/VPUML/diagram/activitydiagram/SendSignalAction.png");
		register("SequenceNode", DashedRoundRectIcon.class,"icons/VPUML/diagram/activitydiagram/SequenceNode.png");
		registerIconPath("SignalReceipt","icons/VPUML/diagram/SignalReceipt.gif");	
		registerIconPath("SignalSending","icons/VPUML/diagram/SignalSending.gif");	
		register("StructuredActivityNode", StructuredActivityNodeIcon.class,"icons/VPUML/diagram/activitydiagram/StructuredActivityNode.png");
		registerIconPath("SubActivity","icons/VPUML/diagram/SubActivity.gif");	
		register("ValuePin", ValuePinIcon.class,"icons/VPUML/diagram/activitydiagram/ValuePin.png");		
		register("VerticalSwimlane", VerticalSwimlaneIcon.class,"icons/VPUML/diagram/activitydiagram/ActivityVerticalSwimlane.png");
		//SysML
		register("SysMLControlOperatorAction", SysMLControlOperatorActionIcon.class,"icons/VPUML/diagram/activitydiagram/ControlOperatorAction.png");
		register("SysMLControlOperatorActivity", SysMLControlOperatorActivityIcon.class,"icons/VPUML/diagram/activitydiagram/ControlOperatorActivity.png");
		register("SysMLValueSpecificationAction", SysMLValueSpecificationActionIcon.class,"icons/VPUML/diagram/activitydiagram/ValueSpecificationAction.png");

		// Unlike the path-only ArchiMateAccess entry, which uses AccessWithArrow.png, this one has
		// a class and its own Access.png.
		register("ArchiMateUndirectedAccess", ArchiMateUndirectedAccessIcon.class,"icons/VPUML/diagram/archimatediagram/Access.png");
		
		// Anchor and the path-only SynchMessage both use AnchorToNote.png.
		register("Anchor", AnchorIcon.class,"icons/VPUML/diagram/AnchorToNote.png");
		register("Constraint", ConstraintIcon.class,"icons/VPUML/diagram/Constrain.png");
		register("Dependency", DependencyIcon.class,"icons/VPUML/diagram/Dependency.png");
		register("DiagramInfo", DiagramInfoIcon.class,"icons/VPUML/diagram/DiagramInfo.png");
		// DirectionalGenericConnector shares Transition.png with Transition and Transition2 in the
		// state-diagram group.
		register("DirectionalGenericConnector", DirectionalGenericConnectorIcon.class,"icons/VPUML/diagram/Transition.png");		
		// Association.png is shared by GenericConnector, Association, CollaborationLink,
		// CollaborationRole, InteractionLifeLineLink, Link and EntityBeanPrimaryKeyLink. A change
		// to that one file shows in all of them.
		register("GenericConnector", GenericConnectorIcon.class,"icons/VPUML/diagram/Association.png");
		registerIconPath("GenericShape","icons/VPUML/diagram/basicshape/BSRectangle.png");
		registerIconPath("GraphicShape","icons/VPUML/diagram/businessworkflow/Process.png");		
		registerIconPath("HTMLNote","icons/VPUML/diagram/Note.png");	
		register("ImageShape", ImageShapeIcon.class,"icons/VPUML/diagram/ImageShape.png");		
		register("Model", ModelIcon.class,"icons/VPUML/diagram/Model.png");
		// NOTE and the path-only HTMLNote share Note.png, and only NOTE has a class.
		register("NOTE", NOTEIcon.class,"icons/VPUML/diagram/Note.png");
		register("Package", PackageIcon.class,"icons/VPUML/diagram/Package.png");
		register("ScreenCapture", ScreenCaptureIcon.class,"icons/VPUML/diagram/ScreenCapture.png");
		register("Subsystem", SubsystemIcon.class,"icons/VPUML/diagram/Subsystem.png");
		// The path lies under toolbar/ rather than diagram/, as it also does for VisioShape and
		// CandidateItem. Entries are not confined to the diagram/ folder.
		register("TextBox", TextBoxIcon.class,"icons/VPUML/toolbar/SimpleNote.png");
		registerIconPath("VisioShape","icons/VPUML/toolbar/VisioImage.png");	

		//sysML
		register("DomainSysMLBlock", DomainSysMLBlockIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/DomainBlock.png");
		register("ExternalSysMLBlock", ExternalSysMLBlockIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/ExternalBlock.png");
		register("SystemSysMLBlock", SystemSysMLBlockIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/SystemBlock.png");
		register("SysMLPartAssociation", SysMLPartAssociationIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/PartAssociation.png");
		register("SysMLReferenceAssociation", SysMLReferenceAssociationIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/ReferenceAssociation.png");
		register("SysMLSharedAssociation", SysMLSharedAssociationIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/SharedAssociation.png");
		
		//Brainstorm shapes
		register("BlueBrainstormNote", BlueBrainstormNoteIcon.class,"icons/VPUML/diagram/corkboard/StickyNoteBlue18.png");
		register("GreenBrainstormNote", GradientShapeIcon.class,"icons/VPUML/diagram/corkboard/StickyNoteGreen18.png");
		register("OrangeBrainstormNote", OutlineShapeIcon.class,"icons/VPUML/diagram/corkboard/StickyNoteOrange18.png");
		register("PurpleBrainstormNote", ShadowShapeIcon.class,"icons/VPUML/diagram/corkboard/StickyNotePurple18.png");
		register("RedBrainstormNote", DocumentIcon5.class,"icons/VPUML/diagram/corkboard/StickyNoteRed18.png");
		register("YellowBrainstormNote", DocumentAltIcon.class,"icons/VPUML/diagram/corkboard/StickyNoteYellow18.png");
		
		// Each BMM relationship has its own class and its own association_*.png file, named in
		// lowercase with underscores unlike the rest of the paths. The plain BMMRelationship name
		// is registered further down with a path only.
		register("ActAsBMMRelationship", ActAsBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_act_as.png");
		register("ActAsRegulationBMMRelationship", ActAsRegulationBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_act_as_regulation.png");
		register("AffectAchievementBMMRelationship", AffectAchievementBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_affect_achievement.png");
		register("AffectEmploymentBMMRelationship", AffectEmploymentBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_affect_employment.png");
		register("AmplifyBMMRelationship", AmplifyBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_amplify.png");
		register("BasisForBMMRelationship", BasisForBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_basis_for.png");
		register("ChannelEffortsBMMRelationship", ChannelEffortsBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_channel_efforts.png");
		register("ClaimBMMRelationship", ClaimBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_claim.png");
		register("ComponentOfPlanForBMMRelationship", ComponentOfPlanForBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_component_of_plan_for.png");
		register("DefineBMMRelationship", DefineBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_define.png");
		register("DeliverBMMRelationship", DeliverBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_deliver.png");
		register("DeployBMMRelationship", DeployBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_deploy.png");
		register("DetermineBMMRelationship", DetermineBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_determine.png");
		register("DischargeBMMRelationship", DischargeBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_discharge.png");
		register("EffectEnforcementLevelBMMRelationship", EffectEnforcementLevelBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_effect_enforcement_level.png");
		register("EnableBMMRelationship", EnableBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_enable.png");
		register("EstablishBMMRelationship", EstablishBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_establish.png");
		register("FixedAssetBMMAsset", FixedAssetBMMAssetIcon.class,"icons/VPUML/diagram/bmm/AssetFixedAsset.png");
		register("FormulatedBasedOnBMMRelationship", FormulatedBasedOnBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_formulated_based_on.png");
		register("GovernBMMRelationship", GovernBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_govern.png");
		register("GuideBMMRelationship", GuideBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_guide.png");
		register("IdentifyBMMRelationship", IdentifyBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_identify.png");
		register("ImplementBMMRelationship", ImplementBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_implement.png");
		register("JudgeBMMRelationship", JudgeBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_judge.png");
		register("MakeBMMRelationship", MakeBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_make.png");
		register("MakeOperativeBMMRelationship", MakeOperativeBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_make_operative.png");
		register("ManageBMMRelationship", ManageBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_manage.png");
		register("OfferingBMMAsset", OfferingBMMAssetIcon.class,"icons/VPUML/diagram/bmm/AssetOffering.png");
		register("ProvideBMMRelationship", ProvideBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_provide.png");
		register("ProvideImpetusBMMRelationship", ProvideImpetusBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_provide_impetus.png");
		register("QuantifyBMMRelationship", QuantifyBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_quantify.png");
		register("RealizeBMMRelationship", RealizeBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_realize.png");
		register("RecognizeBMMRelationship", RecognizeBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_recognize.png");
		register("RegulationBMMExternalInfluencer", RegulationBMMExternalInfluencerIcon.class,"icons/VPUML/diagram/bmm/ExternalInfluencerRegulation.png");
		register("RequireBMMRelationship", RequireBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_require.png");
		register("ResourceBMMAsset", ResourceBMMAssetIcon.class,"icons/VPUML/diagram/bmm/AssetResource.png");
		register("ResponsibleBMMRelationship", ResponsibleBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_responsible.png");
		register("SignificantToBMMRelationship", SignificantToBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_significant_to.png");
		register("SourceBMMRelationship", SourceBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_source.png");
		register("SupportAchievementBMMRelationship", SupportAchievementBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_support_achievement.png");
		register("UseBMMRelationship", UseBMMRelationshipIcon.class,"icons/VPUML/diagram/bmm/association_use.png");

		// Gateway names take diamond-style generic classes. ANDBPGateway, ComplexBPGateway,
		// EventBasedXORBPGateway and ORBPGateway each have a different one.
		register("ANDBPGateway", DiamondPlusIcon.class,"icons/VPUML/diagram/bpmn/GatewayParallelForkJoin.png");
		register("BPAssociation", DashedLineIcon.class, "icons/VPUML/diagram/bpmn/ConnAssociation.png");
		// BPDataAssociation is registered later with this same class and ConnAssociationArrow.png,
		// so changes here also show there.
		register("BPCompensationAssociation", BPCompensationAssociationIcon.class, "icons/VPUML/diagram/bpmn/ConnAssociationArrow.png");
		register("BPDataObject", BPDataObjectIcon.class, "icons/VPUML/diagram/bpmn/ArtifactDataObject.png");
		register("BPEndEvent", BPEndEventIcon.class, "icons/VPUML/diagram/bpmn/EventsEnd.png");
		// BPGateway and DataBasedXORBPGateway share BPGatewayIcon and
		// GatewayExDescMergeDataBased.png, so the two always look the same.
		register("BPGateway", BPGatewayIcon.class, "icons/VPUML/diagram/bpmn/GatewayExDescMergeDataBased.png");
		register("BPGroup", BPGroupIcon.class, "icons/VPUML/diagram/bpmn/ArtifactGroup.png");
		register("BPIntermediateEvent", BPIntermediateEventIcon.class, "icons/VPUML/diagram/bpmn/EventsIntermediate.png");
		register("BPLane", BPLaneIcon.class, "icons/VPUML/diagram/bpmn/SwimlaneLane.png");
		register("BPMessageFlow", BPMessageFlowIcon.class, "icons/VPUML/diagram/bpmn/ConnMessageFlow.png");
		register("BPPool", BPPoolIcon.class, "icons/VPUML/diagram/bpmn/SwimlanePool.png");
		// BPPoolLane reuses BPLane's class and SwimlaneLane.png.
		register("BPPoolLane", BPLaneIcon.class, "icons/VPUML/diagram/bpmn/SwimlaneLane.png");		
		register("BPSequenceFlow", BPSequenceFlowIcon.class, "icons/VPUML/diagram/bpmn/ConnSequenceFlow.png");
		register("BPStartEvent", BPStartEventIcon.class, "icons/VPUML/diagram/bpmn/EventsStart.png");
		register("BPSubProcess", BPSubProcessIcon.class, "icons/VPUML/diagram/bpmn/ActivitySubProcessColl.png");
		register("BPTask", RoundedBoxIcon.class, "icons/VPUML/diagram/bpmn/ActivitiesTask.png");
		register("BPTextAnnotation", AlignLinesIcon.class, "icons/VPUML/diagram/bpmn/ArtifactTextAnnotation.png");
		register("BusinessRuleBPTask", GridPanelIcon.class,"icons/VPUML/diagram/bpmn/ActivitiesTaskBusinessRule.png");
		register("CancelBPEndEvent", CancelCircleIcon.class, "icons/VPUML/diagram/bpmn/EventCancelEnd.png");
		register("CancelBPIntermediateEvent", CancelCircleIcon2.class, "icons/VPUML/diagram/bpmn/EventCancelIntermediate.png");
		register("CompensationBPEndEvent", RewindFilledIcon.class, "icons/VPUML/diagram/bpmn/EventCompensationEnd.png");
		register("CompensationBPIntermediateEvent", RewindOutlineIcon.class, "icons/VPUML/diagram/bpmn/EventCompensationIntermediate.png");
		register("CompensationBPStartEvent", DropdownArrowsIcon.class, "icons/VPUML/diagram/bpmn/EventCompensationStart.png");
		register("ComplexBPGateway", CrossedDiamondIcon.class, "icons/VPUML/diagram/bpmn/GatewayComplexDecMerge.png");
		register("DataBasedXORBPGateway", BPGatewayIcon.class, "icons/VPUML/diagram/bpmn/GatewayExDescMergeDataBased.png");
		register("DefaultBPSequenceFlow", ArrowRightIcon.class,"icons/VPUML/diagram/bpmn/ConnSequenceFlowDefault.png");
		register("EmbeddedBPSubProcess", RoundedPanelIcon.class,"icons/VPUML/diagram/bpmn/ActivitiesSubProcessEmb.png");
		register("ErrorBPEndEvent", BlueStarBadgeIcon.class, "icons/VPUML/diagram/bpmn/EventExceptionEnd.png");
		register("ErrorBPIntermediateEvent", OrangeSparkleIcon.class, "icons/VPUML/diagram/bpmn/EventExceptionIntermediate.png");
		register("ErrorBPStartEvent", BlueZigzagIcon.class, "icons/VPUML/diagram/bpmn/EventErrorStart.png");
		register("EscalationBPEndEvent", YellowArrowIcon.class, "icons/VPUML/diagram/bpmn/EventEscalationEnd.png");
		register("EscalationBPIntermediateEvent", CircleMarkerIcon.class, "icons/VPUML/diagram/bpmn/EventEscalationIntermediate.png");
		register("EscalationBPStartEvent", BlueCircleIcon.class, "icons/VPUML/diagram/bpmn/EventEscalationStart.png");
		register("EventBasedXORBPGateway", DiamondTargetIcon.class, "icons/VPUML/diagram/bpmn/GatewayExDecMergeEventBased.png");
		register("EventBPSubProcess", RoundedPanelIcon2.class,"icons/VPUML/diagram/bpmn/ActivityEventSubProcess.png");
		register("ExpressionBPSequenceFlow", ExpressionBPSequenceFlowIcon.class,"icons/VPUML/diagram/bpmn/ConnSequenceFlowDiamond.png");
		// HorizontalBPPool reuses BPPool's class and image. VerticalBPPool has its own class and
		// file.
		register("HorizontalBPPool", BPPoolIcon.class,"icons/VPUML/diagram/bpmn/SwimlanePool.png");
		register("IndependentBPSubProcess", IndependentBPSubProcessIcon.class,"icons/VPUML/diagram/bpmn/ActivitiesSubProcessInd.png");
		// The link end and start events have paths only, while LinkBPIntermediateEvent between
		// them also has a class.
		registerIconPath("LinkBPEndEvent","icons/VPUML/diagram/bpmn/EventLinkEnd.png");	
		register("LinkBPIntermediateEvent", LinkBPIntermediateEventIcon.class, "icons/VPUML/diagram/bpmn/EventLinkIntermediate.png");
		registerIconPath("LinkBPStartEvent","icons/VPUML/diagram/bpmn/EventLinkStart.png");	
        register("ManualBPTask", ManualBPTaskIcon.class, "icons/VPUML/diagram/bpmn/ActivitiesTaskManual.png");
		register("MessageBPEndEvent", MessageBPEndEventIcon.class, "icons/VPUML/diagram/bpmn/EventMessageEnd.png");
		register("MessageBPIntermediateEvent", MessageBPIntermediateEventIcon.class, "icons/VPUML/diagram/bpmn/EventMessageIntermediate.png");
		register("MessageBPStartEvent", CircleRectIcon.class, "icons/VPUML/diagram/bpmn/EventMessageStart.png");
		register("MultipleBPEndEvent", PentagonIcon.class, "icons/VPUML/diagram/bpmn/EventMultipleEnd.png");
		register("MultipleBPIntermediateEvent", PentagonOutlineIcon.class, "icons/VPUML/diagram/bpmn/EventMultipleIntermediate.png");
		register("MultipleBPStartEvent", PentagonBadgeIcon.class, "icons/VPUML/diagram/bpmn/EventMultipleStart.png");
		register("ORBPGateway", DiamondIcon.class, "icons/VPUML/diagram/bpmn/GatewayInclusiveDecMergeOr.png");
		register("ParallelMultipleBPIntermediateEvent", CrossIcon.class, "icons/VPUML/diagram/bpmn/EventParallelMultipleIntermediate.png");
		// CancelIcon is used only here. EPCXOROperator uses the separate class CancelIcon2.
		register("ParallelMultipleBPStartEvent", CancelIcon.class, "icons/VPUML/diagram/bpmn/EventParallelMultipleStart.png");
        register("ReceiveBPTask", MailIcon.class, "icons/VPUML/diagram/bpmn/ActivitiesTaskReceive.png");
		register("ReferenceBPSubProcess", ExportIcon.class,"icons/VPUML/diagram/bpmn/ActivitiesSubProcessRef.png");
		register("ReferenceBPTask", DocumentIcon6.class,"icons/VPUML/diagram/bpmn/ActivitiesTaskRef.png");
		register("RuleBPIntermediateEvent", TaskListIcon.class, "icons/VPUML/diagram/bpmn/EventRuleIntermediate.png");
		register("RuleBPStartEvent", EditIcon.class, "icons/VPUML/diagram/bpmn/EventRuleStart.png");
		register("ScriptBPTask", ScriptBPTaskIcon.class, "icons/VPUML/diagram/bpmn/ActivitiesTaskScript.png");
        register("SendBPTask", SendBPTaskIcon.class, "icons/VPUML/diagram/bpmn/ActivitiesTaskSend.png");
		register("ServiceBPTask", RoundedBoxGlyphIcon.class,"icons/VPUML/diagram/bpmn/ActivitiesTaskService.png");
		register("SignalBPEndEvent", CircleUpArrowIcon.class, "icons/VPUML/diagram/bpmn/EventSignalEnd.png");
		register("SignalBPIntermediateEvent", CircleTriangleGlyphIcon.class, "icons/VPUML/diagram/bpmn/EventSignalIntermediate.png");
		register("SignalBPStartEvent", SignalBPStartEventIcon.class, "icons/VPUML/diagram/bpmn/EventSignalStart.png");
		register("TerminateBPEndEvent", TerminateBPEndEventIcon.class, "icons/VPUML/diagram/bpmn/EventTerminateEnd.png");
		register("TimerBPIntermediateEvent", TimerBPIntermediateEventIcon.class, "icons/VPUML/diagram/bpmn/EventTimerIntermediate.png");
		register("TimerBPStartEvent", TimerBPStartEventIcon.class, "icons/VPUML/diagram/bpmn/EventTimerStart.png");
        register("UserBPTask", UserBPTaskIcon.class, "icons/VPUML/diagram/bpmn/ActivitiesTaskUser.png");
		register("VerticalBPPool", VerticalBPPoolIcon.class,"icons/VPUML/diagram/bpmn/SwimlanePoolVertical.png");
		registerIconPath("CRCCard", "icons/VPUML/diagram/crccarddiagram/CRCCard.png");
		register("Abstraction", AbstractionIcon.class,"icons/VPUML/diagram/classdiagram/Abstraction.png");
		register("Access", AccessIcon.class,"icons/VPUML/diagram/classdiagram/Access.png");
		register("Aggregation", AggregationIcon.class,"icons/VPUML/diagram/Aggregation.png");
		register("Association", AssociationIcon.class,"icons/VPUML/diagram/Association.png");
		register("AssociationClass",AssociationClassIcon.class,"icons/VPUML/diagram/classdiagram/AssociationClass.png");
		register("BindingDependency",BindingDependencyIcon.class,"icons/VPUML/diagram/classdiagram/Binding.png");
		register("Class",ClassIcon.class,"icons/VPUML/diagram/classdiagram/Class.png");
		register("Composition",CompositionIcon.class,"icons/VPUML/diagram/Composition.png");
		register("Containment",ContainmentIcon.class,"icons/VPUML/diagram/Containment.png");
		registerIconPath("DataType","icons/VPUML/diagram/DataType.png");
		register("Derive",DeriveIcon.class,"icons/VPUML/diagram/classdiagram/Derive.png");
		register("Enumeration",EnumerationIcon.class,"icons/VPUML/diagram/classdiagram/ClassEnumeration.png");
		register("Generalization",GeneralizationIcon.class,"icons/VPUML/diagram/Generalization.png");
		register("Import",ImportIcon.class,"icons/VPUML/diagram/classdiagram/Import.png");
		register("Instantiation",InstantiationIcon.class,"icons/VPUML/diagram/classdiagram/Instantiate.png");
		register("InterfaceClass",InterfaceClassIcon.class,"icons/VPUML/diagram/classdiagram/ClassInterface.png");
		register("Merge",MergeIcon.class,"icons/VPUML/diagram/classdiagram/Merge.png");
		register("NARY",NARYIcon.class,"icons/VPUML/diagram/classdiagram/Nary.png");
		register("Permission",PermissionIcon.class,"icons/VPUML/diagram/classdiagram/Permission.png");
		register("Primitive",PrimitiveIcon.class,"icons/VPUML/diagram/classdiagram/ClassPrimitive.png");
		registerIconPath("Qualifier","icons/VPUML/diagram/classdiagram/Qualifier.png");
		register("Realization",RealizationIcon.class,"icons/VPUML/diagram/Realization.png");
		register("Refine",RefineIcon.class,"icons/VPUML/diagram/classdiagram/Refine.png");
		register("Substitution",SubstitutionIcon.class,"icons/VPUML/diagram/classdiagram/Substitute.png");
		register("Trace",TraceIcon.class,"icons/VPUML/diagram/classdiagram/Trace.png");
		register("Usage",UsageIcon.class,"icons/VPUML/diagram/classdiagram/Usage.png");
		registerIconPath("AssociationRole","icons/VPUML/diagram/AssociationRole.gif");	
		// ClassifierRole and CollaborationObject carry only a path, and it is the same
		// CommunicationLifeLine.png that CommunicationLifeLine gets together with its class.
		registerIconPath("ClassifierRole","icons/VPUML/diagram/communicationdiagram/CommunicationLifeLine.png");
		// Actor.png is shared by CollaborationActor, CommunicationActor, InteractionActor,
		// ObjectActor and Actor.
		registerIconPath("CollaborationActor", "icons/VPUML/diagram/usecasediagram/Actor.png");
		registerIconPath("CollaborationLink", "icons/VPUML/diagram/Association.png");
		registerIconPath("CollaborationMessageFrom", "icons/VPUML/diagram/communicationdiagram/MessageFrom.png");
		registerIconPath("CollaborationMessageTo", "icons/VPUML/diagram/communicationdiagram/MessageTo.png");
		registerIconPath("CollaborationObject", "icons/VPUML/diagram/communicationdiagram/CommunicationLifeLine.png");
		register("CollaborationSwimLane", CollaborationSwimLaneIcon.class,"icons/VPUML/diagram/communicationdiagram/HorizontalSwimlane.png");
		register("BoundaryCommunicationLifeLine", BoundaryCommunicationLifeLineIcon.class,"icons/VPUML/diagram/communicationdiagram/BoundaryCommLifeLines.png");
		// Every *CommunicationMessage name uses CallCommunicationMessageIcon with MessageFrom.png,
		// and every *CommunicationReverseMessage name uses CallCommunicationReverseMessageIcon
		// with MessageTo.png. The forward and reverse entries come in matched pairs.
		register("CallCommunicationMessage", CallCommunicationMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageFrom.png");
		register("CallCommunicationReverseMessage", CallCommunicationReverseMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageTo.png");
		register("CommunicationActor", CommunicationActorIcon.class,"icons/VPUML/diagram/usecasediagram/Actor.png");
		register("CommunicationLifeLine", CommunicationLifeLineIcon.class,"icons/VPUML/diagram/communicationdiagram/CommunicationLifeLine.png");
		register("CommunicationMessage", CallCommunicationMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageFrom.png");
		register("CommunicationReverseMessage", CallCommunicationReverseMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageTo.png");
		register("ControlCommunicationLifeLine", ControlCommunicationLifeLineIcon.class,"icons/VPUML/diagram/communicationdiagram/ControlCommLifeLines.png");
		register("DestroyCommunicationMessage", CallCommunicationMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageFrom.png");
		register("DestroyCommunicationReverseMessage", CallCommunicationReverseMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageTo.png");
		register("EntityCommunicationLifeLine", EntityCommunicationLifeLineIcon.class,"icons/VPUML/diagram/communicationdiagram/EntityCommLifeLines.png");
		register("InteractionLifeLineLink", InteractionLifeLineLinkIcon.class, "icons/VPUML/diagram/Association.png");
		register("ReturnCommunicationMessage", CallCommunicationMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageFrom.png");
		register("ReturnCommunicationReverseMessage", CallCommunicationReverseMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageTo.png");
		register("SendCommunicationMessage", CallCommunicationMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageFrom.png");
		register("SendCommunicationReverseMessage", CallCommunicationReverseMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageTo.png");
		register("SequenceCommunicationMessage", CallCommunicationMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageFrom.png");
		register("SequenceCommunicationReverseMessage", CallCommunicationReverseMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageTo.png");
		register("TerminateCommunicationMessage", CallCommunicationMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageFrom.png");
		register("TerminateCommunicationReverseMessage", CallCommunicationReverseMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageTo.png");
		register("UninterpretedCommunicationMessage", CallCommunicationMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageFrom.png");
		register("UninterpretedCommunicationReverseMessage", CallCommunicationReverseMessageIcon.class,"icons/VPUML/diagram/communicationdiagram/MessageTo.png");
		register("Component", ComponentIcon.class,"icons/VPUML/diagram/Component.png");
		// ComponentInstance has a path only, the same Component.png that Component has with its
		// class.
		registerIconPath("ComponentInstance", "icons/VPUML/diagram/Component.png");
		registerIconPath("ComponentInterface", "icons/VPUML/diagram/Interface.png");
		registerIconPath("ComponentObject", "icons/VPUML/diagram/InstanceSpecification.png");		
		register("Collaboration2", Collaboration2Icon.class,"icons/VPUML/diagram/compositestructure/Collaboration.png");
		register("CollaborationOccurrence", CollaborationOccurrenceIcon.class,"icons/VPUML/diagram/compositestructure/CollaborationOccurrence.png");
		registerIconPath("CollaborationRole", "icons/VPUML/diagram/Association.png");
		register("Occurrence", OccurrenceIcon.class,"icons/VPUML/diagram/compositestructure/Occurrence.png");
		register("Part", PartIcon.class,"icons/VPUML/diagram/compositestructure/Part.png");
		register("Port", PortIcon.class,"icons/VPUML/diagram/Port.png");
		register("Property", PropertyIcon.class,"icons/VPUML/diagram/compositestructure/Property.png");
		register("Represents", RepresentsIcon.class,"icons/VPUML/diagram/compositestructure/Represent.png");
		// StructuredClass reuses Class.png and StructuredInterface reuses Interface.png, but each
		// has a class of its own.
		register("StructuredClass", StructuredClassIcon.class,"icons/VPUML/diagram/classdiagram/Class.png");
		register("StructuredInterface", StructuredInterfaceIcon.class,"icons/VPUML/diagram/Interface.png");
		register("CallConversationLink", CallConversationLinkIcon.class,"icons/VPUML/diagram/conversationdiagram/CallConversation.png");
		register("SubConversationLink", SubConversationLinkIcon.class,"icons/VPUML/diagram/conversationdiagram/SubConversation.png");
		register("DFBidirectionalDataFlow", DFBidirectionalDataFlowIcon.class,"icons/VPUML/diagram/dfdiagram/BiDirectionDataFlow.png");
		register("DFDataFlow", DFDataFlowIcon.class,"icons/VPUML/diagram/dfdiagram/DataFlow.png");
		register("DFDataStore", DFDataStoreIcon.class,"icons/VPUML/diagram/dfdiagram/Datastore.png");
		register("DFExternalEntity", DFExternalEntityIcon.class,"icons/VPUML/diagram/dfdiagram/ExternalEntity.png");
		register("DFProcess", DFProcessIcon.class,"icons/VPUML/diagram/dfdiagram/ProcessBox.png");
		register("DTBDecisionTable", DTBDecisionTableIcon.class,"icons/VPUML/diagram/decisiontablediagram/DecisionTable.png");
		register("DTBDecisionTableAssociation", DTBDecisionTableAssociationIcon.class,"icons/VPUML/diagram/decisiontablediagram/Association.png");
		register("Artifact", ArtifactIcon.class,"icons/VPUML/diagram/deploymentdiagram/Artifact.png");
		register("Deployment", DeploymentIcon.class,"icons/VPUML/diagram/deploymentdiagram/DeployFrom.png");
		register("DeploymentSpecification", DeploymentSpecificationIcon.class,"icons/VPUML/diagram/deploymentdiagram/DeploymentSpecification.png");
		register("DeviceNode", DeviceNodeIcon.class,"icons/VPUML/diagram/deploymentdiagram/DeviceNode.png");
		register("ExecutionEnvironmentNode", ExecutionEnvironmentNodeIcon.class,"icons/VPUML/diagram/deploymentdiagram/ExecutionEnvironmentNode.png");
		register("Manifestation", ManifestationIcon.class,"icons/VPUML/diagram/deploymentdiagram/Manifest.png");
		register("Node", NodeIcon.class,"icons/VPUML/diagram/deploymentdiagram/Node.png");
		// NodeInstance has a path only, the same Node.png that Node has with its class.
		registerIconPath("NodeInstance", "icons/VPUML/diagram/deploymentdiagram/Node.png");
		// The Analysis names are all path-only. AnalysisDiagramTransitor and AnalysisTransitor
		// point at the same Transitor.png.
		registerIconPath("AnalysisDiagramGroupNode", "icons/VPUML/diagram/analysisdiagram/DiagramGroupNode.png");
		registerIconPath("AnalysisDiagramNode", "icons/VPUML/diagram/analysisdiagram/DiagramNode.png");
		registerIconPath("AnalysisDiagramTransitor", "icons/VPUML/diagram/analysisdiagram/Transitor.png");
		registerIconPath("AnalysisModelGroupNode", "icons/VPUML/diagram/analysisdiagram/ModelGroupNode.png");
		registerIconPath("AnalysisModelNode", "icons/VPUML/diagram/analysisdiagram/ModelNode.png");
		registerIconPath("AnalysisParentChild", "icons/VPUML/diagram/analysisdiagram/ParentChild.png");
		registerIconPath("AnalysisReference", "icons/VPUML/diagram/analysisdiagram/Reference.png");
		registerIconPath("AnalysisRelationship", "icons/VPUML/diagram/analysisdiagram/Relationship.png");
		registerIconPath("AnalysisSubDiagram", "icons/VPUML/diagram/analysisdiagram/Subdiagram.png");
		registerIconPath("AnalysisTransitor", "icons/VPUML/diagram/analysisdiagram/Transitor.png");
		registerIconPath("AnalysisUsed", "icons/VPUML/diagram/analysisdiagram/Used.png");
		registerIconPath("AnalysisView", "icons/VPUML/diagram/analysisdiagram/View.png");
		registerIconPath("AnalysisViewGroupNode", "icons/VPUML/diagram/analysisdiagram/ViewGroupNode.png");
		registerIconPath("AnalysisViewNode", "icons/VPUML/diagram/analysisdiagram/ViewNode.png");
		registerIconPath("ArchiMateAccess", "icons/VPUML/diagram/archimatediagram/AccessWithArrow.png");
		register("ArchiMateAggregation", ArchiMateAggregationIcon.class,"icons/VPUML/diagram/archimatediagram/Aggregation.png");
		register("ArchiMateApplicationCollaboration",ArchiMateApplicationCollaborationIcon.class,"icons/VPUML/diagram/archimatediagram/ApplicationCollaboration.png");
		register("ArchiMateApplicationComponent", ArchiMateApplicationComponentIcon.class,"icons/VPUML/diagram/archimatediagram/ApplicationComponent.png");
		register("ArchiMateApplicationFunction", ArchiMateApplicationFunctionIcon.class,"icons/VPUML/diagram/archimatediagram/ApplicationFunction.png");
		register("ArchiMateApplicationInteraction",ArchiMateApplicationInteractionIcon.class,"icons/VPUML/diagram/archimatediagram/ApplicationInteraction.png");
		register("ArchiMateApplicationInterface",ArchiMateApplicationInterfaceIcon.class,"icons/VPUML/diagram/archimatediagram/ApplicationInterface.png");
		register("ArchiMateApplicationService",ArchiMateApplicationServiceIcon.class,"icons/VPUML/diagram/archimatediagram/ApplicationService.png");
		register("ArchiMateArtifact", ArchiMateArtifactIcon.class,"icons/VPUML/diagram/archimatediagram/Artifact.png");
		register("ArchiMateAssessment", ArchiMateAssessmentIcon.class,"icons/VPUML/diagram/archimatediagram/Assessment.png");
		register("ArchiMateAssignment", ArchiMateAssignmentIcon.class,"icons/VPUML/diagram/archimatediagram/Assignment.png");
		register("ArchiMateAssociation", ArchiMateAssociationIcon.class,"icons/VPUML/diagram/archimatediagram/Association.png");
		register("ArchiMateBusinessActor", ArchiMateBusinessActorIcon.class,"icons/VPUML/diagram/archimatediagram/BusinessActor.png");
		// These four business elements use generic shape classes, while the neighbouring ArchiMate
		// entries use classes named after the element.
		register("ArchiMateBusinessCollaboration", OvalArcIcon.class,"icons/VPUML/diagram/archimatediagram/BusinessCollaboration.png");
		register("ArchiMateBusinessEvent", CapsuleIcon.class,"icons/VPUML/diagram/archimatediagram/BusinessEvent.png");
		register("ArchiMateBusinessFunction", HouseIcon.class,"icons/VPUML/diagram/archimatediagram/BusinessFunction.png");
		register("ArchiMateBusinessInteraction", SplitCircleIcon.class,"icons/VPUML/diagram/archimatediagram/BusinessInteraction.png");
		register("ArchiMateBusinessInterface", ArchiMateBusinessInterfaceIcon.class,"icons/VPUML/diagram/archimatediagram/BusinessInterface.png");
		register("ArchiMateBusinessObject", ArchiMateBusinessObjectIcon.class,"icons/VPUML/diagram/archimatediagram/BusinessObject.png");
		register("ArchiMateBusinessProcess", ArchiMateBusinessProcessIcon.class,"icons/VPUML/diagram/archimatediagram/BusinessProcess.png");
		register("ArchiMateBusinessRole", ArchiMateBusinessRoleIcon.class,"icons/VPUML/diagram/archimatediagram/BusinessRole.png");
		register("ArchiMateBusinessService", ArchiMateBusinessServiceIcon.class,"icons/VPUML/diagram/archimatediagram/BusinessService.png");
		register("ArchiMateCommunicationPath",ArchiMateCommunicationPathIcon.class,"icons/VPUML/diagram/archimatediagram/CommunicationPath.png");
		register("ArchiMateCommunicationPathBox",ArchiMateCommunicationPathBoxIcon.class,"icons/VPUML/diagram/archimatediagram/CommunicationBox.png");
		register("ArchiMateComposition", ArchiMateCompositionIcon.class,"icons/VPUML/diagram/archimatediagram/Composition.png");
		register("ArchiMateConstraint", ArchiMateConstraintIcon.class,"icons/VPUML/diagram/archimatediagram/Constraint.png");
		register("ArchiMateContract", ArchiMateContractIcon.class,"icons/VPUML/diagram/archimatediagram/Contract.png");
		register("ArchiMateDataObject", ArchiMateDataObjectIcon.class,"icons/VPUML/diagram/archimatediagram/DataObject.png");
		register("ArchiMateDeliverable", ArchiMateDeliverableIcon.class,"icons/VPUML/diagram/archimatediagram/Deliverable.png");
		registerIconPath("ArchiMateDerived","icons/VPUML/diagram/archimatediagram/Derived.png");
		register("ArchiMateDevice", ArchiMateDeviceIcon.class,"icons/VPUML/diagram/archimatediagram/Device.png");
		register("ArchiMateDriver", ArchiMateDriverIcon.class,"icons/VPUML/diagram/archimatediagram/Driver.png");
		register("ArchiMateFlow", ArchiMateFlowIcon.class,"icons/VPUML/diagram/archimatediagram/Flow.png");
		register("ArchiMateGap", ArchiMateGapIcon.class,"icons/VPUML/diagram/archimatediagram/Gap.png");
		register("ArchiMateGoal", ArchiMateGoalIcon.class,"icons/VPUML/diagram/archimatediagram/Goal.png");
		register("ArchiMateGrouping", ArchiMateGroupingIcon.class,"icons/VPUML/diagram/archimatediagram/Grouping.png");
		register("ArchiMateInfluence", ArchiMateInfluenceIcon.class,"icons/VPUML/diagram/archimatediagram/Influence.png");
		register("ArchiMateInfrastructureFunction", ArchiMateInfrastructureFunctionIcon.class,"icons/VPUML/diagram/archimatediagram/InfrastructureFunction.png");
		register("ArchiMateInfrastructureInterface", ArchiMateInfrastructureInterfaceIcon.class,"icons/VPUML/diagram/archimatediagram/InfrastructureInterface.png");
		register("ArchiMateInfrastructureService", ArchiMateInfrastructureServiceIcon.class,"icons/VPUML/diagram/archimatediagram/InfrastructureService.png");
		// ArchiMateJunction uses DiscIcon, not the JunctionIcon that the state-diagram Junction
		// uses.
		register("ArchiMateJunction", DiscIcon.class,"icons/VPUML/diagram/archimatediagram/Junction.png");
		register("ArchiMateLocation", MarkerIcon2.class,"icons/VPUML/diagram/archimatediagram/Location.png");
		register("ArchiMateMeaning", ArchiMateMeaningIcon.class,"icons/VPUML/diagram/archimatediagram/Meaning.png");
		register("ArchiMateNetwork", ArchiMateNetworkIcon.class,"icons/VPUML/diagram/archimatediagram/Network.png");
		register("ArchiMateNetworkBox", ArchiMateNetworkBoxIcon.class,"icons/VPUML/diagram/archimatediagram/NetworkBox.png");
		register("ArchiMateNode", ArchiMateNodeIcon.class,"icons/VPUML/diagram/archimatediagram/Node.png");
		register("ArchiMatePlateau", ArchiMatePlateauIcon.class,"icons/VPUML/diagram/archimatediagram/Plateau.png");
		register("ArchiMatePrinciple", ArchiMatePrincipleIcon.class,"icons/VPUML/diagram/archimatediagram/Principle.png");
		register("ArchiMateProduct", ArchiMateProductIcon.class, "icons/VPUML/diagram/archimatediagram/Product.png");
		register("ArchiMateProvide", ArchiMateProvideIcon.class,"icons/VPUML/diagram/archimatediagram/Provide.png");
		register("ArchiMateRealization", ArchiMateRealizationIcon.class,"icons/VPUML/diagram/archimatediagram/Realization.png");
		register("ArchiMateRepresentation", ArchiMateRepresentationIcon.class,"icons/VPUML/diagram/archimatediagram/Representation.png");
		register("ArchiMateRequire", ArchiMateRequireIcon.class,"icons/VPUML/diagram/archimatediagram/Require.png");
		register("ArchiMateRequirement", ArchiMateRequirementIcon.class,"icons/VPUML/diagram/archimatediagram/Requirement.png");
		register("ArchiMateSpecialization", ArchiMateSpecializationIcon.class,"icons/VPUML/diagram/archimatediagram/Specialization.png");
		register("ArchiMateStakeholder", ArchiMateStakeholderIcon.class,"icons/VPUML/diagram/archimatediagram/Stakeholder.png");
		register("ArchiMateSystemSoftware", ArchiMateSystemSoftwareIcon.class,"icons/VPUML/diagram/archimatediagram/SystemSoftware.png");
		register("ArchiMateTriggering", ArchiMateTriggeringIcon.class,"icons/VPUML/diagram/archimatediagram/Triggering.png");
		register("ArchiMateUsedBy", ArchiMateUsedByIcon.class,"icons/VPUML/diagram/archimatediagram/UsedBy.png");
		register("ArchiMateValue", ArchiMateValueIcon.class,"icons/VPUML/diagram/archimatediagram/Value.png");
		register("ArchiMateWorkPackage", ArchiMateWorkPackageIcon.class,"icons/VPUML/diagram/archimatediagram/WorkPackage.png");

		register("BMMAssessment", BMMAssessmentIcon.class,"icons/VPUML/diagram/bmm/Assessment.png");
		register("BMMAsset", BMMAssetIcon.class,"icons/VPUML/diagram/bmm/Asset.png");
		register("BMMBusinessPolicy", BMMBusinessPolicyIcon.class,"icons/VPUML/diagram/bmm/BusinessPolicy.png");
		register("BMMBusinessProcess", BMMBusinessProcessIcon.class,"icons/VPUML/diagram/bmm/BusinessProcess.png");
		register("BMMBusinessRule", BMMBusinessRuleIcon.class,"icons/VPUML/diagram/bmm/BusinessRule.png");
		// BMMComposition points at the shared Composition.png under diagram/, not a file in the
		// bmm/ folder.
		register("BMMComposition", BMMCompositionIcon.class,"icons/VPUML/diagram/Composition.png");
		register("BMMEnd", BMMEndIcon.class,"icons/VPUML/diagram/bmm/End.png");
		register("BMMExternalInfluencer", BMMExternalInfluencerIcon.class,"icons/VPUML/diagram/bmm/ExternalInfluencer.png");
		register("BMMGoal", BMMGoalIcon.class,"icons/VPUML/diagram/bmm/Goal.png");
		// These four BMM elements use generic shape classes rather than BMM-named ones.
		register("BMMInfluencingOrganization", DoubleCircleIcon.class,"icons/VPUML/diagram/bmm/InfluencingOrganization.png");
		register("BMMInternalInfluencer", BadgeIcon.class,"icons/VPUML/diagram/bmm/InternalInfluencer.png");
		register("BMMLiability", SearchIcon.class,"icons/VPUML/diagram/bmm/Liability.png");
		register("BMMMeans", LightbulbIcon.class,"icons/VPUML/diagram/bmm/Means.png");
		register("BMMMission", BMMMissionIcon.class,"icons/VPUML/diagram/bmm/Mission.png");
		register("BMMObjective", BMMObjectiveIcon.class,"icons/VPUML/diagram/bmm/Objective.png");
		register("BMMOrganizationUnit", BMMOrganizationUnitIcon.class,"icons/VPUML/diagram/bmm/OrganizationUnit.png");
		register("BMMPotentialReward", BMMPotentialRewardIcon.class,"icons/VPUML/diagram/bmm/PotentialReward.png");
		// The general BMMRelationship key has only a path. Each specific *BMMRelationship above
		// has a class.
		registerIconPath("BMMRelationship", "icons/VPUML/diagram/bmm/DirectionalGenericConnector.png");
		register("BMMRisk", BMMRiskIcon.class,"icons/VPUML/diagram/bmm/Risk.png");
		register("BMMStrategy", BMMStrategyIcon.class,"icons/VPUML/diagram/bmm/Strategy.png");
		register("BMMTactic", BMMTacticIcon.class,"icons/VPUML/diagram/bmm/Tactic.png");		
		register("BMMVision", BMMVisionIcon.class,"icons/VPUML/diagram/bmm/Vision.png");

		register("BPCallActivity", BPCallActivityIcon.class, "icons/VPUML/diagram/bpmn/CallActivity.png");

		register("BPCallChoreographyActivity", BPCallChoreographyActivityIcon.class, "icons/VPUML/diagram/bpmn/CallChoreographyActivity.png");
		register("BPChoreographySubProcess", BPChoreographySubProcessIcon.class, "icons/VPUML/diagram/bpmn/ChoreographySubProcess.png");
		register("BPChoreographyTask", BPChoreographyTaskIcon.class, "icons/VPUML/diagram/bpmn/ChoreographyTask.png");
		register("BPDataAssociation", BPCompensationAssociationIcon.class, "icons/VPUML/diagram/bpmn/ConnAssociationArrow.png");
		register("BPDataInput", BPDataInputIcon.class, "icons/VPUML/diagram/bpmn/ArtifactDataInput.png");
		register("BPDataOutput", BPDataOutputIcon.class, "icons/VPUML/diagram/bpmn/ArtifactDataOutput.png");
		register("BPDataStore", BPDataStoreIcon.class, "icons/VPUML/diagram/bpmn/ArtifactDataStore.png");
		registerIconPath("BPMessage","icons/VPUML/diagram/bpmn/Message.png");	
		registerIconPath("BrainstormNote","icons/VPUML/diagram/corkboard/StickyNote.png");
		//Rule model
		register("BusinessRule", DocumentTextIcon.class,"icons/VPUML/diagram/businessrulediagram/BusinessRule.png");
		register("BusinessRuleAssociation", BusinessRuleAssociationIcon.class,"icons/VPUML/diagram/businessrulediagram/RuleRelationship.png");
		register("BusinessRuleGroup", StackedPagesIcon.class,"icons/VPUML/diagram/businessrulediagram/BusinessRuleGroup.png");
		register("Callout", CalloutIcon.class,"icons/VPUML/diagram/Annotation.png");
		registerIconPath("CallConversation","icons/VPUML/diagram/conversationdiagram/CallConversationShape.png");
		// ConditionalNodeWithRegions reuses ConditionalNode's class and image, and
		// LoopNodeWithRegions does the same with LoopNode's.
		register("ConditionalNodeWithRegions", ConditionalNodeIcon.class,"icons/VPUML/diagram/activitydiagram/ConditionalNode.png");
		registerIconPath("ConstraintElement", "icons/VPUML/diagram/Constrain.png");
		registerIconPath("ConversationCommunication","icons/VPUML/diagram/conversationdiagram/CommunicationShape.png");
		register("ConversationLink", ConversationLinkIcon.class,"icons/VPUML/diagram/conversationdiagram/Communication.png");
		register("ConversationParticipant", ConversationParticipantIcon.class,"icons/VPUML/diagram/conversationdiagram/Participant.png");
		register("DBTriggerContainer", DBTriggerContainerIcon.class,"icons/VPUML/diagram/erdiagram/TriggerContainer.png");
		registerIconPath("DMBusinessDecision","icons/VPUML/diagram/decisionmodeldiagram/Decision.png");
		registerIconPath("DMDecisionRuleFamilyRelationship", "icons/VPUML/diagram/decisionmodeldiagram/DecisionRuleFamilyRelationship.png");
		registerIconPath("DMInfluence", "icons/VPUML/diagram/decisionmodeldiagram/Influence.png");
		registerIconPath("DMRuleFamily", "icons/VPUML/diagram/decisionmodeldiagram/RuleFamily.png");
		register("EPCXOROperator", CancelIcon2.class,"icons/VPUML/diagram/epcdiagram/OperatorXOR.png");
		register("EPCAndOperator", EPCAndOperatorIcon.class, "icons/VPUML/diagram/epcdiagram/OperatorAnd.png");
		register("EPCControlFlow", EPCControlFlowIcon.class, "icons/VPUML/diagram/epcdiagram/ControlFlow.png");
		register("EPCEvent", EPCEventIcon.class, "icons/VPUML/diagram/epcdiagram/Event.png");
		register("EPCFunction", RoundedFrameIcon.class,"icons/VPUML/diagram/epcdiagram/Function.png");	
		register("EPCInformationFlow", ChevronLineIcon.class,"icons/VPUML/diagram/epcdiagram/InformationFlow.png");
		register("EPCInformationResource", TrayIcon.class, "icons/VPUML/diagram/epcdiagram/InformationResource.png");
		register("EPCOrganizationUnit", EllipseLineIcon.class,"icons/VPUML/diagram/epcdiagram/OrganisationUnit.png");
		register("EPCOrganizationUnitAssignment", BarIcon2.class,"icons/VPUML/diagram/epcdiagram/OrganizationUnitAssignment.png");
		register("EPCOrOperator", CircleChevronIcon.class, "icons/VPUML/diagram/epcdiagram/OperatorOr.png");
		register("EPCProcessPath", HexTagIcon.class,"icons/VPUML/diagram/epcdiagram/ProcessPath.png"); 
		register("EPCRole", TrayIcon2.class,"icons/VPUML/diagram/epcdiagram/Role.png");
		register("EPCSystem",ColumnsIcon.class,"icons/VPUML/diagram/epcdiagram/System.png");
		// SelfFact.png is shared by FactType, FactTypeArrow and the path-only OppositeFactType.
		register("FactType", FactTypeIcon.class,"icons/VPUML/diagram/factdiagram/SelfFact.png");
		register("FactTypeArrow", FactTypeArrowIcon.class,"icons/VPUML/diagram/factdiagram/SelfFact.png");
		register("Freehand", FreehandIcon.class,"icons/VPUML/diagram/Freehand.png");
		registerIconPath("GeneralizationSet","icons/VPUML/diagram/GeneralizationSet.png");
		register("Glossary", GlossaryIcon.class,"icons/VPUML/diagram/factdiagram/TermShape.png");
		// GlossaryFactConnector reuses FactTypeArrowIcon but points at a different file, Fact.png.
		register("GlossaryFactConnector", FactTypeArrowIcon.class,"icons/VPUML/diagram/factdiagram/Fact.png");
		register("GlossaryFactTypeAssociation",GlossaryFactTypeAssociationIcon.class,"icons/VPUML/diagram/factdiagram/Association.png");
		register("InteractionDiagramDurationConstraintConnector",InteractionDiagramDurationConstraintConnectorIcon.class,"icons/VPUML/diagram/sequencediagram/DurationConstraint.png");
		register("Link", LinkIcon.class,"icons/VPUML/diagram/Association.png");
		register("LoopNodeWithRegions", FolderIcon.class,"icons/VPUML/diagram/activitydiagram/LoopNode.png");
		register("MindConnector", MindConnectorIcon.class,"icons/VPUML/diagram/mindmapdiagram/Connector.png");
		register("MindLink", MindLinkIcon.class,"icons/VPUML/diagram/mindmapdiagram/Link.png");
		register("MindMapNode", MindMapNodeIcon.class,"icons/VPUML/diagram/mindmapdiagram/Node.png");
		register("OCLine", OCLineIcon.class,"icons/VPUML/diagram/organizationchart/OCLink.png");
		register("OCUnit", OCUnitIcon.class,"icons/VPUML/diagram/organizationchart/OCUnit.png");
		registerIconPath("OppositeFactType", "icons/VPUML/diagram/factdiagram/SelfFact.png");
		register("Oval", OvalIcon.class,"icons/VPUML/diagram/Oval.png");
		register("PMProcess", PMProcessIcon.class,"icons/VPUML/diagram/processmapdiagram/Process.png");
		register("PMProcessLink", PMProcessLinkIcon.class,"icons/VPUML/diagram/processmapdiagram/ProcessLink.png");
		register("PMReceive", PMReceiveIcon.class,"icons/VPUML/diagram/processmapdiagram/Receive.png");
		register("PMSend", PMSendIcon.class,"icons/VPUML/diagram/processmapdiagram/Send.png");
		register("Polygon", PolygonIcon.class,"icons/VPUML/diagram/Polygon.png");
		// Rectangle points at RoundedRectangle.png.
		register("Rectangle", RectangleIcon.class,"icons/VPUML/diagram/RoundedRectangle.png");
		// The three REST names share one class and have no path. Together with SubLevelInFlow and
		// SubLevelOutFlow they are the only class-only entries before the IconTable loop.
		registerIconClass("RestResource", RestResourceIcon.class);
		registerIconClass("RestResourceRequestBody", RestResourceIcon.class);
		registerIconClass("RestResourceResponseBody", RestResourceIcon.class);
		register("RoleBinding", RoleBindingIcon.class,"icons/VPUML/diagram/servicesarchitecturediagram/RoleBinding.png");
		register("RQRefine", RQRefineIcon.class,"icons/VPUML/diagram/requirementdiagram/Refine.png");
		register("RQTrace", RQTraceIcon.class,"icons/VPUML/diagram/requirementdiagram/Trace.png");
		// All SE names point at the same FreehandShapes.png and carry no class, so they differ
		// only in their key.
		registerIconPath("SEVPRectangle", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SEArc", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SEBezierSurfaceTextShape", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SEChord", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SECurveShape", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SEDiamond", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SEDoubleArrowShape", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SEEllipse", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SEHexagon", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SEIsoscelesTrapezoid", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SEIsoscelesTriangle", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SELabelLine", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SEParallelogram", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SEPie", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SERectangleShape", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SERegularPolygonShape", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SERoundedRectangle", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SERoundRectangleShape", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SESingleArrowShape", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SESpiralShape", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SEText", "icons/VPUML/diagram/FreehandShapes.png");
		registerIconPath("SETrapezoid", "icons/VPUML/diagram/FreehandShapes.png");

		register("Stereotype", StereotypeIcon.class,"icons/VPUML/diagram/Stereotype.png");
		register("StructuredActivityRegion", StructuredActivityRegionIcon.class,"icons/VPUML/diagram/activitydiagram/Region.png");
		register("StructuredConnector", StructuredConnectorIcon.class,"icons/VPUML/diagram/Connector.png");
		registerIconPath("SubConversation","icons/VPUML/diagram/conversationdiagram/SubConversationShape.png");
		registerIconClass("SubLevelInFlow", SubLevelInFlowIcon.class);
		registerIconClass("SubLevelOutFlow", SubLevelOutFlowIcon.class);
		register("SysMLActivityBlock", SysMLActivityBlockIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/ActivityBlock.png");
		registerIconPath("SysMLAllocate","icons/VPUML/diagram/Allocate.png");
		// SysMLAssociationBlock and SysMLBindingConnector share one class, but their files are
		// both named BindingConnector.png and sit in different folders, internalblockdiagram and
		// parametricdiagram.
		register("SysMLAssociationBlock", SysMLAssociationBlockIcon.class,"icons/VPUML/diagram/internalblockdiagram/BindingConnector.png");
		register("SysMLBindingConnector", SysMLAssociationBlockIcon.class,"icons/VPUML/diagram/parametricdiagram/BindingConnector.png");
		register("SysMLBlock", SysMLBlockIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/Block.png");
		register("SysMLConstraintBlock", SysMLConstraintBlockIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/ConstraintBlock.png");
		register("SysMLConstraintParameter",SysMLConstraintParameterIcon.class,"icons/VPUML/diagram/parametricdiagram/ConstraintParameter.png");
		register("SysMLConstraintProperty", SysMLConstraintPropertyIcon.class,"icons/VPUML/diagram/parametricdiagram/ConstraintProperty.png");
		register("SysMLCopy", SysMLCopyIcon.class,"icons/VPUML/diagram/requirementdiagram/Copy.png");
		register("SysMLFlowPort", SysMLFlowPortIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/FlowPort.png");
		register("SysMLFlowSpecification", SysMLFlowSpecificationIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/FlowSpecification.png");
		register("SysMLItemFlow", SysMLItemFlowIcon.class,"icons/VPUML/diagram/internalblockdiagram/ItemFlow.png");
		register("SysMLNamespaceCompartment",FolderIcon2.class,"icons/VPUML/diagram/blockdefinitiondiagram/NamespaceCompartment.png");
		register("SysMLParticipantProperty", SysMLParticipantPropertyIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/ParticipantProperty.png");	
		register("SysMLPartProperty", SysMLPartPropertyIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/PartProperty.png");
		register("SysMLProperty", SysMLPropertyIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/Property.png");
		register("SysMLQuantityKind", SysMLQuantityKindIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/QuantityKind.png");
		register("SysMLReferenceProperty",SysMLReferencePropertyIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/ReferenceProperty.png");
		register("SysMLSignal", ExchangeIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/Signal.png");
		register("SysMLStructureCompartment", DocumentIcon4.class,"icons/VPUML/diagram/blockdefinitiondiagram/StructureCompartment.png");
		register("SysMLUnit", SysMLUnitIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/Unit.png");
		register("SysMLValueProperty", SysMLValuePropertyIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/ValueProperty.png");
		register("SysMLValueType", SysMLValueTypeIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/ValueType.png");
		register("TimeConstraint", TimeConstraintIcon.class,"icons/VPUML/diagram/sequencediagram/TimeConstraint.png");
		registerIconPath("UIButton","icons/VPUML/diagram/userinterface/Button.png");
		registerIconPath("UICheckBox","icons/VPUML/diagram/userinterface/CheckBox.png");
		registerIconPath("UIComboBox","icons/VPUML/diagram/userinterface/ComboBox.png");
		registerIconPath("UIFrame","icons/VPUML/diagram/userinterface/Frame.png");
		registerIconPath("UILabel","icons/VPUML/diagram/userinterface/Label.png");
		registerIconPath("UIList","icons/VPUML/diagram/userinterface/List.png");
		registerIconPath("UIMenubar","icons/VPUML/diagram/userinterface/Menubar.png");
		registerIconPath("UIPanel","icons/VPUML/diagram/userinterface/Panel.png");
		registerIconPath("UIPasswordField","icons/VPUML/diagram/userinterface/PasswordField.png");
		registerIconPath("UIProgressBar","icons/VPUML/diagram/userinterface/ProgressBar.png");
		registerIconPath("UIRadioButton","icons/VPUML/diagram/userinterface/RadioButton.png");
		// UIScrollBar uses the same VerticalScrollBar.png as VerticalUIScrollBar further down.
		registerIconPath("UIScrollBar","icons/VPUML/diagram/userinterface/VerticalScrollBar.png");
		registerIconPath("UISeparator","icons/VPUML/diagram/userinterface/Separator.png");
		registerIconPath("UISlider","icons/VPUML/diagram/userinterface/Slider.png");
		registerIconPath("UISpinner","icons/VPUML/diagram/userinterface/Spinner.png");
		registerIconPath("UITabbedHeader","icons/VPUML/diagram/userinterface/TabbedHeader.png");
		registerIconPath("UITable","icons/VPUML/diagram/userinterface/Table.png");
		registerIconPath("UITextArea","icons/VPUML/diagram/userinterface/TextArea.png");
		registerIconPath("UITextField","icons/VPUML/diagram/userinterface/TextField.png");
		registerIconPath("UIToggleButton","icons/VPUML/diagram/userinterface/ToggleButton.png");
		registerIconPath("UITree","icons/VPUML/diagram/userinterface/Tree.png");
		registerIconPath("UIWebButtonInput","icons/VPUML/diagram/userinterface/WCButtonInput.png");
		registerIconPath("UIWebCheckBoxInput","icons/VPUML/diagram/userinterface/WCCheckBox.png");
		registerIconPath("UIWebComboBox","icons/VPUML/diagram/userinterface/WCComboBox.png");
		registerIconPath("UIWebFileInput","icons/VPUML/diagram/userinterface/WCFileInput.png");
		registerIconPath("UIWebLabel","icons/VPUML/diagram/userinterface/WCLabel.png");
		registerIconPath("UIWebList","icons/VPUML/diagram/userinterface/WCList.png");
		registerIconPath("UIWebPanel","icons/VPUML/diagram/userinterface/WCPanel.png");
		registerIconPath("UIWebPasswordInput","icons/VPUML/diagram/userinterface/WCPasswordField.png");
		registerIconPath("UIWebRadioInput","icons/VPUML/diagram/userinterface/WCRadioButton.png");
		registerIconPath("UIWebResetInput","icons/VPUML/diagram/userinterface/WCResetButtonInput.png");
		registerIconPath("UIWebSubmitInput","icons/VPUML/diagram/userinterface/WCSubmitButtonInput.png");
		registerIconPath("UIWebTextArea","icons/VPUML/diagram/userinterface/WCTextArea.png");
		registerIconPath("UIWebTextInput","icons/VPUML/diagram/userinterface/WCTextField.png");
		register("EntityBeanClass", EntityBeanClassIcon.class,"icons/VPUML/diagram/ejbdiagram/EntityBean.png");
		registerIconPath("EntityBeanPrimaryKeyLink", "icons/VPUML/diagram/Association.png");
		registerIconPath("ManyToManyAssociation","icons/VPUML/diagram/ejbdiagram/ManyToManyAssociation.png");
		registerIconPath("BiDirectionalManyToManyAssociation","icons/VPUML/diagram/ejbdiagram/ManyToManyBiDirAssociation.png");
		registerIconPath("ManyToOneAssociation","icons/VPUML/diagram/ejbdiagram/OneToOneAssociation.png");
		registerIconPath("MessageDrivenBeanClass","icons/VPUML/diagram/ejbdiagram/MessageDrivenBean.png");
		registerIconPath("OneToManyAssociation","icons/VPUML/diagram/ejbdiagram/OneToManyAssociation.png");
		registerIconPath("BiDirectionalOneToManyAssociation","icons/VPUML/diagram/ejbdiagram/OneToManyBiDirAssociation.png");
		registerIconPath("OneToOneAssociation","icons/VPUML/diagram/ejbdiagram/ManyToOneAssociation.png");
		registerIconPath("BiDirectionalOneToOneAssociation","icons/VPUML/diagram/ejbdiagram/OneToOneBiDirAssociation.png");
		registerIconPath("SessionBeanClass","icons/VPUML/diagram/ejbdiagram/SessionBean.png");


		// DBForeignKey, ManyToOneRelationship and OneToManyRelationship share DBForeignKeyIcon and
		// OneToManyRelationship.png. ManyToManyRelationship and OneToOneRelationship have their
		// own class and file.
		register("DBForeignKey",DBForeignKeyIcon.class,"icons/VPUML/diagram/erdiagram/OneToManyRelationship.png");
		register("DBSequence",DocumentIcon7.class,"icons/VPUML/diagram/erdiagram/DBSequence.png");
		register("DBTable",DBTableIcon.class,"icons/VPUML/diagram/erdiagram/Entity.png");
		register("DBView",DBViewIcon.class,"icons/VPUML/diagram/erdiagram/DBView.png");
		register("ManyToManyRelationship",ManyToManyRelationshipIcon.class,"icons/VPUML/diagram/erdiagram/ManyToManyRelationship.png");
		register("ManyToOneRelationship",DBForeignKeyIcon.class,"icons/VPUML/diagram/erdiagram/OneToManyRelationship.png");
		register("OneToManyRelationship",DBForeignKeyIcon.class,"icons/VPUML/diagram/erdiagram/OneToManyRelationship.png");
		register("OneToOneRelationship",OneToOneRelationshipIcon.class,"icons/VPUML/diagram/erdiagram/OneToOneRelationship.png");
		register("ProcedureContainer", ProcedureContainerIcon.class,"icons/VPUML/diagram/erdiagram/StoredProceduresContainer.png");
		register("ProcedureResultSet", ProcedureResultSetIcon.class,"icons/VPUML/diagram/erdiagram/ResultSet.png");

		registerIconPath("Activation","icons/VPUML/diagram/sequencediagram/Activation.png");
		register("AltCombinedFragment", AltCombinedFragmentIcon.class,"icons/VPUML/diagram/sequencediagram/CombinedFragmentAlt.png");
		register("BoundaryInteractionLifeline", BoundaryInteractionLifelineIcon.class,"icons/VPUML/diagram/sequencediagram/BoundaryLifeLine.png");
		register("CallMessage", CallMessageIcon.class,"icons/VPUML/diagram/sequencediagram/CallMessage.png");
		// CombinedFragment has a path only, the same CombinedFragmentAlt.png that
		// AltCombinedFragment has with its class.
		registerIconPath("CombinedFragment","icons/VPUML/diagram/sequencediagram/CombinedFragmentAlt.png");
		register("Concurrent",ConcurrentIcon.class,"icons/VPUML/diagram/sequencediagram/Concurrent.png");
		register("Continuation",ColumnsIcon2.class,"icons/VPUML/diagram/sequencediagram/Continuation.png");
		register("ControlInteractionLifeline", CircleArrowIcon.class,"icons/VPUML/diagram/sequencediagram/ControlLifeLine.png");
		register("CreateMessage",RectArrowIcon.class,"icons/VPUML/diagram/sequencediagram/CreateObjectMessage.png");
		register("DestroyMessage",ArrowLeftIcon.class,"icons/VPUML/diagram/sequencediagram/DestroyMssage.png");
		register("DurationMessage", ArrowDiagonalIcon.class,"icons/VPUML/diagram/sequencediagram/DurationMessage.png");
		register("EntityInteractionLifeline",CircleCrossIcon.class,"icons/VPUML/diagram/sequencediagram/EntityLifeLine.png");	
		register("Frame", FrameIcon.class,"icons/VPUML/diagram/sequencediagram/SequenceFrame.png");
		register("Gate", GateIcon.class,"icons/VPUML/diagram/sequencediagram/Gate.png");
		register("InteractionActor",InteractionActorIcon.class,"icons/VPUML/diagram/usecasediagram/Actor.png");
		register("InteractionLifeLine", InteractionLifeLineIcon.class,"icons/VPUML/diagram/sequencediagram/LifeLine.png");
		register("InteractionOccurrence",InteractionOccurrenceIcon.class,"icons/VPUML/diagram/sequencediagram/InteractionOccurrence.png");
		registerIconPath("InteractionOperand","icons/VPUML/diagram/sequencediagram/InteractionOperand.png");
		register("LoopCombinedFragment", LoopCombinedFragmentIcon.class,"icons/VPUML/diagram/sequencediagram/CombinedFragmentLoop.png");
		register("LostFoundMessageEnd",LostFoundMessageEndIcon.class,"icons/VPUML/diagram/sequencediagram/Found.png");
		register("LostMessage", LostMessageIcon.class,"icons/VPUML/diagram/sequencediagram/Lost.png");
		register("Message", MessageIcon.class,"icons/VPUML/diagram/sequencediagram/ObjectMessage.png");
		register("RecursiveMessage", RecursiveMessageIcon.class,"icons/VPUML/diagram/sequencediagram/Recursive.png");
		register("ReentrantMessage", ReentrantMessageIcon.class,"icons/VPUML/diagram/sequencediagram/ReentrantMessage.png");
		register("ReturnMessage", ReturnMessageIcon.class,"icons/VPUML/diagram/sequencediagram/ReturnMessage.png");
		register("SelfMessage", SelfMessageIcon.class,"icons/VPUML/diagram/sequencediagram/SelfLink.png");
		register("SendMessage", SendMessageIcon.class,"icons/VPUML/diagram/sequencediagram/SendMessage.png");
		register("SequenceTypeMessage",SequenceTypeMessageIcon.class,"icons/VPUML/diagram/sequencediagram/SequenceMessage.png");
		register("TerminateMessage", TerminateMessageIcon.class,"icons/VPUML/diagram/sequencediagram/TerminateMssage.png");
		register("UninterpretedMessage", UninterpretedMessageIcon.class,"icons/VPUML/diagram/sequencediagram/UninterpretedMessage.png");
		register("Interaction", InteractionIcon.class,"icons/VPUML/diagram/Interaction.png");
 		register("ReversedSysMLItemFlow",ReversedSysMLItemFlowIcon.class,"icons/VPUML/diagram/internalblockdiagram/ReversedItemFlow.png");
		// BidirectionalMindLink reuses MindLink's class and Link.png. FromMindLink and ToMindLink
		// have their own.
		register("BidirectionalMindLink",MindLinkIcon.class,"icons/VPUML/diagram/mindmapdiagram/Link.png");
		register("FromMindLink",FromMindLinkIcon.class,"icons/VPUML/diagram/mindmapdiagram/LinkFrom.png");
		register("ToMindLink",ToMindLinkIcon.class,"icons/VPUML/diagram/mindmapdiagram/LinkTo.png");
		
		// ORM DIAGRAM
		registerIconPath("AttributeColumnMapping","icons/VPUML/diagram/ormdiagram/AttributeColumnMapping.png");
		register("ClassEntityMapping",ClassEntityMappingIcon.class,"icons/VPUML/diagram/ormdiagram/ClassEntityMapping.png");
		register("ORMContainer", ORMContainerIcon.class,"icons/VPUML/diagram/ormdiagram/ORMContainer.png");
		register("AbstractPersistableClass", AbstractPersistableClassIcon.class,"icons/VPUML/diagram/classdiagram/ClassORMAbstract.png");
		registerIconPath("ORMComponentClass","icons/VPUML/diagram/classdiagram/ClassORMComponent.png");
		register("ORMParameterizedTypeClass", ORMParameterizedTypeClassIcon.class,"icons/VPUML/diagram/classdiagram/ClassORMParaType.png");
		register("ORMPersistableClass", ORMPersistableClassIcon.class,"icons/VPUML/diagram/classdiagram/ClassORM.png");
		register("ORMUserTypeClass", ORMUserTypeClassIcon.class,"icons/VPUML/diagram/classdiagram/ClassORMUserType.png");


		register("InstanceSpecification",InstanceSpecificationIcon.class,"icons/VPUML/diagram/InstanceSpecification.png");
		register("diagramContainment",diagramContainmentIcon.class,"icons/VPUML/diagram/DiagramContainment.png");
		register("DiagramOverview",DiagramOverviewIcon.class,"icons/VPUML/diagram/DiagramOverview.png");
		register("SysMLConform",SysMLConformIcon.class,"icons/VPUML/diagram/packagediagram/Conform.png");
		register("SysMLView",SysMLViewIcon.class,"icons/VPUML/diagram/packagediagram/PackageView.png");
		register("SysMLViewpoint",SysMLViewpointIcon.class,"icons/VPUML/diagram/packagediagram/Viewport.png");
		register("Requirement",RequirementIcon.class,"icons/VPUML/diagram/requirementdiagram/Requirement.png");
		register("RequirementDerive",RequirementDeriveIcon.class,"icons/VPUML/diagram/requirementdiagram/Derive.png");
		register("RequirementModel", RequirementModelIcon.class,"icons/VPUML/diagram/requirementdiagram/Model.png");
		register("Satisfy",SatisfyIcon.class,"icons/VPUML/diagram/requirementdiagram/Satisfy.png");
		register("TestCase",TestCaseIcon.class,"icons/VPUML/diagram/requirementdiagram/TestCase.png");
		register("Verify",VerifyIcon.class,"icons/VPUML/diagram/requirementdiagram/Verify.png");
		registerIconPath("ObjectActor","icons/VPUML/diagram/usecasediagram/Actor.png");
		// The Sequence names carry paths only and reuse the images of the class-bearing sequence
		// entries above. For example, SequenceMessage and Message both use ObjectMessage.png.
		registerIconPath("SequenceConcurrent","icons/VPUML/diagram/sequencediagram/Concurrent.png");
		registerIconPath("SequenceCreateMessage","icons/VPUML/diagram/sequencediagram/CreateObjectMessage.png");
		registerIconPath("SequenceDurationMessage","icons/VPUML/diagram/sequencediagram/DurationMessage.png");
		registerIconPath("SequenceFrame","icons/VPUML/diagram/sequencediagram/SequenceFrame.png");
		registerIconPath("SequenceMessage","icons/VPUML/diagram/sequencediagram/ObjectMessage.png");
		registerIconPath("SequenceObject","icons/VPUML/diagram/sequencediagram/LifeLine.png");
		registerIconPath("SequenceRecursiveMessage","icons/VPUML/diagram/sequencediagram/Recursive.png");
		registerIconPath("SequenceSelfMessage","icons/VPUML/diagram/sequencediagram/SelfLink.png");
		registerIconPath("SynchMessage","icons/VPUML/diagram/AnchorToNote.png");
		// The shape-editor entries take a ShapeIconNames constant where the other register calls
		// take a literal path.
		register("ArcShapeEditorShape",ArcShapeEditorShapeIcon.class, ShapeIconNames.ARC);
		register("ArrowShapeEditorShape",ArrowShapeEditorShapeIcon.class, ShapeIconNames.ARROW);
		register("CalligraphicToolShapeEditorShape",CalligraphicToolShapeEditorShapeIcon.class, ShapeIconNames.CALLIGRAPHIC_TOOL);
		register("ChordShapeEditorShape",ChordShapeEditorShapeIcon.class, ShapeIconNames.CHORD);
		register("ConnectorShapeEditorShape",ConnectorShapeEditorShapeIcon.class, ShapeIconNames.CONNECTOR);
		register("DiamondShapeEditorShape",DiamondShapeEditorShapeIcon.class, ShapeIconNames.DIAMOND);
		register("EllipseShapeEditorShape",EllipseShapeEditorShapeIcon.class, ShapeIconNames.ELLIPSE);
		register("HexagonShapeEditorShape",HexagonShapeEditorShapeIcon.class, ShapeIconNames.HEXAGON);
		register("IsoscelesTrapezoidShapeEditorShape",IsoscelesTrapezoidShapeEditorShapeIcon.class, ShapeIconNames.ISOSCELES_TRAPEZOID);
		register("IsoscelesTriangleShapeEditorShape",IsoscelesTriangleShapeEditorShapeIcon.class, ShapeIconNames.ISOSCELES_TRIANGLE);
		register("LabelLineShapeEditorShape",LabelLineShapeEditorShapeIcon.class, ShapeIconNames.LABEL_LINE);
		register("LineShapeEditorShape",LineShapeEditorShapeIcon.class, ShapeIconNames.LINE);
		register("ParallelogramShapeEditorShape",ParallelogramShapeEditorShapeIcon.class, ShapeIconNames.PARALLELOGRAM);
		register("PathEllipseeShapeEditorShape",PathEllipseeShapeEditorShapeIcon.class, ShapeIconNames.PATH_ELLIPSE);
		register("PathRectangleShapeEditorShape",PathRectangleShapeEditorShapeIcon.class, ShapeIconNames.PATH_RECTANGLE);
		register("PencilShapeEditorShape",PencilShapeEditorShapeIcon.class, ShapeIconNames.PENCIL);
		register("PenShapeEditorShape",PenShapeEditorShapeIcon.class, ShapeIconNames.PEN);
		register("PieShapeEditorShape",PieShapeEditorShapeIcon.class, ShapeIconNames.PIE);
		register("RectangleShapeEditorShape",RectangleShapeEditorShapeIcon.class, ShapeIconNames.RECTANGLE);
		register("RegularPolygonShapeEditorShape",RegularPolygonShapeEditorShapeIcon.class, ShapeIconNames.REGULAR_POLYGON);
		register("RoundedRectangle2ShapeEditorShape",RoundedRectangle2ShapeEditorShapeIcon.class, ShapeIconNames.ROUNDED_RECTANGLE);
		// RoundedRectangleShapeEditorShape and RoundedRectangle2ShapeEditorShape share both the
		// class and ShapeIconNames.ROUNDED_RECTANGLE.
		register("RoundedRectangleShapeEditorShape",RoundedRectangle2ShapeEditorShapeIcon.class, ShapeIconNames.ROUNDED_RECTANGLE);
		// The only shape-editor name registered without a class.
		registerIconPath("SpeechBubbleShapeEditorShape",ShapeIconNames.SPEECH_BUBBLE);
		register("SpiralShapeEditorShape",SpiralShapeEditorShapeIcon.class, ShapeIconNames.SPIRAL);
		register("TextShapeEditorShape",TextShapeEditorShapeIcon.class, ShapeIconNames.TEXT);
		register("TrapezoidShapeEditorShape",TrapezoidShapeEditorShapeIcon.class, ShapeIconNames.TRAPEZOID);
		register("TwoHeadArrowShapeEditorShape",TwoHeadArrowShapeEditorShapeIcon.class, ShapeIconNames.TWO_HEAD_ARROW);
		register("WordArtShapeEditorShape",WordArtShapeEditorShapeIcon.class, ShapeIconNames.WORD_ART);
		
		register("SoaMLAgent", SoaMLAgentIcon.class, "icons/VPUML/diagram/participantdiagram/Agent.png");
		register("SoaMLCapability", SoaMLCapabilityIcon.class, "icons/VPUML/diagram/servicecontractdiagram/Capability.png");
		register("SoaMLCatalog", SoaMLCatalogIcon.class, "icons/VPUML/diagram/categorizationdiagram/Catalog.png");		
		register("SoaMLCategorization", SoaMLCategorizationIcon.class, "icons/VPUML/diagram/categorizationdiagram/Categorization.png");		
		register("SoaMLCategory", SoaMLCategoryIcon.class, "icons/VPUML/diagram/categorizationdiagram/Category.png");		
		register("SoaMLCategoryValue", SoaMLCategoryValueIcon.class, "icons/VPUML/diagram/categorizationdiagram/CategoryValue.png");
		register("SoaMLConsumer", SoaMLConsumerIcon.class, "icons/VPUML/diagram/servicecontractdiagram/Consumer.png");
		register("SoaMLExpose", SoaMLExposeIcon.class, "icons/VPUML/diagram/servicesarchitecturediagram/Expose.png");
		// These four entries reuse classes and images from the composite-structure and
		// class-diagram entries. ExternalParticipant takes Property's, Interface takes
		// InterfaceClass's, and InternalParticipant and InternalRole both take Part's. Editing
		// those classes changes these entries too.
		register("SoaMLExternalParticipant", PropertyIcon.class, "icons/VPUML/diagram/compositestructure/Property.png");		
		register("SoaMLInterface", InterfaceClassIcon.class, "icons/VPUML/diagram/classdiagram/ClassInterface.png");		
		register("SoaMLInternalParticipant", PartIcon.class, "icons/VPUML/diagram/compositestructure/Part.png");
		register("SoaMLInternalRole", PartIcon.class, "icons/VPUML/diagram/compositestructure/Part.png");
		register("SoaMLMessageType", SoaMLMessageTypeIcon.class, "icons/VPUML/diagram/servicesarchitecturediagram/MessageType.png");	
		register("SoaMLMilestone", SoaMLMilestoneIcon.class, "icons/VPUML/diagram/servicesarchitecturediagram/Milestone.png");
		register("SoaMLParticipant", SoaMLParticipantIcon.class, "icons/VPUML/diagram/participantdiagram/Participant.png");
		register("SoaMLProvider", SoaMLProviderIcon.class, "icons/VPUML/diagram/servicecontractdiagram/Provider.png");
		register("SoaMLRequestPort", SoaMLRequestPortIcon.class, "icons/VPUML/diagram/participantdiagram/RequestPort.png");
		register("SoaMLServicesArchitecture", SoaMLServicesArchitectureIcon.class, "icons/VPUML/diagram/servicesarchitecturediagram/ServicesArchitecture.png");
		register("SoaMLServiceChannel", SoaMLServiceChannelIcon.class, "icons/VPUML/diagram/participantdiagram/ServiceChannel.png");
		register("SoaMLServiceContract", SoaMLServiceContractIcon.class, "icons/VPUML/diagram/servicecontractdiagram/ServiceContract.png");		
		register("SoaMLServiceContractUse", SoaMLServiceContractUseIcon.class, "icons/VPUML/diagram/servicesarchitecturediagram/ServiceContractUse.png");		
		register("SoaMLServiceInterface", SoaMLServiceInterfaceIcon.class, "icons/VPUML/diagram/serviceinterfacediagram/ServiceInterface.png");
		register("SoaMLServicePort", SoaMLServicePortIcon.class, "icons/VPUML/diagram/participantdiagram/ServicePort.png");

		registerIconPath("CallState","icons/VPUML/diagram/CallState.gif");	
		register("Choice", ChoiceIcon.class,"icons/VPUML/diagram/statediagram/Choice.png");
		registerIconPath("ConcurrentState","icons/VPUML/diagram/ConcurrentState.gif");	
		register("DeepHistory", DeepHistoryIcon.class,"icons/VPUML/diagram/statediagram/DeepHistory.png");
		registerIconPath("DynamicPoint","icons/VPUML/diagram/DynamicPoint.gif");	
		register("EntryPoint", EntryPointIcon.class,"icons/VPUML/diagram/statediagram/EntryPoint.png");
		register("ExitPoint", ExitPointIcon.class,"icons/VPUML/diagram/statediagram/ExitPoint.png");
		registerIconPath("FinalState","icons/VPUML/diagram/statediagram/FinalState.png");
		// FinalState (path only) and FinalState2 (with class) share FinalState.png. State/State2,
		// SubmachineState/SubmachineState2 and Transition/Transition2 follow the same pattern, and
		// each pair's keys differ only by the trailing 2.
		register("FinalState2", FinalState2Icon.class,"icons/VPUML/diagram/statediagram/FinalState.png");
		
		register("Fork", ForkIcon.class,"icons/VPUML/diagram/statediagram/Fock.png");
		registerIconPath("HistoryState","icons/VPUML/diagram/statediagram/HistoryState.png");	
		registerIconPath("HorizontalSynchronizationbar","icons/VPUML/diagram/HorizontalBar.gif");
		register("InitialPseudoState", InitialPseudoStateIcon.class,"icons/VPUML/diagram/statediagram/InitialPseudoState.png");		
		registerIconPath("InitialState","icons/VPUML/diagram/InitialState.gif");
		
		register("Join", JoinIcon.class,"icons/VPUML/diagram/statediagram/Join.png");
		// Junction (with class) and JunctionPoint (path only) share JunctionPoint.png.
		register("Junction", JunctionIcon.class,"icons/VPUML/diagram/statediagram/JunctionPoint.png");
		registerIconPath("JunctionPoint","icons/VPUML/diagram/statediagram/JunctionPoint.png");
		registerIconPath("Region","icons/VPUML/diagram/statediagram/Region.png");
		register("ShallowHistory", ShallowHistoryIcon.class,"icons/VPUML/diagram/statediagram/ShallowHistory.png");
		register("State2", State2Icon.class,"icons/VPUML/diagram/statediagram/State.png");
		registerIconPath("State","icons/VPUML/diagram/statediagram/State.png");
		registerIconPath("StubState","icons/VPUML/diagram/StubStateHorizontal.gif");	
		registerIconPath("SubmachineState","icons/VPUML/diagram/statediagram/SubMachineState.png");
		register("SubmachineState2", SubmachineState2Icon.class,"icons/VPUML/diagram/statediagram/SubMachineState.png");
		registerIconPath("SynchState","icons/VPUML/diagram/SynchState.gif");
		register("Terminate", TerminateIcon.class,"icons/VPUML/diagram/statediagram/Terminate.png");
		//Other
		registerIconPath("Transition","icons/VPUML/diagram/Transition.png");
		register("Transition2", Transition2Icon.class,"icons/VPUML/diagram/Transition.png");
		registerIconPath("VerticalSynchronizationbar","icons/VPUML/diagram/VerticalBar.gif");	
		register("Collaboration", CollaborationIcon.class,"icons/VPUML/diagram/usecasediagram/UseCaseCollaboration.png");
		
		//Problem
		registerIconPath("SysMLProblem","icons/VPUML/diagram/NoteProblem.png");
		//Rationale
		registerIconPath("SysMLRationale","icons/VPUML/diagram/NoteRationale.png");
		registerIconPath("CandidateItem","icons/VPUML/toolbar/TAClass.png");	
		
		//Timing Frame & Timing Diagram
		register("TimingFrame",TimingFrameIcon.class,"icons/VPUML/diagram/timingdiagram/Frame.png");	
		
		//Use Case Model				
		register("Actor", ActorIcon.class,"icons/VPUML/diagram/usecasediagram/Actor.png");	
		register("Extend", ExtendIcon.class,"icons/VPUML/diagram/usecasediagram/Extend.png");	
		register("Include", IncludeIcon.class,"icons/VPUML/diagram/usecasediagram/Include.png");	
		register("System", SystemIcon.class,"icons/VPUML/diagram/usecasediagram/System.png");	
		register("UseCase", UseCaseIcon.class,"icons/VPUML/diagram/usecasediagram/UseCase.png");	
		
		registerIconPath("HorizontalUIScrollBar","icons/VPUML/diagram/userinterface/HorizontalScrollBar.png");
		registerIconPath("VerticalUIScrollBar","icons/VPUML/diagram/userinterface/VerticalScrollBar.png");				
		
		//WireFrame (Android)
		register("WFAndroidButton", WFAndroidButtonIcon.class, "icons/VPUML/diagram/wireframediagram/android/Button.png");
		register("WFAndroidCheckBox", WFAndroidCheckBoxIcon.class, "icons/VPUML/diagram/wireframediagram/android/CheckBox.png");
		register("WFAndroidDialog", WFAndroidDialogIcon.class, "icons/VPUML/diagram/wireframediagram/android/Dialog.png");
		register("WFAndroidGridView", WFAndroidGridViewIcon.class, "icons/VPUML/diagram/wireframediagram/android/GridView.png");
		// WFAndroidImage reuses the web wireframe image class and file that WFWebImage also gets.
		register("WFAndroidImage", WFWebImageIcon.class, "icons/VPUML/diagram/wireframediagram/web/Image.png");
		register("WFAndroidListView", WFAndroidListViewIcon.class, "icons/VPUML/diagram/wireframediagram/android/ListView.png");
		register("WFAndroidMenu", WFAndroidMenuIcon.class, "icons/VPUML/diagram/wireframediagram/android/Menu.png");
		register("WFAndroidProgress", WFAndroidProgressIcon.class, "icons/VPUML/diagram/wireframediagram/android/Progress.png");
		register("WFAndroidProgressBar", WFAndroidProgressBarIcon.class, "icons/VPUML/diagram/wireframediagram/android/ProgressBar.png");
		register("WFAndroidRadioButton", WFAndroidRadioButtonIcon.class, "icons/VPUML/diagram/wireframediagram/android/RadioButton.png");
		register("WFAndroidRankingStar", WFAndroidRankingStarIcon.class, "icons/VPUML/diagram/wireframediagram/android/RankingStarIcon.png");
		// The Android, iOS and web screen-capture names have paths only. They point at the same
		// ScreenCapture.png that ScreenCapture has together with its class.
		registerIconPath("WFAndroidScreenCapture", "icons/VPUML/diagram/ScreenCapture.png");
		register("WFAndroidSeekBar", WFAndroidSeekBarIcon.class, "icons/VPUML/diagram/wireframediagram/android/SeekBar.png");
		register("WFAndroidSpinner", WFAndroidSpinnerIcon.class, "icons/VPUML/diagram/wireframediagram/android/Spinner.png");
		register("WFAndroidSwitch", WFAndroidSwitchIcon.class, "icons/VPUML/diagram/wireframediagram/android/Switch.png");		
		register("WFAndroidTabHost", WFAndroidTabHostIcon.class, "icons/VPUML/diagram/wireframediagram/android/TabHost.png");		
		register("WFAndroidTextField", WFAndroidTextFieldIcon.class, "icons/VPUML/diagram/wireframediagram/android/TextField.png");
		register("WFAndroidToasts", WFAndroidToastsIcon.class, "icons/VPUML/diagram/wireframediagram/android/Toasts.png");
		register("WFAndroidToggleButton", WFAndroidToggleButtonIcon.class, "icons/VPUML/diagram/wireframediagram/android/ToggleButton.png");

		register("WFDLine", WFDLineIcon.class, "icons/VPUML/diagram/wireframediagram/Line.png");
		register("WFDOval", WFDOvalIcon.class, "icons/VPUML/diagram/wireframediagram/Oval.png");		
		register("WFDPolygon", WFDPolygonIcon.class, "icons/VPUML/diagram/wireframediagram/Polygon.png");
		// WFDRectangle points at a RoundedRectangle.png in the wireframediagram folder, a
		// different file from the top-level one used by Rectangle.
		register("WFDRectangle", WFDRectangleIcon.class, "icons/VPUML/diagram/wireframediagram/RoundedRectangle.png");
		register("WFDesktopAccordionPanel", WFDesktopAccordionPanelIcon.class, "icons/VPUML/diagram/wireframediagram/desktop/AccordionPanel.png");
		register("WFDesktopDialog", WFDesktopDialogIcon.class, "icons/VPUML/diagram/wireframediagram/desktop/Dialog.png");
		registerIconPath("WFDesktopFrame", "icons/VPUML/diagram/wireframediagram/DesktopApplicationFrame.png");
		register("WFDesktopMenu", WFDesktopMenuIcon.class, "icons/VPUML/diagram/wireframediagram/desktop/Menu.png");
		register("WFDesktopMenuBar", WFDesktopMenuBarIcon.class, "icons/VPUML/diagram/wireframediagram/desktop/MenuBar.png");
		register("WFDesktopPanel", WFDesktopPanelIcon.class, "icons/VPUML/diagram/wireframediagram/desktop/Panel.png");
		register("WFDesktopScrollBar", WFDesktopScrollBarIcon.class, "icons/VPUML/diagram/wireframediagram/desktop/ScrollBar.png");
		register("WFDesktopSpinner", WFDesktopSpinnerIcon.class, "icons/VPUML/diagram/wireframediagram/desktop/Spinner.png");
		register("WFDesktopSplitBar", WFDesktopSplitBarIcon.class, "icons/VPUML/diagram/wireframediagram/desktop/SplitBar.png");		
		register("WFDesktopToolbar", WFDesktopToolbarIcon.class, "icons/VPUML/diagram/wireframediagram/desktop/Toolbar.png");
		register("WFDesktopTree", WFDesktopTreeIcon.class, "icons/VPUML/diagram/wireframediagram/desktop/Tree.png");
		
		//WireFrame (iOS)
		register("WFIOSActionSheet", WFIOSActionSheetIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/ActionSheet.png");
		register("WFIOSAlertView", WFIOSAlertViewIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/AlertView.png");		
		register("WFIOSButton", WFIOSButtonIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/Button.png");
		register("WFIOSCollectionView", WFIOSCollectionViewIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/CollectionView.png");
		register("WFIOSDatePicker", WFIOSDatePickerIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/DatePicker.png");
		register("WFIOSGroupedTableView", WFIOSGroupedTableViewIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/TableGroupedStyle.png");	
		register("WFIOSImage", WFIOSImageIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/Image.png");
		register("WFIOSPageControl", WFIOSPageControlIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/PageControl.png");
		register("WFIOSPickerView", WFIOSPickerViewIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/PickerView.png");
		register("WFIOSPlainTableView", WFIOSPlainTableViewIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/TablePlainStyle.png");
		register("WFIOSProgressView", WFIOSProgressViewIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/Progress.png");
		registerIconPath("WFIOSScreenCapture", "icons/VPUML/diagram/ScreenCapture.png");
		register("WFIOSSearchBar", WFIOSSearchBarIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/SearchBar.png");
		register("WFIOSSegmentedControl", WFIOSSegmentedControlIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/SegmentedControl.png");
		register("WFIOSSlider", WFIOSSliderIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/Slider.png");
		registerIconPath("WFIOSSplitView", "icons/VPUML/diagram/wireframediagram/iOS/SplitView.png");
		register("WFIOSStepper", WFIOSStepperIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/Stepper.png");
		register("WFIOSSwitch", WFIOSSwitchIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/Switch.png");
		registerIconPath("WFIOSTabBar", "icons/VPUML/diagram/wireframediagram/iOS/TabBar.png");
		register("WFIOSTextField", WFIOSTextFieldIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/TextField.png");
		registerIconPath("WFIOSToolbar", "icons/VPUML/diagram/wireframediagram/iOS/Toolbar.png");
		
		//WireFrame (iPad)
		register("WFIPadActionSheet", WFIPadActionSheetIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/ActionSheetPopover.png");
		register("WFIPadPopover", WFIPadPopoverIcon.class, "icons/VPUML/diagram/wireframediagram/iOS/Popover.png");
		
		//WireFrame (Web)
		register("WFWebAnnotation", WFWebAnnotationIcon.class, "icons/VPUML/diagram/wireframediagram/Annotation.png");
		registerIconPath("WFWebBrowser", "icons/VPUML/diagram/wireframediagram/web/Browser.png");
		register("WFWebButton", WFWebButtonIcon.class, "icons/VPUML/diagram/wireframediagram/web/Button.png");
		register("WFWebCheckBox", WFWebCheckBoxIcon.class, "icons/VPUML/diagram/wireframediagram/web/Checkbox.png");
		register("WFWebComboBox", WFWebComboBoxIcon.class, "icons/VPUML/diagram/wireframediagram/web/ComboBox.png");
		register("WFWebImage", WFWebImageIcon.class, "icons/VPUML/diagram/wireframediagram/web/Image.png");
		register("WFWebLabel", WFWebLabelIcon.class, "icons/VPUML/diagram/wireframediagram/web/Label.png");
		register("WFWebPanel", WFWebPanelIcon.class, "icons/VPUML/diagram/wireframediagram/web/Panel.png");
		register("WFWebProgressBar", WFWebProgressBarIcon.class, "icons/VPUML/diagram/wireframediagram/web/ProgressBar.png");
		register("WFWebRadioButton", WFWebRadioButtonIcon.class, "icons/VPUML/diagram/wireframediagram/web/RadioButton.png");
		registerIconPath("WFWebScreenCapture", "icons/VPUML/diagram/ScreenCapture.png");
		register("WFWebTable", WFWebTableIcon.class, "icons/VPUML/diagram/wireframediagram/web/Table.png");
		register("WFWebTextField", WFWebTextFieldIcon.class, "icons/VPUML/diagram/wireframediagram/web/TextField.png");

		// Initialize icons from IconTable
		for (int i = IconTable.names.length - 1; i >= 0; i--) {
			// IconTable.primaryIcons and IconTable.secondaryIcons are read with the same index as
			// names, so both arrays must be at least as long as names. A shorter one throws
			// ArrayIndexOutOfBoundsException partway through, after the higher indexes have
			// already been registered, and the two image entries after the loop are then never
			// reached.
			String name = IconTable.names[i];			
			// A null slot means that table has no class for this name, and it is skipped rather
			// than passed on. A name may therefore end up with only a primary class, only a
			// secondary one, both, or neither.
			if (IconTable.primaryIcons[i] != null) {
				registerIconClass(name, IconTable.primaryIcons[i]);
			}
			// The secondary class goes in under the same name right after the primary one. When
			// both are non-null the name is registered twice in a row, and the secondary call is
			// the later of the two.
			if (IconTable.secondaryIcons[i] != null ) {
				registerIconClass(name, IconTable.secondaryIcons[i]);
			}			
		}
		
		//image icons
		registerIconPath("BitmapShape", "images/bitmapIcon.gif");				
		registerIconPath("SVGShape", "images/svgIcon.gif");				
	}
}
