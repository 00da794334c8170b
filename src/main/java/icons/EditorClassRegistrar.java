/*
 * Fills a ClassNameRegistry supplied by the caller with pairs of string literals. Each pair joins
 * a logical name to a class name string, and the pairs are split across four static methods by
 * kind: property components, containers, popup menu items and collection components. Each method
 * runs a straight sequence of putClassName calls on the registry it is given. It returns nothing,
 * reads nothing back and keeps no state of its own, so the registry is the only state any method
 * touches. The methods never call one another, and nothing here fixes the order in which they run;
 * which groups get registered depends only on which methods the caller invokes. Both arguments of
 * every call are compile-time string constants, so the compiler accepts a misspelled key or class
 * name without complaint.
 */
package icons;

/**
 * Registers the implementing class names of property editors, pages,
 * popup menu items and collection components under their logical names.
 */
public class EditorClassRegistrar
{
    /**
     * Registers 232 entries, one putClassName call per line, with no branches or loops, so every
     * call runs on each invocation. A null registry throws NullPointerException at the very first
     * call, before any entry is passed on. If a call throws partway through, the remaining calls
     * are skipped, and the calls already made are not undone here, since nothing catches or rolls
     * back. Calling this method twice on one registry repeats every pair; whether the repeats
     * replace, are ignored or are rejected is decided by ClassNameRegistry.
     */
    public static void initComponents( final ClassNameRegistry registry )
    {
        // Entries are listed in ascending, case-sensitive character-code order of the first
        // argument, the logical name. Adding a new entry at its sorted position makes a repeated
        // key easy to spot, though no call in this method depends on the order.
        registry.putClassName( "ActionTypeEditor", "v.cbcm" );
        registry.putClassName( "ActionTypeSequenceActionsEditor", "v.cbcp" );
        registry.putClassName( "ActivityBodyEditor", "v.cbda" );
        registry.putClassName( "ActivityParameterNodeEditor", "v.cbdb" );
        registry.putClassName( "ActorGoalsPropertyEditor", "v.cbdh" );
        registry.putClassName( "ArchiMateAccessAccessTypeEditor", "v.cbdi" );
        registry.putClassName( "AssignmentsPropertyEditor", "v.cbdn" );
        registry.putClassName( "AssociationEndAggregationKindPropertyEditor", "v.cbdq" );
        registry.putClassName( "AssociationEndOwnedByEditor", "v.cbdu" );
        registry.putClassName( "AssociationEndPropertyEditor", "v.cbdv" );
        registry.putClassName( "AssociationEndPropertyStringsMessageEditor", "v.cbea" );
        registry.putClassName( "AssociationEndTypePropertyEditor", "v.cbeb" );
        registry.putClassName( "AttributeInitialValuePropertyEditor", "v.cbeh" );
        registry.putClassName( "AttributeLinkAttributeNameEditor", "v.cbei" );
        registry.putClassName( "AttributeLinkEditor", "v.cbej" );
        registry.putClassName( "AttributeTypePropertyEditor", "v.cber" );
        // The BMM-prefixed keys come after the Attribute keys because B follows A. They come
        // before the BP keys because their second characters compare as M against P.
        registry.putClassName( "BMMAssessmentCategoryEditor", "v.cdpr" );
        registry.putClassName( "BMMAssetCategoryEditor", "v.cdps" );
        registry.putClassName( "BMMExternalInfluencerCategoryPropertyEditor", "v.cdpu" );
        registry.putClassName( "BMMInfluencingOrganizationCategoryEditor", "v.cdqa" );
        registry.putClassName( "BMMInternalInfluencerCategoryPropertyEditor", "v.cdqb" );
        registry.putClassName( "BMMOrganizationUnitCategoryEditor", "v.cdqd" );
        // The BP-prefixed run is sorted by key, not by class string, so the second arguments jump
        // about. For example, BPCompensationBPSubProcessEditor sits between neighbours whose class
        // strings bear no relation to its own.
        registry.putClassName( "BPCallActivityCalledElementPropertyEditor", "v.cbet" );
        registry.putClassName( "BPCallChoreographyActivityCalledElementPropertyEditor", "v.cbeu" );
        registry.putClassName( "BPChoreographySubProcessParticipantsPropertyEditor", "v.cbey" );
        registry.putClassName( "BPChoreographyTaskInitiatingParticipantPropertyEditor", "v.cbft" );
        registry.putClassName( "BPChoreographyTaskMessageFlowsPropertyEditor", "v.cbfu" );
        registry.putClassName( "BPChoreographyTaskParticipantPropertyEditor", "v.cbfx" );
        registry.putClassName( "BPCompensationBPSubProcessEditor", "v.cdtc" );
        registry.putClassName( "BPDataObjectStateEditor", "v.cbgi" );
        registry.putClassName( "BPELCorrelationSetBPWSPropertyEditor", "v.cdtd" );
        registry.putClassName( "BPELCorrelationSetEditor", "v.cdte" );
        registry.putClassName( "BPELCorrelationSetPatternEditor", "v.cdtf" );
        registry.putClassName( "BPELVariableEditor", "v.cdtg" );
        registry.putClassName( "BPELVariableWSDLPartEditor", "v.cdth" );
        registry.putClassName( "BPEndEventResultPropertyEditor", "v.cbgk" );
        registry.putClassName( "BPGroupCategoryValuePropertyEditor", "v.cbgl" );
        registry.putClassName( "BPImplementationCompositeMetaModelElementPropertyEditor", "v.cbgp" );
        registry.putClassName( "BPIndependentSubProcessRefDiagramEditor", "v.cbgr" );
        registry.putClassName( "BPLaneParentLaneEditor", "v.cbgv" );
        registry.putClassName( "BPPoolBPWSPartnerLinkTypeEditor", "v.cdti" );
        registry.putClassName( "BPPoolBPWSRoleEditor", "v.cdtj" );
        registry.putClassName( "BPPoolEditor", "v.cdtk" );
        registry.putClassName( "BPPoolVariablesEditor", "v.cdtx" );
        registry.putClassName( "BPProceduresPropertyEditor", "v.cbha" );
        registry.putClassName( "BPReceiveAutoBPPoolEditor", "v.cdtl" );
        registry.putClassName( "BPReceiveBPELVariableEditor", "v.cdtm" );
        registry.putClassName( "BPReceiveWSDLOperationEditor", "v.cdtn" );
        registry.putClassName( "BPSecondaryPoolPropertyEditor", "v.cbhb" );
        registry.putClassName( "BPSendAutoBPPoolEditor", "v.cdto" );
        registry.putClassName( "BPSendBPELVariableEditor", "v.cdtp" );
        registry.putClassName( "BPSendReplyEditor", "v.cdtq" );
        registry.putClassName( "BPSendTaskEmailEditor", "v.cbhq" );
        registry.putClassName( "BPSendWSDLMessageEditor", "v.cdtr" );
        registry.putClassName( "BPSendWSDLOperationEditor", "v.cdts" );
        registry.putClassName( "BPSeqMsgFlowAssoDataObjectEditor", "v.cbhs" );
        registry.putClassName( "BPStartEventTriggerPropertyEditor", "v.cbht" );
        registry.putClassName( "BPTaskTypePropertyEditor", "v.cbhw" );
        registry.putClassName( "BPTextAnnotationTextPropertyEditor", "v.cbhx" );
        registry.putClassName( "BPTriggerTypePropertyEditor", "v.cbhy" );
        registry.putClassName( "BPWSPropertyEditor", "v.cdtu" );
        // BaseClassifierEditor follows BPWSPropertyEditor because character-code order puts every
        // uppercase letter before every lowercase one. Their second characters compare as P
        // against a, so every BP key precedes every Ba key.
        registry.putClassName( "BaseClassifierEditor", "v.cbif" );
        registry.putClassName( "BasePortRedefinedPortEditor", "v.cbin" );
        // These two keys differ only by the trailing NonComposite segment. They are distinct
        // strings, so they are two separate registrations, each with its own class string.
        registry.putClassName( "BpelEditableCompositeMetaModelElementCollectionPropertyEditor", "v.cdub" );
        registry.putClassName( "BpelEditableCompositeMetaModelElementCollectionPropertyNonCompositeEditor", "v.cduc" );
        registry.putClassName( "BpelForEditor", "v.cdul" );
        registry.putClassName( "BpelUntilEditor", "v.cduw" );
        registry.putClassName( "BusinessRuleEnforcementLevelEditor", "v.cdqe" );
        registry.putClassName( "BusinessRuleGroupEditor", "v.cbji" );
        registry.putClassName( "BusinessRuleTextEditor", "v.cbjq" );
        registry.putClassName( "CallActionAttributeEditor", "v.cbkf" );
        registry.putClassName( "CallActionOperationEditor", "v.cbkl" );
        registry.putClassName( "CallConversationCalledElementPropertyEditor", "v.cbkr" );
        registry.putClassName( "CallOperationActionOperationEditor", "v.cbks" );
        registry.putClassName( "CallTriggerOperationEditor", "v.cbkv" );
        registry.putClassName( "CheckListItemsEditor", "v.cbld" );
        registry.putClassName( "ClassNameEditor", "v.cbmd" );
        registry.putClassName( "ClauseActivityNodeChildrenSelectionEditor", "v.cbmt" );
        registry.putClassName( "ClausesEditor", "v.cbnp" );
        registry.putClassName( "CollaborationOccurrenceTypePropertyEditor", "v.cbns" );
        registry.putClassName( "CommentsPropertyEditor", "v.cbnt" );
        registry.putClassName( "CompositeValueSpecificationsEditor", "v.cboq" );
        registry.putClassName( "ConnectorTypePropertyEditor", "v.cbpj" );
        registry.putClassName( "ConstraintElementSpecificationEditor", "v.cbpk" );
        registry.putClassName( "ConstraintsEditor", "v.cbpp" );
        registry.putClassName( "ConversationCommunicationMessageFlowsPropertyEditor", "v.cbqf" );
        registry.putClassName( "CreateStatementEditor", "v.cbqs" );
        // The DB-prefixed run spans 32 entries, from DBColumnDomainDomainEditor to
        // DBTableSelectChildColumnEditor. Within it, DBColumn keys precede DBColumns because the
        // longer key is compared character by character and the shorter prefix sorts first.
        registry.putClassName( "DBColumnDomainDomainEditor", "v.cbrn" );
        registry.putClassName( "DBColumnDomainEditor", "v.cbro" );
        registry.putClassName( "DBColumnLengthEditor", "v.cbrt" );
        registry.putClassName( "DBColumnPrimaryKeyIDGeneratorEditor", "v.cbru" );
        registry.putClassName( "DBColumnSyncToAttributePropertyEditor", "v.cbsb" );
        registry.putClassName( "DBColumnTypeEditor", "v.cbsd" );
        registry.putClassName( "DBColumnUniquePropEditor", "v.cbse" );
        registry.putClassName( "DBColumnUserTypeEditor", "v.cbsf" );
        registry.putClassName( "DBColumnsContainerEditor", "v.cbsj" );
        registry.putClassName( "DBForeignKeyColMapEditor", "v.cbtc" );
        registry.putClassName( "DBForeignKeyIndexColumnEditor", "v.cbty" );
        registry.putClassName( "DBForeignKeyMultiplicityEditor", "v.cbub" );
        registry.putClassName( "DBForeignKeyNamePropertyEditor", "v.cbud" );
        registry.putClassName( "DBForeignKeyPreviewEditor", "v.cbuf" );
        registry.putClassName( "DBForeignKeySubtypePropertyEditor", "v.cbui" );
        registry.putClassName( "DBForeignKeyUpdateOptionEditor", "v.cbuj" );
        registry.putClassName( "DBFullTextIndexChangeTrackingEditor", "v.cbul" );
        registry.putClassName( "DBFullTextIndexKeyIndexEditor", "v.cbum" );
        registry.putClassName( "DBFullTextIndexOptionsEditor", "v.cbur" );
        registry.putClassName( "DBFullTextIndexSearchPropertyListEditor", "v.cbuv" );
        registry.putClassName( "DBFullTextIndexStopListEditor", "v.cbuw" );
        registry.putClassName( "DBIndexColumnsFunctionEditor", "v.cbuz" );
        registry.putClassName( "DBIndexFulltextPropEditor", "v.cbvc" );
        registry.putClassName( "DBIndexModelNamePropertyEditor", "v.cbve" );
        registry.putClassName( "DBIndexUniquePropEditor", "v.cbvo" );
        registry.putClassName( "DBIndicesEditor", "v.cbvp" );
        registry.putClassName( "DBLookupPropertyEditor", "v.cbvq" );
        registry.putClassName( "DBTableColumnsEditor", "v.cbwq" );
        registry.putClassName( "DBTableConstraintsEditor", "v.cbwz" );
        registry.putClassName( "DBTableDomainEditor", "v.cbxi" );
        registry.putClassName( "DBTableIndicesEditor", "v.cbxm" );
        registry.putClassName( "DBTableSelectChildColumnEditor", "v.cbxo" );
        registry.putClassName( "DFProcessDataFlowIdPropertyEditor", "v.cbxy" );
        registry.putClassName( "DMRuleFamilyConditionsPropertyEditor", "v.cbxz" );
        registry.putClassName( "DMRuleFamilySubConditionsPropertyEditor", "v.cbye" );
        // DataTypePropertyEditor follows the DB, DF and DM keys because its lowercase second
        // letter a sorts after every uppercase letter. This is the same rule that places Base
        // after BP.
        registry.putClassName( "DataTypePropertyEditor", "v.buqi" );
        registry.putClassName( "DeferrableEventEditor", "v.cbyp" );
        registry.putClassName( "DependencyRelationshipElementsPropertyEditor", "v.cbzb" );
        registry.putClassName( "DiscriminatorColumnAttributeEditor", "v.cbzf" );
        registry.putClassName( "EJBClassPrimaryKeyEditor", "v.cbzw" );
        registry.putClassName( "EJBCreatorOperationParametersEditor", "v.cbzz" );
        registry.putClassName( "EffectsPropertyEditor", "v.ccbe" );
        registry.putClassName( "EnumerationLiteralSpecificationEditor", "v.ccbh" );
        registry.putClassName( "EventCallActionOperationEditor", "v.ccbk" );
        registry.putClassName( "ExceptionHandlerExceptionInputEditor", "v.ccbu" );
        registry.putClassName( "ExceptionHandlerHandlerBodyEditor", "v.ccbv" );
        registry.putClassName( "ExecutableContentPropertyEditor", "v.ccbw" );
        registry.putClassName( "ExtensionPointPropertyEditor", "v.ccby" );
        // ExtensionPointUseCaseViewer is the only key in this method that does not end in Editor.
        // It is registered through the same call as every other entry, so the suffix means nothing
        // to this code.
        registry.putClassName( "ExtensionPointUseCaseViewer", "v.cccc" );
        registry.putClassName( "GeneralizableElementAttributeEditor", "v.ccci" );
        registry.putClassName( "GeneralizableElementOperationEditor", "v.ccdm" );
        registry.putClassName( "GeneralizationsEditor", "v.cceq" );
        registry.putClassName( "GenerateSqlEditor", "v.ccev" );
        registry.putClassName( "GlossaryAliasesPropertyEditor", "v.ccfc" );
        registry.putClassName( "GlossaryFactTypeAssociationRoleNameEditor", "v.ccfe" );
        registry.putClassName( "GlossaryOtherFormsPropertyEditor", "v.ccff" );
        registry.putClassName( "GlossaryTermLabelsPropertyEditor", "v.ccfg" );
        registry.putClassName( "IconPathEditor", "v.cczt" );
        registry.putClassName( "InStatesEditor", "v.ccfp" );
        registry.putClassName( "InstanceSpecificationClassifiersPropertyEditor", "v.ccfq" );
        registry.putClassName( "InteractionOccurrenceAttributeEditor", "v.ccfw" );
        registry.putClassName( "InteractionUseRefersFrameEditor", "v.ccgk" );
        // InternalTransition2Editor precedes InternalTransitionEditor because the digit 2 has a
        // lower character code than E. Transition2GuardEditor further down is placed by the same
        // comparison.
        registry.putClassName( "InternalTransition2Editor", "v.ccgl" );
        registry.putClassName( "InternalTransitionEditor", "v.ccgv" );
        registry.putClassName( "MessageDurationHeightPropertyEditor", "v.cciv" );
        registry.putClassName( "MessageReturnValueEditor", "v.ccix" );
        registry.putClassName( "MessageSequenceNumberEditor", "v.cciz" );
        registry.putClassName( "MetaModelElementChildrenEditor", "v.ccjb" );
        registry.putClassName( "ModelQualityEditor", "v.cckg" );
        registry.putClassName( "ModelTemplateInfoEditor", "v.cckj" );
        registry.putClassName( "MultiplicityEditor", "v.ccmr" );
        registry.putClassName( "NonCompositeInternalTransitionEditor", "v.ccmt" );
        // The ORM-prefixed run of 12 entries, from ORMAssociationEndDetailCascadeEditor to
        // ORMTypeDefsEditor, sits before OperationAbstractEditor because uppercase R sorts before
        // lowercase p.
        registry.putClassName( "ORMAssociationEndDetailCascadeEditor", "v.ccna" );
        registry.putClassName( "ORMAssociationLazyInitPropertyEditor", "v.ccnf" );
        registry.putClassName( "ORMAssociationOrderByPropertyEditor", "v.ccng" );
        registry.putClassName( "ORMClassBusinessKeyEditor", "v.ccoi" );
        registry.putClassName( "ORMClassLazyPropertyEditor", "v.ccpj" );
        registry.putClassName( "ORMInheritanceStrategyEditor", "v.ccpm" );
        registry.putClassName( "ORMNamedQueriesEditor", "v.ccpt" );
        registry.putClassName( "ORMParameterizedTypeEditor", "v.ccqa" );
        registry.putClassName( "ORMQualifierAttributesEditor", "v.ccqd" );
        registry.putClassName( "ORMQualifierNamePropertyEditor", "v.ccql" );
        registry.putClassName( "ORMQualifiersEditor", "v.ccqn" );
        registry.putClassName( "ORMTypeDefsEditor", "v.ccrb" );
        registry.putClassName( "OperationAbstractEditor", "v.ccry" );
        registry.putClassName( "OperationParameterEditor", "v.ccsj" );
        registry.putClassName( "OperationReturnTypeEditor", "v.ccsk" );
        registry.putClassName( "ParameterDefaultValuePropertyEditor", "v.ccst" );
        registry.putClassName( "ParameterEditor", "v.ccsu" );
        registry.putClassName( "PortTypePropertyEditor", "v.ccto" );
        registry.putClassName( "PrimaryKeyConstraintNameEditor", "v.cctp" );
        registry.putClassName( "ProcedureParameterTypeEditor", "v.cctv" );
        registry.putClassName( "ProcedureParametersEditor", "v.cctw" );
        registry.putClassName( "QualifierAttributeEditor", "v.ccua" );
        registry.putClassName( "RedefinedAssociationEndsEditor", "v.ccur" );
        registry.putClassName( "RedefinesAssociationEndPropertyEditor", "v.ccva" );
        registry.putClassName( "ReferencedAttributePropertyEditor", "v.ccvb" );
        registry.putClassName( "ReqDgmEnumTypeEditor", "v.ccvh" );
        registry.putClassName( "RequirementModelDocumentationEditor", "v.ccvi" );
        registry.putClassName( "RestResourceBodyDocumentationEditor", "v.ccvj" );
        registry.putClassName( "RestResourceBodyExampleEditor", "v.ccvk" );
        registry.putClassName( "RestResourceBodyHeaderEditor", "v.ccvl" );
        registry.putClassName( "RestResourceBodyVoicesEditor", "v.ccvm" );
        registry.putClassName( "RestResourceParameterEditor", "v.ccvn" );
        registry.putClassName( "ScreenMenubarEditor", "v.cdwq" );
        registry.putClassName( "ScreenTableEditor", "v.cech" );
        registry.putClassName( "ScreenTreeEditor", "v.ceem" );
        registry.putClassName( "SelectSubmachineEditor", "v.ccwy" );
        registry.putClassName( "SingleCompositeValueSpecEditor", "v.ccxr" );
        registry.putClassName( "SingleValueSpecEditor", "v.ccxy" );
        registry.putClassName( "SlotsEditor", "v.ccyf" );
        registry.putClassName( "SoaMLMilestoneSignalEditor", "v.ccys" );
        registry.putClassName( "SoaMLMilestoneValueEditor", "v.ccyu" );
        registry.putClassName( "SpecificTypesMetaModelElementPropertyTreeEditor", "v.ccyz" );
        registry.putClassName( "StateActivityPropertyEditor", "v.cczb" );
        registry.putClassName( "StereotypeFormatsEditor", "v.cczf" );
        registry.putClassName( "StringArrayEditor", "v.cdaq" );
        registry.putClassName( "StructuredActivityNodeBodyOutputPropertyEditor", "v.cdbk" );
        registry.putClassName( "StructuredActivityNodeChildrenSelectionEditor", "v.cdce" );
        registry.putClassName( "StructuredActivityNodeDeciderEditor", "v.cdda" );
        registry.putClassName( "StructuredActivityNodePinCollectionPropertyEditor", "v.cdde" );
        // The three SysML keys follow the Structured keys because their second characters compare
        // as y against t.
        registry.putClassName( "SysMLItemFlowItemPropertyEditor", "v.cded" );
        registry.putClassName( "SysMLParticipantPropertyEndEditor", "v.cdee" );
        registry.putClassName( "SysMLPropertyInitialValuesEditor", "v.cdei" );
        registry.putClassName( "TaggedValueValuePropertyEditor", "v.cdgz" );
        registry.putClassName( "TemplateParameterEditor", "v.cdks" );
        registry.putClassName( "TemplateParameterTypeEditor", "v.cdkx" );
        registry.putClassName( "TestCaseTestPlansEditor", "v.cdmc" );
        registry.putClassName( "Transition2GuardEditor", "v.cdme" );
        registry.putClassName( "TypeModifierEditor", "v.cdmf" );
        registry.putClassName( "TypeWithArgumentPropertyEditor", "v.cdmg" );
        registry.putClassName( "UIComponentUIEditor", "v.cdmh" );
        registry.putClassName( "UIStringPropertyEditor", "v.cecb" );
        registry.putClassName( "UseCaseExtensionPointEditor", "v.cdmk" );
        registry.putClassName( "ValueSpecificationsEditor", "v.cdng" );
        registry.putClassName( "VisibilityPropertyEditor", "v.cdnv" );
        registry.putClassName( "WSDLDefinitionsEditor", "v.cdtv" );
        registry.putClassName( "WSDLMessageEditor", "v.cdtw" );
        registry.putClassName( "WarnModifyORMGetterSetterEditor", "v.cdnw" );
        registry.putClassName( "WorkflowmaticVariablesEditor", "v.cdoa" );
        // The XPDL keys close the list because X is the highest initial letter used in this
        // method. They are five entries, ending with XPDLToolApplicationEditor as the last call
        // before the method returns.
        registry.putClassName( "XPDLApplicationFormalParametersEditor", "v.cegt" );
        registry.putClassName( "XPDLApplicationIDEditor", "v.cegu" );
        registry.putClassName( "XPDLImplementationToolsEditor", "v.cegw" );
        registry.putClassName( "XPDLToolActualParametersEditor", "v.cegz" );
        registry.putClassName( "XPDLToolApplicationEditor", "v.cehd" );
    }

