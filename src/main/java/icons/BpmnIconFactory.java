package icons;

import java.util.Hashtable;

/**
 * Holds label tables keyed by element type name, filled once by the private constructor. Both maps
 * are raw Hashtables with String keys and values. Hashtable throws NullPointerException on a null
 * key or value, so a lookup with a null key throws instead of returning null.
 */
public class BpmnIconFactory {
    
    /**
     * Starts null. Because the constructor is private, only code inside this class can create an
     * instance.
     */
    private static BpmnIconFactory instance = null;
    
    /**
     * Keys match exactly and are case-sensitive. "NOTE", "Synchronizationbar" and "LifeLine" must
     * be looked up with that exact spelling, and any other casing returns null.
     */
    private Hashtable displayNames;
    /**
     * Only keys whose plain label is shared get an entry here, so a null from this table means no
     * qualified form was registered. Not every key here also appears in displayNames: "Column" is
     * present only in this table.
     */
    private Hashtable altLabels;

    /**
     * Neither the constructor nor initDisplayNames assigns these three fields, so they are null
     * after construction.
     */
    private Hashtable iconCache;
    private Hashtable iconPaths;
    private Hashtable cache;

    /**
     * registerShapes runs first, before displayNames and altLabels are created, so both fields are
     * still null while it runs. initDisplayNames then assigns fresh tables to both fields.
     */
    private BpmnIconFactory() {
        registerShapes();
        initDisplayNames();
    }

