/*
 * Maps imported shape names to target shape specifications and to diagram types, and picks a
 * diagram type for an imported model tree. A single lazily created instance builds three lookup
 * tables once in its constructor. The tables depend on the EditionFeatures flags as they stand at
 * that moment, and they are read-only after that. detectDiagramType walks the model level by level
 * and tests each level against the name table first and the kind table second. Callers that change
 * the edition flags must call reset so that the next getInstance rebuilds the tables under the new
 * flags.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton registry of diagram types and shape specifications.  Built lazily on first access.
 *
 * <p>Provides:
 * <ul>
 *   <li>{@link #getDiagramTypes()} — list of diagram-type strings for the current edition</li>
 *   <li>{@link #getShapeSpec(String)} — shape specification for a given class name / shape name</li>
 *   <li>{@link #detectDiagramType(ModelRoot)} — figure out what diagram type an imported model uses</li>
 * </ul>
 */
public class DiagramTypeRegistry {

    /**
     * Holds the only instance. It stays null until the first getInstance call and goes back to
     * null after reset.
     */
    private static DiagramTypeRegistry instance;

    /**
     * Diagram-type strings for the enabled features, in the fixed order set by buildDiagramTypes.
     */
    private final String[] diagramTypes;
    /**
     * Raw String-to-ShapeSpec map, keyed by imported shape name. One ShapeSpec object is often
     * stored under many keys, so those keys share one specification.
     */
    private final Map shapeSpecs;
    /**
     * Consulted only in the second pass of detectDiagramType, after the name lookup has failed for
     * every element on the same level.
     */
    private final Map diagramsByKind;         // String kind -> diagram type
    /**
     * Consulted in the first pass of detectDiagramType, with the element's shape name, then its
     * universal type name, then its plain type name.
     */
    private final Map diagramsByName;         // String shape name -> diagram type

    /**
     * Creates the registry on first use. Every table is therefore built from the feature flags as
     * they are at that first call, not as they are when classes load.
     */
    public static DiagramTypeRegistry getInstance() {
        if (instance == null) {
            instance = new DiagramTypeRegistry();
        }
        return instance;
    }

    /**
     * Resets the singleton so it is re-created on next access.
     */
    public static void reset() {
        // After this call, the next getInstance runs the constructor again. That re-reads every
        // EditionFeatures flag and rebuilds all three tables. Any references to the old instance
        // keep its old tables.
        instance = null;
    }

    /**
     * Private, so getInstance is the only way to get a registry. The tables are filled once here
     * and are never changed later by any method shown.
     */
    private DiagramTypeRegistry() {
        diagramTypes = buildDiagramTypes();
        shapeSpecs = buildShapeSpecs();
        diagramsByKind = new HashMap();
        diagramsByName = new HashMap();
        // Fills both kind maps in a single call. The first argument receives the kind entries and
        // the second receives the shape-name entries, so the argument order matters.
        registerDiagramKinds(diagramsByKind, diagramsByName);
    }

    //---------------------------------------------------------------
    // Diagram types list
    //---------------------------------------------------------------

