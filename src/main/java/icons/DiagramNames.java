/*
 * Holds a set of interface constants: unit codes, names of sections, elements, rows and cells,
 * attribute tags, and a long run of shape, connector and lane labels in English, German and
 * Chinese, plus two int values. None of them runs code or keeps state, and each value is fixed.
 * The one rule to keep is that each string stays exactly as written. String.equals compares case,
 * spaces and punctuation, and many values below come as near-twins that differ only by one of
 * these, so each twin is a distinct value.
 */
package icons;

/**
 * Every field of an interface is implicitly public, static and final, and each one here is a
 * compile-time constant. An implementing class may use it unqualified, and the compiler copies its
 * value into each class that reads it, so a changed value reaches those classes only when they are
 * recompiled.
 */
public interface DiagramNames {

    // ----------------------------
    // ----    Common Members    --
    // ----------------------------
    int zero = 0;
    /**
     * zero and one are the only int members; every other member is a String.
     */
    int one = 1;

    // ----------------------------
    // ----   Diagram Members    --
    // ----------------------------
    String unitInch = "IN";

    /**
     * "P" and "PT" share a first letter, so a prefix test such as startsWith("P") accepts both
     * pica and point, while equals tells them apart.
     */
    String unitPoint = "PT";
    String unitCentimeter = "C";
    String unitPica = "P";
    String unitDegree = "D";
    String unitMillimeter = "MM";

    // vsdx master
    String mastersSection = "Masters";
    /**
     * Sections take a plural name and their members a singular one, here Masters and Master;
     * Pages, Shapes, Connects, StyleSheets and FaceNames pair the same way, while Colors pairs
     * with ColorEntry.
     */
    String masterElement = "Master";

    String pagesSection = "Pages";
    String pageElement = "Page";

    String pagePropsSection = "PageProps";

    String pageSheetElement = "PageSheet";

    String pageLayoutSection = "PageLayout";
    String pageWidthName = "PageWidth";
    String pageHeightName = "PageHeight";

    String shapesSection = "Shapes";
    String shapeElement = "Shape";

    String layoutSection = "Layout";
    /**
     * ConLineJumpCode ends with the text of lineJumpCodeCell further down, so
     * endsWith(lineJumpCodeCell) is true for both; only equals separates them, and the Style pair
     * behaves the same.
     */
    String conLineJumpCodeName = "ConLineJumpCode";

    String conLineJumpStyleName = "ConLineJumpStyle";
    String geomSection = "Geom";
    /**
     * All three geometry row names end in "To", so endsWith("To") matches each of them.
     */
    String moveToRow = "MoveTo";
    String lineToRow = "LineTo";
    String ellipticalArcToRow = "EllipticalArcTo";

    /**
     * X and Y are single letters, so endsWith("X") would also match PinX and LocPinX below; equals
     * is needed to pick out this cell.
     */
    String xCell = "X";
    String yCell = "Y";

    String textSection = "Text";

    String connectsSection = "Connects";
    String connectElement = "Connect";

    // vsdx cell name

    String xFormSection = "XForm";
    /**
     * PinX and LocPinX differ only by the Loc prefix, so endsWith(pinXCell) is true for both
     * "PinX" and "LocPinX"; the Y pair works the same way.
     */
    String pinXCell = "PinX";
    String pinYCell = "PinY";
    String widthCell = "Width";
    String heightCell = "Height";
    String angleCell = "Angle";
    String locPinXCell = "LocPinX";
    String locPinYCell = "LocPinY";

    /**
     * "Fill" begins every Fill cell name below and "Line" begins every Line cell name, for example
     * LineWeight, so startsWith on a section name does not single out the section.
     */
    String fillSection = "Fill";
    String lineSection = "Line";
    String styleSheetsSection = "StyleSheets";

    String styleSheetElement = "StyleSheet";
    String fillBkgndCell = "FillBkgnd";
    String fillForegndCell = "FillForegnd";
    String fillPatternCell = "FillPattern";

    String colorsSection = "Colors";
    String colorEntryElement = "ColorEntry";
    String faceNamesSection = "FaceNames";
    String faceNameElement = "FaceName";

    String charSection = "Char";
    String fontSection = "Font";

