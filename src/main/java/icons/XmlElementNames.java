/*
 * Holds string constants, most of them the constant name in camel case, that a class can reference
 * directly or inherit by implementing the interface; nothing in this interface reads them. Many
 * come in plural and singular pairs, such as SCENARIOS and SCENARIO or ROWS and ROW, and VALUE and
 * FILL_COLOR repeat names and values from XmlAttributeNames.
 */
package icons;

public interface XmlElementNames {
    
    /**
     * Every field is implicitly public static final and inlined into the classes that use it, so a
     * changed value takes effect only after those classes are recompiled.
     */
    String PROJECT = "Project";

    String MODELS = "Models";
    String MODEL_CHILDREN = "ModelChildren";

    String FROM_END = "FromEnd";
    String TO_END = "ToEnd";

    String FROM_SIMPLE_RELATIONSHIPS = "FromSimpleRelationships";
    String TO_SIMPLE_RELATIONSHIPS = "ToSimpleRelationships";
    String FROM_END_RELATIONSHIPS = "FromEndRelationships";
    String TO_END_RELATIONSHIPS = "ToEndRelationships";

    String DIAGRAMS = "Diagrams";
    String SHAPES = "Shapes";
    String CONNECTORS = "Connectors";
    String DIAGRAM_ELEMENT_CHILDREN = "DiagramElementChildren";
    String SUB_DIAGRAMS = "SubDiagrams";
    String MASTER_VIEW = "MasterView";
    String DIAGRAM_COMMENTS = "DiagramComments";
    String DIAGRAM_COMMENT = "DiagramComment";
    String SHAPE_GROUPS = "ShapeGroups";
    String SHAPE_GROUP = "ShapeGroup";
    String LAYER_MODELS = "LayerModels";
    String LAYER = "Layer";

    String ELEMENT_FONT = "ElementFont";
    String LINE = "Line";
    String POINTS = "Points";
    String POINT = "Point";
    String STROKE = "Stroke";
    String DASHES = "Dashes";
    String DASH = "Dash";
    String CAPTION = "Caption";
    /**
     * FILL_COLOR and VALUE share names and values with XmlAttributeNames, and Java rejects an
     * ambiguous simple name, so a class implementing both interfaces must qualify them.
     */
    String FILL_COLOR = "FillColor";

    String ROLE_A = "RoleA";
    String ROLE_B = "RoleB";
    String NAME_CAPTION = "NameCaption";
    String MULTIPLICITY_CAPTION = "MultiplicityCaption";
    String COMPARTMENT_COLOR_MODELS = "CompartmentColorModels";
    String COMPARTMENT_COLOR_MODEL = "CompartmentColorModel";
    String VALUE = "Value";

    String BOUNDS = "Bounds";

    String SCENARIOS = "Scenarios";
    String SCENARIO = "Scenario";
    String SCENARIO_ACTIONS = "ScenarioActions";
    String SCENARIO_ACTION = "ScenarioAction";
    String DIAGRAM_INFO_ITEMS = "DiagramInfoItems";
    String DIAGRAM_INFO_ITEM = "DiagramInfoItem";
    String GROUPED_CHILDREN = "GroupedChildren";
    String DURATION_CONSTRAINT_UI_INFO = "DurationConstraintUIInfo";
    String ROWS = "Rows";
    String ROW = "Row";
    String LIFELINES = "Lifelines";
    String LIFELINE = "Lifeline";
    String STATE_CONDITIONS = "StateConditions";
    String STATE_CONDITION = "StateCondition";
    String TIME_UNITS = "TimeUnits";
    String TIME_UNIT = "TimeUnit";
    String COLUMN_WIDTH_INFOS = "ColumnWidthInfos";
    String COLUMN_WIDTH_INFO = "ColumnWidthInfo";
    String COLUMN_FILTER_INFOS = "ColumnFilterInfos";
    String COLUMN_FILTER_INFO = "ColumnFilterInfo";
    String BEGIN_ARROW_HEAD = "BeginArrowHead";
    String END_ARROW_HEAD = "EndArrowHead";
    String MESSAGE_UI_MODEL_FOLD_INFO = "MessageUIModelFoldInfo";
    String DIAGRAM_ELEMENTS = "DiagramElements";
    String SHAPE_HEIGHT_INFOS = "ShapeHeightInfos";
    String SHAPE_HEIGHT_INFO = "ShapeHeightInfo";
    String SHAPE_POINTS = "ShapePoints";
    String CLAUSE_REGION_INFOS = "ClauseRegionInfos";
    String CLAUSE_REGION_INFO = "ClauseRegionInfo";
    String ELSE_REGION_INFO = "ElseRegionInfo";

    /**
     * The component and artifact groups repeat the same four ShowAs variants, differing only in
     * the final word, so the two groups line up one to one.
     */
    String SHOW_AS_ICON_COMPONENT_IDS = "ShowAsIconComponentIds";
    String SHOW_AS_KEYWORD_COMPONENT_IDS = "ShowAsKeywordComponentIds";
    String SHOW_AS_KEYWORD_AND_ICON_COMPONENT_IDS = "ShowAsKeywordAndIconComponentIds";
    String SHOW_AS_NONE_COMPONENT_IDS = "ShowAsNoneComponentIds";

    String SHOW_AS_ICON_ARTIFACT_IDS = "ShowAsIconArtifactIds";
    String SHOW_AS_KEYWORD_ARTIFACT_IDS = "ShowAsKeywordArtifactIds";
    String SHOW_AS_KEYWORD_AND_ICON_ARTIFACT_IDS = "ShowAsKeywordAndIconArtifactIds";
    String SHOW_AS_NONE_ARTIFACT_IDS = "ShowAsNoneArtifactIds";

    String HIDDEN_DIAGRAM_ELEMENT_IDS = "HiddenDiagramElementIds";
    
    String VOICES = "Voices";

    String PROJECT_INFO = "ProjectInfo";
    String ORM_INFO = "OrmInfo";
    String REQUIREMENT_ENUMERATION_INFO = "RequirementEnumerationInfo";
    String REQUIREMENT_ENUMERATION = "RequirementEnumeration";
    String ITEMS = "Items";
    /**
     * ITEMS and DELETED_ITEMS both pair with the single ITEM name, unlike the one-to-one plural
     * and singular pairs elsewhere.
     */
    String DELETED_ITEMS = "DeletedItems";
    String ITEM = "Item";

    String LOGICAL_VIEW = "LogicalView";
    String LOGICAL_VIEW_ELEMENT = "LogicalViewElement";
    String LOGICAL_VIEW_ELEMENT_CHILDREN = "LogicalViewElementChildren";
}