    // displayNames maps a type key to its label; altLabels holds a qualified label for keys whose label is ambiguous
    private void initDisplayNames() {

        // The default Hashtable capacity is 11 with load factor 0.75. Several hundred puts follow,
        // so the table rehashes many times, each time growing to 2n+1 (11, 23, 47, 95, 191, 383,
        // ...). The capacity affects only speed, not content.
        displayNames = new Hashtable();
        
        // Capacity 20 is only a starting size. The rehash threshold is capacity × 0.75, and this
        // table receives 80 qualified labels. It therefore rehashes once it holds 15, 30 and 62
        // entries, growing 20 → 41 → 83 → 167.
        altLabels = new Hashtable(20) ;

        // Puts into the two tables are independent, so their relative order does not matter.
        // Within one table, a repeated key keeps the last value put, because Hashtable.put
        // replaces the earlier value.
        displayNames.put( "SubLevelInFlow", "In Flow" ) ;
        displayNames.put( "SubLevelOutFlow", "Out Flow" ) ;
        displayNames.put( "SysMLFlowRateContinuous", "Continuous" ) ;
        displayNames.put( "SysMLFlowRateDiscrete", "Discrete" ) ;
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
        // SERectangleShape, SEVPRectangle and WFDRectangle all map to "Rectangle". None of them
        // has an altLabels entry, so the label alone cannot tell them apart.
        displayNames.put( "SEVPRectangle", "Rectangle" ) ;
        displayNames.put( "SEBezierSurfaceTextShape", "Word Art" ) ;
        displayNames.put( "PencilShapeEditorShape", "Pencil" ) ;
        displayNames.put( "PenShapeEditorShape", "Pen" ) ;
        displayNames.put( "CalligraphicToolShapeEditorShape", "Calligraphic Tool" ) ;
        displayNames.put( "ConnectorShapeEditorShape", "Connector" ) ;
        displayNames.put( "LineShapeEditorShape", "Line" ) ;
        displayNames.put( "LabelLineShapeEditorShape", "Label Line" ) ;
        displayNames.put( "PathRectangleShapeEditorShape", "Path Rectangle" ) ;
        displayNames.put( "WFWebAnnotation", "Annotation" ) ;
        displayNames.put( "WFWebBrowser", "Browser" ) ;
        // "Button" is shared by WFWebButton, WFAndroidButton and WFIOSButton, and none of them
        // gets a qualified form. The same holds for "Check Box", "Image", "Text Field" and several
        // other labels across the WF groups.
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
        displayNames.put( "SysMLPartProperty", "Part Property" ) ;
        displayNames.put( "SysMLReferenceProperty", "Reference Property" ) ;
        displayNames.put( "SysMLValueProperty", "Value Property" ) ;
        displayNames.put( "SysMLProperty", "Property" ) ;
        displayNames.put( "ActionScriptAttributeCodeDetail", "Action Script Attribute Code Details" ) ;
        displayNames.put( "ActionScriptClassCodeDetail", "Action Script Class Code Details" ) ;
        displayNames.put( "ActionScriptOperationCodeDetail", "Action Script Operation Code Details" ) ;
        displayNames.put( "AssociationEndPropertyStrings", "Association End Property Strings" ) ;
        displayNames.put( "BookmarkFolder", "Bookmark Folder" ) ;
        displayNames.put( "CallConversation", "Call Conversation" ) ;
        displayNames.put( "ImageShape", "Image Shape" ) ;
        displayNames.put( "VisioModel", "Visio Shape" ) ;
        // The qualified label for BPGate is added further down, next to BPAssignment. The entries
        // for one key need not sit together.
        displayNames.put( "BPGate", "Gate" ) ;
        displayNames.put( "BPError", "Error" ) ;
        displayNames.put( "TimeConstraint", "Time Constraint" ) ;
        displayNames.put( "ShapeEditorShape", "Freehand Shape" ) ;
        // Three keys share the label "Duration Constraint": this one, DurationConstraint and
        // GeneralDurationConstraint. Only the first two get a qualified form, marked "(Sequence)"
        // and "(Timing)".
        displayNames.put( "InteractionDiagramDurationConstraint", "Duration Constraint" ) ;
        altLabels.put( "InteractionDiagramDurationConstraint", "Duration Constraint (Sequence)" ) ;
        displayNames.put( "BPAssignment", "Assignment" ) ;
        altLabels.put( "BPAssignment", "Assignment (Business Process)" ) ;
        altLabels.put( "BPGate", "Gate (Business Process)" ) ;
        displayNames.put( "MindConnector", "Branch" ) ;
        displayNames.put( "MindLink", "Link" ) ;
        altLabels.put( "MindLink", "Link (Mind Map)" ) ;
        displayNames.put( "MindMapNode", "Node" ) ;
        altLabels.put( "MindMapNode", "Node (Mind Map)" ) ;
        // GenericConnector is put again further down with "Generic Connector". That later put
        // replaces this value, so the label that remains is "Generic Connector", not "Freehand
        // connector".
        displayNames.put( "GenericConnector", "Freehand connector" ) ;
        displayNames.put( "Freehand", "Line" ) ;
        displayNames.put( "CRCAttribute", "CRC Attribute" ) ;
        // CRCCard is put a second time further down with the same label, so the stored value stays
        // "CRC Card".
        displayNames.put( "CRCCard", "CRC Card" ) ;
        displayNames.put( "CRCResponsibility", "CRC Responsibility" ) ;
        displayNames.put( "FileObjectContainer", "File Object Container" ) ;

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
        displayNames.put( "DBCheckConstraint", "Check Constraint" ) ;
        displayNames.put( "DeferrableEventContainer", "Deferrable Event Container" ) ;
        displayNames.put( "DBUniqueConstraint", "Unique Constraint" ) ;
        displayNames.put( "DBColumn", "Column" ) ;
        displayNames.put( "WorkflowmaticVariable", "Variable" ) ;
        displayNames.put( "WorkflowmaticVariableContainer", "Variable Container" ) ;
        displayNames.put( "CheckListItem", "Checklist Item" ) ;
        displayNames.put( "CheckListItemContainer", "Checklist Item Container" ) ;
        displayNames.put( "Glossary", "Term" ) ;
        // This is the qualified label for DBColumn, placed away from its plain entry. It is a
        // different key from "Column", whose qualified label is "Column (ORM)".
        altLabels.put( "DBColumn", "Column (ERD)" ) ;
        displayNames.put( "FileObject", "File Object" ) ;
        displayNames.put( "DefaultTaggedValueContainer", "Default Tagged Value Container" ) ;
        displayNames.put( "DefaultTaggedValue", "Default Tagged Value" ) ;
        displayNames.put( "ActivityParameter", "Activity Parameter" ) ;
        displayNames.put( "Guard", "Guard" ) ;
        displayNames.put( "Abstraction", "Abstraction" ) ;
        displayNames.put( "RequirementDerive", "Derive" ) ;
        displayNames.put( "TestCase", "Test Case" ) ;
        displayNames.put( "RequirementModel", "Model" ) ;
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
        displayNames.put( "DBTable", "Entity" ) ;
        displayNames.put( "DBView", "View" ) ;
        displayNames.put( "DBSequence", "Sequence" ) ;
        altLabels.put( "DBSequence", "Sequence (ERD)" ) ;
        displayNames.put( "ProcedureContainer", "Stored Procedures" ) ;
        displayNames.put( "DBTriggerContainer", "Triggers" ) ;
        displayNames.put( "DBTrigger", "Trigger" ) ;
        displayNames.put( "ProcedureResultSet", "Stored Procedure ResultSet" ) ;
        displayNames.put( "DBForeignKey", "Relationship" ) ;
        displayNames.put( "DBViewJoin", "View Join" ) ;
        displayNames.put( "DBViewTable", "View Table" ) ;
        displayNames.put( "ParameterSet", "Parameter Set" ) ;
        displayNames.put( "ForkNode", "Fork Node" ) ;
        displayNames.put( "FinalState2", "Final State" ) ;
        displayNames.put( "InitialPseudoState", "Initial Pseudo State" ) ;
        displayNames.put( "Collaboration2", "Collaboration" ) ;
        displayNames.put( "Transition2", "Transition" ) ;
        displayNames.put( "Region", "Region" ) ;
        displayNames.put( "SubmachineState2", "Submachine State" ) ;
        displayNames.put( "Terminate", "Terminate" ) ;
        // Terminate and ActionTypeTerminate both show "Terminate". Their qualified forms,
        // "(State)" and "(Action)", keep them apart.
        altLabels.put( "Terminate", "Terminate (State)" ) ;
        displayNames.put( "Choice", "Choice" ) ;
        displayNames.put( "ShallowHistory", "Shallow History" ) ;
        displayNames.put( "Junction", "Junction" ) ;
        altLabels.put( "Junction", "Junction (State)" ) ;
        displayNames.put( "Join", "Join" ) ;
        displayNames.put( "Fork", "Fork" ) ;
        displayNames.put( "DeepHistory", "Deep History" ) ;
        displayNames.put( "EntryPoint", "Entry Point" ) ;
        displayNames.put( "ExitPoint", "Exit Point" ) ;
        displayNames.put( "ControlFlow", "Control Flow" ) ;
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
        altLabels.put( "DurationConstraint", "Duration Constraint (Timing)" ) ;
        displayNames.put( "ValueSpecification", "Value Specification" ) ;
        displayNames.put( "UseCaseDescriptionItemContainer", "Use Case Description Item Container" ) ;
        displayNames.put( "XSAttributeDetail", "XML Schema Attribute Details" ) ;
        displayNames.put( "XSClassDetail", "XML Schema Class Details" ) ;
        // These XML Schema labels carry their qualifier inside the plain label and have no
        // altLabels entry. A lookup in altLabels for them returns null.
        displayNames.put( "XSSimpleType", "Simple Type (XML Schema)" ) ;
        displayNames.put( "XSComplexType", "Complex Type (XML Schema)" ) ;
        displayNames.put( "XSAttributeType", "Attribute Type (XML Schema)" ) ;
        displayNames.put( "XSDataType", "Data Type (XML Schema)" ) ;
        displayNames.put( "XSElementType", "Element Type (XML Schema)" ) ;
        displayNames.put( "LifeLine", "Lifeline" ) ;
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
        displayNames.put( "ActivitySwimlane2", "Swimlane" ) ;
        displayNames.put( "Activation", "Activation" ) ;
        displayNames.put( "Concurrent", "Concurrent" ) ;
        displayNames.put( "CombinedFragment", "Combined Fragment" ) ;
        displayNames.put( "Continuation", "Continuation" ) ;
        displayNames.put( "ExecutionOccurrence", "Execution Occurrence" ) ;
        displayNames.put( "Frame", "Frame" ) ;
        displayNames.put( "Gate", "Gate" ) ;
        // InteractionActor and Actor both show "Actor". Only InteractionActor has a qualified
        // form, so Actor keeps the plain label.
        displayNames.put( "InteractionActor", "Actor" ) ;
        altLabels.put( "InteractionActor", "Actor (Sequence)" ) ;
        displayNames.put( "InteractionConstraint", "Interaction Constraint" ) ;
        // InteractionLifeLine and LifeLine both show "Lifeline". Only LifeLine has a qualified
        // form ("Timing"), so this key has none.
        displayNames.put( "InteractionLifeLine", "Lifeline" ) ;
        displayNames.put( "InteractionLifeLineLinkEnd", "Link End" ) ;
        displayNames.put( "InteractionOccurrence", "Interaction Use" ) ;
        displayNames.put( "Interaction", "Interaction" ) ;
        displayNames.put( "InteractionOperand", "Interaction Operand" ) ;
        displayNames.put( "Message", "Message" ) ;
        displayNames.put( "StateInvariant", "State Invariant" ) ;
        displayNames.put( "ActivityFinalNode", "Activity Final Node" ) ;
        displayNames.put( "FlowFinalNode", "Flow Final Node" ) ;
        displayNames.put( "Model", "Model" ) ;
        displayNames.put( "Constraint", "Constraint" ) ;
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
        // The key is all capitals. BrainstormNote also shows "Note" but is told apart by its own
        // qualified label.
        displayNames.put( "NOTE", "Note" ) ;
        displayNames.put( "PluginModelElement", "Plug-in Model Element" ) ;
        displayNames.put( "PluginRelationship", "Plug-in Relationship" ) ;
        displayNames.put( "HTMLNote", "HTML Note" ) ;
        displayNames.put( "GraphicShape", "Graphic Shape" ) ;
        displayNames.put( "GenericShape", "Generic Shape" ) ;
        // This second put of GenericConnector replaces the earlier "Freehand connector". This is
        // the value that stays in the table.
        displayNames.put( "GenericConnector", "Generic Connector" ) ;
        displayNames.put( "Package", "Package" ) ;
        // The label is the key unchanged.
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
        // "Column" has a qualified label but no displayNames entry, so looking it up in
        // displayNames returns null. DBColumn is a separate key.
        altLabels.put( "Column", "Column (ORM)" ) ;
        displayNames.put( "FlowOfEventItem", "Flow of Events Item" ) ;
        // GeneralDurationConstraint has no altLabels entry, unlike the other two keys showing
        // "Duration Constraint".
        displayNames.put( "GeneralDurationConstraint", "Duration Constraint" ) ;
        displayNames.put( "FlowOfEventItemContainer", "Flow of Events Item Container" ) ;
        displayNames.put( "FinalState", "Final State" ) ;
        displayNames.put( "TimeUnit", "Time Unit" ) ;
        displayNames.put( "TimeInstance", "Time Instance" ) ;
        altLabels.put( "FinalState", "Final State (UML 1.x)" ) ;
        // This comes before the plain Transition label. The two tables are separate maps, so the
        // order has no effect.
        altLabels.put( "Transition", "Transition (UML 1.x)" ) ;
        displayNames.put( "Transition", "Transition" ) ;
        displayNames.put( "InitialState", "Initial State" ) ;
        // The key ends in lowercase "bar", and lookups must match that spelling.
        displayNames.put( "Synchronizationbar", "Synchronization Bar" ) ;
        displayNames.put( "Subsystem", "Subsystem" ) ;
        displayNames.put( "Realization", "Realization" ) ;
        displayNames.put( "Component", "Component" ) ;
        displayNames.put( "Artifact", "Artifact" ) ;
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
        // AnalysisView and DBView both show "View", and neither has a qualified form.
        displayNames.put( "AnalysisView", "View" ) ;
        displayNames.put( "AnalysisViewNode", "View Node" ) ;
        displayNames.put( "DFDataFlow", "Data Flow" ) ;
        displayNames.put( "DFDataStore", "Data Store" ) ;
        displayNames.put( "DFExternalEntity", "External Entity" ) ;
        displayNames.put( "ORMContainer", "ORM Container" ) ;
        // ImageShape was already put with this same label, so this put leaves the stored value
        // unchanged.
        displayNames.put( "ImageShape", "Image Shape" ) ;
        displayNames.put( "DFProcess", "Process" ) ; 
        altLabels.put( "DFProcess", "Process (Data Flow)" ) ;
        displayNames.put( "PMProcess", "Process" ) ;
        altLabels.put( "PMProcess", "Process (Process Map)" ) ;
        displayNames.put( "PMProcessLink", "Process Link" ) ;
        displayNames.put( "PMReceive", "Receive" ) ;
        displayNames.put( "PMSend", "Send" ) ;
        altLabels.put( "PMSend", "Send (Process Map)" ) ;
        // OCLine, WFDLine, LineShapeEditorShape and Freehand all show "Line", and none of them has
        // a qualified form.
        displayNames.put( "OCLine", "Line" ) ;
        displayNames.put( "OCUnit", "Unit" ) ;
        altLabels.put( "OCUnit", "Unit (Organization Chart)" ) ;
        displayNames.put( "BrainstormNote", "Note" ) ;
        altLabels.put( "BrainstormNote", "Note (Brainstorm)" ) ;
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
        displayNames.put( "DMBusinessDecision", "Business Decision" ) ;
        displayNames.put( "DMBusinessLogicInstance", "Business Logic Instance" ) ;
        displayNames.put( "DMConclusionValue", "Conclusion Value" ) ;
        displayNames.put( "DMConditionCell", "Condition Cell" ) ;
        displayNames.put( "DMDecisionRuleFamilyRelationship", "Decision Rule Family Relationship" ) ;
        displayNames.put( "DMInfluence", "Influence" ) ;
        displayNames.put( "DMRuleFamily", "Rule Family" ) ;
        displayNames.put( "DMSubConditionCell", "Sub Condition Cell" ) ;
        displayNames.put( "DMCondition", "Condition" ) ;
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
        displayNames.put( "RestResource", "REST Resource" ) ;
        displayNames.put( "RestResourceRequestBody", "REST Request Body" ) ;
        displayNames.put( "RestResourceResponseBody", "REST Response Body" ) ;
        // The qualified label for SysMLUnit is added a few entries below. OCUnit also shows "Unit"
        // and has its own qualified form.
        displayNames.put( "SysMLUnit", "Unit" ) ;
        displayNames.put( "SysMLSignal", "Signal" ) ;
        displayNames.put( "SysMLItemFlow", "Item Flow" ) ;
        displayNames.put( "SysMLFlowSpecification", "Flow Specification" ) ;
        altLabels.put( "SysMLUnit", "Unit (SysML)" ) ;
        displayNames.put( "BPSignal", "Signal" ) ;
        altLabels.put( "BPSignal", "Signal (Business Process)" ) ;
        displayNames.put( "ArchiMateBusinessRole", "Business Role" ) ;
        displayNames.put( "ArchiMateBusinessService", "Business Service" ) ;
        displayNames.put( "ArchiMateCommunicationPath", "Communication Path" ) ;
        displayNames.put( "ArchiMateCommunicationPathBox", "Communication Path (Box)" ) ;
        displayNames.put( "ArchiMateContract", "Contract" ) ;
        // "Composition" is shared by ArchiMateComposition, BMMComposition and AnalysisComposition.
        // Each has its own qualified form.
        displayNames.put( "ArchiMateComposition", "Composition" ) ;
        altLabels.put( "ArchiMateComposition", "Composition (ArchiMate)" ) ;
        displayNames.put( "ArchiMateDataObject", "Data Object" ) ;
        displayNames.put( "ArchiMateGrouping", "Grouping" ) ;
        // The qualified label for ArchiMateDataObject sits after ArchiMateGrouping. Only put order
        // within altLabels matters, and no key is repeated there.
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
        displayNames.put( "BPPool", "Pool" ) ;
        displayNames.put( "BPSequenceFlow", "Sequence Flow" ) ;
        displayNames.put( "BPAssociation", "Association" ) ;
        displayNames.put( "BPDataAssociation", "Data Association" ) ;
        // BPAssociation, ArchiMateAssociation and Association all show "Association". Only the
        // first two get a qualified form.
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
        altLabels.put( "BPMessageTrigger", "Message Trigger (Business Process)" ) ;
        displayNames.put( "BPErrorTrigger", "Error Trigger" ) ;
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
        displayNames.put( "BPServiceTask", "Service Task" ) ;
        displayNames.put( "BPReceiveTask", "Receive Task" ) ;
        displayNames.put( "BPSendTask", "Send Task" ) ;
        displayNames.put( "BPUserTask", "User Task" ) ;
        displayNames.put( "BPScriptTask", "Script Task" ) ;
        displayNames.put( "BPBusinessRuleTask", "Business Rule Task" ) ;
        displayNames.put( "BPManualTask", "Manual Task" ) ;
        displayNames.put( "BPReferenceTask", "Reference Task" ) ;
        // These gateway labels already carry their distinguishing text in parentheses and need no
        // altLabels entry.
        displayNames.put( "BPGatewayAND", "Parallel Fork/Join (AND)" ) ;
        displayNames.put( "BPGatewayComplex", "Complex Decision/Merge" ) ;
        displayNames.put( "BPGatewayDataBasedXOR", "Data-Based Exclusive Decision/Merge (XOR)" ) ;
        displayNames.put( "BPGatewayEventBasedXOR", "Event-Based Exclusive Decision/Merge (XOR)" ) ;
        displayNames.put( "BPGatewayOR", "Inclusive Decision/Merge (OR)" ) ;
        displayNames.put( "BPTimerTrigger", "Timer Trigger" ) ;
        displayNames.put( "BPCancelTrigger", "Cancel Trigger" ) ;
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
        displayNames.put( "BPIntermediateEvent", "Intermediate Event" ) ;
        displayNames.put( "BPStartEvent", "Start Event" ) ;
        displayNames.put( "BPItemDefinition", "Item Definition" ) ;
        displayNames.put( "BPDataStore", "Data Store" ) ;
        displayNames.put( "BPDataInput", "Data Input" ) ;
        displayNames.put( "BPDataOutput", "Data Output" ) ;
        displayNames.put( "BPEndEvent", "End Event" ) ;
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
        // ActionTypeCreate carries "(Action)" in its plain label and has no altLabels entry. Every
        // other ActionType key keeps a bare plain label and gets its qualified form in altLabels.
        displayNames.put( "ActionTypeCreate", "Create (Action)" ) ;
        displayNames.put( "TemplateParameter", "Template Parameter" ) ;
        displayNames.put( "SwimLane", "Swimlane" ) ;
        altLabels.put( "SwimLane", "Swimlane (UML 1.x)" ) ;
        displayNames.put( "SignalReceipt", "Signal Receipt" ) ;
        displayNames.put( "SignalSending", "Signal Sending" ) ;
        displayNames.put( "DecisionPoint", "Decision Point" ) ;
        displayNames.put( "JunctionPoint", "Junction Point" ) ;
        displayNames.put( "JavaClassCodeDetail", "Java Class Code Details" ) ;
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
        // This is the qualified label for State, placed away from its plain entry. State2 also
        // shows "State" and has no qualified form.
        altLabels.put( "State", "State (UML 1.x)" ) ;
        displayNames.put( "CollaborationMessageFrom", "Message From" ) ;
        displayNames.put( "CollaborationLinkEnd", "Link End" ) ;
        altLabels.put( "CollaborationLinkEnd", "Link End (UML 1.x)" ) ;
        displayNames.put( "AssociationEnd", "Association End" ) ;
        displayNames.put( "ExtensionPoint", "Extension Point" ) ;
        displayNames.put( "Qualifier", "Qualifier" ) ;
        displayNames.put( "AssociationClass", "Association Class" ) ;
        displayNames.put( "CollaborationMessageTo", "Message To" ) ;
        // SequenceMessage, Message and BPMessage all show "Message". Only BPMessage gets a
        // qualified form.
        displayNames.put( "SequenceMessage", "Message" ) ;
        displayNames.put( "SequenceFrame", "Frame" ) ;
        displayNames.put( "SequenceCreateMessage", "Create Message" ) ;
        displayNames.put( "SequenceConcurrent", "Concurrent" ) ;
        // ComponentObject and Object both show "Object". The qualified form for ComponentObject
        // follows a few entries below.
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
        // AnyTrigger was already put with this same label, so the stored value is unchanged.
        displayNames.put( "AnyTrigger", "Any Receive Event" ) ;
        displayNames.put( "CollaborationRole", "Collaboration Role" ) ;
        displayNames.put( "Port", "Port" ) ;
        displayNames.put( "Anchor", "Anchor" ) ;
        // Link, CollaborationLink, InteractionLifeLineLink and MindLink all show "Link". Each gets
        // its own qualified form: "(Object)", "(UML 1.x)", "(Communication)" and "(Mind Map)".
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
        // CRCCard was already put with this same label, so the stored value is unchanged.
        displayNames.put( "CRCCard", "CRC Card" ) ;
        displayNames.put( "CallTrigger", "Call Trigger" ) ;
        displayNames.put( "ChangeTrigger", "Change Trigger" ) ;
        // The EventType labels carry "(Event)" in the plain label itself, and none of them has an
        // altLabels entry.
        displayNames.put( "EventTypeCall", "Call (Event)" ) ;
        displayNames.put( "EventTypeChange", "Change (Event)" ) ;
        displayNames.put( "EventTypeSignal", "Signal (Event)" ) ;
        displayNames.put( "EventTypeTime", "Time (Event)" ) ;
        // ActionTypeSequence and DBSequence both show "Sequence". Their qualified forms,
        // "(Action)" and "(ERD)", tell them apart.
        displayNames.put( "ActionTypeSequence", "Sequence" ) ;
        altLabels.put( "ActionTypeSequence", "Sequence (Action)" ) ;
        displayNames.put( "TaggedValue", "Tagged Value" ) ;
        displayNames.put( "TaggedValueDefinitionContainer", "Tagged Value Definition Container" ) ;
        displayNames.put( "TaggedValueDefinition", "Tagged Value Definition" ) ;
        displayNames.put( "TaggedValueContainer", "Tagged Value Container" ) ;
    }   
}