    /**
     * "Color" begins "Colors" and "ColorEntry" and ends "LineColor", so only equals picks out this
     * tag.
     */
    String colorTag = "Color";
    String styleTag = "Style";
    String sizeTag = "Size";
    String propTag = "Prop";
    String valueTag = "Value";
    String idTag = "ID";
    String nameTag = "Name";
    /**
     * NameU begins with the text of nameTag, so startsWith(nameTag) is true for both; idTag "ID"
     * also differs in case from RelationshipNames.idAttribute "Id".
     */
    String nameUTag = "NameU";
    String typeTag = "Type";
    String fromSheetTag = "FromSheet";
    String toSheetTag = "ToSheet";
    String fromCellTag = "FromCell";
    String unitTag = "Unit";
    String ixTag = "IX";
    String fTag = "F";

    String fillStyleCell = "FillStyle";

    String lineStyleCell = "LineStyle";
    String rgbCell = "RGB";
    String masterShapeCell = "MasterShape";
    String lineWeightCell = "LineWeight";
    String lineColorCell = "LineColor";
    String linePatternCell = "LinePattern";
    String lineCapCell = "LineCap";
    /**
     * LineColorTrans begins with the text of lineColorCell, so startsWith(lineColorCell) matches
     * both cells.
     */
    String lineColorTransCell = "LineColorTrans";
    String lineJumpCodeCell = "LineJumpCode";
    String lineJumpStyleCell = "LineJumpStyle";
    String beginArrowCell = "BeginArrow";
    String endArrowCell = "EndArrow";

    /**
     * The only value in angle brackets; it contains the text of nameUTag.
     */
    String noNameULabel = "<No NameU>";
    String watermarkTitleLabel = "Watermark Title";

