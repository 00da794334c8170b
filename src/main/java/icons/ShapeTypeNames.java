/*
 * Holds shape type names as String constants for events, sub-processes, tasks, gateways, flows and
 * annotations, and a long run of business, application, infrastructure and project element types.
 * None of them runs code or holds state, and each value is fixed. Many values come as Title and
 * Label pairs that differ only in letter case, as plain and suffixed variants, or as one name that
 * is a prefix or suffix of another. Whether a caller uses equals, equalsIgnoreCase, startsWith or
 * endsWith therefore decides which constants a value matches.
 */
package icons;

public interface ShapeTypeNames {

    String primaryKeyAttributeType = "Primary Key Attribute";
    String primaryKeySeparatorType = "Primary Key Separator";
    String attributeType = "Attribute";
    /**
     * Title and Label differ only in the case of one letter: "Start Event".equals("Start event")
     * is false while equalsIgnoreCase is true. The Intermediate, End, Collapsed and Expanded
     * Sub-Process, Sequence Flow and Message Flow pairs follow the same pattern.
     */
    String startEventTitle = "Start Event";
    String startEventLabel = "Start event";
    String startEndType = "Start/End";
    /**
     * Each of these types begins with "Start " and ends with " Event", as startEventTitle does, so
     * a test on both ends accepts all of them but not startEndType, which has a slash after Start.
     */
    String startConditionalEventType = "Start Conditional Event";
    String startMessageEventType = "Start Message Event";
    String startMultipleEventType = "Start Multiple Event";
    String startSignalEventType = "Start Signal Event";
    String startTimerEventType = "Start Timer Event";
    /**
     * These three names are written without spaces, unlike the event types around them.
     */
    String eventTriggerType = "EventTrigger";
    String eventResultType = "EventResult";
    String bpmnTriggerOrResultType = "BpmnTriggerOrResult";
    String intermediateEventTitle = "Intermediate Event";
    String intermediateEventLabel = "Intermediate event";
    /**
     * intermediateLinkType differs in case from intermediateLinkEventType and lacks its " Event",
     * so equals, equalsIgnoreCase and startsWith all fail between them.
     */
    String intermediateLinkType = "Intermediate link";
    String timeBasedEventType = "Time based event";
    String messageBasedEventType = "Message based event";
    String ruleBasedEventType = "Rule based event";
    /**
     * startsWith("Intermediate ") accepts the Throwing variants and the plain Intermediate types,
     * but startsWith(intermediateEventTitle) accepts neither group.
     */
    String intermediateThrowingEventType = "Intermediate (Throwing) Event";
    String intermediateThrowingCompensationEventType =
        "Intermediate (Throwing) Compensation Event";
    String intermediateThrowingLinkEventType = "Intermediate (Throwing) Link Event";
    String intermediateThrowingMessageEventType = "Intermediate (Throwing) Message Event";
    String intermediateThrowingMultipleEventType = "Intermediate (Throwing) Multiple Event";
    String intermediateThrowingSignalEventType = "Intermediate (Throwing) Signal Event";
    String intermediateCancelEventType = "Intermediate Cancel Event";
    String intermediateCompensationEventType = "Intermediate Compensation Event";
    String intermediateConditionalEventType = "Intermediate Conditional Event";
    String intermediateErrorEventType = "Intermediate Error Event";
    String intermediateLinkEventType = "Intermediate Link Event";
    String intermediateMessageEventType = "Intermediate Message Event";
    String intermediateMultipleEventType = "Intermediate Multiple Event";
    String intermediateSignalEventType = "Intermediate Signal Event";
    String intermediateTimerEventType = "Intermediate Timer Event";
    String endEventTitle = "End Event";
    String endEventLabel = "End event";
    /**
     * "End Terminate" is a prefix of endTerminateEventType, so startsWith(endTerminateType)
     * matches both.
     */
    String endTerminateType = "End Terminate";
    String endCancelEventType = "End Cancel Event";
    String endCompensationEventType = "End Compensation Event";
    String endErrorEventType = "End Error Event";
    String endMessageEventType = "End Message Event";
    String endMultipleEventType = "End Multiple Event";
    String endSignalEventType = "End Signal Event";
    String endTerminateEventType = "End Terminate Event";
    /**
     * "Sub-Process" ends every Collapsed and Expanded Sub-Process type and title, but it does not
     * end the lower-case labels, which end in "sub-process" or a digit.
     */
    String subProcessType = "Sub-Process";
    String collapsedSubProcessTitle = "Collapsed Sub-Process";
    String collapsedSubProcessLabel = "Collapsed sub-process";
    /**
     * The numbered labels add " 1" or " 2" to a base label, so collapsedSubProcessLabel + " 1"
     * equals collapsedSubProcessOneLabel.
     */
    String collapsedSubProcessOneLabel = "Collapsed sub-process 1";
    String expandedSubProcessLabel = "Expanded sub-process";
    String expandedSubProcessOneLabel = "Expanded sub-process 1";
    String expandedSubProcessTwoLabel = "Expanded sub-process 2";
    String supProcessLabel = "Sup-process";
    String expandedSubProcessTitle = "Expanded Sub-Process";
    String compensationCollapsedSubProcessType = "Compensation Collapsed Sub-Process";
    String compensationExpandedSubProcessType = "Compensation Expanded Sub-Process";
    String adHocCollapsedSubProcessType = "Ad-Hoc Collapsed Sub-Process";
    String adHocExpandedSubProcessType = "Ad-Hoc Expanded Sub-Process";
    /**
     * The value is declared across two source lines but is still a single literal with no line
     * break in it.
     */
    String multiInstanceCollapsedSubProcessType =
        "Multi-Instance Loop Collapsed Sub-Process";
    String multiInstanceExpandedSubProcessType =
        "Multi-Instance Loop Expanded Sub-Process";
    String standardLoopCollapsedSubProcessType = "Standard Loop Collapsed Sub-Process";
    String standardLoopExpandedSubProcessType = "Standard Loop Expanded Sub-Process";
    String transactionCollapsedSubProcessType = "Transaction Collapsed Sub-Process";
    String transactionExpandedSubProcessType = "Transaction Expanded Sub-Process";
    String taskType = "Task";
    /**
     * "Task" begins atomicTaskType and manualTaskType and ends the compensation and loop task
     * types, so only equals picks out the plain task.
     */
    String atomicTaskType = "Task (Atomic)";
    String manualTaskType = "Task Manual";
    String activityType = "Activity";
    String compensationTaskType = "Compensation Task";
    String multiInstanceLoopTaskType = "Multi-Instance Loop Task";
    String standardLoopTaskType = "Standard Loop Task";
    /**
     * endsWith(gatewayType) is true for every gateway type below except
     * exclusiveDataGatewayMarkerType, which ends with ")".
     */
    String gatewayType = "Gateway";
    String orGatewayType = "OR Gateway";
    String andGatewayType = "AND Gateway";
    /**
     * These labels end in lower-case "split/join" and contain no "Gateway", so a suffix test on
     * gatewayType misses them.
     */
    String orSplitJoinLabel = "OR split/join";
    String andSplitJoinLabel = "AND split/join";
    String complexGatewayType = "Complex Gateway";
    String exclusiveDataGatewayType = "Exclusive Data Gateway";
    String exclusiveDataGatewayMarkerType = "Exclusive Data Gateway (with Marker)";
    String exclusiveEventGatewayType = "Exclusive Event Gateway";
    String inclusiveGatewayType = "Inclusive Gateway";
    String parallelGatewayType = "Parallel Gateway";
    String sequenceFlowTitle = "Sequence Flow";
    String sequenceFlowLabel = "Sequence flow";
    String sequenceFlowTemplateType = "Sequence Flow Template";
    /**
     * The conditional and default flows start with sequenceFlowTitle followed by a word in
     * parentheses, so startsWith(sequenceFlowTitle) matches them, and the template type too.
     */
    String conditionalSequenceFlowType = "Sequence Flow (Conditional)";
    String defaultSequenceFlowType = "Sequence Flow (Default)";
    String messageFlowTitle = "Message Flow";
    String messageFlowLabel = "Message flow";
    String textAnnotationType = "Text Annotation";
    /**
     * "Annotation" ends textAnnotationType, so endsWith(annotationType) matches both.
     */
    String annotationType = "Annotation";
    /**
     * Each "(box)" constant equals its base constant plus " (box)", for example businessActorType
     * + " (box)" equals businessActorBoxType.
     */
    String businessActorType = "Business Actor";
    String businessActorBoxType = "Business Actor (box)";
    String businessRoleType = "Business Role";
    String businessRoleBoxType = "Business Role (box)";
    String businessCollaborationType = "Business Collaboration";
    String businessCollaborationBoxType = "Business Collaboration (box)";
    String businessProcessType = "Business Process";
    String businessProcessArrowType = "Business Process (arrow)";
    String businessProcessBoxType = "Business Process (box)";
    String businessProcessChevronType = "Business Process (chevron)";
    String businessFunctionType = "Business Function";
    String businessFunctionBoxType = "Business Function (box)";
    /**
     * businessFunctionHashType is businessFunctionType plus "#"; usedByHashType writes "by" in
     * lower case, so it is not usedByType plus "#".
     */
    String businessFunctionHashType = "Business Function#";
    String businessFunctionChevronType = "Business Function (chevron)";
    String businessInteractionType = "Business Interaction";
    String businessInteractionBoxType = "Business Interaction (box)";
    String businessEventType = "Business Event";
    String businessEventBoxType = "Business Event (box)";
    String businessServiceType = "Business Service";
    String businessServiceBoxType = "Business Service (box)";
    String businessInterfaceType = "Business Interface";
    String businessInterfaceBoxType = "Business Interface (box)";
    String locationType = "Location";
    String locationBoxType = "Location (box)";
    String businessObjectType = "Business Object";
    String productType = "Product";
    String contractType = "Contract";
    String representationType = "Representation";
    String meaningType = "Meaning";
    /**
     * Same text as the valueTag constants of DiagramNames and VisioDataNames, and therefore the
     * same interned object.
     */
    String valueType = "Value";
    String applicationCollaborationType = "Application Collaboration";
    String applicationCollaborationBoxType = "Application Collaboration (box)";
    String applicationComponentType = "Application Component";
    String applicationComponentBoxType = "Application Component (box)";
    String applicationServiceType = "Application Service";
    String applicationServiceBoxType = "Application Service (box)";
    String applicationFunctionType = "Application Function";
    String applicationFunctionBoxType = "Application Function (box)";
    String applicationInteractionType = "Application Interaction";
    String applicationInteractionBoxType = "Application Interaction (box)";
    String applicationInterfaceType = "Application Interface";
    String applicationInterfaceBoxType = "Application Interface (box)";
    String dataObjectType = "Data Object";
    String node3dType = "Node (3d)";
    String deviceType = "Device";
    String deviceBoxType = "Device (box)";
    String device3dType = "Device (3d)";
    /**
     * The value starts with a space and stops right after "3d", so it equals neither deviceType
     * nor device3dType, and device3dType does not contain it.
     */
    String device3dSpacedType = " Device (3d";
    String systemSoftwareType = "System Software";
    String systemSoftwareBoxType = "System Software (box)";
    String infrastructureFunctionType = "Infrastructure Function";
    String infrastructureFunctionBoxType = "Infrastructure Function (box)";
    String infrastructureInterfaceType = "Infrastructure Interface";
    String infrastructureInterfaceBoxType = "Infrastructure Interface (box)";
    String infrastructureServiceType = "Infrastructure Service";
    String infrastructureServiceBoxType = "Infrastructure Service (box)";
    String artifactType = "Artifact";
    String artifactBoxType = "Artifact (box)";
    String communicationPathType = "Communication Path";
    String networkType = "Network";
    String aggregationType = "Aggregation";
    String assignmentType = "Assignment";
    String realizationType = "Realization";
    String usedByType = "Used By";
    String usedByHashType = "Used by#";
    String accessType = "Access";
    String triggeringType = "Triggering";
    String flowType = "Flow";
    String junctionType = "Junction";
    String specializationType = "Specialization";
    /**
     * None of the types from Stakeholder to Organization Unit has a "(box)" variant.
     */
    String stakeholderType = "Stakeholder";
    String driverType = "Driver";
    String assessmentType = "Assessment";
    String goalType = "Goal";
    String principleType = "Principle";
    String requirementType = "Requirement";
    String plateauType = "Plateau";
    String projectGapType = "Project Gap";
    String projectResultType = "Project Result";
    /**
     * "Project" begins projectGapType and projectResultType, so only equals isolates this type.
     */
    String projectType = "Project";
    String organizationUnitType = "Organization Unit";
}