    /**
     * Registers 61 entries through the same registry call as initComponents, again with no
     * branches, so a null registry fails on the first call. Every key here ends in Page or
     * Container, while every key in initComponents ends in Editor or Viewer. So no key registered
     * by this method repeats one from that method, even when both methods run against the same
     * registry.
     */
    public static void initContainers( final ClassNameRegistry registry )
    {
        // Keys follow the same character-code ordering as the component list. For example,
        // BPELPage precedes BPIntermediateEventGeneralPage because E sorts before I, and both
        // precede BaseSysMLBlockPaneGeneralPage because uppercase sorts before lowercase.
        registry.putClassName( "AssociationEndGeneralPage", "v.cbdr" );
        registry.putClassName( "AttributeCodeDetailPage", "v.cbed" );
        registry.putClassName( "AttributeLinkPage", "v.cbel" );
        registry.putClassName( "AttributesPage", "v.cbes" );
        registry.putClassName( "BPChoreographyTaskGeneralPage", "v.cbfq" );
        registry.putClassName( "BPELPage", "v.cdrt" );
        registry.putClassName( "BPIntermediateEventGeneralPage", "v.cbgu" );
        registry.putClassName( "BPPoolPage", "v.cbgz" );
        registry.putClassName( "BPTaskGeneralPage", "v.cbhu" );
        registry.putClassName( "BaseSysMLBlockPaneGeneralPage", "v.cbjf" );
        registry.putClassName( "ClassCodeDetailPage", "v.cbma" );
        registry.putClassName( "ClassGeneralPage", "v.cbmb" );
        registry.putClassName( "DBColumnGeneralPage", "v.cbrp" );
        registry.putClassName( "DBForeignKeyGeneralPage", "v.cbtp" );
        registry.putClassName( "DFDataFlowGeneralPage", "v.cbxx" );
        registry.putClassName( "EJBAssociationEndPage", "v.cbzi" );
        registry.putClassName( "EJBAttributePage", "v.cbzk" );
        registry.putClassName( "EJBClassPage", "v.cbzn" );
        registry.putClassName( "EJBCreatorOperationParametersPage", "v.ccad" );
        registry.putClassName( "EJBOperationPage", "v.ccae" );
        registry.putClassName( "EnumerationLiteralsPage", "v.ccbi" );
        registry.putClassName( "GeneralizableElementAttributePage", "v.ccdf" );
        registry.putClassName( "GeneralizableElementOperationPage", "v.ccek" );
        registry.putClassName( "GeneralizationCodeDetailPage", "v.ccep" );
        registry.putClassName( "InteractionOccurrenceAttributePage", "v.ccgi" );
        registry.putClassName( "JavaAttributeAnnotationsPage", "v.ccin" );
        registry.putClassName( "JavaClassAnnotationsPage", "v.ccip" );
        registry.putClassName( "JavaOperationAnnotationsPage", "v.ccir" );
        registry.putClassName( "JavaParameterAnnotationsPage", "v.ccit" );
        registry.putClassName( "MessageGeneralPage", "v.cciw" );
        registry.putClassName( "ModelQualityPage", "v.ccki" );
        registry.putClassName( "NoteGeneralPage", "v.ccmu" );
        registry.putClassName( "ORMAssociationDetailPage", "v.ccmw" );
        registry.putClassName( "ORMAssociationEndPage", "v.ccnc" );
        registry.putClassName( "ORMAttributePage", "v.ccog" );
        registry.putClassName( "ORMClassBusinessKeyPage", "v.ccpf" );
        registry.putClassName( "ORMClassPage", "v.ccpk" );
        registry.putClassName( "ORMOperationPage", "v.ccpy" );
        registry.putClassName( "ORMParameterizedTypePage", "v.ccqb" );
        registry.putClassName( "ORMQueryPage", "v.ccqy" );
        registry.putClassName( "OperationCodeDetailPage", "v.ccsb" );
        registry.putClassName( "OperationsPage", "v.ccsq" );
        registry.putClassName( "ParameterCodeDetailPage", "v.ccss" );
        registry.putClassName( "ParameterPage", "v.cctk" );
        registry.putClassName( "ProceduresModelPage", "v.cctx" );
        registry.putClassName( "RealizationCodeDetailPage", "v.ccuq" );
        registry.putClassName( "SelfAssociationPage", "v.ccxp" );
        registry.putClassName( "SlotsPage", "v.ccyq" );
        registry.putClassName( "StereotypeGeneralPage", "v.cczr" );
        registry.putClassName( "StereotypesPage", "v.cczx" );
        registry.putClassName( "StructuredActivityNodeBodyOutputPropertyPage", "v.cdcd" );
        registry.putClassName( "StructuredActivityNodeGeneralPage", "v.cddd" );
        // SubDiagramContainer and TraceabilityContainer are the only two keys in this method that
        // do not end in Page. Their position still follows key order: SubDiagram comes after
        // Structured because u sorts after t.
        registry.putClassName( "SubDiagramContainer", "v.bvdc" );
        registry.putClassName( "SysMLPropertyInitialValuesPage", "v.cdew" );
        registry.putClassName( "TaggedValuesDefinitionPage", "v.cdhj" );
        registry.putClassName( "TestPlansPage", "v.cdmd" );
        registry.putClassName( "TraceabilityContainer", "v.bvfg" );
        registry.putClassName( "WorkflowmaticPage", "v.cdny" );
        registry.putClassName( "XPDLPage", "v.cegx" );
        registry.putClassName( "XSAttributePage", "v.cdol" );
        registry.putClassName( "XSClassPage", "v.cdom" );
    }