    /**
     * nameLabel and nameTag share the text "Name", as do shapeLabel and shapeElement; equal string
     * literals are one interned object, so neither equals nor == can tell which constant a value
     * came from.
     */
    String nameLabel = "Name";
    String shapeLabel = "Shape";
    String classLabel = "Class";
    String attributesLabel = "Attributes";
    String operationsLabel = "Operations";
    String parametersLabel = "Parameters";
    String generalizationLabel = "Generalization";
    String linkLabel = "Link";
    String binaryAssociationLabel = "Binary Association";
    String compositionLabel = "Composition";
    String end1NameLabel = "end1_name";
    String end2NameLabel = "end2_name";
    String end1MpLabel = "end1_mp";
    String end2MpLabel = "end2_mp";
    String packageLabel = "Package";
    String subsystemLabel = "Subsystem";
    String dataTypeLabel = "Data Type";
    String interfaceLabel = "Interface";
    /**
     * The trailing space makes this unequal to interfaceLabel, although trim() turns it into the
     * same text.
     */
    String interfaceSpacedLabel = "Interface ";
    String utilityLabel = "Utility";
    String metaclassLabel = "Metaclass";
    String associationClassLabel = "Association Class";
    String exceptionLabel = "Exception";
    String signalLabel = "Signal";
    String associationLabel = "Association";
    String associationOneDirectionLabel = "Association (One Direction)";
    String associationBothDirectionsLabel = "Association (Both Directions)";
    String objectLabel = "Object";
    String noteLabel = "Note";
    String notesLabel = "Notes";
    String traceLabel = "Trace";
    String refinementLabel = "Refinement";
    String usageLabel = "Usage";
    String dependencyLabel = "Dependency";
    String bindingLabel = "Binding";
    String parameterizedClassLabel = "Parameterized Class";
    String naryAssociationLabel = "N-ary Association";
    String naryLinkLabel = "N-ary Link";
    String naryAssocClassLabel = "N-ary AssocClass";
    /**
     * endPrefix followed by a number gives the End labels below: endPrefix + 3 is "End_3", equal
     * to end3Label.
     */
    String endPrefix = "End_";
    String end1Label = "End_1";
    String end2Label = "End_2";
    String end3Label = "End_3";
    String end4Label = "End_4";
    String end5Label = "End_5";
    String end6Label = "End_6";
    String end7Label = "End_7";
    String end8Label = "End_8";
    String boundElementLabel = "Bound Element";
    String constraintLabel = "Constraint";
    String twoElementConstraintLabel = "2-element Constraint";
    String straightConnectorLabel = "Straight Connector";
    String angledConnectorLabel = "Angled Connector";
    String orLabel = "OR";
    String fiveRuledColumnLabel = "5 ruled column";
    String processInterfaceLabel = "Process Interface";
    String stateLabel = "State";
    String compositeStateLabel = "Composite State";
    /**
     * initialFinalStateLabel holds a slash; initialStateLabel "Initial State" and startStateLabel
     * "Start state" also differ in letter case.
     */
    String initialStateLabel = "Initial State";
    String finalStateLabel = "Final State";
    String initialFinalStateLabel = "Initial/Final State";
    String startStateLabel = "Start state";
    String stopStateLabel = "Stop state";
    String transitionLabel = "Transition";
    /**
     * startsWith(transitionSpacedLabel) is true for the Fork, Join and Stub labels, which each
     * continue after "Transition ", but false for plain transitionLabel.
     */
    String transitionSpacedLabel = "Transition ";
    String transitionForkLabel = "Transition (Fork)";
    String transitionJoinLabel = "Transition (Join)";
    /**
     * The value ends in " 1", so it equals no label without that digit.
     */
    String centerToCenterLabel = "Center to center 1";
    String decisionLabel = "Decision";
    String shallowHistoryLabel = "Shallow History";
    String deepHistoryLabel = "Deep History";
    String transitionStubLabel = "Transition / Stub";
    String objectLifelineLabel = "Object Lifeline";
    String activationLabel = "Activation";
    String lifelineLabel = "Lifeline";
    String messageLabel = "Message";
    String messageCallLabel = "Message (call)";
    /**
     * Each spaced variant is its base label plus one trailing space, and messageLabel begins the
     * call, return and async labels alike.
     */
    String messageCallSpacedLabel = "Message (call) ";
    String messageReturnLabel = "Message (return)";
    String messageReturnSpacedLabel = "Message (return) ";
    String messageAsyncLabel = "Message (async.)";
    String leftAsynchronousLabel = "Left Asynchronous";
    String swimlaneLabel = "Swimlane";
    String actionStateLabel = "Action State";
    String controlFlowLabel = "Control Flow";
    String objectFlowLabel = "Object Flow";
    String objectInStateLabel = "Object In State";
    String signalReceiptLabel = "Signal Receipt";
    String signalSendLabel = "Signal Send";
    String multiObjectLabel = "Multi-Object";
    String classifierRoleLabel = "Classifier Role";
    String associationRoleLabel = "Association Role";
    String associationRoleSpacedLabel = "Association Role ";
    /**
     * "M" followed by a digit gives these labels: "M" + 5 equals m5Label.
     */
    String m1Label = "M1";
    String m2Label = "M2";
    String m3Label = "M3";
    String m4Label = "M4";
    String m5Label = "M5";
    String m6Label = "M6";
    String m7Label = "M7";
    String m8Label = "M8";
    String componentLabel = "Component";
    String nodeLabel = "Node";
    String nodeInstanceLabel = "Node Instance";
    String componentInstanceLabel = "Component Instance";
    String communicatesLabel = "Communicates";
    String useCaseLabel = "Use Case";
    String actorLabel = "Actor";
    String systemBoundaryLabel = "System Boundary";
    String extendsLabel = "Extends";
    String usesLabel = "Uses";
    String frameLabel = "Frame";
    String topLaneLabel = "Top Lane";
    /**
     * swimLaneLabel "Swim Lane" and swimlaneLabel "Swimlane" differ by a space and by case, so
     * equalsIgnoreCase still does not match them.
     */
    String swimLaneLabel = "Swim Lane";
    String processLabel = "Process";
    String collapsedProcessLabel = "Collapsed Process";
    String documentLabel = "Document";
    String dataLabel = "Data";
    String manualOperationLabel = "Manual operation";
    String predefinedProcessLabel = "Predefined process";
    String storedDataLabel = "Stored data";
    String internalStorageLabel = "Internal storage";
    String sequentialDataLabel = "Sequential data";
    String directDataLabel = "Direct data";
    String manualInputLabel = "Manual input";
    String cardLabel = "Card";
    String paperTapeLabel = "Paper tape";
    String displayLabel = "Display";
    String preparationLabel = "Preparation";
    String parallelModeLabel = "Parallel mode";
    String loopLimitLabel = "Loop limit";
    String terminatorLabel = "Terminator";
    String onPageReferenceLabel = "On-page reference";
    String offPageReferenceLabel = "Off-page reference";
    String flowchartShapesLabel = "Flowchart shapes";
    String autoHeightBoxLabel = "Auto-height box";
    String dynamicConnectorLabel = "Dynamic connector";
    String lineCurveConnectorLabel = "Line-curve connector";
    String controlTransferLabel = "Control transfer";
    String groupLabel = "Group";
    String horizontalLaneLabel = "Horizontal Lane";
    String horizontalPoolLabel = "Horizontal Pool";
    String verticalLaneLabel = "Vertical Lane";
    String verticalPoolLabel = "Vertical Pool";
    /**
     * These lower-case twins equal horizontalLaneLabel and horizontalPoolLabel only under
     * equalsIgnoreCase, not under equals.
     */
    String horizontalLaneLowerLabel = "Horizontal lane";
    String horizontalPoolLowerLabel = "Horizontal pool";
    String functionalBandLabel = "Functional band";
    String horizontalHolderLabel = "Horizontal holder";
    String verticalHolderLabel = "Vertical holder";
    String startLabel = "Start";
    String endLabel = "End";
    String bothLabel = "Both";
    String allLabel = "All";
    String oneOnlyLabel = "One Only";
    String hlProcessLabel = "HL Process";
    String changedProcessLabel = "Changed Process";
    String questionLabel = "Question";
    String useCaseSystemReferenceLabel = "Use Case & System reference";
    String commentsLabel = "Comments";
    String roleLabel = "Role";
    String textAreaLabel = "TextArea";
    String sideBandLabel = "Side Band";
    String rectangleLabel = "Rectangle";
    String roundedRectangleLabel = "Rounded rectangle";
    String centerBoxLabel = "Center Box";
    String dynamicConnectorChineseLabel = "\u52d5\u614b\u9023\u63a5\u5668";
    String startChineseLabel = "\u958b\u59cb";
    String processChineseLabel = "\u7a0b\u5e8f";
    String decisionChineseLabel = "\u6c7a\u7b56";
    String terminatorChineseLabel = "\u7d42\u7aef (\u7d50\u675f)";
    String entityLabel = "Entity";
    String viewLabel = "View";
    String relationshipLabel = "Relationship";
    String participantNamesLabel = "participantNames";
    String dataObjectLabel = "Data object";
    String dataObject1Label = "Data object1";
    String associationTemplateLabel = "Association Template";
    /**
     * Each German label is its own constant and equals no English value in these interfaces.
     */
    String messageFlowGermanLabel = "Nachrichtenfluss";
    String subprocessCollapsedLabel = "Unterprozess (zugeklappt)";
    String subprocessExpandedLabel = "Unterprozess (aufgeklappt)";
    String endGermanLabel = "Ende";
    String poolLabel = "Pool";
    String laneLabel = "Lane";
    /**
     * The value holds poolLabel and laneLabel joined by " / ", so it contains both of them but
     * equals neither.
     */
    String poolLaneLabel = "Pool / Lane";
    String cffContainerLabel = "CFF Container";
    String intermediateGermanLabel = "Zwischen";
    String commentGermanLabel = "Kommentar";
    String messageGermanLabel = "Nachricht";
    String sequenceFlowGermanLabel = "Sequenzfluss";

    /**
     * endsWith(connectorLabel) is true for "Straight Connector" and "Angled Connector" but false
     * for "Dynamic connector", whose c is lower case.
     */
    String connectorLabel = "Connector";
    String yesResultLabel = "Yes result";
    String noResultLabel = "No result";
    String nextLabel = "Next";

    String bottomToTopLabel = "Bottom to top";
    String bottomToSideLabel = "Bottom to side";
    String bottomToBottomLabel = "Bottom to bottom";
    String sideToTopLabel = "Side to top";
    String sideToSideLabel = "Side to side";
    /**
     * sideToSideLabel and sideToSameSideLabel differ by the word same, and neither is a prefix of
     * the other.
     */
    String sideToSameSideLabel = "Side to same side";
    /**
     * The slash has a space after it and none before it, so "Input/output" or "Input / output"
     * would not match.
     */
    String inputOutputLabel = "Input/ output";

    /**
     * The value is the same text as the field name.
     */
    String systemDefinedIconPath = "systemDefinedIconPath";
}