    private String[] buildDiagramTypes() {
        // Each enabled flag appends one name, so the result follows this line order, not the order
        // in which flags were set. For example, if only the class-diagram and ER-diagram flags are
        // on, the result is {"ClassDiagram", "ERDiagram"}. If no flag is on, the result is an
        // empty array.
        List list = new ArrayList();
        if (EditionFeatures.classDiagramEnabled) list.add("ClassDiagram");
        if (EditionFeatures.interactionDiagramEnabled) list.add("InteractionDiagram");
        if (EditionFeatures.activityDiagramEnabled) list.add("ActivityDiagram");
        if (EditionFeatures.stateDiagramEnabled) list.add("StateDiagram");
        if (EditionFeatures.communicationDiagramEnabled) list.add("CommunicationDiagram");
        if (EditionFeatures.componentDiagramEnabled) list.add("ComponentDiagram");
        if (EditionFeatures.deploymentDiagramEnabled) list.add("DeploymentDiagram");
        if (EditionFeatures.useCaseDiagramEnabled) list.add("UseCaseDiagram");
        if (EditionFeatures.businessProcessDiagramEnabled) list.add("BusinessProcessDiagram");
        if (EditionFeatures.erDiagramEnabled) list.add("ERDiagram");
        if (EditionFeatures.archiMateEnabled) list.add("ArchiMateDiagram");
        // Converts the raw list into a typed String array of exactly the list's size.
        return (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * Returns the array built at construction. It does not reflect flag changes made after that
     * unless reset has been called.
     */
    public String[] getDiagramTypes() {
        return diagramTypes;
    }

    //---------------------------------------------------------------
    // Shape specs
    //---------------------------------------------------------------

    private Map buildShapeSpecs() {
        // Later puts under a key that already exists replace the earlier value, because this is a
        // plain HashMap. The spec kept for a name is therefore the last one written in this
        // method.
        Map map = new HashMap();

        // Generic fallback
        map.put("<No NameU>", new ShapeSpec("TextBox"));

        // Class diagram
        ShapeSpec classSpec = new ShapeSpec(new String[]{"Class", "Actor"});
        // The Class, Parameterized Class, Data Type, Utility, Metaclass, Exception, Signal and
        // "Interface " keys all share this one classSpec instance. Keys must match the imported
        // name exactly, including case and spacing.
        map.put("Class", classSpec);
        map.put("Parameterized Class", classSpec);
        map.put("Data Type", classSpec);
        map.put("Utility", classSpec);
        map.put("Metaclass", classSpec);
        map.put("Exception", classSpec);
        map.put("Signal", classSpec);
        map.put("Interface ", classSpec);
        map.put("Actor", new ShapeSpec(new String[]{"Actor", "Class"}));
        map.put("Generalization", new ShapeSpec(new String[]{"Generalization", "Realization"}));

        // State / Activity diagram
        String[] compositeStateNames = {"State2", "SubmachineState2"};
        // The state list adds ActivityAction to the two composite-state names. That gives simple
        // states a wider set of candidate names than composite states.
        String[] stateNames = {"State2", "SubmachineState2", "ActivityAction"};
        map.put("State", new ShapeSpec("State2", stateNames));
        map.put("Composite State", new ShapeSpec("SubmachineState2", compositeStateNames));

        // These four arrays all start with the same ten pseudo-state names. pseudoStateNames adds
        // three activity nodes to them, and forkJoinNames adds ForkNode and JoinNode, so each spec
        // group gets its own extra candidates.
        String[] historyAndPseudoNames = {
                "InitialPseudoState", "ShallowHistory", "DeepHistory", "Choice", "Junction",
                "Fork", "Join", "EntryPoint", "ExitPoint", "Terminate"
        };
        String[] pseudoStateNames = {
                "InitialPseudoState", "ShallowHistory", "DeepHistory", "Choice", "Junction",
                "Fork", "Join", "EntryPoint", "ExitPoint", "Terminate",
                "InitialNode", "ActivityFinalNode", "FlowFinalNode"
        };
        String[] forkJoinNames = {
                "InitialPseudoState", "ShallowHistory", "DeepHistory", "Choice", "Junction",
                "Fork", "Join", "EntryPoint", "ExitPoint", "Terminate",
                "ForkNode", "JoinNode"
        };

        // Initial State, Initial/Final State and Start state resolve to the same first name. Final
        // State and Stop state both use FinalState2, and all five share pseudoStateNames.
        map.put("Initial State", new ShapeSpec("InitialPseudoState", pseudoStateNames));
        map.put("Final State", new ShapeSpec("FinalState2", pseudoStateNames));
        map.put("Initial/Final State", new ShapeSpec("InitialPseudoState", pseudoStateNames));
        map.put("Start state", new ShapeSpec("InitialPseudoState", pseudoStateNames));
        map.put("Stop state", new ShapeSpec("FinalState2", pseudoStateNames));
        map.put("Transition (Fork)", new ShapeSpec("Fork", forkJoinNames));
        map.put("Transition (Join)", new ShapeSpec("Join", forkJoinNames));
        map.put("Shallow History", new ShapeSpec("ShallowHistory", historyAndPseudoNames));
        map.put("Deep History", new ShapeSpec("DeepHistory", historyAndPseudoNames));
        map.put("Transition / Stub", new ShapeSpec("Fork", historyAndPseudoNames));
        map.put("OR", new ShapeSpec("Join", historyAndPseudoNames));

        // Transition, Control Flow and Object Flow share one candidate array but each puts a
        // different name first.
        String[] transitionNames = {"Transition2", "ControlFlow", "ObjectFlow"};
        map.put("Transition", new ShapeSpec("Transition2", transitionNames));
        map.put("Control Flow", new ShapeSpec("ControlFlow", transitionNames));
        map.put("Object Flow", new ShapeSpec("ObjectFlow", transitionNames));

        // Activity specifics
        String[] signalNames = {"ActivityAction", "AcceptEventAction", "AcceptTimeEventAction", "SendSignalAction"};
        String[] actionStateNames = {
                "ActivityAction", "AcceptEventAction", "AcceptTimeEventAction", "SendSignalAction", "Activity"
        };
        map.put("Signal Send", new ShapeSpec("SendSignalAction", signalNames));
        map.put("Signal Receipt", new ShapeSpec("AcceptEventAction", signalNames));

        String[] objectNodeNames = {"ObjectNode", "CentralBufferNode", "DataStoreNode"};
        map.put("Object In State", new ShapeSpec(objectNodeNames));
        // Swimlane offers a business-process pool as a second candidate next to the activity
        // swimlane.
        map.put("Swimlane", new ShapeSpec("ActivitySwimlane2", new String[]{"ActivitySwimlane2", "BPPool"}));
        map.put("Action State", new ShapeSpec("ActivityAction", actionStateNames));
        map.put("Decision", new ShapeSpec(new String[]{"Choice", "DecisionNode", "MergeNode", "JoinNode", "ForkNode", "BPGateway"}));

        // Use case
        map.put("Actor", new ShapeSpec(new String[]{"Actor", "InteractionActor"}));

        // Business process shapes
        String[] processNames = {
                "BPSubProcess", "BPTask", "BPStartEvent", "BPIntermediateEvent",
                "BPEndEvent", "BPPool", "BPDataObject", "BPChoreographyTask",
                "BPChoreographySubProcess"
        };
        String[] poolLaneNames = {
                "BPSubProcess", "BPTask", "BPStartEvent", "BPIntermediateEvent",
                "BPEndEvent", "BPPool", "BPLane", "BPDataObject",
                "BPChoreographyTask", "BPChoreographySubProcess"
        };
        // Builds the data-object candidate list as a growable collection, so that one extra entry
        // can be appended depending on an edition flag.
        Collection collection = new ArrayList();
        for (String name : processNames) {
            collection.add(name);
        }
        // With the ArchiMate flag on, the list gets a tenth entry after the nine process names.
        // With the flag off, it holds just the nine process names.
        if (EditionFeatures.archiMateEnabled) {
            collection.add("ArchiMateDataObject");
        }
        // dataObjectNames is used only by dataObjectSpec, which backs the "Data object" key.
        String[] dataObjectNames = (String[]) collection.toArray(new String[collection.size()]);

        // processSpec is given candidates only. Terminator, Both/All/One Only and HL Process reuse
        // the same processNames array but each names its own shape first.
        ShapeSpec processSpec = new ShapeSpec(processNames);
        ShapeSpec terminatorSpec = new ShapeSpec("BPEndEvent", processNames);
        ShapeSpec exclusiveGatewaySpec = new ShapeSpec("BPGateway", processNames);
        ShapeSpec choreographySubProcessSpec = new ShapeSpec("BPChoreographySubProcess", processNames);

        map.put("Frame", new ShapeSpec("BPPool"));
        map.put("Top Lane", new ShapeSpec("BPLane"));
        map.put("Swim Lane", new ShapeSpec("BPLane"));
        map.put("Process", processSpec);
        map.put("Collapsed Process", processSpec);
        map.put("Document", processSpec);
        map.put("Data", processSpec);
        map.put("Manual operation", processSpec);
        map.put("Predefined process", processSpec);
        map.put("Stored data", processSpec);
        map.put("Internal storage", processSpec);
        map.put("Sequential data", processSpec);
        map.put("Direct data", processSpec);
        map.put("Manual input", processSpec);
        map.put("Card", processSpec);
        map.put("Paper tape", processSpec);
        map.put("Display", processSpec);
        map.put("Preparation", processSpec);
        map.put("Parallel mode", processSpec);
        map.put("Loop limit", processSpec);
        map.put("On-page reference", processSpec);
        map.put("Off-page reference", processSpec);
        map.put("Flowchart shapes", processSpec);
        map.put("Terminator", terminatorSpec);

        String[] flowNames = {"BPSequenceFlow", "BPMessageFlow"};
        ShapeSpec flowSpec = new ShapeSpec(flowNames);
        map.put("Control transfer", flowSpec);
        map.put("Dynamic connector", flowSpec);
        map.put("Line-curve connector", flowSpec);
        map.put("Auto-height box", new ShapeSpec(new String[]{"NOTE", "BPTextAnnotation"}));
        ShapeSpec annotationSpec = new ShapeSpec(new String[]{"BPTextAnnotation", "NOTE"});
        map.put("Text Annotation", annotationSpec);

        // Extends the process names with the two flow names. It feeds only the "Connector" key,
        // whose first name is BPEndEvent.
        String[] connectorNames = {
                "BPSubProcess", "BPTask", "BPStartEvent", "BPIntermediateEvent",
                "BPEndEvent", "BPPool", "BPDataObject", "BPChoreographyTask",
                "BPChoreographySubProcess", "BPSequenceFlow", "BPMessageFlow"
        };

        // Shared shape specs used by BP (includes Lane/Pool and Data Object shapes)
        ShapeSpec sequenceFlowSpec = new ShapeSpec("BPSequenceFlow", flowNames);
        // Each spec from here to dataObjectSpec is built once and then reused under several keys,
        // including the localized names further down. Changing one of them changes every key that
        // refers to it.
        ShapeSpec messageFlowSpec = new ShapeSpec("BPMessageFlow", flowNames);
        ShapeSpec taskSpec = new ShapeSpec("BPTask", processNames);
        ShapeSpec subProcessSpec = new ShapeSpec("BPSubProcess", processNames);
        ShapeSpec startEventSpec = new ShapeSpec("BPStartEvent", processNames);
        ShapeSpec intermediateEventSpec = new ShapeSpec("BPIntermediateEvent", processNames);
        ShapeSpec endEventSpec = new ShapeSpec("BPEndEvent", processNames);
        ShapeSpec laneSpec = new ShapeSpec("BPLane");
        ShapeSpec poolSpec = new ShapeSpec("BPPool", processNames);
        ShapeSpec poolLaneSpec = new ShapeSpec("BPPool", poolLaneNames);
        ShapeSpec dataObjectSpec = new ShapeSpec("BPDataObject", dataObjectNames);
        // gatewaySpec has a single name and no candidate array. exclusiveGatewaySpec, used for
        // Both, All and One Only, instead puts BPGateway first among the process names.
        ShapeSpec gatewaySpec = new ShapeSpec("BPGateway");

        // Miscellaneous shape names
        map.put("Sequence Flow", sequenceFlowSpec);
        map.put("Message Flow", messageFlowSpec);
        map.put("Task", taskSpec);
        map.put("Sub-Process", subProcessSpec);
        map.put("Start Event", startEventSpec);
        map.put("Intermediate Event", intermediateEventSpec);
        map.put("End Event", endEventSpec);
        map.put("Gateway", gatewaySpec);
        map.put("Group", new ShapeSpec("BPGroup"));
        // Lane and pool names appear in several spellings and capitalizations. Lookups are
        // exact-match, so each spelling needs its own key.
        map.put("Horizontal Lane", laneSpec);
        map.put("Vertical Lane", laneSpec);
        map.put("Horizontal Pool", poolSpec);
        map.put("Vertical Pool", poolSpec);
        map.put("Horizontal lane", laneSpec);
        map.put("Horizontal pool", poolSpec);
        map.put("Functional band", poolSpec);
        map.put("Horizontal holder", new ShapeSpec("TextBox"));
        map.put("Vertical holder", new ShapeSpec("TextBox"));
        map.put("Start", startEventSpec);
        map.put("End", endEventSpec);
        map.put("Both", exclusiveGatewaySpec);
        map.put("All", exclusiveGatewaySpec);
        map.put("One Only", exclusiveGatewaySpec);
        map.put("HL Process", choreographySubProcessSpec);
        map.put("Changed Process", choreographySubProcessSpec);
        map.put("Question", gatewaySpec);
        map.put("Use Case & System reference", choreographySubProcessSpec);

        // Text annotation shapes
        map.put("Comments", new ShapeSpec("TextBox"));
        map.put("Role", new ShapeSpec("TextBox"));
        map.put("TextArea", new ShapeSpec("TextBox"));
        map.put("Side Band", new ShapeSpec("TextBox"));
        map.put("Rectangle", new ShapeSpec("TextBox"));
        map.put("Rounded rectangle", new ShapeSpec("TextBox"));
        map.put("Center Box", new ShapeSpec("Rectangle"));

        // Traditional Chinese shape names
        map.put("動態連接器", flowSpec);
        map.put("開始", startEventSpec);
        map.put("終端 (結束)", endEventSpec);
        map.put("決策", gatewaySpec);
        map.put("程序", processSpec);

        // Basic shape names
        ShapeSpec connectorSpec = new ShapeSpec("Transition2", transitionNames);
        map.put("Straight Connector", connectorSpec);
        map.put("Angled Connector", connectorSpec);
        map.put("5 ruled column", new ShapeSpec("TextBox"));

        // Miscellaneous
        map.put("Process Interface", processSpec);

        // ERD shapes
        String[] entityNames = {"DBTable", "DBView"};
        ShapeSpec entitySpec = new ShapeSpec("DBTable", entityNames);
        map.put("Entity", entitySpec);
        map.put("View", new ShapeSpec("DBView", entityNames));
        map.put("Relationship", new ShapeSpec("DBForeignKey"));
        // Two generic block names share entitySpec, so they map to a database table first, just as
        // "Entity" does.
        map.put("com.lucidchart.ProcessBlock", entitySpec);
        map.put("com.lucidchart.DefaultSquareBlock", entitySpec);
        map.put("com.lucidchart.Line", new ShapeSpec("DBForeignKey"));
        map.put("com.lucidchart.BraceNoteBlock", new ShapeSpec("TextBox"));
        map.put("com.lucidchart.DefaultTextBlockNew", new ShapeSpec("TextBox"));

        // BPMN shapes
        map.put("Data object", dataObjectSpec);
        map.put("Association Template", new ShapeSpec("BPAssociation"));
        map.put("Nachrichtenfluss", messageFlowSpec);
        map.put("Unterprozess (zugeklappt)", subProcessSpec);
        map.put("Unterprozess (aufgeklappt)", subProcessSpec);
        map.put("Ende", endEventSpec);
        map.put("Pool", poolSpec);
        map.put("Lane", laneSpec);
        // Pool / Lane and CFF Container use poolLaneSpec. It adds BPLane to the process
        // candidates, which plain poolSpec does not have.
        map.put("Pool / Lane", poolLaneSpec);
        map.put("CFF Container", poolLaneSpec);
        map.put("Zwischen", intermediateEventSpec);
        map.put("Kommentar", annotationSpec);
        map.put("Nachricht", annotationSpec);
        map.put("Sequenzfluss", sequenceFlowSpec);
        map.put("Connector", new ShapeSpec("BPEndEvent", connectorNames));

        // Yes/No/Next result shapes
        map.put("Yes result", sequenceFlowSpec);
        map.put("No result", sequenceFlowSpec);
        map.put("Next", sequenceFlowSpec);
        map.put("Bottom to top", sequenceFlowSpec);
        map.put("Bottom to side", sequenceFlowSpec);
        map.put("Bottom to bottom", sequenceFlowSpec);
        map.put("Side to top", sequenceFlowSpec);
        map.put("Side to side", sequenceFlowSpec);
        map.put("Side to same side", sequenceFlowSpec);
        map.put("Input/ output", processSpec);

        // ArchiMate shapes
        if (EditionFeatures.archiMateEnabled) {
            // The ArchiMate entries exist only when the flag was on at construction time. When it
            // was off, getShapeSpec returns null for these names.
            putShapeSpec(map, "Business Actor", "ArchiMateBusinessActor");
            putShapeSpec(map, "Business Role", "ArchiMateBusinessRole");
            putShapeSpec(map, "Business Collaboration", "ArchiMateBusinessCollaboration");
            putShapeSpec(map, "Business Process", "ArchiMateBusinessProcess");
            putShapeSpec(map, "Business Function", "ArchiMateBusinessFunction");
            putShapeSpec(map, "Business Interaction", "ArchiMateBusinessInteraction");
            putShapeSpec(map, "Business Event", "ArchiMateBusinessEvent");
            putShapeSpec(map, "Business Service", "ArchiMateBusinessService");
            putShapeSpec(map, "Business Interface", "ArchiMateBusinessInterface");
            putShapeSpec(map, "Location", "ArchiMateLocation");
            putShapeSpec(map, "Business Object", "ArchiMateBusinessObject");
            putShapeSpec(map, "Product", "ArchiMateProduct");
            putShapeSpec(map, "Contract", "ArchiMateContract");
            putShapeSpec(map, "Representation", "ArchiMateRepresentation");
            putShapeSpec(map, "Meaning", "ArchiMateMeaning");
            putShapeSpec(map, "Value", "ArchiMateValue");
            putShapeSpec(map, "Application Collaboration", "ArchiMateApplicationCollaboration");
            putShapeSpec(map, "Application Component", "ArchiMateApplicationComponent");
            putShapeSpec(map, "Application Service", "ArchiMateApplicationService");
            putShapeSpec(map, "Application Function", "ArchiMateApplicationFunction");
            putShapeSpec(map, "Application Interaction", "ArchiMateApplicationInteraction");
            putShapeSpec(map, "Application Interface", "ArchiMateApplicationInterface");
            putShapeSpec(map, "Node", "ArchiMateNode");
            putShapeSpec(map, "Device", "ArchiMateDevice");
            putShapeSpec(map, "System Software", "ArchiMateSystemSoftware");
            putShapeSpec(map, "Infrastructure Function", "ArchiMateInfrastructureFunction");
            putShapeSpec(map, "Infrastructure Service", "ArchiMateInfrastructureService");
            putShapeSpec(map, "Infrastructure Interface", "ArchiMateInfrastructureInterface");
            putShapeSpec(map, "Artifact", "ArchiMateArtifact");
            putShapeSpec(map, "Communication Path", "ArchiMateCommunicationPathBox");
            putShapeSpec(map, "Network", "ArchiMateNetworkBox");
            putShapeSpec(map, "Stakeholder", "ArchiMateStakeholder");
            putShapeSpec(map, "Driver", "ArchiMateDriver");
            putShapeSpec(map, "Assessment", "ArchiMateAssessment");
            putShapeSpec(map, "Goal", "ArchiMateGoal");
            putShapeSpec(map, "Principle", "ArchiMatePrinciple");
            putShapeSpec(map, "Requirement", "ArchiMateRequirement");
            putShapeSpec(map, "Constraint", "ArchiMateConstraint");
            putShapeSpec(map, "Plateau", "ArchiMatePlateau");
            putShapeSpec(map, "Project Result", "ArchiMateDeliverable");
            putShapeSpec(map, "Project", "ArchiMateWorkPackage");
            putShapeSpec(map, "Project Gap", "ArchiMateGap");
            putShapeSpec(map, "Aggregation", "ArchiMateAggregation");
            putShapeSpec(map, "Assignment", "ArchiMateAssignment");
            putShapeSpec(map, "Realization", "ArchiMateRealization");
            putShapeSpec(map, "Used By", "ArchiMateUsedBy");
            putShapeSpec(map, "Access", "ArchiMateAccess");
            putShapeSpec(map, "Triggering", "ArchiMateTriggering");
            putShapeSpec(map, "Flow", "ArchiMateFlow");
            putShapeSpec(map, "Specialization", "ArchiMateSpecialization");
        }

        return map;
    }

    /**
     * Wraps a single name in its own new ShapeSpec, so each key gets its own spec object rather
     * than a shared one.
     */
    private void putShapeSpec(Map map, String name, String shapeName) {
        map.put(name, new ShapeSpec(shapeName));
    }

    /**
     * Returns null for a null name and for any name that has no entry. Callers need to handle both
     * cases the same way.
     */
    public ShapeSpec getShapeSpec(String name) {
        if (name != null) {
            return (ShapeSpec) shapeSpecs.get(name);
        }
        return null;
    }

    /**
     * Combines the lookup with ShapeSpec.getPrimaryName. It returns null when the name is null or
     * unknown, and otherwise returns whatever getPrimaryName returns for that spec.
     */
    public String getPrimaryShapeName(String name) {
        if (name != null) {
            ShapeSpec shapeSpec = (ShapeSpec) shapeSpecs.get(name);
            if (shapeSpec != null) {
                return shapeSpec.getPrimaryName();
            }
        }
        return null;
    }

    //---------------------------------------------------------------
    // Diagram kind registration
    //---------------------------------------------------------------

    private void registerDiagramKinds(Map map, Map map1) {
        // Only "State" and "Node" are written to the kind map. Every other entry goes into the
        // shape-name map, which detectDiagramType checks first.
        map1.put("Class", "ClassDiagram");
        map1.put("Object Lifeline", "InteractionDiagram");
        map1.put("Action State", "ActivityDiagram");
        // The key "State" goes in the kind map and "Composite State" in the name map. So for a
        // level holding both a State and a Class element, the first pass matches Class and returns
        // ClassDiagram before State is looked at.
        map.put("State", "StateDiagram");
        map1.put("Composite State", "StateDiagram");
        map1.put("Multi-Object", "CommunicationDiagram");
        map1.put("Classifier Role", "CommunicationDiagram");
        map1.put("Component", "ComponentDiagram");
        map.put("Node", "DeploymentDiagram");
        map1.put("Node Instance", "DeploymentDiagram");
        map1.put("Use Case", "UseCaseDiagram");

        // Fifteen business-process shape names all resolve to one diagram type. Adding a name here
        // makes any element carrying it, at any depth, a candidate for BusinessProcessDiagram.
        String[] businessProcessNames = {
                "Task", "Process", "Collapsed Process", "Sub-Process",
                "Text Annotation", "Annotation", "Pool", "Lane", "Pool / Lane",
                "Start Event", "Intermediate Event", "End Event",
                "Exclusive Data Gateway", "Exclusive Event Gateway",
                "Inclusive Gateway"
        };
        for (String name : businessProcessNames) {
            map1.put(name, "BusinessProcessDiagram");
        }

        // These two names are the only ERDiagram triggers. The generic block name also has an
        // entity shape spec above.
        map1.put("Entity", "ERDiagram");
        map1.put("com.lucidchart.ProcessBlock", "ERDiagram");

        // These entries exist only when the ArchiMate flag was on at construction. "Node" is
        // absent from this list because it was already put in the kind map as DeploymentDiagram.
        if (EditionFeatures.archiMateEnabled) {
            String[] archiMateNames = {
                    "Business Actor", "Business Role", "Business Collaboration",
                    "Business Process", "Business Function", "Business Interaction",
                    "Business Event", "Business Service", "Business Interface",
                    "Location", "Business Object", "Product", "Contract",
                    "Representation", "Meaning", "Value",
                    "Application Collaboration", "Application Component",
                    "Application Service", "Application Function",
                    "Application Interaction", "Application Interface",
                    "Device", "System Software", "Infrastructure Function",
                    "Infrastructure Interface", "Infrastructure Service",
                    "Artifact", "Communication Path", "Network",
                    "Stakeholder", "Driver", "Assessment", "Goal",
                    "Principle", "Requirement", "Plateau",
                    "Project Gap", "Project Result", "Project"
            };
            for (String name : archiMateNames) {
                map1.put(name, "ArchiMateDiagram");
            }
        }
    }

    //---------------------------------------------------------------
    // Diagram type detection
    //---------------------------------------------------------------

    public String detectDiagramType(ModelRoot root) {
        // A null root skips the whole search and falls through to the ClassDiagram default.
        if (root != null) {
            // Collects the children of the current level. The search is breadth-first, so a match
            // near the root wins over one deeper down.
            Collection nextLevel = new ArrayList();
            ModelElement[] elements = root.getElements();

            // The loop runs once per tree level. It stops when a level is empty or has no children
            // to collect, or when a supported match is found.
            while (elements != null && elements.length > 0) {
                if (elements != null) {
                    // First pass: look by model type name
                    for (ModelElement element : elements) {
                        // An element with a null shape name is skipped in this pass entirely. Its
                        // type names are tried only as fallbacks after a non-null shape name has
                        // missed.
                        String keyword = element.getShapeName();
                        if (keyword != null) {
                            String name = (String) diagramsByName.get(keyword);
                            if (name == null) {
                                // Fallback order is shape name, then universal type name, then
                                // plain type name. The first lookup that hits decides, even if
                                // TypeNameChecker then rejects it and a later fallback would have
                                // matched.
                                name = (String) diagramsByName.get(element.getTypeNames().universalName);
                                if (name == null) {
                                    name = (String) diagramsByName.get(element.getTypeNames().name);
                                }
                            }
                            // A match is returned only when TypeNameChecker.isSupported accepts
                            // it. Otherwise the scan continues with the next element of the same
                            // level.
                            if (name != null && TypeNameChecker.isSupported(name)) {
                                return name;
                            }
                        }
                    }

                    // Second pass: look by kind, collect children for next level
                    for (ModelElement element : elements) {
                        // The second pass starts only after no element on this level produced a
                        // supported match by name. A kind hit therefore never beats a name hit on
                        // the same level.
                        String keyword = element.getShapeName();
                        if (keyword != null) {
                            // For example, an element with shape name "Node" and no name-table
                            // match yields DeploymentDiagram here, if that type is supported.
                            String name = (String) diagramsByKind.get(keyword);
                            if (name != null && TypeNameChecker.isSupported(name)) {
                                return name;
                            }
                        }
                        // Children are gathered even from elements with a null shape name. Unnamed
                        // containers still let the search reach their contents.
                        ModelElement[] children = element.getChildren();
                        if (children != null) {
                            for (ModelElement child : children) {
                                nextLevel.add(child);
                            }
                        }
                    }
                }
                // The gathered children become the next level. For example, a root holding one
                // unmatched Pool element with a Class child yields ClassDiagram on the second pass
                // of the loop.
                elements = (ModelElement[]) nextLevel.toArray(
                        new ModelElement[nextLevel.size()]);
                // Cleared so the next level collects only its own children. Without this, elements
                // would be searched again and the loop might never end.
                nextLevel.clear();
            }
        }
        // Returned when the root is null, the tree is empty, or no element at any depth gives a
        // supported match.
        return "ClassDiagram";
    }
}
