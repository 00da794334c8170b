/*
 * Keeps the lookup tables for diagram element type keys: a class registry, a table of resource
 * paths, a cache of built icons, display names and qualified alternate labels. The only instance
 * is built on the first getInstance call, and the constructor fills the icon registrations before
 * the labels. getCachedIcon resolves a key by trying the icon cache first, then a new instance of
 * the registered class, then the registered file, and it caches whichever succeeds. Several public
 * methods pass straight through to the IconLookup singleton and read none of these tables.
 * getBpmnIcon picks images for BPMN tasks, sub-processes, events and gateways from subtype objects
 * or from parsed stored JSON, with a fixed default image for each category.
 */
package icons;

import java.util.Hashtable;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * The constructor is private and getInstance hands out one instance, so every caller reads the
 * same tables. That includes the icon cache, which grows as keys are first asked for.
 */
public class BpmnIconFactory {
    
    /**
     * Stays null until the first getInstance call, and that call runs the whole registration pass
     * before it returns.
     */
    private static BpmnIconFactory instance = null;
    
    /**
     * Holds the main label for each type key. initDisplayNames fills it and resolveName reads it;
     * when a key is missing here, resolveName falls back to the key string itself.
     */
    private Hashtable displayNames;
    /**
     * Read by resolveName only when preferAlt is true. It is assigned twice during construction,
     * and only the table created in initDisplayNames keeps its entries.
     */
    private Hashtable altLabels;

    /**
     * Holds the ImageIcon objects built by loadCachedIcon, keyed by type key. After construction
     * it is the only table that changes: an entry is added the first time a key's icon loads,
     * nothing here removes it, and hasCachedIcon reports on it.
     */
    private Hashtable iconCache = new Hashtable();
    /**
     * Maps a type key to a resource string. loadCachedIcon uses it as its last resort, and
     * getLabel and getModelName return the raw string from it.
     */
    private Hashtable iconPaths;
    /**
     * Holds Class objects, not icons, whatever its name suggests. register stores a key's icon
     * class here, getIconClass returns it, and loadCachedIcon instantiates it before it tries a
     * path.
     */
    private Hashtable cache;

    /**
     * The order of these two calls matters. registerShapes assigns an empty altLabels table, and
     * initDisplayNames then replaces it and fills it. If the calls were swapped, the filled table
     * would be replaced by an empty one and every qualified label would be lost.
     */
    private BpmnIconFactory() {
        registerShapes();
        initDisplayNames();
    }

