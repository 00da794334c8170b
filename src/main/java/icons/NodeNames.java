/*
 * Holds the template element names that have a handler: each of the 90 values here is, string for
 * string, a key of TemplateLoader's handler table, which maps it to the reader class that builds
 * that node's condition. TemplateLoader writes the same strings as literals and does not reference
 * these constants, so a renamed or added value only takes effect once the table has the matching
 * entry. Include and TemplateInformationHeader are not here; TemplateTags holds them.
 */
package icons;

public class NodeNames {
   /**
    * Layout elements; in the handler table PageBreak is read by ModelSourceFactory and
    * ParagraphBreak by OutputSourceFactory, so the builder class name does not always echo the
    * element name.
    */
   public static final String NODE_STATIC_TEXT = "StaticText";
   public static final String NODE_PAGE_BREAK = "PageBreak";
   public static final String NODE_PARAGRAPH_BREAK = "ParagraphBreak";
   public static final String NODE_TABLE_BLOCK = "TableBlock";
   public static final String NODE_TABLE_ROW = "TableRow";
   public static final String NODE_TABLE_CELL = "TableCell";
   /**
    * Free-style page content, read by EmptyBlockDigester, ResizableBoxDigester and
    * ImageFileDigester respectively.
    */
   public static final String NODE_FREE_STYLE_PAGE = "FreeStylePage";
   public static final String NODE_FREE_STYLE_HTML_TEXT = "FreeStyleHtmlText";
   public static final String NODE_FREE_STYLE_IMAGE = "FreeStyleImage";
   public static final String NODE_TABLE_OF_CONTENTS = "TableOfContents";
   /**
    * Model and diagram elements; in the table ParentModel is read by AncestorByTypeFactory,
    * ParentShape by ViewAncestorFactory and OwnerDiagram by OwnerElementFactory.
    */
   public static final String NODE_UI_MODEL = "UIModel";
   public static final String NODE_META_MODEL_ELEMENT = "MetaModelElement";
   public static final String NODE_PARENT_MODEL = "ParentModel";
   public static final String NODE_PARENT_SHAPE = "ParentShape";
   public static final String NODE_DIAGRAM_PROPERTY = "DiagramProperty";
   public static final String NODE_DIAGRAM_ELEMENT_PROPERTY = "DiagramElementProperty";
   public static final String NODE_OWNER_DIAGRAM = "OwnerDiagram";
   /**
    * ChartDiagram maps to ProcedureMatrixRendererFactory and GridDiagram to TableDigester; the
    * other diagram names have factories named after themselves.
    */
   public static final String NODE_MATRIX_DIAGRAM = "MatrixDiagram";
   public static final String NODE_CHART_DIAGRAM = "ChartDiagram";
   public static final String NODE_GRID_DIAGRAM = "GridDiagram";
   public static final String NODE_DECISION_TABLE_DIAGRAM = "DecisionTableDiagram";
   public static final String NODE_ENTITY_RECORDS = "EntityRecords";
   /**
    * The note and conversation families each have a container, an iteration block, a Has element
    * and an Indent element, much like the TestPlanStepIndent element, whose indent repeats its
    * text once per nesting level.
    */
   public static final String NODE_USE_CASE_NOTES = "UseCaseNotes";
   public static final String NODE_USE_CASE_NOTE = "UseCaseNote";
   public static final String NODE_USE_CASE_NOTE_POINT_ITERATION_BLOCK = "UseCaseNotePointIterationBlock";
   public static final String NODE_HAS_USE_CASE_NOTE_POINT = "HasUseCaseNotePoint";
   public static final String NODE_USE_CASE_NOTE_POINT_INDENT = "UseCaseNotePointIndent";
   public static final String NODE_USER_STORY_CONVERSATION = "UserStoryConversation";
   public static final String NODE_USER_STORY_CONVERSATION_POINT_ITERATION_BLOCK = "UserStoryConversationPointIterationBlock";
   public static final String NODE_HAS_USER_STORY_CONVERSATION_POINT = "HasUserStoryConversationPoint";
   public static final String NODE_USER_STORY_CONVERSATION_POINT_INDENT = "UserStoryConversationPointIndent";
   /**
    * Flow-of-events family; FlowOfEvents is read by TableProcedureHandler and HasFlowOfEvent by
    * ExtensionFilterReader.
    */
   public static final String NODE_FLOW_OF_EVENTS = "FlowOfEvents";
   public static final String NODE_FLOW_OF_EVENT = "FlowOfEvent";
   public static final String NODE_FLOW_OF_EVENT_ITERATION_BLOCK = "FlowOfEventIterationBlock";
   public static final String NODE_HAS_FLOW_OF_EVENT = "HasFlowOfEvent";
   public static final String NODE_FLOW_OF_EVENT_INDENT = "FlowOfEventIndent";
   public static final String NODE_TESTING_PROCEDURE_CONTAINER_ITERATION_BLOCK = "TestingProcedureContainerIterationBlock";
   /**
    * BP procedure family; HasBPProcedureStep maps to ChildCountFilterDigester and
    * BPProcedureStepIndent to IndentRendererFactory.
    */
   public static final String NODE_BP_PROCEDURES = "BPProcedures";
   public static final String NODE_BP_PROCEDURE_STEP_ITERATION_BLOCK = "BPProcedureStepIterationBlock";
   public static final String NODE_HAS_BP_PROCEDURE_STEP = "HasBPProcedureStep";
   public static final String NODE_BP_PROCEDURE_STEP_INDENT = "BPProcedureStepIndent";
   /**
    * Test plan elements; TestPlanStepIterationBlock lists steps depth first with serials such as
    * 1.2., and TestPlanStepIndent repeats its indent text once per step level.
    */
   public static final String NODE_TEST_PLANS = "TestPlans";
   public static final String NODE_TEST_PLAN_STEP_ITERATION_BLOCK = "TestPlanStepIterationBlock";
   public static final String NODE_TEST_PLAN_STEP_INDENT = "TestPlanStepIndent";
   public static final String NODE_SUB_LEVEL_INFLOWS = "SubLevelInflows";
   public static final String NODE_SUB_LEVEL_OUTFLOWS = "SubLevelOutflows";
   /**
    * Typed property text; BooleanPropertyText is read by BooleanPropertyRendererFactory, the only
    * one of the three whose reader does not share its name.
    */
   public static final String NODE_STRING_PROPERTY_TEXT = "StringPropertyText";
   public static final String NODE_BOOLEAN_PROPERTY_TEXT = "BooleanPropertyText";
   public static final String NODE_INT_PROPERTY_TEXT = "IntPropertyText";
   public static final String NODE_DEFAULT_CONDITION_CHECKER = "DefaultConditionChecker";
   public static final String NODE_VALUE_CONDITION_CHECKER = "ValueConditionChecker";
   /**
    * Initiation blocks for diagram, element, diagram element or project;
    * ProjectBaseInitiationBlock maps to ModelFallbackFactory.
    */
   public static final String NODE_DIAGRAM_BASE_INITIATION_BLOCK = "DiagramBaseInitiationBlock";
   public static final String NODE_ELEMENT_BASE_INITIATION_BLOCK = "ElementBaseInitiationBlock";
   public static final String NODE_DIAGRAM_ELEMENT_BASE_INITIATION_BLOCK = "DiagramElementBaseInitiationBlock";
   public static final String NODE_PROJECT_BASE_INITIATION_BLOCK = "ProjectBaseInitiationBlock";
   public static final String NODE_ELEMENT_IMAGE = "ElementImage";
   /**
    * Relationship end elements; FromEnd is read by ParentElementDigester, while ToEnd has a
    * factory of its own name.
    */
   public static final String NODE_FROM_END = "FromEnd";
   public static final String NODE_TO_END = "ToEnd";
   public static final String NODE_RELATIONSHIP_END_END_RELATIONSHIP = "RelationshipEndEndRelationship";
   public static final String NODE_RELATIONSHIP_END_OPPOSITE_END = "RelationshipEndOppositeEnd";
   /**
    * These ForEach elements come in pairs: the plain name maps to a Full or Directed class and the
    * ConditionChecker variant to the matching Basic or Plain class, for example ForEachSubDiagram
    * to DirectedSubDiagramFilterDigester and its checker to PlainSubDiagramFilterDigester.
    */
   public static final String NODE_FOR_EACH = "ForEach";
   public static final String NODE_FOR_EACH_CONDITION_CHECKER = "ForEachConditionChecker";
   public static final String NODE_FOR_EACH_SIMPLE_RELATIONSHIP = "ForEachSimpleRelationship";
   public static final String NODE_FOR_EACH_SIMPLE_RELATIONSHIP_CONDITION_CHECKER = "ForEachSimpleRelationshipConditionChecker";
   public static final String NODE_FOR_EACH_END_RELATIONSHIP = "ForEachEndRelationship";
   public static final String NODE_FOR_EACH_END_RELATIONSHIP_CONDITION_CHECKER = "ForEachEndRelationshipConditionChecker";
   public static final String NODE_FOR_EACH_RELATIONSHIP_END = "ForEachRelationshipEnd";
   public static final String NODE_FOR_EACH_RELATIONSHIP_END_CONDITION_CHECKER = "ForEachRelationshipEndConditionChecker";
   public static final String NODE_FOR_EACH_SUB_DIAGRAM = "ForEachSubDiagram";
   public static final String NODE_FOR_EACH_SUB_DIAGRAM_CONDITION_CHECKER = "ForEachSubDiagramConditionChecker";
   public static final String NODE_FOR_EACH_OWNER_DIAGRAM = "ForEachOwnerDiagram";
   public static final String NODE_FOR_EACH_OWNER_DIAGRAM_CONDITION_CHECKER = "ForEachOwnerDiagramConditionChecker";
   public static final String NODE_FOR_EACH_DIAGRAM_ELEMENT = "ForEachDiagramElement";
   public static final String NODE_FOR_EACH_DIAGRAM_ELEMENT_CONDITION_CHECKER = "ForEachDiagramElementConditionChecker";
   /**
    * IterationBlock is read by ElementQueryFactoryWithDefaults and its checker by
    * ElementQueryFactory.
    */
   public static final String NODE_ITERATION_BLOCK = "IterationBlock";
   public static final String NODE_ITERATION_BLOCK_CONDITION_CHECKER = "IterationBlockConditionChecker";
   /**
    * Several of these checks map to classes named for criteria or filters, for example
    * HasMetaModelPropertyChecker to ElementCriterionBinding and HasParentShapeChecker to
    * ShapeTypeCriterionBinding.
    */
   public static final String NODE_HAS_CHILD_ELEMENT_CHECKER = "HasChildElementChecker";
   public static final String NODE_HAS_META_MODEL_PROPERTY_CHECKER = "HasMetaModelPropertyChecker";
   public static final String NODE_HAS_RELATIONSHIP_CHECKER = "HasRelationshipChecker";
   public static final String NODE_HAS_DIAGRAM_PROPERTY_CHECKER = "HasDiagramPropertyChecker";
   public static final String NODE_HAS_DIAGRAM_ELEMENT_PROPERTY_CHECKER = "HasDiagramElementPropertyChecker";
   public static final String NODE_HAS_SUB_DIAGRAM_CHECKER = "HasSubDiagramChecker";
   public static final String NODE_HAS_OWNER_DIAGRAMS_CHECKER = "HasOwnerDiagramsChecker";
   public static final String NODE_HAS_PARENT_MODEL_CHECKER = "HasParentModelChecker";
   public static final String NODE_HAS_PARENT_SHAPE_CHECKER = "HasParentShapeChecker";
   public static final String NODE_REPORT_OPTION_CHECKER = "ReportOptionChecker";
   /**
    * ForEachDiagram follows the Full and Basic pairing, and HasDiagramChecker is read by
    * ElementPropertyFilterReader.
    */
   public static final String NODE_FOR_EACH_DIAGRAM = "ForEachDiagram";
   public static final String NODE_FOR_EACH_DIAGRAM_CONDITION_CHECKER = "ForEachDiagramConditionChecker";
   public static final String NODE_HAS_DIAGRAM_CHECKER = "HasDiagramChecker";
   /**
    * RuleFamilyTable is read by RuleFamilyTableFactory; a new element name needs both a constant
    * here and an entry in the handler table.
    */
   public static final String NODE_RULE_FAMILY_TABLE = "RuleFamilyTable";

   public NodeNames() {
      super();
   }
}
