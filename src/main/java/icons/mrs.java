/*
 * Registers a fixed table of resource names, each paired with a class name held only as a string,
 * into a ClassNameRegistry through initResources. Entries use the same name-to-class-name pairing
 * that ResourceGenerator emits, and they appear in String.compareTo order, where uppercase letters
 * sort before lowercase ones. Since only strings are passed, this method itself loads none of the
 * named classes.
 */
package icons;

public class mrs {
	/**
	 * The registry must be non-null, since the first call dereferences it.
	 */
	public static void initResources(ClassNameRegistry aMap) {
		aMap.putClassName("ActivityDiagram2xResource",
				"v.cphs");
		aMap.putClassName("AnalysisDiagramResource", 
				"v.cqaj");
		aMap.putClassName("AnalysisOpenViewResource", 
				"v.cqbr");
		aMap.putClassName("AnalysisSelectInTreeResource", 
				"v.cqcd");
		aMap.putClassName("AnalysisShapeResource", 
				"v.cqce");
		aMap.putClassName("AnalysisViewResource", 
				"v.cqcx");
		aMap.putClassName("ArchiMateGenericResource",
				"v.curb");
		aMap.putClassName("ArchiMateJunctionTriggeringResource",
				"v.curc");
		// BP-prefixed names begin here; with "BP" shared, they are ordered from the third
		// character on, so "BPC" comes before "BPG".
		aMap.putClassName("BPChoreographyTaskMessageResource",
				"v.cqzx");
		aMap.putClassName("BPCreatePoolResource", 
				"v.crab");
		aMap.putClassName("BPGatewayChoreographyResource",
				"v.crbn");
		aMap.putClassName("BPGenericResource", 
				"v.curd");
		aMap.putClassName("BPIntermediateEventSeqFlowResource",
				"v.crce");
		aMap.putClassName("BPIntermediateEventSeqMsgFlowResource",
				"v.crcf");
		aMap.putClassName("BPPoolShapeNotSharedResource",
				"v.crlw");
		aMap.putClassName("BPPoolShapeResource", 
				"v.crlx");
		aMap.putClassName("BPReceiveTaskMessageResource",
				"v.crme");
		aMap.putClassName("BPSendTaskMessageResource", 
				"v.crmi");
		// BoundaryLinkMsgResource comes after every BP name because, at the second character, 'P'
		// (0x50) sorts before 'o' (0x6F).
		aMap.putClassName("BoundaryLinkMsgResource", 
				"v.cspw");
		aMap.putClassName("ClassResource", "v.csis");
		aMap.putClassName("CollapseMindMapNodeResource", 
				"v.cvrf");
		aMap.putClassName("CombinedFragmentOperatorKindResource", 
				"v.cuub");
		aMap.putClassName("ConstraintElementResource", 
				"v.ctji");
		aMap.putClassName("ControlLinkMsgResource", 
				"v.csqs");
		aMap.putClassName("CreateActivityFinalNodeResource", 
				"v.cpno");
		aMap.putClassName("CreateBranchStructureResource", 
				"v.cpns");
		aMap.putClassName("DBPartialTableResource", 
				"v.cuiy");
		aMap.putClassName("DBTableManyToManyRelationshipResource",
				"v.cujh");
		aMap.putClassName("DBTableResource", "v.cujl");
		// DBViewJoin entries are ordered by the word after "Join": FullOuter, Inner, Left, Right,
		// Smart, following F, I, L, R, S.
		aMap.putClassName("DBViewJoinFullOuterResource",
				"v.cypc");
		aMap.putClassName("DBViewJoinInnerResource",
				"v.cypd");
		aMap.putClassName("DBViewJoinLeftResource", 
				"v.cype");
		aMap.putClassName("DBViewJoinRightResource", 
				"v.cypg");
		aMap.putClassName("DBViewJoinSmartResource", 
				"v.cyph");
		// DM names follow all DB names because 'B' sorts before 'M' at the second character.
		aMap.putClassName("DMNewLeftCoworkerResource", 
				"v.ctya");
		aMap.putClassName("DMNewRightCoworkerResource", 
				"v.ctyb");
		aMap.putClassName("DMNewSubordinateResource", 
				"v.ctyc");
		aMap.putClassName("EPCOperatorEventResource", 
				"v.cugd");
		aMap.putClassName("EPCOperatorFunctionResource", 
				"v.cuge");
		aMap.putClassName("EntityBeanClassResource", 
				"v.cuee");
		aMap.putClassName("EntityBeanPrimaryKeyResource",
				"v.cuei");
		aMap.putClassName("EntityLinkMsgResource", 
				"v.csqw");
		aMap.putClassName("ExpandMindMapNodeResource", 
				"v.cvrg");
		aMap.putClassName("FixedAssetBMMAssetResource",
				"v.cqxe");
		aMap.putClassName("FormatMindMapNodeResource", 
				"v.cvrh");
		aMap.putClassName("JumpToBPShapeParentViewResource",
				"v.crvx");
		aMap.putClassName("LinkMsgResource", "v.csre");
		aMap.putClassName("MindLinkResource", "v.cvsl");
		aMap.putClassName("MindMapConnectorResource",
				"v.cvsm");
		aMap.putClassName("NewBPIntermediateEventResource",
				"v.crwb");
		aMap.putClassName("NewPartResource", "v.csts");
		// NewSoaMLServiceContractUseResource comes after NewPartResource since "NewS" sorts after
		// "NewP".
		aMap.putClassName("NewSoaMLServiceContractUseResource",
				"v.cxio");
		// NonSoaML entries follow every New name because, at the second character, 'e' sorts
		// before 'o'.
		aMap.putClassName("NonSoaMLCollaboration2SmartResource",
				"v.cxip");
		aMap.putClassName("NonSoaMLParticipantResource",
				"v.cxiq");
		aMap.putClassName("NonSoaMLParticipantSmartResource",
				"v.cxir");
		aMap.putClassName(
				"NonSoaMLServiceContractRoleSmartResource",
				"v.cxis");
		aMap.putClassName(
				"NonSoaMLServiceInterfaceRoleSmartResource",
				"v.cxit");
		aMap.putClassName("NonSoaMLServiceInterfaceSmartResource",
				"v.cxiu");
		aMap.putClassName("NonSoaMLStructuredClassSmartResource",
				"v.cxiv");
		// OC names precede ORM names since 'C' sorts before 'R' at the second character.
		aMap.putClassName("OCNewLeftCoworkerResource", 
				"v.cvyy");
		aMap.putClassName("OCNewRightCoworkerResource",
				"v.cvyz");
		aMap.putClassName("OCNewSubordinateResource", 
				"v.cvza");
		aMap.putClassName("ORMAbstractPersistableClassSmartResource",
				"v.csls");
		aMap.putClassName("ORMClassResource", "v.cslt");
		aMap.putClassName("ORMClassSmartResource", 
				"v.cslu");
		aMap.putClassName("ORMClassTableResource", 
				"v.cwaa");
		aMap.putClassName("ORMComponentClassSmartResource",
				"v.cslv");
		aMap.putClassName("ORMImplResource", "v.cslw");
		// OfferingAssetBMMAssetResource sorts after all ORM names because uppercase 'R' comes
		// before lowercase 'f'.
		aMap.putClassName("OfferingAssetBMMAssetResource",
				"v.cqxp");
		aMap.putClassName("RequirementResource", 
				"v.cwrf");
		aMap.putClassName("RestResourceBodyMultiplicityManyResource",
				"v.cwyf");
		aMap.putClassName("RestResourceBodyMultiplicityOneResource",
				"v.cwyg");
		aMap.putClassName("ReturnMessageFlowResource",
				"v.crwp");
		aMap.putClassName("SoaMLCapabilityResource", 
				"v.cxiz");
		aMap.putClassName("SoaMLCatalogSmartResource", 
				"v.cxjb");
		aMap.putClassName("SoaMLConsumerResource", 
				"v.cxjg");
		aMap.putClassName("SoaMLParticipantPartSmartResource",
				"v.cxjt");
		aMap.putClassName("SoaMLParticipantResource",
				"v.cxju");
		aMap.putClassName("SoaMLParticipantSmartResource",
				"v.cxjv");
		aMap.putClassName("SoaMLProviderResource", 
				"v.cxka");
		aMap.putClassName("SoaMLRequestPortResource", 
				"v.cxkc");
		aMap.putClassName("SoaMLServiceContractNewPartResource",
				"v.cxkl");
		aMap.putClassName("SoaMLServiceContractRoleResource",
				"v.cxkm");
		// The Smart variant follows the plain Role entry since "RoleS" sorts after "RoleR".
		aMap.putClassName(
				"SoaMLServiceContractRoleSmartResource",
				"v.cxkn");
		aMap.putClassName("SoaMLServiceContractSmartResource",
				"v.cxko");
		// ServiceInterface names follow ServiceContract names, 'I' coming after 'C'.
		aMap.putClassName("SoaMLServiceInterfaceNewPartResource",
				"v.cxkw");
		aMap.putClassName("SoaMLServiceInterfaceResource",
				"v.cxkx");
		aMap.putClassName(
				"SoaMLServiceInterfaceRoleResource",
				"v.cxky");
		aMap.putClassName(
				"SoaMLServiceInterfaceRoleSmartResource",
				"v.cxkz");
		aMap.putClassName("SoaMLServiceInterfaceSmartResource",
				"v.cxla");
		aMap.putClassName("SoaMLServicePortResource", 
				"v.cxlf");
		// SoaMLServicesArchitecture comes after SoaMLServicePort because, after "Service", 'P'
		// (0x50) sorts before 's' (0x73).
		aMap.putClassName("SoaMLServicesArchitectureSmartResource",
				"v.cxlk");
		// SplitBPSequenceFlowResource precedes the SplitControlFlow entries because 'B' sorts
		// before 'C'.
		aMap.putClassName("SplitBPSequenceFlowResource",
				"v.crwy");
		aMap.putClassName(
				"SplitControlFlowWithDecisionNodeResource",
				"v.cpsk");
		aMap.putClassName("SplitControlFlowWithForkNodeResource",
				"v.cpsl");
		// SysML names follow Split names since 'p' sorts before 'y' at the second character, and
		// within SysML 'C' precedes 'V'.
		aMap.putClassName("SysMLCopyRequirementResource",
				"v.cwsf");
		aMap.putClassName("SysMLViewResource", "v.cwdb");
		aMap.putClassName("UIMenubarFreezeResource", 
				"v.cylb");
		aMap.putClassName("UIMenubarUnfreezeResource",
				"v.cyle");
		aMap.putClassName("UISwitchOrientationResource",
				"v.cylv");
		// This is the last entry; a new name must go at its String.compareTo position to keep the
		// table in ascending order.
		aMap.putClassName("VisualizeOverviewRelatedDiagramsResource", 
				"v.cwcu");
	}

}