    // displayNames maps a type key to its label; altLabels holds a qualified label for keys whose label is ambiguous
    private void initDisplayNames() {

        // Keys are the model type strings that callers pass to resolveName and getName. Several
        // keys share a label, such as Rectangle, Button or Process, and altLabels is the only
        // place where some of them are told apart.
        displayNames = new Hashtable();
        
        // The 20 is only a starting capacity; Hashtable grows as more qualified labels are added,
        // so it limits nothing. This table replaces the empty one that registerShapes created.
        altLabels = new Hashtable(20) ;

        // SubLevelInFlow and SubLevelOutFlow are also registered with an icon class and no path,
        // so their text comes from here and their icons depend entirely on those classes being
        // constructed.
        displayNames.put( "SubLevelInFlow", "In Flow" ) ;
        displayNames.put( "SubLevelOutFlow", "Out Flow" ) ;
        displayNames.put( "SysMLFlowRateContinuous", "Continuous" ) ;
        displayNames.put( "SysMLFlowRateDiscrete", "Discrete" ) ;
        // registerShapes gives every SE key the same freehand resource path, so in a list the
        // label is the only thing that tells these shapes apart.
        displayNames.put( "SECurveShape", "Curve Shape" ) ;
        displayNames.put( "SERoundedRectangle", "Rounded Rectangle" ) ;
        displayNames.put( "SERoundRectangleShape", "Rounded Rectangle 2" ) ;
        displayNames.put( "SELabelLine", "Label Line" ) ;
        displayNames.put( "SEIsoscelesTrapezoid", "Isosceles Trapezoid" ) ;
        displayNames.put( "SETrapezoid", "Trapezoid" ) ;
        displayNames.put( "SEParallelogram", "Parallelogram" ) ;
        displayNames.put( "SEArc", "Arc" ) ;
        displayNames.put( "SESingleArrowShape", "Arrow" ) ;
        displayNames.put( "SEDoubleArrowShape", "Two Head Arrow" ) ;
        displayNames.put( "SESpiralShape", "Spiral" ) ;
        displayNames.put( "SEText", "Text" ) ;
        displayNames.put( "SERegularPolygonShape", "Regular Polygon" ) ;
        displayNames.put( "SEIsoscelesTriangle", "Isosceles Triangle" ) ;
        displayNames.put( "SEHexagon", "Hexagon" ) ;
        displayNames.put( "SEEllipse", "Ellipse" ) ;
        displayNames.put( "SEChord", "Chord" ) ;
        displayNames.put( "SEPie", "Pie" ) ;
        displayNames.put( "SEDiamond", "Diamond" ) ;
        displayNames.put( "SERectangleShape", "Rectangle" ) ;
        // SERectangleShape and SEVPRectangle both resolve to Rectangle and neither has an
        // alternate label, so resolveName returns the same text for both even with preferAlt true.
        displayNames.put( "SEVPRectangle", "Rectangle" ) ;
        displayNames.put( "SEBezierSurfaceTextShape", "Word Art" ) ;
        // The shape editor keys also get an icon class and a ShapeIconNames path in
        // registerShapes. Label lookup never touches those registrations, so the two can be
        // changed independently.
        displayNames.put( "PencilShapeEditorShape", "Pencil" ) ;
        displayNames.put( "PenShapeEditorShape", "Pen" ) ;
        displayNames.put( "CalligraphicToolShapeEditorShape", "Calligraphic Tool" ) ;
        displayNames.put( "ConnectorShapeEditorShape", "Connector" ) ;
        displayNames.put( "LineShapeEditorShape", "Line" ) ;
        displayNames.put( "LabelLineShapeEditorShape", "Label Line" ) ;
        displayNames.put( "PathRectangleShapeEditorShape", "Path Rectangle" ) ;
        // The WF wireframe keys reuse plain labels such as Button, Check Box, Image and Text Field
        // across their groups. None of them has an alternate label, so the group cannot be read
        // back from the text.
        displayNames.put( "WFWebAnnotation", "Annotation" ) ;
        displayNames.put( "WFWebBrowser", "Browser" ) ;
        displayNames.put( "WFWebButton", "Button" ) ;
        displayNames.put( "WFWebCheckBox", "Check Box" ) ;
        displayNames.put( "WFWebComboBox", "Combo Box" ) ;
        displayNames.put( "WFWebImage", "Image" ) ;
        displayNames.put( "WFWebLabel", "Label" ) ;
        displayNames.put( "WFWebPanel", "Panel" ) ;
        displayNames.put( "WFWebProgressBar", "Progress Bar" ) ;
        displayNames.put( "WFWebRadioButton", "Radio Button" ) ;
        displayNames.put( "WFWebTable", "Table" ) ;
        displayNames.put( "WFWebTextField", "Text Field" ) ;
        // WFDRectangle, WFDOval, WFDPolygon and WFDLine are registered with icon classes under
        // these same key strings, so getCachedIcon and resolveName share one key space.
        displayNames.put( "WFDRectangle", "Rectangle" ) ;
        displayNames.put( "WFDOval", "Oval" ) ;
        displayNames.put( "WFDPolygon", "Polygon" ) ;
        displayNames.put( "WFDLine", "Line" ) ;
        displayNames.put( "WFAndroidButton", "Button" ) ;
        displayNames.put( "WFAndroidCheckBox", "Check Box" ) ;
        displayNames.put( "WFAndroidDialog", "Dialog" ) ;
        displayNames.put( "WFAndroidGridView", "Grid View" ) ;
        displayNames.put( "WFAndroidImage", "Image" ) ;
        displayNames.put( "WFAndroidListView", "List View" ) ;
        displayNames.put( "WFAndroidMenu", "Menu" ) ;
        displayNames.put( "WFAndroidPhone", "Phone" ) ;
        displayNames.put( "WFAndroidPhoneDrawer", "Drawer" ) ;
        displayNames.put( "WFAndroidProgress", "Progress" ) ;
        displayNames.put( "WFAndroidProgressBar", "Progress Bar" ) ;
        displayNames.put( "WFAndroidRadioButton", "Radio Button" ) ;
        displayNames.put( "WFAndroidRankingStar", "Ranking Star" ) ;
        displayNames.put( "WFAndroidSeekBar", "Seek Bar" ) ;
        displayNames.put( "WFAndroidSpinner", "Spinner" ) ;
        displayNames.put( "WFAndroidSwitch", "Switch" ) ;
        displayNames.put( "WFAndroidTabHost", "Tab Host" ) ;
        displayNames.put( "WFAndroidTablet", "Tablet" ) ;
        displayNames.put( "WFAndroidTabletDrawer", "Drawer" ) ;
        displayNames.put( "WFAndroidTextField", "Text Field" ) ;
        displayNames.put( "WFAndroidToasts", "Toasts" ) ;
        displayNames.put( "WFAndroidToggleButton", "Toggle Button" ) ;
        displayNames.put( "WFIOSActionSheet", "Action Sheet" ) ;
        displayNames.put( "WFIOSAlertView", "Alert View" ) ;
        displayNames.put( "WFIOSButton", "Button" ) ;
        displayNames.put( "WFIOSCollectionView", "Collection View" ) ;
        displayNames.put( "WFIOSDatePicker", "Date Picker" ) ;
        displayNames.put( "WFIOSGroupedTableView", "Grouped Table View" ) ;
        displayNames.put( "WFIOSPageControl", "Page Control" ) ;
        displayNames.put( "WFIOSPickerView", "Picker View" ) ;
        displayNames.put( "WFIOSPlainTableView", "Plain Table View" ) ;
        displayNames.put( "WFIOSProgressView", "Progress View" ) ;
        displayNames.put( "WFIOSSearchBar", "Search Bar" ) ;
        displayNames.put( "WFIOSSegmentedControl", "Segmented Control" ) ;
        displayNames.put( "WFIOSSlider", "Slider" ) ;
        displayNames.put( "WFIOSSplitView", "Split View" ) ;
        displayNames.put( "WFIOSStepper", "Stepper" ) ;
        displayNames.put( "WFIOSSwitch", "Switch" ) ;
        displayNames.put( "WFIOSTabBar", "Tab Bar" ) ;
        displayNames.put( "WFIOSTextField", "Text Field" ) ;
        displayNames.put( "WFIOSImage", "Image" ) ;
        displayNames.put( "WFIOSToolbar", "Toolbar" ) ;
        displayNames.put( "WFIPad", "iPad" ) ;
        displayNames.put( "WFIPadActionSheet", "Action Sheet" ) ;
        displayNames.put( "WFIPadPopover", "Pop Over" ) ;
        displayNames.put( "WFIPhone", "iPhone" ) ;
        displayNames.put( "WFDesktopAccordionPanel", "Accordion Panel" ) ;
        displayNames.put( "WFDesktopDialog", "Dialog" ) ;
        displayNames.put( "WFDesktopFrame", "Frame" ) ;
        displayNames.put( "WFDesktopMenu", "Menu" ) ;
        displayNames.put( "WFDesktopMenuBar", "Menu Bar" ) ;
        displayNames.put( "WFDesktopPanel", "Panel" ) ;
        displayNames.put( "WFDesktopScrollBar", "Scroll Bar" ) ;
        displayNames.put( "WFDesktopSpinner", "Spinner" ) ;
        displayNames.put( "WFDesktopSplitBar", "Split Bar" ) ;
        displayNames.put( "WFDesktopToolbar", "Toolbar" ) ;
        displayNames.put( "WFDesktopTree", "Tree" ) ;
        // The SysML property keys are also registered with icon classes, but resolveName reads
        // only displayNames and altLabels, so changing an icon never changes a label.
        displayNames.put( "SysMLPartProperty", "Part Property" ) ;
        displayNames.put( "SysMLReferenceProperty", "Reference Property" ) ;
        displayNames.put( "SysMLValueProperty", "Value Property" ) ;
        displayNames.put( "SysMLProperty", "Property" ) ;
        // The code-detail labels in this group, and in the EJB, .NET, Java, C++ and ORM groups
        // further down, put the language in the text itself and so have no alternate labels.
        displayNames.put( "ActionScriptAttributeCodeDetail", "Action Script Attribute Code Details" ) ;
        displayNames.put( "ActionScriptClassCodeDetail", "Action Script Class Code Details" ) ;
        displayNames.put( "ActionScriptOperationCodeDetail", "Action Script Operation Code Details" ) ;
        displayNames.put( "AssociationEndPropertyStrings", "Association End Property Strings" ) ;
        displayNames.put( "BookmarkFolder", "Bookmark Folder" ) ;
        displayNames.put( "CallConversation", "Call Conversation" ) ;
        displayNames.put( "ImageShape", "Image Shape" ) ;
        displayNames.put( "VisioModel", "Visio Shape" ) ;
        // BPGate gets its plain label here and its qualified label a few entries further on. The
        // two tables are filled and read separately, so the order of these puts has no effect.
        displayNames.put( "BPGate", "Gate" ) ;
        displayNames.put( "BPError", "Error" ) ;
        displayNames.put( "TimeConstraint", "Time Constraint" ) ;
        displayNames.put( "ShapeEditorShape", "Freehand Shape" ) ;
        displayNames.put( "InteractionDiagramDurationConstraint", "Duration Constraint" ) ;
        // Example: resolveName for InteractionDiagramDurationConstraint with preferAlt true
        // returns Duration Constraint (Sequence). getName returns Duration Constraint, the same
        // text that DurationConstraint and GeneralDurationConstraint produce.
        altLabels.put( "InteractionDiagramDurationConstraint", "Duration Constraint (Sequence)" ) ;
        displayNames.put( "BPAssignment", "Assignment" ) ;
        altLabels.put( "BPAssignment", "Assignment (Business Process)" ) ;
        altLabels.put( "BPGate", "Gate (Business Process)" ) ;
        // MindConnector shows as Branch, which is not derived from the key. Keys and labels follow
        // no rule, so a new key without an entry here is shown as its raw key string.
        displayNames.put( "MindConnector", "Branch" ) ;
        displayNames.put( "MindLink", "Link" ) ;
        altLabels.put( "MindLink", "Link (Mind Map)" ) ;
        displayNames.put( "MindMapNode", "Node" ) ;
        altLabels.put( "MindMapNode", "Node (Mind Map)" ) ;
        // Entries are applied in source order and Hashtable.put replaces the value for an existing
        // key. GenericConnector is put again further down as Generic Connector, and that later
        // text is what resolveName returns.
        displayNames.put( "GenericConnector", "Freehand connector" ) ;
        // Freehand shows as Line, as OCLine, LineShapeEditorShape and WFDLine do. None of these
        // four has an alternate label, so they read identically with or without preferAlt.
        displayNames.put( "Freehand", "Line" ) ;
        displayNames.put( "CRCAttribute", "CRC Attribute" ) ;
        displayNames.put( "CRCCard", "CRC Card" ) ;
        displayNames.put( "CRCResponsibility", "CRC Responsibility" ) ;
        displayNames.put( "FileObjectContainer", "File Object Container" ) ;

        // BusinessRuleAssociation and DTBDecisionTableAssociation show as Link, while
        // BPAssociation and ArchiMateAssociation show as Association. The text is chosen key by
        // key, not derived from a shared suffix.
        displayNames.put( "BusinessRuleAssociation", "Business Rule Link" ) ;
        displayNames.put( "CandidateItem", "Candidate Item" ) ;
        displayNames.put( "DotNetAttributeCodeDetail", ".NET Attribute Code Details" ) ;
        displayNames.put( "EJBAssociationEndCodeDetail", "EJB Association End Code Details" ) ;
        displayNames.put( "EJBOperationCodeDetail", "EJB Operation Code Details" ) ;
        displayNames.put( "EJBDeployDetail", "EJB Deploy Details" ) ;
        displayNames.put( "EJBClassCodeDetail", "EJB Class Code Details" ) ;
        displayNames.put( "EJBAttributeCodeDetail", "EJB Attribute Code Details" ) ;
        displayNames.put( "DotNetClassCodeDetail", ".NET Class Code Details" ) ;
        displayNames.put( "DotNetGeneralizationCodeDetail", ".NET Generalization Code Details" ) ;
        displayNames.put( "DotNetRealizationCodeDetail", ".NET Realization Code Details" ) ;
        displayNames.put( "DotNetParameterCodeDetail", ".NET Parameter Code Details" ) ;
        displayNames.put( "DotNetOperationCodeDetail", ".NET Operation Code Details" ) ;
        // DBColumn and DBSequence are the only DB keys that get alternate labels. DBIndex, DBView
        // and the domain keys stay plain even with preferAlt true.
        displayNames.put( "DBCheckConstraint", "Check Constraint" ) ;
        displayNames.put( "DeferrableEventContainer", "Deferrable Event Container" ) ;
        displayNames.put( "DBUniqueConstraint", "Unique Constraint" ) ;
        displayNames.put( "DBColumn", "Column" ) ;
        displayNames.put( "WorkflowmaticVariable", "Variable" ) ;
        displayNames.put( "WorkflowmaticVariableContainer", "Variable Container" ) ;
        displayNames.put( "CheckListItem", "Checklist Item" ) ;
        displayNames.put( "CheckListItemContainer", "Checklist Item Container" ) ;
        // Glossary displays as Term, so code that sorts or filters by label sees Term, not
        // Glossary.
        displayNames.put( "Glossary", "Term" ) ;
        // DBColumn's alternate label is put after its display name was set. The tables are
        // separate, so this placement does not change any result.
        altLabels.put( "DBColumn", "Column (ERD)" ) ;
        displayNames.put( "FileObject", "File Object" ) ;
        displayNames.put( "DefaultTaggedValueContainer", "Default Tagged Value Container" ) ;
        displayNames.put( "DefaultTaggedValue", "Default Tagged Value" ) ;
        displayNames.put( "ActivityParameter", "Activity Parameter" ) ;
        // Guard, Abstraction and Permission map to their own key text, and resolveName would
        // return that text from its key fallback anyway. Removing these entries would therefore
        // change no output for these three keys.
        displayNames.put( "Guard", "Guard" ) ;
        displayNames.put( "Abstraction", "Abstraction" ) ;
        displayNames.put( "RequirementDerive", "Derive" ) ;
        displayNames.put( "TestCase", "Test Case" ) ;
        displayNames.put( "RequirementModel", "Model" ) ;
        // This qualifier is what separates RequirementModel from Model. Model also displays as
        // Model and has no alternate label.
        altLabels.put( "RequirementModel", "Model (Requirement)" ) ;
        displayNames.put( "BindingDependency", "Binding" ) ;
        displayNames.put( "Permission", "Permission" ) ;
        displayNames.put( "InterruptibleActivityRegion", "Interruptible Activity Region" ) ;
        displayNames.put( "ActivityEdgeConnector", "Activity Edge Connector" ) ;
        displayNames.put( "DBTableDomain", "Entity Domain" ) ;
        displayNames.put( "DBTableDomainContainer", "Entity Domain Container" ) ;
        displayNames.put( "DBTableDomainRelationship", "Entity Domain Relationship" ) ;
        displayNames.put( "DBCheckConstraintDomain", "Check Constraint Domain" ) ;
        displayNames.put( "DBCheckConstraintDomainRelationship", "Check Constraint Domain Relationship" ) ;
        displayNames.put( "DBColumnDomain", "Column Domain" ) ;
        displayNames.put( "DBColumnDomainContainer", "Column Domain Container" ) ;
        displayNames.put( "DBColumnDomainRefRelationship", "Column Domain Reference Relationship" ) ;
        displayNames.put( "DBColumnDomainRelationship", "Column Domain Relationship" ) ;
        displayNames.put( "DBColumnOrderDomain", "Column Order Domain" ) ;
        displayNames.put( "DBColumnOrderDomainRelationship", "Column Order Domain Relationship" ) ;
        displayNames.put( "DBColumnUserTypeDomain", "Column User Type Domain" ) ;
        displayNames.put( "DBColumnUserTypeDomainRelationship", "Column User Type Domain Relationship" ) ;
        displayNames.put( "DomainContainer", "Domain Container" ) ;
        displayNames.put( "DBUniqueConstraintDomain", "Unique Constraint Domain" ) ;
        displayNames.put( "DBUniqueConstraintDomainRelationship", "Unique Constraint Domain Relationship" ) ;
        displayNames.put( "DBIndexDomain", "Index Domain" ) ;
        displayNames.put( "DBIndexDomainRelationship", "Index Domain Relationship" ) ;
        // DBTable and BPEntity both display as Entity, but only BPEntity has an alternate label.
        // With preferAlt true, BPEntity becomes Entity (Business Process) and DBTable stays
        // Entity.
        displayNames.put( "DBTable", "Entity" ) ;
        displayNames.put( "DBView", "View" ) ;
        displayNames.put( "DBSequence", "Sequence" ) ;
        altLabels.put( "DBSequence", "Sequence (ERD)" ) ;
        displayNames.put( "ProcedureContainer", "Stored Procedures" ) ;
        displayNames.put( "DBTriggerContainer", "Triggers" ) ;
        displayNames.put( "DBTrigger", "Trigger" ) ;
        displayNames.put( "ProcedureResultSet", "Stored Procedure ResultSet" ) ;
        // DBForeignKey shows as Relationship. ForeignKey, further down, shows as Foreign Key and
        // has an ORM-qualified alternate, so the two keys never produce the same text.
        displayNames.put( "DBForeignKey", "Relationship" ) ;
        displayNames.put( "DBViewJoin", "View Join" ) ;
        displayNames.put( "DBViewTable", "View Table" ) ;
        displayNames.put( "ParameterSet", "Parameter Set" ) ;
        displayNames.put( "ForkNode", "Fork Node" ) ;
        // The keys ending in 2 (FinalState2, Collaboration2, Transition2, SubmachineState2,
        // State2) drop the digit in their labels and have no alternates. Their unsuffixed
        // counterparts carry the UML 1.x qualifier, so preferAlt true is what tells each pair
        // apart.
        displayNames.put( "FinalState2", "Final State" ) ;
        displayNames.put( "InitialPseudoState", "Initial Pseudo State" ) ;
        displayNames.put( "Collaboration2", "Collaboration" ) ;
        displayNames.put( "Transition2", "Transition" ) ;
        displayNames.put( "Region", "Region" ) ;
        displayNames.put( "SubmachineState2", "Submachine State" ) ;
        displayNames.put( "Terminate", "Terminate" ) ;
        // Terminate is qualified as State and ActionTypeTerminate as Action; both read Terminate
        // when preferAlt is false.
        altLabels.put( "Terminate", "Terminate (State)" ) ;
        displayNames.put( "Choice", "Choice" ) ;
        displayNames.put( "ShallowHistory", "Shallow History" ) ;
        displayNames.put( "Junction", "Junction" ) ;
        // Junction and ArchiMateJunction both display Junction, and each gets its own qualifier.
        // JunctionPoint reads Junction Point and needs none.
        altLabels.put( "Junction", "Junction (State)" ) ;
        displayNames.put( "Join", "Join" ) ;
        displayNames.put( "Fork", "Fork" ) ;
        displayNames.put( "DeepHistory", "Deep History" ) ;
        displayNames.put( "EntryPoint", "Entry Point" ) ;
        displayNames.put( "ExitPoint", "Exit Point" ) ;
        displayNames.put( "ControlFlow", "Control Flow" ) ;
        // ActivityObjectFlow and ObjectFlow both show Object Flow. Only ObjectFlow has an
        // alternate, so with preferAlt true the first stays Object Flow and the second becomes
        // Object Flow (UML 1.x).
        displayNames.put( "ActivityObjectFlow", "Object Flow" ) ;
        displayNames.put( "InputPin", "Input Pin" ) ;
        displayNames.put( "ActivityParameterNode", "Activity Parameter Node" ) ;
        displayNames.put( "ActivityPartition", "Activity Partition" ) ;
        displayNames.put( "ValuePin", "Value Pin" ) ;
        displayNames.put( "OutputPin", "Output Pin" ) ;
        displayNames.put( "Activity", "Activity" ) ;
        displayNames.put( "ObjectNode", "Object Node" ) ;
        displayNames.put( "State2", "State" ) ;
        displayNames.put( "TimingFrame", "Timing Frame" ) ;
        displayNames.put( "DurationConstraint", "Duration Constraint" ) ;
        // Three keys display Duration Constraint. This one is qualified as Timing,
        // InteractionDiagramDurationConstraint as Sequence, and GeneralDurationConstraint stays
        // unqualified.
        altLabels.put( "DurationConstraint", "Duration Constraint (Timing)" ) ;
        displayNames.put( "ValueSpecification", "Value Specification" ) ;
        displayNames.put( "UseCaseDescriptionItemContainer", "Use Case Description Item Container" ) ;
        displayNames.put( "XSAttributeDetail", "XML Schema Attribute Details" ) ;
        displayNames.put( "XSClassDetail", "XML Schema Class Details" ) ;
        // The XS type labels already include the qualifier in their display text, so they read the
        // same whatever preferAlt is set to.
        displayNames.put( "XSSimpleType", "Simple Type (XML Schema)" ) ;
        displayNames.put( "XSComplexType", "Complex Type (XML Schema)" ) ;
        displayNames.put( "XSAttributeType", "Attribute Type (XML Schema)" ) ;
        displayNames.put( "XSDataType", "Data Type (XML Schema)" ) ;
        displayNames.put( "XSElementType", "Element Type (XML Schema)" ) ;
        displayNames.put( "LifeLine", "Lifeline" ) ;
        // LifeLine is qualified as Timing. InteractionLifeLine, which also shows Lifeline, has no
        // alternate, so it keeps the plain text with preferAlt true.
        altLabels.put( "LifeLine", "Lifeline (Timing)" ) ;
        displayNames.put( "StateCondition", "State Condition" ) ;
        displayNames.put( "TimeMessage", "Time Message" ) ;
        displayNames.put( "TimeTrigger", "Time Event" ) ;
        displayNames.put( "InitialNode", "Initial Node" ) ;
        displayNames.put( "CentralBufferNode", "Central Buffer Node" ) ;
        displayNames.put( "DataStoreNode", "Data Store Node" ) ;
        displayNames.put( "MergeNode", "Merge Node" ) ;
        displayNames.put( "JoinNode", "Join Node" ) ;
        displayNames.put( "DecisionNode", "Decision Node" ) ;
        displayNames.put( "SendSignalAction", "Send Signal Action" ) ;
        displayNames.put( "AcceptEventAction", "Accept Event Action" ) ;
        displayNames.put( "ExpansionNode", "Expansion Node" ) ;
        // ActivitySwimlane2 and SwimLane both display Swimlane, and only SwimLane has a qualified
        // form.
        displayNames.put( "ActivitySwimlane2", "Swimlane" ) ;
        displayNames.put( "Activation", "Activation" ) ;
        displayNames.put( "Concurrent", "Concurrent" ) ;
        displayNames.put( "CombinedFragment", "Combined Fragment" ) ;
        displayNames.put( "Continuation", "Continuation" ) ;
        displayNames.put( "ExecutionOccurrence", "Execution Occurrence" ) ;
        displayNames.put( "Frame", "Frame" ) ;
        // Gate and BPGate both display Gate. BPGate is qualified as Business Process, while this
        // key keeps the plain text even with preferAlt true.
        displayNames.put( "Gate", "Gate" ) ;
        // InteractionActor and Actor share the label Actor. The Sequence qualifier goes only to
        // InteractionActor, so Actor is never qualified.
        displayNames.put( "InteractionActor", "Actor" ) ;
        altLabels.put( "InteractionActor", "Actor (Sequence)" ) ;
        displayNames.put( "InteractionConstraint", "Interaction Constraint" ) ;
        displayNames.put( "InteractionLifeLine", "Lifeline" ) ;
        displayNames.put( "InteractionLifeLineLinkEnd", "Link End" ) ;
        // InteractionOccurrence displays as Interaction Use and CollaborationOccurrence as
        // Collaboration Use. These labels do not follow the key names, so any search by label has
        // to use the text given here.
        displayNames.put( "InteractionOccurrence", "Interaction Use" ) ;
        displayNames.put( "Interaction", "Interaction" ) ;
        displayNames.put( "InteractionOperand", "Interaction Operand" ) ;
        displayNames.put( "Message", "Message" ) ;
        displayNames.put( "StateInvariant", "State Invariant" ) ;
        displayNames.put( "ActivityFinalNode", "Activity Final Node" ) ;
        displayNames.put( "FlowFinalNode", "Flow Final Node" ) ;
        displayNames.put( "Model", "Model" ) ;
        displayNames.put( "Constraint", "Constraint" ) ;
        // Constraint is qualified as Connector, ConstraintElement as Model and ArchiMateConstraint
        // as ArchiMate. All three display Constraint, but they stay distinct with preferAlt true.
        altLabels.put( "Constraint", "Constraint (Connector)" ) ;
        displayNames.put( "ConstraintElement", "Constraint" ) ;
        altLabels.put( "ConstraintElement", "Constraint (Model)" ) ;
        displayNames.put( "Collaboration", "Collaboration" ) ;
        altLabels.put( "Collaboration", "Collaboration (UML 1.x)" ) ;
        displayNames.put( "StateMachine", "State Machine" ) ;
        displayNames.put( "SubmachineState", "Submachine State" ) ;	
        altLabels.put( "SubmachineState", "Submachine State (UML 1.x)" ) ;
        displayNames.put( "ExpansionRegion", "Expansion Region" ) ;
        displayNames.put( "StructuredActivityNode", "Structured Activity Node" ) ;
        displayNames.put( "LoopNode", "Loop Node" ) ;
        displayNames.put( "SequenceNode", "Sequence Node" ) ;
        displayNames.put( "ConditionalNode", "Conditional Node" ) ;
        displayNames.put( "BusinessRule", "Business Rule" ) ;
        displayNames.put( "BusinessRuleGroup", "Business Rule Group" ) ;
        displayNames.put( "FactTypeRole", "Fact Type Role" ) ;
        displayNames.put( "GlossaryFactTypeAssociation", "Term-Fact Type Association" ) ;
        displayNames.put( "FactType", "Fact Type" ) ;
        displayNames.put( "ClassifierRole", "Classifier Role" ) ;
        displayNames.put( "AssociationRole", "Association Role" ) ;
        displayNames.put( "AssociationEndRole", "Association End Role" ) ;
        displayNames.put( "CallState", "Call State" ) ;
        displayNames.put( "StubState", "Stub State" ) ;
        displayNames.put( "ConcurrentState", "Concurrent State" ) ;
        displayNames.put( "UseCase", "Use Case" ) ;
        displayNames.put( "DiagramOverview", "Diagram Overview" ) ;
        displayNames.put( "System", "System" ) ;
        displayNames.put( "DynamicPoint", "Dynamic Point" ) ;
        displayNames.put( "Actor", "Actor" ) ;
        // NOTE is an upper-case key. Hashtable compares String keys with equals, so Note or note
        // would not match and would be returned unchanged as the key text.
        displayNames.put( "NOTE", "Note" ) ;
        displayNames.put( "PluginModelElement", "Plug-in Model Element" ) ;
        displayNames.put( "PluginRelationship", "Plug-in Relationship" ) ;
        displayNames.put( "HTMLNote", "HTML Note" ) ;
        displayNames.put( "GraphicShape", "Graphic Shape" ) ;
        displayNames.put( "GenericShape", "Generic Shape" ) ;
        displayNames.put( "GenericConnector", "Generic Connector" ) ;
        displayNames.put( "Package", "Package" ) ;
        // NARY maps to its own key text, so this entry returns what resolveName's key fallback
        // would already return.
        displayNames.put( "NARY", "NARY" ) ;
        displayNames.put( "EnumerationLiteral", "Enumeration Literal" ) ;
        displayNames.put( "Class", "Class" ) ;
        displayNames.put( "SubActivity", "Sub Activity" ) ;
        displayNames.put( "SynchState", "Synch State" ) ;
        displayNames.put( "ObjectFlow", "Object Flow" ) ;
        altLabels.put( "ObjectFlow", "Object Flow (UML 1.x)" ) ;
        displayNames.put( "RQRefine", "Refine" ) ;
        altLabels.put( "RQRefine", "Refine (Requirement)" ) ;
        displayNames.put( "RQTrace", "Trace" ) ;
        altLabels.put( "RQTrace", "Trace (Requirement)" ) ;
        displayNames.put( "ForeignKey", "Foreign Key" ) ;
        altLabels.put( "ForeignKey", "Foreign Key (ORM)" ) ;
        // Column has an alternate label but no display name. resolveName for Column returns Column
        // (ORM) with preferAlt true and the key Column with preferAlt false.
        altLabels.put( "Column", "Column (ORM)" ) ;
        displayNames.put( "FlowOfEventItem", "Flow of Events Item" ) ;
        displayNames.put( "GeneralDurationConstraint", "Duration Constraint" ) ;
        displayNames.put( "FlowOfEventItemContainer", "Flow of Events Item Container" ) ;
        displayNames.put( "FinalState", "Final State" ) ;
        displayNames.put( "TimeUnit", "Time Unit" ) ;
        displayNames.put( "TimeInstance", "Time Instance" ) ;
        altLabels.put( "FinalState", "Final State (UML 1.x)" ) ;
        // Transition's alternate label is stored before its display name. Each table is read on
        // its own, so either order gives the same resolveName results.
        altLabels.put( "Transition", "Transition (UML 1.x)" ) ;
        displayNames.put( "Transition", "Transition" ) ;
        displayNames.put( "InitialState", "Initial State" ) ;
        displayNames.put( "Synchronizationbar", "Synchronization Bar" ) ;
        displayNames.put( "Subsystem", "Subsystem" ) ;
        displayNames.put( "Realization", "Realization" ) ;
        displayNames.put( "Component", "Component" ) ;
        displayNames.put( "Artifact", "Artifact" ) ;
        // Of the Analysis keys only AnalysisComposition has an alternate label.
        // AnalysisDiagramTransitor has a resource path in registerShapes but no entry here, so
        // getName returns that key unchanged.
        displayNames.put( "AnalysisDiagramNode", "Diagram Node" ) ;
        displayNames.put( "AnalysisDiagramGroupNode", "Diagram Group Node" ) ;
        displayNames.put( "AnalysisModelGroupNode", "Model Group Node" ) ;
        displayNames.put( "AnalysisViewGroupNode", "View Group Node" ) ;
        displayNames.put( "AnalysisModelNode", "Model Node" ) ;
        displayNames.put( "AnalysisParentChild", "Parent-Child" ) ;
        displayNames.put( "AnalysisReference", "Reference" ) ;
        displayNames.put( "AnalysisRelationship", "Relationship" ) ;
        displayNames.put( "AnalysisSubDiagram", "Sub-Diagram" ) ;
        displayNames.put( "AnalysisTransitor", "Transitor" ) ;
        displayNames.put( "AnalysisUsed", "Used" ) ;
        displayNames.put( "AnalysisComposition", "Composition" ) ;
        altLabels.put( "AnalysisComposition", "Composition (Analysis)" ) ;
        displayNames.put( "AnalysisView", "View" ) ;
        displayNames.put( "AnalysisViewNode", "View Node" ) ;
        displayNames.put( "DFDataFlow", "Data Flow" ) ;
        displayNames.put( "DFDataStore", "Data Store" ) ;
        displayNames.put( "DFExternalEntity", "External Entity" ) ;
        displayNames.put( "ORMContainer", "ORM Container" ) ;
        // ImageShape was already given this same text, so this second put replaces it with an
        // identical value and changes nothing.
        displayNames.put( "ImageShape", "Image Shape" ) ;
        // Three keys display Process: DFProcess, PMProcess and BPProcess. Each has its own
        // qualifier (Data Flow, Process Map, Business Process), so with preferAlt true the three
        // yield distinct text.
        displayNames.put( "DFProcess", "Process" ) ; 
        altLabels.put( "DFProcess", "Process (Data Flow)" ) ;
        displayNames.put( "PMProcess", "Process" ) ;
        altLabels.put( "PMProcess", "Process (Process Map)" ) ;
        displayNames.put( "PMProcessLink", "Process Link" ) ;
        displayNames.put( "PMReceive", "Receive" ) ;
        displayNames.put( "PMSend", "Send" ) ;
        altLabels.put( "PMSend", "Send (Process Map)" ) ;
        displayNames.put( "OCLine", "Line" ) ;
        displayNames.put( "OCUnit", "Unit" ) ;
        altLabels.put( "OCUnit", "Unit (Organization Chart)" ) ;
        displayNames.put( "BrainstormNote", "Note" ) ;
        altLabels.put( "BrainstormNote", "Note (Brainstorm)" ) ;
        // ArchiMateAccess and ArchiMateUndirectedAccess have different resource paths in
        // registerShapes, but only ArchiMateAccess has a label here. getName for
        // ArchiMateUndirectedAccess returns the key itself.
        displayNames.put( "ArchiMateAccess", "Access" ) ;
        altLabels.put( "ArchiMateAccess", "Access (ArchiMate)" ) ;
        displayNames.put( "ArchiMateAggregation", "Aggregation" ) ;
        altLabels.put( "ArchiMateAggregation", "Aggregation (ArchiMate)" ) ;
        displayNames.put( "ArchiMateApplicationCollaboration", "Application Collaboration" ) ;
        displayNames.put( "ArchiMateApplicationComponent", "Application Component" ) ;
        displayNames.put( "ArchiMateApplicationFunction", "Application Function" ) ;
        displayNames.put( "ArchiMateApplicationInteraction", "Application Interaction" ) ;
        displayNames.put( "ArchiMateApplicationInterface", "Application Interface" ) ;
        displayNames.put( "ArchiMateApplicationService", "Application Service" ) ;
        displayNames.put( "ArchiMateArtifact", "Artifact" ) ;
        altLabels.put( "ArchiMateArtifact", "Artifact (ArchiMate)" ) ;
        displayNames.put( "ArchiMateAssignment", "Assignment" ) ;
        altLabels.put( "ArchiMateAssignment", "Assignment (ArchiMate)" ) ;
        displayNames.put( "ArchiMateAssociation", "Association" ) ;
        altLabels.put( "ArchiMateAssociation", "Association (ArchiMate)" ) ;
        displayNames.put( "ArchiMateBusinessActor", "Business Actor" ) ;
        displayNames.put( "ArchiMateBusinessCollaboration", "Business Collaboration" ) ;
        displayNames.put( "ArchiMateBusinessEvent", "Business Event" ) ;
        displayNames.put( "ArchiMateBusinessFunction", "Business Function" ) ;
        displayNames.put( "ArchiMateBusinessInteraction", "Business Interaction" ) ;
        displayNames.put( "ArchiMateBusinessInterface", "Business Interface" ) ;
        displayNames.put( "ArchiMateBusinessObject", "Business Object" ) ;
        displayNames.put( "ArchiMateBusinessProcess", "Business Process" ) ;
        altLabels.put( "ArchiMateBusinessProcess", "Business Process (ArchiMate)" ) ;
        // BMMBusinessProcess and ArchiMateBusinessProcess both display Business Process, and the
        // BMM and ArchiMate qualifiers are what separate them.
        displayNames.put( "BMMBusinessProcess", "Business Process" ) ;
        altLabels.put( "BMMBusinessProcess", "Business Process (BMM)" ) ;
        displayNames.put( "BMMAssessment", "Assessment" ) ;
        displayNames.put( "BMMBusinessRuleEnforcementLevel", "Business Rule Enforcement Level" ) ;
        displayNames.put( "BMMAssessmentCategory", "Assessment Category" ) ;
        displayNames.put( "BMMAssetCategory", "Asset Category" ) ;
        displayNames.put( "BMMInfluencerCategory", "Influencer Category" ) ;
        displayNames.put( "BMMOrganizationUnitCategory", "Organization Unit Category" ) ;
        displayNames.put( "BMMAsset", "Asset" ) ;
        displayNames.put( "BMMLiability", "Liability" ) ;
        displayNames.put( "BMMBusinessPolicy", "Business Policy" ) ;
        // The DM keys have no alternate labels. DMCondition displays Condition, as BPRule does,
        // and neither is qualified, so they read the same in both modes.
        displayNames.put( "DMBusinessDecision", "Business Decision" ) ;
        displayNames.put( "DMBusinessLogicInstance", "Business Logic Instance" ) ;
        displayNames.put( "DMConclusionValue", "Conclusion Value" ) ;
        displayNames.put( "DMConditionCell", "Condition Cell" ) ;
        displayNames.put( "DMDecisionRuleFamilyRelationship", "Decision Rule Family Relationship" ) ;
        displayNames.put( "DMInfluence", "Influence" ) ;
        displayNames.put( "DMRuleFamily", "Rule Family" ) ;
        displayNames.put( "DMSubConditionCell", "Sub Condition Cell" ) ;
        displayNames.put( "DMCondition", "Condition" ) ;
        // BMMComposition, AnalysisComposition and ArchiMateComposition each display Composition
        // with their own qualifier. The plain Composition key is registered for an icon but has no
        // label, so getName returns Composition through the key fallback.
        displayNames.put( "BMMComposition", "Composition" ) ;
        altLabels.put( "BMMComposition", "Composition (BMM)" ) ;
        displayNames.put( "BMMEnd", "End" ) ;
        displayNames.put( "BMMExternalInfluencer", "External Influencer" ) ;
        displayNames.put( "BMMGoal", "Goal" ) ;
        displayNames.put( "BMMInternalInfluencer", "Internal Influencer" ) ;
        displayNames.put( "BMMMeans", "Means" ) ;
        displayNames.put( "BMMMission", "Mission" ) ;
        displayNames.put( "BMMObjective", "Objective" ) ;
        displayNames.put( "BMMOrganizationUnit", "Organization Unit" ) ;
        altLabels.put( "BMMOrganizationUnit", "Organization Unit (BMM)" ) ;
        displayNames.put( "BMMPotentialReward", "Potential Reward" ) ;
        displayNames.put( "BMMRelationship", "BMM Relationship" ) ;
        displayNames.put( "BMMRisk", "Risk" ) ;
        displayNames.put( "BMMStrategy", "Strategy" ) ;
        displayNames.put( "BMMInfluencingOrganization", "Influencing Organization" ) ;
        displayNames.put( "BMMInfluencingOrganizationCategory", "Influencing Organization Category" ) ;
        displayNames.put( "BMMInfluencingOrganizationCategoryContainer", "Influencing Organization Category Container" ) ;
        displayNames.put( "BMMTactic", "Tactic" ) ;
        displayNames.put( "BMMVision", "Vision" ) ;
        // SysMLBlock and the block keys after it have labels here and icon classes in
        // registerShapes. DomainSysMLBlock, ExternalSysMLBlock and SystemSysMLBlock have icons
        // only, so their names fall back to the key.
        displayNames.put( "SysMLBlock", "Block" ) ;
        displayNames.put( "SysMLActivityBlock", "Activity Block" ) ;
        displayNames.put( "SysMLAssociationBlock", "Association Block" ) ;
        displayNames.put( "SysMLConstraintBlock", "Constraint Block" ) ;
        displayNames.put( "SysMLConstraintProperty", "Constraint Property" ) ;
        displayNames.put( "SysMLQuantityKind", "Quantity Kind" ) ;
        displayNames.put( "SysMLValueType", "Value Type" ) ;
        displayNames.put( "SysMLFlowProperty", "Flow Property" ) ;
        displayNames.put( "SysMLParticipantProperty", "Participant Property" ) ;
        displayNames.put( "SysMLFlowPort", "Flow Port" ) ;
        // The three REST keys share one icon class with no path. If that class cannot be
        // constructed, getCachedIcon has no file to fall back on for any of them.
        displayNames.put( "RestResource", "REST Resource" ) ;
        displayNames.put( "RestResourceRequestBody", "REST Request Body" ) ;
        displayNames.put( "RestResourceResponseBody", "REST Response Body" ) ;
        displayNames.put( "SysMLUnit", "Unit" ) ;
        displayNames.put( "SysMLSignal", "Signal" ) ;
        displayNames.put( "SysMLItemFlow", "Item Flow" ) ;
        displayNames.put( "SysMLFlowSpecification", "Flow Specification" ) ;
        // SysMLUnit is qualified as SysML, and OCUnit, which also shows Unit, as Organization
        // Chart.
        altLabels.put( "SysMLUnit", "Unit (SysML)" ) ;
        displayNames.put( "BPSignal", "Signal" ) ;
        altLabels.put( "BPSignal", "Signal (Business Process)" ) ;
        displayNames.put( "ArchiMateBusinessRole", "Business Role" ) ;
        displayNames.put( "ArchiMateBusinessService", "Business Service" ) ;
        displayNames.put( "ArchiMateCommunicationPath", "Communication Path" ) ;
        // The Box variants put Box into the display text itself instead of using an alternate
        // label.
        displayNames.put( "ArchiMateCommunicationPathBox", "Communication Path (Box)" ) ;
        displayNames.put( "ArchiMateContract", "Contract" ) ;
        displayNames.put( "ArchiMateComposition", "Composition" ) ;
        altLabels.put( "ArchiMateComposition", "Composition (ArchiMate)" ) ;
        displayNames.put( "ArchiMateDataObject", "Data Object" ) ;
        displayNames.put( "ArchiMateGrouping", "Grouping" ) ;
        // This qualifier separates ArchiMateDataObject from BPDataObject, which also displays Data
        // Object and has no alternate.
        altLabels.put( "ArchiMateDataObject", "Data Object (ArchiMate)" ) ;
        displayNames.put( "ArchiMateDevice", "Device" ) ;
        displayNames.put( "ArchiMateFlow", "Flow" ) ;
        displayNames.put( "ArchiMateSpecialization", "Specialization" ) ;
        displayNames.put( "ArchiMateInfrastructureInterface", "Infrastructure Interface" ) ;
        displayNames.put( "ArchiMateLocation", "Location" ) ;
        displayNames.put( "ArchiMateInfrastructureFunction", "Infrastructure Function" ) ;
        displayNames.put( "ArchiMatePlateau", "Plateau" ) ;
        displayNames.put( "ArchiMateGap", "Gap" ) ;
        displayNames.put( "ArchiMateDeliverable", "Deliverable" ) ;
        displayNames.put( "ArchiMateWorkPackage", "Work Package" ) ;
        displayNames.put( "ArchiMateStakeholder", "Stakeholder" ) ;
        displayNames.put( "ArchiMateDriver", "Driver" ) ;
        displayNames.put( "ArchiMateAssessment", "Assessment" ) ;
        altLabels.put( "ArchiMateAssessment", "Assessment (ArchiMate)" ) ;
        displayNames.put( "ArchiMateGoal", "Goal" ) ;
        altLabels.put( "ArchiMateGoal", "Goal (ArchiMate)" ) ;
        displayNames.put( "ArchiMatePrinciple", "Principle" ) ;
        displayNames.put( "ArchiMateRequirement", "Requirement" ) ;
        altLabels.put( "ArchiMateRequirement", "Requirement (ArchiMate)" ) ;
        displayNames.put( "ArchiMateConstraint", "Constraint" ) ;
        altLabels.put( "ArchiMateConstraint", "Constraint (ArchiMate)" ) ;
        displayNames.put( "ArchiMateInfluence", "Influence" ) ;
        displayNames.put( "ArchiMateInfrastructureService", "Infrastructure Service" ) ;
        displayNames.put( "ArchiMateJunction", "Junction" ) ;
        altLabels.put( "ArchiMateJunction", "Junction (ArchiMate)" ) ;
        displayNames.put( "ArchiMateMeaning", "Meaning" ) ;
        displayNames.put( "ArchiMateNetwork", "Network" ) ;
        displayNames.put( "ArchiMateNetworkBox", "Network (Box)" ) ;
        displayNames.put( "ArchiMateNode", "Node" ) ;
        altLabels.put( "ArchiMateNode", "Node (ArchiMate)" ) ;
        displayNames.put( "ArchiMateProduct", "Product" ) ;
        displayNames.put( "ArchiMateProvide", "Provide" ) ;
        displayNames.put( "ArchiMateRealization", "Realization" ) ;
        altLabels.put( "ArchiMateRealization", "Realization (ArchiMate)" ) ;
        displayNames.put( "ArchiMateRepresentation", "Representation" ) ;
        displayNames.put( "ArchiMateRequire", "Require" ) ;
        displayNames.put( "ArchiMateSystemSoftware", "System Software" ) ;
        displayNames.put( "ArchiMateTriggering", "Triggering" ) ;
        displayNames.put( "ArchiMateDerived", "Derived" ) ;
        displayNames.put( "ArchiMateUsedBy", "Used By" ) ;
        displayNames.put( "ArchiMateValue", "Value" ) ;
        // The three EPC operators have no alternate labels. Several other EPC keys, such as
        // EPCEvent and EPCSystem, carry an EPC qualifier in altLabels.
        displayNames.put( "EPCAndOperator", "And Operator" ) ;
        displayNames.put( "EPCOrOperator", "Or Operator" ) ;
        displayNames.put( "EPCXOROperator", "XOR Operator" ) ;
        displayNames.put( "EPCControlFlow", "Control Flow" ) ;
        altLabels.put( "EPCControlFlow", "Control Flow (EPC)" ) ;
        displayNames.put( "EPCEvent", "Event" ) ;
        altLabels.put( "EPCEvent", "Event (EPC)" ) ;
        displayNames.put( "EPCFunction", "Function" ) ;
        altLabels.put( "EPCFunction", "Function (EPC)" ) ;
        displayNames.put( "EPCRole", "Role" ) ;
        altLabels.put( "EPCRole", "Role (EPC)" ) ;
        displayNames.put( "EPCSystem", "System" ) ;
        altLabels.put( "EPCSystem", "System (EPC)" ) ;
        displayNames.put( "EPCInformationFlow", "Information Flow" ) ;
        displayNames.put( "EPCInformationResource", "Information Resource" ) ;
        displayNames.put( "EPCOrganizationUnit", "Organization Unit" ) ;
        altLabels.put( "EPCOrganizationUnit", "Organization Unit (EPC)" ) ;
        displayNames.put( "EPCOrganizationUnitAssignment", "Organization Unit Assignment" ) ;
        displayNames.put( "EPCProcessPath", "Process Path" ) ;
        displayNames.put( "BPProcess", "Process" ) ;
        altLabels.put( "BPProcess", "Process (Business Process)" ) ;
        // Icons are registered under BPPool, BPLane, BPPoolLane, HorizontalBPPool and
        // VerticalBPPool, but only BPPool and BPLane have labels. The others display as their own
        // key strings.
        displayNames.put( "BPPool", "Pool" ) ;
        displayNames.put( "BPSequenceFlow", "Sequence Flow" ) ;
        displayNames.put( "BPAssociation", "Association" ) ;
        displayNames.put( "BPDataAssociation", "Data Association" ) ;
        altLabels.put( "BPAssociation", "Association (Business Process)" ) ;
        displayNames.put( "ConversationCommunication", "Communication" ) ;
        displayNames.put( "ConversationContainer", "Conversation Container" ) ;
        displayNames.put( "SubConversation", "Sub-Conversation" ) ;
        displayNames.put( "ConversationLink", "Conversation Link" ) ;
        displayNames.put( "BPFormalExpression", "Formal Expression" ) ;
        displayNames.put( "BPMessageFlow", "Message Flow" ) ;
        displayNames.put( "BPMessageTrigger", "Message Trigger" ) ;
        displayNames.put( "BPEscalationTrigger", "Escalation Trigger" ) ;
        displayNames.put( "BPEscalationResult", "Escalation Result" ) ;
        displayNames.put( "BPParallelMultipleTrigger", "Parallel Multiple Trigger" ) ;
        displayNames.put( "BPSignalTrigger", "Signal Trigger" ) ;
        // BPMessageTrigger and MessageTrigger both display Message Trigger, and the Business
        // Process qualifier on the first is what sets them apart.
        altLabels.put( "BPMessageTrigger", "Message Trigger (Business Process)" ) ;
        displayNames.put( "BPErrorTrigger", "Error Trigger" ) ;
        // BPRule shows as Condition and BPRuleTrigger as Conditional Trigger. The BPRuleTrigger
        // string is also one of the trigger type names that startEventIcon and
        // intermediateTriggerIcon compare against.
        displayNames.put( "BPRule", "Condition" ) ;
        displayNames.put( "BPLoopStandard", "Standard Loop" ) ;
        displayNames.put( "BPLoopMultiInstance", "Multi-Instance Loop" ) ;
        displayNames.put( "BPImplOther", "Other Implementation" ) ;
        displayNames.put( "BPImplBusinessRule", "Business Rule Implementation" ) ;
        displayNames.put( "BPInput", "Input" ) ;
        altLabels.put( "BPInput", "Input (Business Process)" ) ;
        displayNames.put( "BPImplWebService", "Web Service Implementation" ) ;
        displayNames.put( "BPImplHumanTaskWebService", "Human Task Web Service Implementation" ) ;
        displayNames.put( "BPMIOrderingParallel", "Parallel Ordering" ) ;
        displayNames.put( "BPMIOrderingSequential", "Sequential Ordering" ) ;
        displayNames.put( "BPMIFlowConditionAll", "All Flow Condition" ) ;
        displayNames.put( "BPMIFlowConditionComplex", "Complex Flow Condition" ) ;
        displayNames.put( "BPMIFlowConditionOne", "One Flow Condition" ) ;
        displayNames.put( "BPEntityParticipant", "Entity Participant" ) ;
        displayNames.put( "BPEntity", "Entity" ) ;
        altLabels.put( "BPEntity", "Entity (Business Process)" ) ;
        displayNames.put( "BPRole", "Role" ) ;
        displayNames.put( "BPRoleParticipant", "Role Participant" ) ;
        displayNames.put( "BPParticipant", "Participant" ) ;
        displayNames.put( "BPParticipantMultiplicity", "Participant Multiplicity" ) ;
        displayNames.put( "BPProperty", "Property" ) ;
        altLabels.put( "BPProperty", "Property (Business Process)" ) ;
        // Message, SequenceMessage and BPMessage all display Message. Only BPMessage has a
        // qualifier, so the other two cannot be told apart by label.
        displayNames.put( "BPMessage", "Message" ) ;
        altLabels.put( "BPMessage", "Message (Business Process)" ) ;
        displayNames.put( "BPTransaction", "Transaction" ) ;
        displayNames.put( "BPIndependentSubProcess", "Reusable Sub-Process" ) ;
        displayNames.put( "BPReferenceSubProcess", "Reference Sub-Process" ) ;
        displayNames.put( "BPEmbeddedSubProcess", "Embedded Sub-Process" ) ;
        displayNames.put( "BPOutput", "Output" ) ;
        altLabels.put( "BPOutput", "Output (Business Process)" ) ;
        displayNames.put( "CallBehaviorAction", "Call Behavior Action" ) ;
        displayNames.put( "CallOperationAction", "Call Operation Action" ) ;
        displayNames.put( "DBIndex", "Index" ) ;
        displayNames.put( "DBFullTextIndex", "Full Text Index" ) ;
        displayNames.put( "DBColumnOption", "Column Option" ) ;
        displayNames.put( "ORMNamedQuery", "Named Query" ) ;
        // These task keys are the same strings that getTaskTypeIcon compares with the type name of
        // the stored taskType object. The label text plays no part in that match.
        displayNames.put( "BPServiceTask", "Service Task" ) ;
        displayNames.put( "BPReceiveTask", "Receive Task" ) ;
        displayNames.put( "BPSendTask", "Send Task" ) ;
        displayNames.put( "BPUserTask", "User Task" ) ;
        displayNames.put( "BPScriptTask", "Script Task" ) ;
        displayNames.put( "BPBusinessRuleTask", "Business Rule Task" ) ;
        displayNames.put( "BPManualTask", "Manual Task" ) ;
        displayNames.put( "BPReferenceTask", "Reference Task" ) ;
        // These gateway keys are the type names that gatewayTaskIcon compares. Their labels
        // already carry the AND, OR or XOR marker and have no alternates.
        displayNames.put( "BPGatewayAND", "Parallel Fork/Join (AND)" ) ;
        displayNames.put( "BPGatewayComplex", "Complex Decision/Merge" ) ;
        displayNames.put( "BPGatewayDataBasedXOR", "Data-Based Exclusive Decision/Merge (XOR)" ) ;
        displayNames.put( "BPGatewayEventBasedXOR", "Event-Based Exclusive Decision/Merge (XOR)" ) ;
        displayNames.put( "BPGatewayOR", "Inclusive Decision/Merge (OR)" ) ;
        // The trigger keys are the type names that startEventIcon and intermediateTriggerIcon read
        // from the stored trigger object. Only the key string matters there, never this label.
        displayNames.put( "BPTimerTrigger", "Timer Trigger" ) ;
        displayNames.put( "BPCancelTrigger", "Cancel Trigger" ) ;
        // The result keys are the names that endResultIcon compares. It reads them from the same
        // trigger property that the start and intermediate routes use.
        displayNames.put( "BPMessageResult", "Message Result" ) ;
        displayNames.put( "BPSignalResult", "Signal Result" ) ;
        displayNames.put( "BPErrorResult", "Error Result" ) ;
        displayNames.put( "BPLinkResult", "Link Result" ) ;
        displayNames.put( "BPCompensationResult", "Compensation Result" ) ;
        displayNames.put( "BPMultipleResult", "Multiple Result" ) ;
        displayNames.put( "BPTerminateResult", "Terminate Result" ) ;
        displayNames.put( "BPCancelResult", "Cancel Result" ) ;
        displayNames.put( "BPCompensationTrigger", "Compensation Trigger" ) ;
        displayNames.put( "BPRuleTrigger", "Conditional Trigger" ) ;
        displayNames.put( "BPMultipleTrigger", "Multiple Trigger" ) ;
        displayNames.put( "BPLinkTrigger", "Link Trigger" ) ;
        // BPStartEvent, BPIntermediateEvent and BPEndEvent are three of the six type strings that
        // getBpmnIcon dispatches on. That dispatch never reads this label table.
        displayNames.put( "BPIntermediateEvent", "Intermediate Event" ) ;
        displayNames.put( "BPStartEvent", "Start Event" ) ;
        displayNames.put( "BPItemDefinition", "Item Definition" ) ;
        displayNames.put( "BPDataStore", "Data Store" ) ;
        displayNames.put( "BPDataInput", "Data Input" ) ;
        displayNames.put( "BPDataOutput", "Data Output" ) ;
        displayNames.put( "BPEndEvent", "End Event" ) ;
        // getBpmnIcon dispatches on BPSubProcess, and the embedded, independent and reference
        // sub-process keys below are the names that getSubProcessIconFromModel compares.
        displayNames.put( "BPSubProcess", "Sub-Process" ) ;
        displayNames.put( "BPTask", "Task" ) ;
        displayNames.put( "BPChoreographySubProcess", "Choreography Sub-Process" ) ;
        displayNames.put( "BPChoreographyTask", "Choreography Task" ) ;
        displayNames.put( "BPCallChoreographyActivity", "Call Choreography Activity" ) ;
        displayNames.put( "BPCallActivity", "Call Activity" ) ;
        displayNames.put( "BPResource", "Resource" ) ;
        displayNames.put( "BPAuditing", "Auditing" ) ;
        displayNames.put( "BPMonitoring", "Monitoring" ) ;
        displayNames.put( "BPActivityResource", "Activity Resource" ) ;
        displayNames.put( "BPResourceParameter", "Resource Parameter" ) ;
        displayNames.put( "BPResourceParameterBinding", "Resource Parameter Binding" ) ;
        displayNames.put( "BPPerformer", "Performer" ) ;
        displayNames.put( "BPHumanPerformer", "Human Performer" ) ;
        displayNames.put( "BPPotentialOwner", "Potential Owner" ) ;
        displayNames.put( "BPGroup", "Group" ) ;
        displayNames.put( "BPDataObject", "Data Object" ) ;
        displayNames.put( "BPTextAnnotation", "Text Annotation" ) ;
        displayNames.put( "BPGateway", "Gateway" ) ;
        displayNames.put( "BPLane", "Lane" ) ;
        displayNames.put( "DTBDecisionTable", "Decision Table" ) ;
        displayNames.put( "DTBDecisionTableAssociation", "Decision Table Link" ) ;
        displayNames.put( "InstanceSpecification", "Instance Specification" ) ;
        // AnyTrigger is put again later with the same text, so the second put leaves the value
        // unchanged.
        displayNames.put( "AnyTrigger", "Any Receive Event" ) ;
        displayNames.put( "DeploymentSpecification", "Deployment Specification" ) ;
        displayNames.put( "ActivityObject", "Activity Object" ) ;
        displayNames.put( "Interface", "Interface" ) ;
        displayNames.put( "AttributeLink", "Attribute Link" ) ;
        displayNames.put( "Object", "Object" ) ;
        displayNames.put( "Event", "Event" ) ;
        displayNames.put( "ConcurrentStateRegion", "Concurrent State Region" ) ;
        displayNames.put( "InternalTransition", "Internal Transition" ) ;
        displayNames.put( "Action", "Action" ) ;
        // Action is qualified as UML 1.x. ActivityAction also displays Action but has no
        // qualifier.
        altLabels.put( "Action", "Action (UML 1.x)" ) ;
        displayNames.put( "MessageAction", "Message Action" ) ;
        displayNames.put( "ActionTypeTerminate", "Terminate" ) ;
        altLabels.put( "ActionTypeTerminate", "Terminate (Action)" ) ;
        displayNames.put( "ActionTypeUninterpreted", "Uninterpreted" ) ;
        altLabels.put( "ActionTypeUninterpreted", "Uninterpreted (Action)" ) ;
        displayNames.put( "ActionTypeDestroy", "Destroy" ) ;
        altLabels.put( "ActionTypeDestroy", "Destroy (Action)" ) ;
        displayNames.put( "ActionTypeReturn", "Return" ) ;
        altLabels.put( "ActionTypeReturn", "Return (Action)" ) ;
        displayNames.put( "ActionTypeCall", "Call" ) ;
        altLabels.put( "ActionTypeCall", "Call (Action)" ) ;
        displayNames.put( "ActionTypeSend", "Send" ) ;
        altLabels.put( "ActionTypeSend", "Send (Action)" ) ;
        // ActionTypeCreate puts its qualifier straight into the display name. Unlike the other
        // ActionType keys, it reads the same whether preferAlt is true or false.
        displayNames.put( "ActionTypeCreate", "Create (Action)" ) ;
        displayNames.put( "TemplateParameter", "Template Parameter" ) ;
        displayNames.put( "SwimLane", "Swimlane" ) ;
        altLabels.put( "SwimLane", "Swimlane (UML 1.x)" ) ;
        displayNames.put( "SignalReceipt", "Signal Receipt" ) ;
        displayNames.put( "SignalSending", "Signal Sending" ) ;
        displayNames.put( "DecisionPoint", "Decision Point" ) ;
        displayNames.put( "JunctionPoint", "Junction Point" ) ;
        displayNames.put( "JavaClassCodeDetail", "Java Class Code Details" ) ;
        // Operation and Attribute have labels here, but getDiagramElementName and
        // getDiagramElementIcon send those two type strings to ElementNamer instead of any type
        // lookup.
        displayNames.put( "Operation", "Operation" ) ;
        displayNames.put( "JavaOperationCodeDetail", "Java Operation Code Details" ) ;
        displayNames.put( "CPPOperationCodeDetail", "C++ Operation Code Details" ) ;
        displayNames.put( "Parameter", "Parameter" ) ;
        displayNames.put( "JavaParameterCodeDetail", "Java Parameter Code Details" ) ;
        displayNames.put( "CPPParameterCodeDetail", "C++ Parameter Code Details" ) ;
        displayNames.put( "Attribute", "Attribute" ) ;
        displayNames.put( "JavaAttributeCodeDetail", "Java Attribute Code Details" ) ;
        displayNames.put( "CPPAttributeCodeDetail", "C++ Attribute Code Details" ) ;
        displayNames.put( "UseCaseDescriptionItem", "Use Case Description Item" ) ;
        displayNames.put( "Stereotype", "Stereotype" ) ;
        displayNames.put( "ActionState", "Action State" ) ;
        displayNames.put( "ActivityAction", "Action" ) ;
        displayNames.put( "ExceptionHandler", "Exception Handler" ) ;
        displayNames.put( "Connector", "Connector" ) ;
        displayNames.put( "SysMLBindingConnector", "Binding Connector" ) ;
        displayNames.put( "SysMLCopy", "Copy" ) ;
        displayNames.put( "SysMLAllocate", "Allocate" ) ;
        displayNames.put( "ConnectorEnd", "Connector End" ) ;
        displayNames.put( "State", "State" ) ;
        displayNames.put( "ORMAssociationDetail", "ORM Association Details" ) ;
        displayNames.put( "ORMAttributeDetail", "ORM Attribute Details" ) ;
        displayNames.put( "ORMAssociationEndDetail", "ORM Association End Details" ) ;
        displayNames.put( "ORMClassDetail", "ORM Class Details" ) ;
        displayNames.put( "ORMQualifier", "ORM Qualifier" ) ;
        displayNames.put( "ORMOperationDetail", "ORM Operation Details" ) ;
        displayNames.put( "SignalTrigger", "Signal Trigger" ) ;
        // State gets its UML 1.x qualifier among unrelated entries. Only key equality matters, so
        // an entry can sit anywhere in this method.
        altLabels.put( "State", "State (UML 1.x)" ) ;
        displayNames.put( "CollaborationMessageFrom", "Message From" ) ;
        displayNames.put( "CollaborationLinkEnd", "Link End" ) ;
        altLabels.put( "CollaborationLinkEnd", "Link End (UML 1.x)" ) ;
        displayNames.put( "AssociationEnd", "Association End" ) ;
        displayNames.put( "ExtensionPoint", "Extension Point" ) ;
        displayNames.put( "Qualifier", "Qualifier" ) ;
        displayNames.put( "AssociationClass", "Association Class" ) ;
        displayNames.put( "CollaborationMessageTo", "Message To" ) ;
        // SequenceMessage and the other Sequence keys have path-only icon registrations. Their
        // icons come from resource files and their text comes from here.
        displayNames.put( "SequenceMessage", "Message" ) ;
        displayNames.put( "SequenceFrame", "Frame" ) ;
        displayNames.put( "SequenceCreateMessage", "Create Message" ) ;
        displayNames.put( "SequenceConcurrent", "Concurrent" ) ;
        // ComponentObject and Object both show Object, and only ComponentObject carries the
        // Component qualifier.
        displayNames.put( "ComponentObject", "Object" ) ;
        displayNames.put( "MessageEnd", "Message End" ) ;
        displayNames.put( "MessageTrigger", "Message Trigger" ) ;
        altLabels.put( "ComponentObject", "Object (Component)" ) ;
        displayNames.put( "HistoryState", "History State" ) ;
        displayNames.put( "Node", "Node" ) ;
        altLabels.put( "Node", "Node (Deployment)" ) ;
        displayNames.put( "NodeInstance", "Node Instance" ) ;
        displayNames.put( "Association", "Association" ) ;
        displayNames.put( "Generalization", "Generalization" ) ;
        displayNames.put( "GeneralizationSet", "Generalization Set" ) ;
        displayNames.put( "CollaborationOccurrence", "Collaboration Use" ) ;
        // AnyTrigger is put a second time with identical text, so the table holds the same value
        // as before.
        displayNames.put( "AnyTrigger", "Any Receive Event" ) ;
        displayNames.put( "CollaborationRole", "Collaboration Role" ) ;
        displayNames.put( "Port", "Port" ) ;
        displayNames.put( "Anchor", "Anchor" ) ;
        displayNames.put( "Link", "Link" ) ;
        altLabels.put( "Link", "Link (Object)" ) ;
        displayNames.put( "ComponentInstance", "Component Instance" ) ;
        displayNames.put( "CollaborationLink", "Link" ) ;
        altLabels.put( "CollaborationLink", "Link (UML 1.x)" ) ;
        displayNames.put( "InteractionLifeLineLink", "Link" ) ;
        altLabels.put( "InteractionLifeLineLink", "Link (Communication)" ) ;
        displayNames.put( "SequenceDurationMessage", "Duration Message" ) ;
        displayNames.put( "SequenceSelfMessage", "Self Message" ) ;
        displayNames.put( "SequenceRecursiveMessage", "Recursive" ) ;
        displayNames.put( "Dependency", "Dependency" ) ;
        displayNames.put( "Usage", "Usage" ) ;
        displayNames.put( "Include", "Include" ) ;
        displayNames.put( "Extend", "Extend" ) ;
        displayNames.put( "DataType", "Data Type" ) ;
        // CRCCard is put a second time with identical text, so the result is unchanged.
        displayNames.put( "CRCCard", "CRC Card" ) ;
        displayNames.put( "CallTrigger", "Call Trigger" ) ;
        displayNames.put( "ChangeTrigger", "Change Trigger" ) ;
        displayNames.put( "EventTypeCall", "Call (Event)" ) ;
        displayNames.put( "EventTypeChange", "Change (Event)" ) ;
        displayNames.put( "EventTypeSignal", "Signal (Event)" ) ;
        displayNames.put( "EventTypeTime", "Time (Event)" ) ;
        displayNames.put( "ActionTypeSequence", "Sequence" ) ;
        altLabels.put( "ActionTypeSequence", "Sequence (Action)" ) ;
        displayNames.put( "TaggedValue", "Tagged Value" ) ;
        displayNames.put( "TaggedValueDefinitionContainer", "Tagged Value Definition Container" ) ;
        displayNames.put( "TaggedValueDefinition", "Tagged Value Definition" ) ;
        // This is the last entry. A key found in neither table reaches resolveName's final
        // fallback and comes back as the key string.
        displayNames.put( "TaggedValueContainer", "Tagged Value Container" ) ;
    }



