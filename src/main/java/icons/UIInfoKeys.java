/*
 * String constants that name UI-info element kinds and their attributes, such as titles, sizes,
 * grid-bag constraints, insets and flow constraints.
 */
package icons;

public interface UIInfoKeys {
    public static final String META_MODEL_ELEMENT_UI_INFO = "MetaModelElementUIInfo";
    public static final String TITLE = "title";
    /**
     * MODEL_TYPE_KEY (modelType) and MODEL_TYPE (ModelType) differ only in case, so swapping the
     * two changes which name is matched.
     */
    public static final String MODEL_TYPE_KEY = "modelType";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String META_MODEL_ELEMENT_UI_PAGE_INFO = "MetaModelElementUIPageInfo";
    public static final String COMPONENT_GROUP = "ComponentGroup";
    public static final String WIDGET = "widget";
    public static final String STRING_PROPERTY_UI_INFO = "StringPropertyUIInfo";
    public static final String NAME = "name";
    public static final String CAPTION = "caption";
    public static final String LABEL_WIDTH = "labelWidth";
    public static final String GRID_BAG_CONSTRAINTS = "GridBagConstraints";
    /**
     * The values from gridx through weighty match the field names of java.awt.GridBagConstraints
     * exactly, so values stored under these keys map one to one onto fields of that class.
     */
    public static final String GRIDX = "gridx";
    public static final String GRIDY = "gridy";
    public static final String ANCHOR = "anchor";
    public static final String FILL = "fill";
    /**
     * The value is the all-lowercase gridheight, matching the GridBagConstraints field rather than
     * the underscore in the constant's name.
     */
    public static final String GRID_HEIGHT = "gridheight";
    public static final String GRID_WIDTH = "gridwidth";
    public static final String INSETS = "Insets";
    /**
     * top, left, bottom and right match the four fields of java.awt.Insets.
     */
    public static final String TOP = "top";
    public static final String LEFT = "left";
    public static final String BOTTOM = "bottom";
    public static final String RIGHT = "right";
    public static final String IPADX = "ipadx";
    public static final String IPADY = "ipady";
    public static final String WEIGHT_X = "weightx";
    public static final String WEIGHT_Y = "weighty";
    public static final String BOOLEAN_PROPERTY_UI_INFO = "BooleanPropertyUIInfo";
    public static final String VERTICAL_FLOW_CONSTRAINTS = "VerticalFlowConstraints";
    /**
     * index and preferredHeight are kept next to VERTICAL_FLOW_CONSTRAINTS, separate from the
     * grid-bag keys above.
     */
    public static final String INDEX = "index";
    public static final String PREFERRED_HEIGHT = "preferredHeight";
    public static final String STRING_SELECTION_PROPERTY_UI_INFO = "StringSelectionPropertyUIInfo";
    public static final String INT_PROPERTY_UI_INFO = "IntPropertyUIInfo";
    public static final String META_MODEL_ELEMENT_COLLECTION_PROPERTY_UI_INFO = "MetaModelElementCollectionPropertyUIInfo";
    public static final String META_MODEL_ELEMENT_PROPERTY_UI_INFO = "MetaModelElementPropertyUIInfo";
    public static final String MODEL_ELEMENT_RELATIONSHIP_UI_INFO = "ModelElementRelationshipUIInfo";
    public static final String USE_BOTTOM_PADDING = "useBottomPadding";
    public static final String COLUMN = "Column";
    public static final String ALLOW_MODEL_TYPES = "AllowModelTypes";
    public static final String MODEL_TYPE = "ModelType";
    public static final String VALUE = "value";
    public static final String SIMPLE_RELATIONSHIP_PROPERTY_UI_INFO = "SimpleRelationshipPropertyUIInfo";
    public static final String MULTILINE = "multiline";
    public static final String META_MODEL_ELEMENT_CHILDREN_CONTAINER_UI_INFO = "MetaModelElementChildrenContainerUIInfo";
    public static final String END_RELATIONSHIP_PROPERTY_UI_INFO = "EndRelationshipPropertyUIInfo";
    public static final String COMPOSITE_META_MODEL_ELEMENT_COLLECTION_PROPERTY_UI_INFO = "CompositeMetaModelElementCollectionPropertyUIInfo";
    public static final String ALLOW_ADD = "allowAdd";
    public static final String COMPOSITE_META_MODEL_ELEMENT_PROPERTY_UI_INFO = "CompositeMetaModelElementPropertyUIInfo";
    public static final String ALLOW_REMOVE = "allowRemove";
    public static final String USE_CASE_EXTENSION_POINT_UI_INFO = "UseCaseExtensionPointUIInfo";
}