    /**
     * Registers five entries, each keyed by a name ending in MenuItem, so none collides with a key
     * from the other three methods, which use other suffixes. Names that echo a component key,
     * such as TypeModifierMenuItem beside TypeModifierEditor, are still different keys, paired
     * with different class strings.
     */
    public static void initPopupItems( final ClassNameRegistry registry )
    {
        // The popup keys are also in ascending order. The two New keys first differ at the fourth
        // character, where A sorts before O.
        registry.putClassName( "MessageActionTypeMenuItem", "v.cfrl" );
        registry.putClassName( "NewAttributeMenuItem", "v.cfrn" );
        registry.putClassName( "NewOperationMenuItem", "v.cfrp" );
        registry.putClassName( "TypeModifierMenuItem", "v.cfrr" );
        registry.putClassName( "VisibilityPropertyMenuItem", "v.cfrs" );
    }

    /**
     * Registers two entries whose keys end in Editor, like those of initComponents, but neither
     * key appears in that method's list. Keeping them in their own method lets a caller register
     * these two independently of the full component list.
     */
    public static void initCollectionComponents( final ClassNameRegistry registry )
    {
        // ModelElementChartRelationshipEditor precedes ModelElementRelationshipEditor because,
        // after the shared ModelElement prefix, C sorts before R. This keeps the same key order
        // used by the other three lists.
        registry.putClassName( "ModelElementChartRelationshipEditor", "v.ccjr" );
        registry.putClassName( "ModelElementRelationshipEditor", "v.ccju" );
    }
}