	/**
	 * Fills the class registry (the field named cache) and iconPaths through three helpers that
	 * all end in register. register only adds or overwrites, so a key can end up with a class, a
	 * path or both. A later call for the same key replaces only the part it supplies.
	 */
	private void registerShapes() {
		this.iconPaths = new Hashtable();
		// The constructor replaces this empty table again when it goes on to initDisplayNames, so
		// anything put into altLabels during this method would not survive.
		this.altLabels = new Hashtable();
		// The class registry has to exist before the first register call, because register writes
		// to it whenever a class is given.
		this.cache = new Hashtable();

		// When a key has both a class and a path, loadCachedIcon tries the class first. The path
		// is used only if constructing the class throws, so for AcceptEventAction the png is a
		// fallback.
		register("AcceptEventAction", AcceptEventActionIcon.class,"icons/VPUML/diagram/activitydiagram/AcceptEventAction.png");
		register("AcceptTimeEventAction", CollapseIcon2.class,"icons/VPUML/diagram/activitydiagram/TimeEvent.png");
		// For a path-only key such as ActionState, loadCachedIcon skips the class step and passes
		// this resource string straight to IconLoader.
		registerIconPath("ActionState","icons/VPUML/diagram/ActionState.gif");

		// The registry stores a Class object, not an instance. Nothing is constructed until
		// getCachedIcon first asks for the key, so registering many entries creates no icons.
		register("Activity",KeyboardIcon.class,"icons/VPUML/diagram/activitydiagram/Activity.png");
		register("ActivityAction", BatteryIcon.class,"icons/VPUML/diagram/activitydiagram/Action.png");
		registerIconPath("ActivityEdgeConnector", "icons/VPUML/diagram/activitydiagram/ActivityEdgeConnector.png");
		register("ActivityFinalNode", RadioButtonIcon.class,"icons/VPUML/diagram/activitydiagram/ActivityFinial.png");
		registerIconPath("ActivityObject","icons/VPUML/diagram/activitydiagram/ActivityObject.png");
		register("ActivityObjectFlow",ActivityObjectFlowIcon.class,"icons/VPUML/diagram/activitydiagram/ActivityObjectFlow.png");
		register("ActivityParameterNode", ActivityParameterNodeIcon.class,"icons/VPUML/diagram/activitydiagram/ActivityParameterNode.png");
		// The icon is registered under ActivityPartitionHeader, while displayNames uses
		// ActivityPartition. getName and getCachedIcon each need the exact key that their own
		// table uses.
		registerIconPath("ActivityPartitionHeader","icons/VPUML/diagram/activitydiagram/ActivityPartition.png");
		registerIconPath("ActivitySwimLane","icons/VPUML/diagram/activitydiagram/HorizontalSwimlane.png");
		// ActivitySwimLane and ActivitySwimlane2 differ in letter case and suffix and point at
		// different files. Hashtable keys compare exactly, so neither key finds the other's entry.
		registerIconPath("ActivitySwimlane2","icons/VPUML/diagram/activitydiagram/ActivityVerticalSwimlane.png");
		register("CentralBufferNode", CentralBufferNodeIcon.class,"icons/VPUML/diagram/activitydiagram/CentralBufferNode.png");
		register("ConditionalNode", ConditionalNodeIcon.class,"icons/VPUML/diagram/activitydiagram/ConditionalNode.png");
		register("ControlFlow", ControlFlowIcon.class, "icons/VPUML/diagram/activitydiagram/ActivityControlFlow.png");
		register("DataStoreNode", DataStoreNodeIcon.class,"icons/VPUML/diagram/activitydiagram/DatastoreNode.png");
		registerIconPath("DecisionPoint","icons/VPUML/diagram/DecisionPoint.gif");	
		register("DecisionNode", DecisionNodeIcon.class,"icons/VPUML/diagram/activitydiagram/DecisionNode.png");
		register("ExceptionHandler", ExceptionHandlerIcon.class,"icons/VPUML/diagram/activitydiagram/ExceptionHandler.png");
		register("ExpansionNode", ExpansionNodeIcon.class,"icons/VPUML/diagram/activitydiagram/ExpansionNode.png");
		register("ExpansionRegion", ExpansionRegionIcon.class,"icons/VPUML/diagram/activitydiagram/ExpansionRegion.png");
		register("FlowFinalNode", FlowFinalNodeIcon.class,"icons/VPUML/diagram/activitydiagram/FlowFinial.png");
		register("ForkNode", ForkNodeIcon.class,"icons/VPUML/diagram/activitydiagram/FockNode.png");
		register("HorizontalSwimlane", HorizontalSwimlaneIcon.class,"icons/VPUML/diagram/activitydiagram/ActivityHorizontalSwimlane.png");
		register("InitialNode", InitialNodeIcon.class,"icons/VPUML/diagram/activitydiagram/InitialNode.png");
		// InputActivityParameterNode and OutputActivityParameterNode share ActivityParameterNode's
		// class and path. Each key still gets its own iconCache entry, so the class is constructed
		// once per key on first use.
		register("InputActivityParameterNode", ActivityParameterNodeIcon.class,"icons/VPUML/diagram/activitydiagram/ActivityParameterNode.png");
		register("InputPin", GradientBarIcon.class,"icons/VPUML/diagram/activitydiagram/InputPin.png");
		register("InterruptibleActivityRegion", RoundedCardIcon.class,"icons/VPUML/diagram/activitydiagram/InterruptibleActivityRegion.png");
		register("JoinNode", ArrowsIcon.class,"icons/VPUML/diagram/activitydiagram/JoinNode.png");
		register("LoopNode", FolderIcon.class,"icons/VPUML/diagram/activitydiagram/LoopNode.png");
		register("MergeNode", ExpandIcon3.class,"icons/VPUML/diagram/activitydiagram/MergeNode.png");
		// ObjectFlow uses the dependency image. As a path-only key it has no class here that would
		// be tried first.
		registerIconPath("ObjectFlow", "icons/VPUML/diagram/Dependency.png");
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

		// ArchiMateUndirectedAccess and ArchiMateAccess point at different files, and only the
		// undirected one gets a class here. ArchiMateAccess loads from its path unless the
		// IconTable loop later gives it a class.
		register("ArchiMateUndirectedAccess", ArchiMateUndirectedAccessIcon.class,"icons/VPUML/diagram/archimatediagram/Access.png");
		
		register("Anchor", AnchorIcon.class,"icons/VPUML/diagram/AnchorToNote.png");
		register("Constraint", ConstraintIcon.class,"icons/VPUML/diagram/Constrain.png");
		register("Dependency", DependencyIcon.class,"icons/VPUML/diagram/Dependency.png");
		register("DiagramInfo", DiagramInfoIcon.class,"icons/VPUML/diagram/DiagramInfo.png");
		register("DirectionalGenericConnector", DirectionalGenericConnectorIcon.class,"icons/VPUML/diagram/Transition.png");		
		// GenericConnector and DirectionalGenericConnector reuse the association and transition
		// images. loadCachedIcon calls IconLoader once for each key that shares a file, and each
		// key keeps its own cached ImageIcon.
		register("GenericConnector", GenericConnectorIcon.class,"icons/VPUML/diagram/Association.png");
		registerIconPath("GenericShape","icons/VPUML/diagram/basicshape/BSRectangle.png");
		registerIconPath("GraphicShape","icons/VPUML/diagram/businessworkflow/Process.png");		
		registerIconPath("HTMLNote","icons/VPUML/diagram/Note.png");	
		register("ImageShape", ImageShapeIcon.class,"icons/VPUML/diagram/ImageShape.png");		
		register("Model", ModelIcon.class,"icons/VPUML/diagram/Model.png");
		register("NOTE", NOTEIcon.class,"icons/VPUML/diagram/Note.png");
		register("Package", PackageIcon.class,"icons/VPUML/diagram/Package.png");
		register("ScreenCapture", ScreenCaptureIcon.class,"icons/VPUML/diagram/ScreenCapture.png");
		register("Subsystem", SubsystemIcon.class,"icons/VPUML/diagram/Subsystem.png");
		// TextBox takes its image from the toolbar folder rather than the diagram folder. The
		// string is stored as given and only IconLoader interprets it.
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
		// Each brainstorm note colour has its own class and image. The base BrainstormNote key is
		// registered later as path-only.
		register("GreenBrainstormNote", GradientShapeIcon.class,"icons/VPUML/diagram/corkboard/StickyNoteGreen18.png");
		register("OrangeBrainstormNote", OutlineShapeIcon.class,"icons/VPUML/diagram/corkboard/StickyNoteOrange18.png");
		register("PurpleBrainstormNote", ShadowShapeIcon.class,"icons/VPUML/diagram/corkboard/StickyNotePurple18.png");
		register("RedBrainstormNote", DocumentIcon5.class,"icons/VPUML/diagram/corkboard/StickyNoteRed18.png");
		register("YellowBrainstormNote", DocumentAltIcon.class,"icons/VPUML/diagram/corkboard/StickyNoteYellow18.png");
		
		// Each BMM relationship variant has its own class and image, so the variant key decides
		// the icon. BMMRelationship itself is registered later as path-only.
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

		// ANDBPGateway and the other gateway icon keys differ from the BPGateway type string that
		// getBpmnIcon handles. getBpmnIcon loads gateway images straight from fixed paths and does
		// not read these registrations.
		register("ANDBPGateway", DiamondPlusIcon.class,"icons/VPUML/diagram/bpmn/GatewayParallelForkJoin.png");
		register("BPAssociation", DashedLineIcon.class, "icons/VPUML/diagram/bpmn/ConnAssociation.png");
		register("BPCompensationAssociation", BPCompensationAssociationIcon.class, "icons/VPUML/diagram/bpmn/ConnAssociationArrow.png");
		register("BPDataObject", BPDataObjectIcon.class, "icons/VPUML/diagram/bpmn/ArtifactDataObject.png");
		// BPEndEvent, BPStartEvent, BPIntermediateEvent, BPTask, BPSubProcess and BPGateway are
		// registered here for getCachedIcon. getBpmnIcon builds icons for those same types from
		// fixed paths without reading this table.
		register("BPEndEvent", BPEndEventIcon.class, "icons/VPUML/diagram/bpmn/EventsEnd.png");
		register("BPGateway", BPGatewayIcon.class, "icons/VPUML/diagram/bpmn/GatewayExDescMergeDataBased.png");
		register("BPGroup", BPGroupIcon.class, "icons/VPUML/diagram/bpmn/ArtifactGroup.png");
		register("BPIntermediateEvent", BPIntermediateEventIcon.class, "icons/VPUML/diagram/bpmn/EventsIntermediate.png");
		register("BPLane", BPLaneIcon.class, "icons/VPUML/diagram/bpmn/SwimlaneLane.png");
		register("BPMessageFlow", BPMessageFlowIcon.class, "icons/VPUML/diagram/bpmn/ConnMessageFlow.png");
		register("BPPool", BPPoolIcon.class, "icons/VPUML/diagram/bpmn/SwimlanePool.png");
		// BPPoolLane reuses BPLane's class and image. It is a separate key, so it gets its own
		// cache entry.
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
		// DataBasedXORBPGateway uses the same class and file as BPGateway. That file is also the
		// default gatewayIcon falls back to when it finds no matching gateway kind.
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
		register("HorizontalBPPool", BPPoolIcon.class,"icons/VPUML/diagram/bpmn/SwimlanePool.png");
		register("IndependentBPSubProcess", IndependentBPSubProcessIcon.class,"icons/VPUML/diagram/bpmn/ActivitiesSubProcessInd.png");
		// LinkBPEndEvent and LinkBPStartEvent get no class here, while LinkBPIntermediateEvent
		// does. Unless the IconTable loop supplies one, the end and start variants load from their
		// png files.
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
		// CRCCard is path-only here. Its label is in displayNames, where it is put twice with the
		// same text.
		registerIconPath("CRCCard", "icons/VPUML/diagram/crccarddiagram/CRCCard.png");
		// Each class-diagram relationship in this block gets a class. DataType and Qualifier are
		// the path-only entries in the block.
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
		// Whether a key gets a .gif or a .png comes only from this string; the helper that is
		// called does not affect it.
		registerIconPath("AssociationRole","icons/VPUML/diagram/AssociationRole.gif");	
		// ClassifierRole and CollaborationObject share one lifeline image through
		// registerIconPath. CommunicationLifeLine puts a class in front of the same file.
		registerIconPath("ClassifierRole","icons/VPUML/diagram/communicationdiagram/CommunicationLifeLine.png");
		registerIconPath("CollaborationActor", "icons/VPUML/diagram/usecasediagram/Actor.png");
		registerIconPath("CollaborationLink", "icons/VPUML/diagram/Association.png");
		registerIconPath("CollaborationMessageFrom", "icons/VPUML/diagram/communicationdiagram/MessageFrom.png");
		registerIconPath("CollaborationMessageTo", "icons/VPUML/diagram/communicationdiagram/MessageTo.png");
		registerIconPath("CollaborationObject", "icons/VPUML/diagram/communicationdiagram/CommunicationLifeLine.png");
		register("CollaborationSwimLane", CollaborationSwimLaneIcon.class,"icons/VPUML/diagram/communicationdiagram/HorizontalSwimlane.png");
		register("BoundaryCommunicationLifeLine", BoundaryCommunicationLifeLineIcon.class,"icons/VPUML/diagram/communicationdiagram/BoundaryCommLifeLines.png");
		// Every communication message variant uses one of two classes, forward or reverse, with
		// the matching MessageFrom or MessageTo file. All variants in a direction therefore get
		// the same icon class.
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
		// InteractionLifeLineLink has its own class but shares the plain association image with
		// Link and CollaborationLink.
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
		// ComponentInstance points at the same file as Component but has no class. It loads from
		// the file, while Component is drawn by ComponentIcon whenever that class can be
		// constructed.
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
		// StructuredClass and StructuredInterface reuse the class and interface images but have
		// their own icon classes.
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
		registerIconPath("NodeInstance", "icons/VPUML/diagram/deploymentdiagram/Node.png");
		// All the analysis keys are path-only. If a file fails to load, getCachedIcon returns null
		// and tries the load again on every call, because only non-null icons are cached.
		registerIconPath("AnalysisDiagramGroupNode", "icons/VPUML/diagram/analysisdiagram/DiagramGroupNode.png");
		registerIconPath("AnalysisDiagramNode", "icons/VPUML/diagram/analysisdiagram/DiagramNode.png");
		// AnalysisDiagramTransitor and AnalysisTransitor point at the same Transitor file, and
		// each is cached under its own key.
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
		// Some ArchiMate keys use shared shape classes rather than a class named after the key.
		// One class can back several keys, as HexTagIcon does for BMMInternalInfluencer and
		// EPCProcessPath.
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
		// BMMComposition has its own class but uses the shared Composition.png, the same file as
		// the plain Composition key.
		register("BMMComposition", BMMCompositionIcon.class,"icons/VPUML/diagram/Composition.png");
		register("BMMEnd", BMMEndIcon.class,"icons/VPUML/diagram/bmm/End.png");
		register("BMMExternalInfluencer", BMMExternalInfluencerIcon.class,"icons/VPUML/diagram/bmm/ExternalInfluencer.png");
		register("BMMGoal", BMMGoalIcon.class,"icons/VPUML/diagram/bmm/Goal.png");
		register("BMMInfluencingOrganization", DoubleCircleIcon.class,"icons/VPUML/diagram/bmm/InfluencingOrganization.png");
		register("BMMInternalInfluencer", HexTagIcon.class,"icons/VPUML/diagram/bmm/InternalInfluencer.png");
		register("BMMLiability", SearchIcon.class,"icons/VPUML/diagram/bmm/Liability.png");
		register("BMMMeans", LightbulbIcon.class,"icons/VPUML/diagram/bmm/Means.png");
		register("BMMMission", BMMMissionIcon.class,"icons/VPUML/diagram/bmm/Mission.png");
		register("BMMObjective", BMMObjectiveIcon.class,"icons/VPUML/diagram/bmm/Objective.png");
		register("BMMOrganizationUnit", BMMOrganizationUnitIcon.class,"icons/VPUML/diagram/bmm/OrganizationUnit.png");
		register("BMMPotentialReward", BMMPotentialRewardIcon.class,"icons/VPUML/diagram/bmm/PotentialReward.png");
		// BMMRelationship is path-only and points at a file named for a generic connector. Each
		// specific BMM relationship key registered earlier has its own class.
		registerIconPath("BMMRelationship", "icons/VPUML/diagram/bmm/DirectionalGenericConnector.png");
		register("BMMRisk", BMMRiskIcon.class,"icons/VPUML/diagram/bmm/Risk.png");
		register("BMMStrategy", BMMStrategyIcon.class,"icons/VPUML/diagram/bmm/Strategy.png");
		register("BMMTactic", BMMTacticIcon.class,"icons/VPUML/diagram/bmm/Tactic.png");		
		register("BMMVision", BMMVisionIcon.class,"icons/VPUML/diagram/bmm/Vision.png");

		register("BPCallActivity", BPCallActivityIcon.class, "icons/VPUML/diagram/bpmn/CallActivity.png");

		register("BPCallChoreographyActivity", BPCallChoreographyActivityIcon.class, "icons/VPUML/diagram/bpmn/CallChoreographyActivity.png");
		register("BPChoreographySubProcess", BPChoreographySubProcessIcon.class, "icons/VPUML/diagram/bpmn/ChoreographySubProcess.png");
		register("BPChoreographyTask", BPChoreographyTaskIcon.class, "icons/VPUML/diagram/bpmn/ChoreographyTask.png");
		// BPDataAssociation reuses the compensation association class and arrow image. Its key is
		// different, so it has a separate cache entry.
		register("BPDataAssociation", BPCompensationAssociationIcon.class, "icons/VPUML/diagram/bpmn/ConnAssociationArrow.png");
		register("BPDataInput", BPDataInputIcon.class, "icons/VPUML/diagram/bpmn/ArtifactDataInput.png");
		register("BPDataOutput", BPDataOutputIcon.class, "icons/VPUML/diagram/bpmn/ArtifactDataOutput.png");
		register("BPDataStore", BPDataStoreIcon.class, "icons/VPUML/diagram/bpmn/ArtifactDataStore.png");
		registerIconPath("BPMessage","icons/VPUML/diagram/bpmn/Message.png");	
		// BrainstormNote is path-only. The coloured note keys registered earlier each have their
		// own class and file.
		registerIconPath("BrainstormNote","icons/VPUML/diagram/corkboard/StickyNote.png");
		//Rule model
		register("BusinessRule", DocumentTextIcon.class,"icons/VPUML/diagram/businessrulediagram/BusinessRule.png");
		register("BusinessRuleAssociation", BusinessRuleAssociationIcon.class,"icons/VPUML/diagram/businessrulediagram/RuleRelationship.png");
		register("BusinessRuleGroup", StackedPagesIcon.class,"icons/VPUML/diagram/businessrulediagram/BusinessRuleGroup.png");
		register("Callout", CalloutIcon.class,"icons/VPUML/diagram/Annotation.png");
		registerIconPath("CallConversation","icons/VPUML/diagram/conversationdiagram/CallConversationShape.png");
		// The WithRegions variants reuse the class and file of their base node, so
		// ConditionalNodeWithRegions and ConditionalNode get the same icon.
		register("ConditionalNodeWithRegions", ConditionalNodeIcon.class,"icons/VPUML/diagram/activitydiagram/ConditionalNode.png");
		registerIconPath("ConstraintElement", "icons/VPUML/diagram/Constrain.png");
		registerIconPath("ConversationCommunication","icons/VPUML/diagram/conversationdiagram/CommunicationShape.png");
		register("ConversationLink", ConversationLinkIcon.class,"icons/VPUML/diagram/conversationdiagram/Communication.png");
		register("ConversationParticipant", ConversationParticipantIcon.class,"icons/VPUML/diagram/conversationdiagram/Participant.png");
		register("DBTriggerContainer", DBTriggerContainerIcon.class,"icons/VPUML/diagram/erdiagram/TriggerContainer.png");
		// The DM keys registered here are path-only and depend entirely on their files loading.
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
		register("FactType", FactTypeIcon.class,"icons/VPUML/diagram/factdiagram/SelfFact.png");
		// FactType, FactTypeArrow and OppositeFactType all point at SelfFact.png. FactTypeArrow's
		// class is also used for GlossaryFactConnector, paired with a different file.
		register("FactTypeArrow", FactTypeArrowIcon.class,"icons/VPUML/diagram/factdiagram/SelfFact.png");
		register("Freehand", FreehandIcon.class,"icons/VPUML/diagram/Freehand.png");
		registerIconPath("GeneralizationSet","icons/VPUML/diagram/GeneralizationSet.png");
		register("Glossary", GlossaryIcon.class,"icons/VPUML/diagram/factdiagram/TermShape.png");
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
		register("Rectangle", RectangleIcon.class,"icons/VPUML/diagram/RoundedRectangle.png");
		// The REST keys get a class and no path, so loadCachedIcon has no file to fall back on. If
		// RestResourceIcon fails to construct, the exception is logged and getCachedIcon returns
		// null for all three keys.
		registerIconClass("RestResource", RestResourceIcon.class);
		registerIconClass("RestResourceRequestBody", RestResourceIcon.class);
		registerIconClass("RestResourceResponseBody", RestResourceIcon.class);
		register("RoleBinding", RoleBindingIcon.class,"icons/VPUML/diagram/servicesarchitecturediagram/RoleBinding.png");
		register("RQRefine", RQRefineIcon.class,"icons/VPUML/diagram/requirementdiagram/Refine.png");
		register("RQTrace", RQTraceIcon.class,"icons/VPUML/diagram/requirementdiagram/Trace.png");
		// Every SE key maps to the same FreehandShapes.png with no class, so they all show one
		// image and are told apart only by their labels. Each key still loads and caches its own
		// ImageIcon.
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
		// SubLevelInFlow and SubLevelOutFlow are class-only, like the REST keys. A failed
		// construction leaves them with no icon at all.
		registerIconClass("SubLevelInFlow", SubLevelInFlowIcon.class);
		registerIconClass("SubLevelOutFlow", SubLevelOutFlowIcon.class);
		register("SysMLActivityBlock", SysMLActivityBlockIcon.class,"icons/VPUML/diagram/blockdefinitiondiagram/ActivityBlock.png");
		registerIconPath("SysMLAllocate","icons/VPUML/diagram/Allocate.png");
		// SysMLAssociationBlock's class is also used for SysMLBindingConnector with a different
		// file. When the class constructs, both keys show the same class-drawn icon and their
		// files go unused.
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
		// The UI widget keys are all path-only and have no labels, so getName returns each key
		// string unchanged.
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


		// DBForeignKey, ManyToOneRelationship and OneToManyRelationship share one class and one
		// file.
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
		// CombinedFragment is path-only and shares the Alt fragment image with
		// AltCombinedFragment, which has a class in front of it.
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
		// BidirectionalMindLink reuses MindLink's class and file. Only FromMindLink and ToMindLink
		// have images of their own.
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
		// diagramContainment starts with a lower-case letter. Lookups are case-sensitive, so
		// callers must pass the key in exactly this form.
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
		// ObjectActor and the Sequence keys below are path-only and reuse files already tied to
		// other keys, such as the actor, lifeline and message images.
		registerIconPath("ObjectActor","icons/VPUML/diagram/usecasediagram/Actor.png");
		registerIconPath("SequenceConcurrent","icons/VPUML/diagram/sequencediagram/Concurrent.png");
		registerIconPath("SequenceCreateMessage","icons/VPUML/diagram/sequencediagram/CreateObjectMessage.png");
		registerIconPath("SequenceDurationMessage","icons/VPUML/diagram/sequencediagram/DurationMessage.png");
		registerIconPath("SequenceFrame","icons/VPUML/diagram/sequencediagram/SequenceFrame.png");
		registerIconPath("SequenceMessage","icons/VPUML/diagram/sequencediagram/ObjectMessage.png");
		registerIconPath("SequenceObject","icons/VPUML/diagram/sequencediagram/LifeLine.png");
		registerIconPath("SequenceRecursiveMessage","icons/VPUML/diagram/sequencediagram/Recursive.png");
		registerIconPath("SequenceSelfMessage","icons/VPUML/diagram/sequencediagram/SelfLink.png");
		registerIconPath("SynchMessage","icons/VPUML/diagram/AnchorToNote.png");
		// The shape editor keys take their path from ShapeIconNames constants instead of literals.
		// register stores whatever string a constant holds, and a null constant would leave the
		// key with only its class.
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
		// class and the constant, so they resolve to the same icon.
		register("RoundedRectangleShapeEditorShape",RoundedRectangle2ShapeEditorShapeIcon.class, ShapeIconNames.ROUNDED_RECTANGLE);
		// SpeechBubbleShapeEditorShape is the only shape editor key registered with no class, so
		// its path is its only icon source.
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
		// The SoaML participant and role keys reuse composite-structure and class-diagram classes.
		// SoaMLInternalParticipant and SoaMLInternalRole match Part in both class and file.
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
		// FinalState is path-only, while FinalState2 puts a class in front of the same file. The
		// two keys can look different only when FinalState2Icon constructs.
		registerIconPath("FinalState","icons/VPUML/diagram/statediagram/FinalState.png");
		register("FinalState2", FinalState2Icon.class,"icons/VPUML/diagram/statediagram/FinalState.png");
		
		register("Fork", ForkIcon.class,"icons/VPUML/diagram/statediagram/Fock.png");
		registerIconPath("HistoryState","icons/VPUML/diagram/statediagram/HistoryState.png");	
		// HorizontalSynchronizationbar and VerticalSynchronizationbar have paths, but the label
		// table knows only Synchronizationbar, which has no path. Each table therefore covers
		// different keys.
		registerIconPath("HorizontalSynchronizationbar","icons/VPUML/diagram/HorizontalBar.gif");
		register("InitialPseudoState", InitialPseudoStateIcon.class,"icons/VPUML/diagram/statediagram/InitialPseudoState.png");		
		registerIconPath("InitialState","icons/VPUML/diagram/InitialState.gif");
		
		register("Join", JoinIcon.class,"icons/VPUML/diagram/statediagram/Join.png");
		// Junction has a class, and JunctionPoint is path-only over the same image.
		register("Junction", JunctionIcon.class,"icons/VPUML/diagram/statediagram/JunctionPoint.png");
		registerIconPath("JunctionPoint","icons/VPUML/diagram/statediagram/JunctionPoint.png");
		registerIconPath("Region","icons/VPUML/diagram/statediagram/Region.png");
		register("ShallowHistory", ShallowHistoryIcon.class,"icons/VPUML/diagram/statediagram/ShallowHistory.png");
		register("State2", State2Icon.class,"icons/VPUML/diagram/statediagram/State.png");
		// State and State2 point at the same file, and State2 adds a class in front of it.
		registerIconPath("State","icons/VPUML/diagram/statediagram/State.png");
		registerIconPath("StubState","icons/VPUML/diagram/StubStateHorizontal.gif");	
		registerIconPath("SubmachineState","icons/VPUML/diagram/statediagram/SubMachineState.png");
		register("SubmachineState2", SubmachineState2Icon.class,"icons/VPUML/diagram/statediagram/SubMachineState.png");
		registerIconPath("SynchState","icons/VPUML/diagram/SynchState.gif");
		register("Terminate", TerminateIcon.class,"icons/VPUML/diagram/statediagram/Terminate.png");
		//Other
		registerIconPath("Transition","icons/VPUML/diagram/Transition.png");
		// Transition2 puts a class in front of the same Transition.png that the path-only
		// Transition key uses.
		register("Transition2", Transition2Icon.class,"icons/VPUML/diagram/Transition.png");
		registerIconPath("VerticalSynchronizationbar","icons/VPUML/diagram/VerticalBar.gif");	
		register("Collaboration", CollaborationIcon.class,"icons/VPUML/diagram/usecasediagram/UseCaseCollaboration.png");
		
		//Problem
		registerIconPath("SysMLProblem","icons/VPUML/diagram/NoteProblem.png");
		//Rationale
		registerIconPath("SysMLRationale","icons/VPUML/diagram/NoteRationale.png");
		// CandidateItem takes a toolbar image and has no class, so that file is its only icon
		// source.
		registerIconPath("CandidateItem","icons/VPUML/toolbar/TAClass.png");	
		
		//Timing Frame & Timing Diagram
		register("TimingFrame",TimingFrameIcon.class,"icons/VPUML/diagram/timingdiagram/Frame.png");	
		
		//Use Case Model				
		register("Actor", ActorIcon.class,"icons/VPUML/diagram/usecasediagram/Actor.png");	
		// Every use case key in this block has a class. Actor's file is the same actor image used
		// by the communication, interaction, collaboration and object actor keys.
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
		// WFAndroidImage reuses the web image class and the web folder file, so it gets the same
		// icon as WFWebImage.
		register("WFAndroidImage", WFWebImageIcon.class, "icons/VPUML/diagram/wireframediagram/web/Image.png");
		register("WFAndroidListView", WFAndroidListViewIcon.class, "icons/VPUML/diagram/wireframediagram/android/ListView.png");
		register("WFAndroidMenu", WFAndroidMenuIcon.class, "icons/VPUML/diagram/wireframediagram/android/Menu.png");
		register("WFAndroidProgress", WFAndroidProgressIcon.class, "icons/VPUML/diagram/wireframediagram/android/Progress.png");
		register("WFAndroidProgressBar", WFAndroidProgressBarIcon.class, "icons/VPUML/diagram/wireframediagram/android/ProgressBar.png");
		register("WFAndroidRadioButton", WFAndroidRadioButtonIcon.class, "icons/VPUML/diagram/wireframediagram/android/RadioButton.png");
		register("WFAndroidRankingStar", WFAndroidRankingStarIcon.class, "icons/VPUML/diagram/wireframediagram/android/RankingStarIcon.png");
		// The wireframe ScreenCapture keys are path-only and share the file that the class-backed
		// ScreenCapture key also names as its path.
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
		// WFIOSSplitView, WFIOSTabBar and WFIOSToolbar are path-only, unlike most keys in this
		// group.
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
		// WFWebBrowser and WFWebScreenCapture are the path-only keys in the web group; every other
		// web widget has a class.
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
			// This loop runs after every register call above, so a non-null class here replaces
			// any class registered earlier for the same name. Paths are left untouched.
			String name = IconTable.names[i];			
			// A null primary entry writes nothing, so an earlier registration for that name stays
			// in place.
			if (IconTable.primaryIcons[i] != null) {
				registerIconClass(name, IconTable.primaryIcons[i]);
			}
			// The secondary class is written after the primary at the same index, so when both are
			// non-null the secondary is kept. If a name appears at two indices, the lower index is
			// processed last and its classes win.
			if (IconTable.secondaryIcons[i] != null ) {
				registerIconClass(name, IconTable.secondaryIcons[i]);
			}			
		}
		
