/*
 * Groups string constants, most of whose values are the constant name in camel case; the interface
 * has no methods, so classes use it by implementing it or by qualifying each name. The fields are
 * implicitly public static final compile-time constants, so their values are copied into compiled
 * users, and a changed value needs those users rebuilt.
 */
package icons;

public interface XmlAttributeNames {

    String ID = "Id";
    String IDREF = "Idref";
    String NAME = "Name";
    /**
     * VALUE also exists in XmlElementNames with the same value; a class implementing both
     * interfaces gets a compile error if it uses the simple name VALUE.
     */
    String VALUE = "Value";
    String TYPE = "Type";

    String DEPENDENT_MODEL = "DependentModel";

    String DIAGRAM_IMAGE_FILE_NAME = "DiagramImageFileName";
    String IMAGE_WIDTH = "ImageWidth";
    String IMAGE_HEIGHT = "ImageHeight";
    String TRIMMED_WIDTH = "TrimmedWidth";
    String TRIMMED_HEIGHT = "TrimmedHeight";
    String IMAGE_SCALE = "ImageScale";

    /**
     * MODEL equals the "Model" literal that ModelSearcher compares record types against, but that
     * code uses the literal, so changing this constant does not change search results.
     */
    String MODEL = "Model";
    String DIAGRAM = "Diagram";
    String USE_CASE_AND_DESCRIPTION_USE_CASE = "UseCaseAndDescriptionUseCase";
    String USE_CASE_AND_DESCRIPTION_DESCRIPTION = "UseCaseAndDescriptionDescription";
    String INTERACTION_DIAGRAM = "InteractionDiagram";
    String INTERACTION_OVERVIEW_DIAGRAM = "InteractionOverviewDiagram";

    /**
     * Xml_structure and Content_plain keep an underscore, unlike the camel-case values around
     * them, so these two values cannot be derived from their constant names by the usual pattern.
     */
    String XML_STRUCTURE = "Xml_structure";

    String UML_VERSION = "UmlVersion";
    String EXPORTER_VERSION = "ExporterVersion";
    String EXPORTED_FROM_DIFFERENT_NAME = "ExportedFromDifferentName";
    String NICKNAME = "Nickname";
    String SUMMARY = "Summary";
    String DATE_TIME = "DateTime";
    String CONTENT = "Content";
    String CONTENT_PLAIN = "Content_plain";

    String PARENT_ID = "ParentId";
    String DEFAULT_LAYER_ID = "DefaultLayerId";
    String ACTIVE_LAYER_ID = "ActiveLayerId";
    String VISIBLE = "Visible";
    String LOCKED = "Locked";
    String COLOR = "Color";
    String COLOR2 = "Color2";
    String SIZE = "Size";
    String STYLE = "Style";
    String CAP = "Cap";
    String TRANSPARENCY = "Transparency";
    String WEIGHT = "Weight";

    String X = "X";
    String Y = "Y";
    String WIDTH = "Width";
    String HEIGHT = "Height";
    String INTERNAL_WIDTH = "InternalWidth";
    String INTERNAL_HEIGHT = "InternalHeight";

    String SIDE = "Side";
    String CONNECTOR_STYLE = "ConnectorStyle";
    String FROM = "From";
    String TO = "To";
    String LAYER_ID = "LayerId";
    String PROXY = "Proxy";

    String FOREGROUND = "Foreground";
    String BACKGROUND = "Background";
    String ORIENTATION = "Orientation";
    String RELATIVE_POS_ON_AXIS = "RelativePosOnAxis";
    String IS_USE_FILL_COLOR = "IsUseFillColor";
    /**
     * FILL_COLOR likewise appears in XmlElementNames, so it needs qualifying in a class that
     * implements both interfaces.
     */
    String FILL_COLOR = "FillColor";
    String NEXT_Y_DIFFERENCE = "NextYDifference";
    String MESSAGE_Y2_WHEN_FOLD = "MessageY2WhenFold";
    String BODY_REGION = "BodyRegion";
    String TEST_REGION = "TestRegion";
    String CLAUSE_MODEL = "ClauseModel";

    String AUTHOR = "Author";
    String COMPANY = "Company";
    String DESCRIPTION = "Description";
    String DOCUMENTATION_TYPE = "DocumentationType";

    String TEXTUAL_ANALYSIS_HIGHLIGHT_OPTION_CASE_SENSITIVE = "TextualAnalysisHighlightOptionCaseSensitive";
    String COMMENT_TABLE_SORT_COLUMN = "CommentTableSortColumn";
    String COMMENT_TABLE_SORT_ASCENDING = "CommentTableSortAscending";

    String PROJECT_PUBLISHER_BASE_PATH = "ProjectPublisherBasePath";
    String DEFAULT_DATABASE = "DefaultDatabase";
    String SUPPORT_DATABASES = "SupportDatabases";
    String DEFAULT_CLASS_DIAGRAM = "DefaultClassDiagram";
    String DEFAULT_ERD = "DefaultERD";
    String LOGICAL_VIEW_NICKNAME = "LogicalViewNickname";

    String MODEL_REF = "ModelRef";
    String DIAGRAM_REF = "DiagramRef";
    String DIAGRAM_ELEMENT_REF = "DiagramElementRef";

}