		//image icons
		registerIconPath("BitmapShape", "images/bitmapIcon.gif");				
		registerIconPath("SVGShape", "images/svgIcon.gif");				
	}





    /**
     * Returns null for a null element. Otherwise the text comes from IconLookup through
     * lookupTypeName, not from this class's displayNames, so it can differ from what getName
     * returns.
     */
    public String getElementName(ModelElement2 modelElement) {
        String name = null;
        if (modelElement != null) {
            name = lookupTypeName(modelElement.getModelType());
        }
        return name;
    }


    /**
     * Attribute and Operation elements are named by ElementNamer from their meta model element,
     * and every other type string goes through lookupTypeName. The local variable holds the type
     * first and is then reused for the result.
     */
    public String getDiagramElementName(DiagramElement element) {
        String s = null;
        if (element != null) {
            s = element.getModelType();
            if ("Attribute".equals(s)) {
                // The cast requires an Attribute's meta model element to be an AttributeElement.
                // Any other type throws ClassCastException, and this method does not catch it.
                ModelElement2 modelElement = element.getMetaModelElement();
                s = ElementNamer.getAttributeName((AttributeElement) modelElement);
            } else if ("Operation".equals(s)) {
                ModelElement2 modelElement = element.getMetaModelElement();
                // Needs a non-null meta model element with a repository, because the profile is
                // read from it before naming. The element is also cast to FigureKey.
                s = ElementNamer.getOperationName((FigureKey) modelElement, modelElement.getModelRepository().getProfile());
            } else {
                s = lookupTypeName(s);
            }
        }
        return s;
    }



    /** The message key of the model type's name (its English display name), to translate. */
    public String getTypeKey(String type) {
        // Returns exactly what lookupTypeName returns for the same argument, including null for a
        // null type.
        return lookupTypeName(type);
    }

    /**
     * The null guard keeps a null type from reaching IconLookup. Any other string, known or not,
     * is passed on and its result is returned unchanged.
     */
    public String lookupTypeName(String type) {
        String name = null;
        if (type != null) {
            name = IconLookup.getInstance().lookupTypeName(type);
        }
        return name;
    }


    /**
     * Whatever the name suggests, the result is the resource path registered for the model's type
     * name, read through getLabel. It is null for a null model or a type with no path, including
     * class-only keys such as RestResource.
     */
    public String getModelName(ComponentState model) {
        String name = null;
        if (model != null) {
            String typeName = model.getTypeName();
            name = getLabel(typeName);
        }
        return name;
    }


    /**
     * Reads iconPaths, so getLabel for ActionState returns the .gif resource string registered for
     * it, not a display label. The null guard is needed because Hashtable.get throws
     * NullPointerException for a null key.
     */
    public String getLabel(String key) {
        String path = null;
        if (key != null) {
            path = (String) iconPaths.get(key);
        }
        return path;
    }


    /**
     * Returns the class registered for the type, or null. It reflects the state after the
     * IconTable loop, so a class from the table overrides one from the register calls.
     */
    public Class getIconClass(String type) {
        Class c = null;
        if (type != null) {
            c = (Class) cache.get(type);
        }
        return c;
    }


    /**
     * Uses the same split as getDiagramElementName: Attribute and Operation icons come from
     * ElementNamer, and every other type goes to IconLookup through getTypeIcon. This route never
     * reads this class's own registries.
     */
    public ImageIcon getDiagramElementIcon(DiagramElement element) {
        ImageIcon icon = null;
        if (element != null) {
            String type = element.getModelType();
            if ("Attribute".equals(type)) {
                ModelElement2 modelElement = element.getMetaModelElement();
                icon = ElementNamer.getAttributeIcon((AttributeElement) modelElement);
            } else if ("Operation".equals(type)) {
                ModelElement2 modelElement = element.getMetaModelElement();
                icon = ElementNamer.getOperationIcon((FigureKey) modelElement, modelElement.getModelRepository().getProfile());
            } else {
                icon = getTypeIcon(type);
            }
        }
        return icon;
    }


    /**
     * Uses the same split as getDiagramElementIcon, but casts the model element directly. An
     * Attribute must itself be an AttributeElement and an Operation a FigureKey.
     */
    public ImageIcon getElementIcon(ModelElement2 modelElement) {
        ImageIcon icon = null;
        if (modelElement != null) {
            String type = modelElement.getModelType();
            if ("Attribute".equals(type)) {
                icon = ElementNamer.getAttributeIcon((AttributeElement) modelElement);
            } else if ("Operation".equals(type)) {
                icon = ElementNamer.getOperationIcon((FigureKey) modelElement, modelElement.getModelRepository().getProfile());
            } else {
                icon = getTypeIcon(type);
            }
        }
        return icon;
    }


    /**
     * Delegates to the IconLookup singleton and reads none of this class's tables. A key
     * registered only here gets whatever IconLookup returns for it.
     */
    public ImageIcon getTypeIcon(String type) {
        return IconLookup.getInstance().getTypeIcon(type);
    }


    /**
     * Uses the model's type name as the key into this class's own cache and registries. Returns
     * null for a null model.
     */
    public ImageIcon getModelIcon(ComponentState model) {
        ImageIcon icon = null;
        if (model != null) {
            String typeName = model.getTypeName();
            icon = getCachedIcon(typeName);
        }
        return icon;
    }


    /**
     * Passes the three tables in a fixed order: iconCache as the store of built icons, iconPaths
     * as the file fallback, and the field named cache as the class registry.
     */
    public ImageIcon getCachedIcon(String key) {
        return loadCachedIcon(key, iconCache, iconPaths, cache);
    }

    /**
     * Tries three sources in order: an icon already built, then a new instance of the registered
     * class, then the registered file. Either build is stored so later calls return the same
     * object. The parameter named cache here is the icon store, not the field of that name.
     * Example: the first call for AcceptEventAction constructs its class; if that throws, the png
     * is loaded and cached, and the next call is a cache hit.
     */
    private ImageIcon loadCachedIcon(String key, Hashtable cache, Hashtable paths, Hashtable classRegistry) {
        ImageIcon icon = null;
        // Hashtable rejects null keys, so this check keeps a null key from throwing and returns
        // null instead.
        if (key != null) {
            // 1. try icon cache
            icon = (ImageIcon) cache.get(key);
            // 2. try instantiating a registered icon class
            if (icon == null && classRegistry != null) {
                // The class needs a public no-argument constructor and must produce a
                // ResizableIcon. If either fails, the exception is logged, icon stays null and the
                // path step below still runs.
                Class iconClass = (Class) classRegistry.get(key);
                if (iconClass != null) {
                    try {
                        ResizableIcon resizable = (ResizableIcon) iconClass.getConstructor().newInstance();
                        // The resizable icon is converted and wrapped before it is cached, so the
                        // cached value is the wrapper, not the ResizableIcon itself.
                        icon = new ButtonIcon(IconFactory.toIcon(resizable));
                        cache.put(key, icon);
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }
            }
            // 3. fallback to path-based loading
            if (icon == null) {
                // Reached only when the class step produced nothing. A key with neither a class
                // nor a path returns null here.
                String path = (String) paths.get(key);
                if (path != null) {
                    icon = IconLoader.loadIcon(path);
                    // A null load is not cached, so a missing file is looked up again on every
                    // later call.
                    if (icon != null) {
                        cache.put(key, icon);
                    }
                }
            }
        }
        return icon;
    }

    /**
     * Passes the type and the large flag straight to IconLookup and touches no local table.
     */
    public ImageIcon getSizedIcon(String type, boolean large) {
        return IconLookup.getInstance().getSizedIcon(type, large);
    }

    /**
     * Delegates to IconLookup and reads neither displayNames nor altLabels, so its text can differ
     * from what resolveName returns for the same key.
     */
    public String getLocalizedLabel(String type, boolean qualified) {
        return IconLookup.getInstance().getLocalizedLabel(type, qualified);
    }

    /**
     * Passes straight through to IconLookup, like getDescription below; neither reads the tables
     * built here.
     */
    public ImageIcon getIconVariant(String type) {
        return IconLookup.getInstance().getIconVariant(type);
    }

    public String getDescription(String type) {
        return IconLookup.getInstance().getDescription(type);
    }

    /**
     * Tries this class's own tables first and IconLookup only when they give null. A key that can
     * be built locally therefore gets its local icon, and a null key returns null without touching
     * either.
     */
    public ImageIcon getIconWithFallback(String key) {
        ImageIcon icon = null;
        if (key != null) {
            icon = getCachedIcon(key);
            if (icon == null) {
                icon = getTypeIcon(key);
            }
        }
        return icon;
    }

    /**
     * Answers from IconLookup only, so a key registered only in this class's tables does not count
     * as known here.
     */
    public boolean isKnownType(String type) {
        return IconLookup.getInstance().isKnownType(type);
    }

    /**
     * Checks only the built-icon store. It is false for a registered key until getCachedIcon,
     * getModelIcon or getIconWithFallback has built that icon once, and it stays false for keys
     * whose load fails.
     */
    public boolean hasCachedIcon(String key) {
        boolean cached = false;
        if (key != null) {
            cached = iconCache.containsKey(key);
        }
        return cached;
    }


    /**
     * With `preferAlt` true, the alternate label is tried before the display name. The key itself is the
     * last fallback, so the result is null only when `key` is null.
     */
    public String resolveName(String key, boolean preferAlt) {
        String name = null;
        if (key != null) {
            if (preferAlt) {
                name = (String) altLabels.get(key);
            }
            if (name == null) {
                name = (String) displayNames.get(key);
            }
            // Example: resolveName for Column with preferAlt false finds no display name and
            // returns Column, and with preferAlt true it returns Column (ORM). resolveName for
            // BPRule with preferAlt true finds no alternate and falls back to Condition.
            if (name == null) {
                name = key;
            }
        }
        return name;
    }


    /**
     * getName for MindConnector returns Branch. getName for UIButton returns UIButton, because
     * that key has no display name.
     */
    public String getName(String key) {
        return resolveName(key, false);
    }


    /**
     * The first call builds the instance and runs the full registration pass before returning.
     * Later calls return the same object, including whatever icons it has cached so far.
     */
    public static BpmnIconFactory getInstance() {
        if (instance == null) {
            instance = new BpmnIconFactory();
        }
        return instance;
    }


    /**
     * Registers a path with no class. An existing class for the key stays in place and is still
     * tried first.
     */
    private void registerIconPath(String key, String path) {
        register(key, null, path);
    }


    /**
     * Registers a class with no path. An existing path is kept and remains the fallback if the
     * class cannot be built.
     */
    private void registerIconClass(String key, Class iconClass) {
        register(key, iconClass, null);
    }


    /**
     * Each non-null part overwrites what the key held for that part, and a null part is skipped;
     * this matters because Hashtable rejects null values. A null key makes Hashtable.put throw
     * NullPointerException when either part is non-null.
     */
    private void register(String key, Class iconClass, String path) {
        if (iconClass != null) {
            cache.put(key, iconClass);
        }
        if (path != null) {
            iconPaths.put(key, path);
        }
    }



    /**
     * Picks an icon by the element's model type for six BPMN types only. Any other type, or a null
     * element, returns null. Each helper ends with a fixed default image, so for these six types a
     * null result can come only from that default load.
     */
    public Icon getBpmnIcon(DiagramElement element) {
        Icon icon = null;
        if (element != null) {
            String type = element.getModelType();
            if ("BPTask".equals(type)) {
                icon = getBpmnTaskIcon(element);
            } else if ("BPSubProcess".equals(type)) {
                icon = getBpmnSubProcessIcon(element);
            } else if ("BPStartEvent".equals(type)) {
                icon = getBpmnStartEventIcon(element);
            } else if ("BPIntermediateEvent".equals(type)) {
                icon = intermediateEventIcon(element);
            } else if ("BPEndEvent".equals(type)) {
                icon = endEventIcon(element);
            } else if ("BPGateway".equals(type)) {
                icon = gatewayIcon(element);
            }
        }
        return icon;
    }


    /**
     * BpTask instances are resolved from their task type object. Any other element with the BPTask
     * type string is resolved from its stored JSON.
     */
    private Icon getBpmnTaskIcon(DiagramElement element) {
        Icon icon = null;
        if (element instanceof BpTask) {
            BpTask task = (BpTask) element;
            // Check if BpTask has a type-specific subtype icon
            icon = getBpmnTaskTypeIcon(task);
        } else {
            // Otherwise read the taskType from the element's stored JSON data
            icon = getTaskTypeIcon(element);
        }
        if (icon == null) {
            // The plain task image is the same file registered as BPTask's path, so unmatched
            // tasks look the same as the registered default.
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTask.png");
        }
        return icon;
    }


    /**
     * Compares the task type object with eight task classes in order, and the first instanceof
     * match decides. A null or unmatched type fails every check and returns null, and the caller
     * then uses the plain task image.
     */
    private Icon getBpmnTaskTypeIcon(BpTask task) {
        ImageIcon icon = null;
        ModelElement2 taskType = task.getTaskType();
        if (taskType instanceof ServiceTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskService.png");
        } else if (taskType instanceof SendTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskSend.png");
        } else if (taskType instanceof ReceiveTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskReceive.png");
        } else if (taskType instanceof UserTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskUser.png");
        } else if (taskType instanceof ManualTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskManual.png");
        } else if (taskType instanceof BusinessRuleTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskBusinessRule.png");
        } else if (taskType instanceof ScriptTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskScript.png");
        } else if (taskType instanceof ReferenceTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskRef.png");
        }
        return icon;
    }


    /**
     * Reads the element's stored data, takes its taskType entry and matches the type name of that
     * nested object against eight BPMN task keys. For example, a taskType object of type
     * BPUserTask gives the user task image. Any step that finds nothing leaves the result null.
     */
    private Icon getTaskTypeIcon(DiagramElement element) {
        ImageIcon icon = null;
        // Resolve the owning diagram to get the element record
        ProcessDiagram diagram = getOwningDiagram(element);
        if (diagram != null) {
            // Finds the record by the element's id in the owning diagram's document. An element
            // that is not there gives null and leads to the default icon.
            ElementRecord record = diagram.getDocument().getElementTable().findRecord(element.getId());
            if (record != null) {
                String data = record.getData();
                if (data != null) {
                    try {
                        JsonObject json = JsonParser.parse(data);
                        if (json != null) {
                            JsonValue taskTypeValue = json.get("taskType");
                            if (taskTypeValue != null) {
                                // A taskType stored as a plain string or number fails the
                                // JsonObject check and is ignored.
                                Object value = taskTypeValue.getValue();
                                if (value instanceof JsonObject) {
                                    String taskTypeName = ((JsonObject) value).getType();
                                    if ("BPServiceTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskService.png");
                                    } else if ("BPSendTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskSend.png");
                                    } else if ("BPReceiveTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskReceive.png");
                                    } else if ("BPUserTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskUser.png");
                                    } else if ("BPManualTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskManual.png");
                                    } else if ("BPBusinessRuleTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskBusinessRule.png");
                                    } else if ("BPScriptTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskScript.png");
                                    } else if ("BPReferenceTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskRef.png");
                                    }
                                }
                            }
                        }
                    } catch (JsonException e) {
                        // Parse error - return null so fallback icon is used
                        ErrorLogger.report(e);
                    }
                }
            }
        }
        return icon;
    }


    /**
     * Only DiagramLinked elements can lead to a diagram. Any other element, or a linked element
     * with no link, gives null, and each JSON-based helper then falls back to its default image.
     */
    private ProcessDiagram getOwningDiagram(DiagramElement element) {
        ProcessDiagram diagram = null;
        if (element instanceof DiagramLinked) {
            DiagramLink link = ((DiagramLinked) element).getLink();
            if (link != null) {
                // resolve may return null itself, and callers treat that the same as having no
                // link.
                diagram = link.resolve();
            }
        }
        return diagram;
    }


    /**
     * Follows the same two routes as tasks: a BpSubProcess is resolved from its sub-process type
     * object, and any other element from the subProcessType entry in its stored data. A null
     * result becomes the collapsed sub-process image.
     */
    private Icon getBpmnSubProcessIcon(DiagramElement element) {
        Icon icon = null;
        if (element instanceof BpSubProcess) {
            BpSubProcess subProcess = (BpSubProcess) element;
            // Check if BpSubProcess has a type-specific subtype icon
            icon = getSubProcessTypeIcon(subProcess);
        } else {
            // subProcessType stored in JSON data — look up subprocess type icon
            icon = getSubProcessIconFromModel(element);
        }
        if (icon == null) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitySubProcessColl.png");
        }
        return icon;
    }


    /**
     * Three instanceof checks run in order. A null sub-process type, or one outside these three,
     * returns null.
     */
    private Icon getSubProcessTypeIcon(BpSubProcess subProcess) {
        ImageIcon icon = null;
        ModelElement2 spType = subProcess.getSubProcessType();
        if (spType instanceof EmbeddedSubProcess) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesSubProcessEmb.png");
        } else if (spType instanceof IndependentSubProcess) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesSubProcessInd.png");
        } else if (spType instanceof ReferenceSubProcess) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesSubProcessRef.png");
        }
        return icon;
    }


    /**
     * Works like getTaskTypeIcon, but reads the subProcessType entry and matches
     * BPEmbeddedSubProcess, BPIndependentSubProcess and BPReferenceSubProcess. A missing entry or
     * unmatched name leaves null.
     */
    private Icon getSubProcessIconFromModel(DiagramElement element) {
        ImageIcon icon = null;
        // Resolve the owning diagram to get the element record
        ProcessDiagram diagram = getOwningDiagram(element);
        if (diagram != null) {
            ElementRecord record = diagram.getDocument().getElementTable().findRecord(element.getId());
            if (record != null) {
                String data = record.getData();
                if (data != null) {
                    try {
                        JsonObject json = JsonParser.parse(data);
                        if (json != null) {
                            JsonValue spTypeValue = json.get("subProcessType");
                            if (spTypeValue != null) {
                                Object value = spTypeValue.getValue();
                                if (value instanceof JsonObject) {
                                    String subTypeName = ((JsonObject) value).getType();
                                    if ("BPEmbeddedSubProcess".equals(subTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesSubProcessEmb.png");
                                    } else if ("BPIndependentSubProcess".equals(subTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesSubProcessInd.png");
                                    } else if ("BPReferenceSubProcess".equals(subTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesSubProcessRef.png");
                                    }
                                }
                            }
                        }
                    } catch (JsonException e) {
                        // Parse error - return null so fallback icon is used
                        ErrorLogger.report(e);
                    }
                }
            }
        }
        return icon;
    }


    /**
     * BpmnStartEvent instances are resolved from their event type object, and other elements from
     * the trigger entry in their stored properties. A null result becomes the plain start event
     * image.
     */
    private Icon getBpmnStartEventIcon(DiagramElement element) {
        Icon icon = null;
        if (element instanceof BpmnStartEvent) {
            BpmnStartEvent startEvent = (BpmnStartEvent) element;
            // Check if BpmnStartEvent has a type-specific subtype icon
            icon = getStartEventTypeIcon(startEvent);
        } else {
            icon = startEventIcon(element);
        }
        if (icon == null) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventsStart.png");
        }
        return icon;
    }

    /**
     * Looks up the icon for the current StartEventType instance on the BpmnStartEvent.
     */
    private Icon getStartEventTypeIcon(BpmnStartEvent startEvent) {
        ImageIcon icon = null;
        // Nine event type classes are checked in order and the first match wins. Each start kind
        // has a single image, so unlike the intermediate route there is no throwing variant here.
        ModelElement2 eventType = startEvent.getEventType();
        if (eventType instanceof MessageStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventMessageStart.png");
        } else if (eventType instanceof TimerStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventTimerStart.png");
        } else if (eventType instanceof ErrorStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventErrorStart.png");
        } else if (eventType instanceof EscalationStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventEscalationStart.png");
        } else if (eventType instanceof CompensationStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventCompensationStart.png");
        } else if (eventType instanceof RuleStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventRuleStart.png");
        } else if (eventType instanceof SignalStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventSignalStart.png");
        } else if (eventType instanceof MultipleStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventMultipleStart.png");
        } else if (eventType instanceof ParallelMultipleStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventParallelMultipleStart.png");
        }
        return icon;
    }


	
	// Start Event:
	private Icon startEventIcon(DiagramElement diagramElement)
	{
		// Reads the trigger entry of the stored properties and maps nine trigger type names to
		// start images. BPCancelTrigger and BPLinkTrigger are not in the list, so they leave null
		// and the caller uses the default start image.
		ImageIcon icon = null;
		
		DiagramModel diagram = getOwningDiagram(diagramElement);
		
		if (diagram != null)
		{
			// Reaches the record through the project's element records and reads its properties
			// string. This is a different chain from the document table and data string that
			// getTaskTypeIcon uses.
			ElementRecord diagramElementRecord = diagram.getProject().getElementRecords().findById(diagramElement.getId());

			if (diagramElementRecord != null)
			{
				String properties = diagramElementRecord.getProperties();
				
				if (properties != null)
				{
					try
					{
						JsonObject propertiesJSON = JsonParser.parse(properties);
						
						if (propertiesJSON != null)
						{
							JsonValue triggerJSON = propertiesJSON.get("trigger");
							
							if (triggerJSON != null)
							{
								Object value = triggerJSON.getValue();
								
								if (value instanceof JsonObject)
								{
									JsonObject triggerInfo = (JsonObject)value;
									
									// The type name of the nested trigger object decides the
									// image. Each comparison calls equals on a literal, so a null
									// name matches no branch and does not throw.
									String triggerName = triggerInfo.getTypeName();
									
									if ("BPMessageTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageStart.png");
									}
									else if ("BPTimerTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventTimerStart.png");
									}
									else if ("BPErrorTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventErrorStart.png");
									}
									else if ("BPEscalationTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventEscalationStart.png");
									}
									else if ("BPCompensationTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationStart.png");
									}
									else if ("BPRuleTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventRuleStart.png");
									}
									else if ("BPSignalTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSignalStart.png");
									}
									else if ("BPMultipleTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleStart.png");
									}
									else if ("BPParallelMultipleTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventParallelMultipleStart.png");
									}
								}
							}
						}
					}
					
					catch (JsonParseException ex)
					{
						// Only JsonParseException is caught here. The icon stays null and the
						// caller uses the default start image.
						ErrorLogger.log(ex);
					}
				}
			}
		}
		
		return icon;
	}

	// Intermediate Event:
	private Icon intermediateEventIcon(DiagramElement diagramElement)
	{
		// Uses the kind object of an IntermediateEvent when there is one, otherwise the stored
		// trigger properties, and applies the plain intermediate image if neither gives an icon.
		Icon icon = null;
		
		if (diagramElement instanceof IntermediateEvent)
		{
			icon = intermediateEventKindIcon((IntermediateEvent)diagramElement);
		}
		else
		{
			// Without a kind object, the trigger is read from the element's stored properties.
			icon = intermediateTriggerIcon(diagramElement);
		}
		
		if (icon == null)
		{
			// Default icon:
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventsIntermediate.png");
		}
		
		return icon;		
	}
	
	// Based on the intermediate event kind:
	private Icon intermediateEventKindIcon(IntermediateEvent intermediateEvent)
	{
		// Checks the kind against eleven definitions in order. For message, compensation, link,
		// signal and multiple kinds, an event type of 1 selects the Throwing image and any other
		// value the plain one; timer, error, escalation, cancel, rule and parallel multiple have
		// one image each.
		ImageIcon icon = null;
		
		ModelElement kind = intermediateEvent.getKind();
		
		if (kind instanceof MessageStartEvent)
		{
			MessageStartEvent messageEvent = (MessageStartEvent)kind;
			
			// Example: a message kind whose getEventType returns 1 loads
			// EventMessageIntermediateThrowing.png, and one returning 0 or 2 loads
			// EventMessageIntermediate.png.
			if (messageEvent.getEventType() == 1)
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageIntermediateThrowing.png");
			}
			else
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageIntermediate.png");
			}
		}
		else if (kind instanceof TimerStartEvent)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventTimerIntermediate.png");
		}
		else if (kind instanceof ErrorStartEvent)
		{
			// Error kinds map to the Exception-named image, the same naming the error end event
			// images use.
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventExceptionIntermediate.png");
		}
		else if (kind instanceof EscalationStartEvent)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventEscalationIntermediate.png");
		}
		else if (kind instanceof CancelEventDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCancelIntermediate.png");
		}
		else if (kind instanceof CompensationStartEvent)
		{
			CompensationStartEvent compensationEvent = (CompensationStartEvent)kind;
			
			if (compensationEvent.getEventType() == 1)
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationIntermediateThrowing.png");
			}
			else
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationIntermediate.png");
			}
		}
		else if (kind instanceof RuleStartEvent)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventRuleIntermediate.png");
		}
		else if (kind instanceof LinkEventDefinition)
		{
			LinkEventDefinition linkEvent = (LinkEventDefinition)kind;
			
			if (linkEvent.getEventType() == 1)
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventLinkIntermediateThrowing.png");
			}
			else
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventLinkIntermediate.png");
			}			
		}
		else if (kind instanceof SignalStartEvent)
		{
			SignalStartEvent signalEvent = (SignalStartEvent)kind;
			
			if (signalEvent.getEventType() == 1)
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSingleIntermediateThrowing.png");
			}
			else
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSignalIntermediate.png");
			}
		}
		else if (kind instanceof MultipleStartEvent)
		{
			MultipleStartEvent multipleEvent = (MultipleStartEvent)kind;
			
			if (multipleEvent.getEventType() == 1)
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleIntermediateThrowing.png");
			}
			else
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleIntermediate.png");
			}
		}
		else if (kind instanceof ParallelMultipleStartEvent)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventParallelMultipleIntermediate.png");
		}
		
		return icon;
	}
	
	// Based on the intermediate event's trigger:
	private Icon intermediateTriggerIcon(DiagramElement diagramElement)
	{
		// This is the stored-properties route for intermediate events. The type name of the
		// trigger object picks the image, and for message, compensation, link, signal and multiple
		// triggers a triggerType property equal to 1 picks the Throwing image.
		ImageIcon icon = null;
		
		DiagramModel diagram = getOwningDiagram(diagramElement);
		
		if (diagram != null)
		{
			ElementRecord diagramElementRecord = diagram.getProject().getElementRecords().findById(diagramElement.getId());
		
			if (diagramElementRecord != null)
			{
				String properties = diagramElementRecord.getProperties();
				
				if (properties != null)
				{
					try
					{
						JsonObject propertiesJSON = JsonParser.parse(properties);
						
						if (propertiesJSON != null)
						{
							JsonValue triggerJSON = propertiesJSON.get("trigger");
							
							if (triggerJSON != null)
							{
								Object value = triggerJSON.getValue();
								
								if (value instanceof JsonObject)
								{
									JsonObject triggerInfo = (JsonObject)value;
									
									String triggerName = triggerInfo.getTypeName();
									
									if ("BPMessageTrigger".equals(triggerName))
									{
										// isPropertyEqual returns false when triggerType is
										// missing or not stored as a Long, so such a trigger gets
										// the non-throwing image.
										if (isPropertyEqual(triggerInfo, "triggerType", 1))
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageIntermediateThrowing.png");
										}
										else
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageIntermediate.png");
										}
									}
									else if ("BPTimerTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventTimerIntermediate.png");
									}
									else if ("BPErrorTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventExceptionIntermediate.png");
									}
									else if ("BPEscalationTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventEscalationIntermediate.png");
									}
									else if ("BPCancelTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCancelIntermediate.png");
									}
									else if ("BPCompensationTrigger".equals(triggerName))
									{
										if (isPropertyEqual(triggerInfo, "triggerType", 1))
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationIntermediateThrowing.png");
										}
										else
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationIntermediate.png");
										}
									}
									else if ("BPRuleTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventRuleIntermediate.png");
									}
									else if ("BPLinkTrigger".equals(triggerName))
									{
										if (isPropertyEqual(triggerInfo, "triggerType", 1))
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventLinkIntermediateThrowing.png");
										}
										else
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventLinkIntermediate.png");
										}
									}
									else if ("BPSignalTrigger".equals(triggerName))
									{
										if (isPropertyEqual(triggerInfo, "triggerType", 1))
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSingleIntermediateThrowing.png");
										}
										else
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSignalIntermediate.png");
										}										
									}
									else if ("BPMultipleTrigger".equals(triggerName))
									{
										if (isPropertyEqual(triggerInfo, "triggerType", 1))
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleIntermediateThrowing.png");
										}
										else
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleIntermediate.png");
										}										
									}
									else if ("BPParallelMultipleTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventParallelMultipleIntermediate.png");
									}
								}
							}
						}
					}
					
					catch (JsonParseException ex)
					{
						ErrorLogger.log(ex);
					}
				}
			}
		}
		
		return icon;
	}

	/*
	 * Use this method to evaluate whether a property of a trigger matches a given value.
	 * 
	 * @param	propertiesObj	The json object that represents a BPMN trigger.
	 * @param	propertyName	The trigger property to evaluate.
	 * @param	propertyValue	The value that the trigger's property should be equal to.
	 * @return				True if the evaluation is true, false otherwise.
	 */
	private boolean isPropertyEqual(JsonObject propertiesObj, String propertyName, int propertyValue)
	{
		// Only a Long value can match; an Integer, Double or string property gives false. The Long
		// is narrowed with intValue before the comparison, so 4294967297 (two to the 32nd plus
		// one) narrows to 1 and compares equal to 1.
		boolean evaluation = false;
		
		JsonValue property = propertiesObj.get(propertyName);
		
		if (property != null)
		{
			Object value = property.getValue();
			
			if (value instanceof Long)
			{
				Long propertyActualValue = (Long)value;
				
				evaluation = (propertyActualValue.intValue() == propertyValue);
			}
		}
		
		return evaluation;
	}
	
	// End Event:
	private Icon endEventIcon(DiagramElement diagramElement)
	{
		// EndEvent instances are resolved by their kind, and other elements from their stored
		// properties. A null result becomes the plain end event image.
		Icon icon = null;
		
		if (diagramElement instanceof EndEvent)
		{
			icon = endEventKindIcon((EndEvent)diagramElement);
		}
		else
		{
			// Without a kind object, the result is read from the element's stored properties.
			icon = endResultIcon(diagramElement);
		}
		
		if (icon == null)
		{
			// Default icon:
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventsEnd.png");
		}
		
		return icon;		
	}
	
	// Based on the end event kind:
	private Icon endEventKindIcon(EndEvent endEvent)
	{
		// Eight end definitions are checked in order and the first match wins. Each end kind has a
		// single image, and the error kind uses the Exception-named file.
		ImageIcon icon = null;
		
		ModelElement kind = endEvent.getKind();
		
		if (kind instanceof MessageEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageEnd.png");
		}
		else if (kind instanceof ErrorEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventExceptionEnd.png");
		}
		else if (kind instanceof EscalationEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventEscalationEnd.png");
		}
		else if (kind instanceof CancelEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCancelEnd.png");
		}
		else if (kind instanceof CompensationEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationEnd.png");
		}
		else if (kind instanceof SignalEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSignalEnd.png");
		}
		else if (kind instanceof TerminateEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventTerminateEnd.png");
		}
		else if (kind instanceof MultipleEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleEnd.png");
		}
		
		return icon;
	}
	
	// Based on the end event's result:
	private Icon endResultIcon(DiagramElement diagramElement)
	{
		// Reads the same trigger property name as the start and intermediate routes, but compares
		// against Result type names. A stored BPMessageTrigger therefore matches nothing here and
		// the default end image is used.
		ImageIcon icon = null;
		
		DiagramModel diagram = getOwningDiagram(diagramElement);
		
		if (diagram != null)
		{
			ElementRecord diagramElementRecord = diagram.getProject().getElementRecords().findById(diagramElement.getId());
		
			if (diagramElementRecord != null)
			{
				String properties = diagramElementRecord.getProperties();
				
				if (properties != null)
				{
					try
					{
						JsonObject propertiesJSON = JsonParser.parse(properties);
						
						if (propertiesJSON != null)
						{
							JsonValue triggerJSON = propertiesJSON.get("trigger");
							
							if (triggerJSON != null)
							{
								Object value = triggerJSON.getValue();
								
								if (value instanceof JsonObject)
								{
									JsonObject triggerInfo = (JsonObject)value;
									
									String triggerResult = triggerInfo.getTypeName();
									
									if ("BPMessageResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageEnd.png");
									}
									else if ("BPErrorResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventExceptionEnd.png");
									}
									else if ("BPEscalationResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventEscalationEnd.png");
									}
									else if ("BPCancelResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCancelEnd.png");
									}
									else if ("BPCompensationResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationEnd.png");
									}
									else if ("BPSignalResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSignalEnd.png");
									}
									else if ("BPTerminateResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventTerminateEnd.png");
									}
									else if ("BPMultipleResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleEnd.png");
									}
								}
							}
						}
					}
					
					catch (JsonParseException ex)
					{
						ErrorLogger.log(ex);
					}
				}
			}
		}
		
		return icon;
	}
	
	// Gateway:
	private Icon gatewayIcon(DiagramElement diagramElement)
	{
		// Gateway instances are resolved by kind, and other elements from their stored properties.
		// Anything unmatched falls back to the data-based exclusive gateway image, the same file
		// registered for BPGateway and DataBasedXORBPGateway.
		Icon icon = null;
		
		if (diagramElement instanceof Gateway)
		{
			icon = gatewayKindIcon((Gateway)diagramElement);
		}
		else
		{
			// Without a kind object, the gateway type is read from the element's stored properties.
			icon = gatewayTaskIcon(diagramElement);
		}
		
		if (icon == null)
		{
			// Default icon:
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayExDescMergeDataBased.png");
		}
		
		return icon;		
	}
	
	// Based on the gateway kind:
	private Icon gatewayKindIcon(Gateway gateway)
	{
		ImageIcon icon = null;
		
		// Five gateway kinds are checked in order. A kind outside them returns null and the caller
		// applies the data-based image, so an unknown kind looks the same as a data-based one.
		ModelElement kind = gateway.getKind();
		
		if (kind instanceof DataBasedXorGateway)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayExDescMergeDataBased.png");
		}
		else if (kind instanceof EventBasedXorGateway)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayExDecMergeEventBased.png");
		}
		else if (kind instanceof InclusiveGateway)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayInclusiveDecMergeOr.png");
		}
		else if (kind instanceof ComplexGateway)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayComplexDecMerge.png");
		}
		else if (kind instanceof ParallelGateway)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayParallelForkJoin.png");
		}		
		
		return icon;		
	}
	
	// Based on the gateway's type:
	private Icon gatewayTaskIcon(DiagramElement diagramElement)
	{
		// Whatever its name suggests, this maps gateway types. It reads the taskType entry of the
		// stored properties and matches the five BPGateway type names that also serve as label
		// keys.
		ImageIcon icon = null;
		
		DiagramModel diagram = getOwningDiagram(diagramElement);
		
		if (diagram != null)
		{
			ElementRecord diagramElementRecord = diagram.getProject().getElementRecords().findById(diagramElement.getId());
		
			if (diagramElementRecord != null)
			{
				String properties = diagramElementRecord.getProperties();
				
				if (properties != null)
				{
					try
					{
						JsonObject propertiesJSON = JsonParser.parse(properties);
						
						if (propertiesJSON != null)
						{
							JsonValue taskTypeJSON = propertiesJSON.get("taskType");
							
							if (taskTypeJSON != null)
							{
								Object value = taskTypeJSON.getValue();
								
								if (value instanceof JsonObject)
								{
									JsonObject taskTypeInfo = (JsonObject)value;
									
									String taskType = taskTypeInfo.getTypeName();
									
									// A stored BPGatewayDataBasedXOR and a missing or unmatched
									// type end up with the same image, the first through this
									// branch and the second through the caller's default.
									if ("BPGatewayDataBasedXOR".equals(taskType))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayExDescMergeDataBased.png");
									}
									else if ("BPGatewayEventBasedXOR".equals(taskType))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayExDecMergeEventBased.png");
									}
									else if ("BPGatewayOR".equals(taskType))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayInclusiveDecMergeOr.png");
									}									
									else if ("BPGatewayComplex".equals(taskType))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayComplexDecMerge.png");
									}									
									else if ("BPGatewayAND".equals(taskType))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayParallelForkJoin.png");
									}									
								}
							}
						}
					}
					
					catch (JsonParseException ex)
					{
						ErrorLogger.log(ex);
					}
				}
			}
		}
		
		return icon;		
	}
}
