/*
 * Static code with no fields: categoryClasses receives 41 pairs whose two sides are both
 * package-qualified names, and modelPropertyLists receives 139 pairs that map a bare name to a
 * package-qualified one. The method keeps no state of its own, so calling it twice simply repeats
 * every putClassName call on whatever registries are passed.
 */
package icons;

/**
 * Registers two sets of name pairs with the given ClassNameRegistry instances. CategoryFactoryGenerator.writeBody
 * holds the same pairs and writes a class of this shape. Keep the two in step when adding or
 * changing a pair.
 */
public class mca {
    /**
     * Both registries come from the caller, and every categoryClasses call runs before the first
     * modelPropertyLists call. A null registry fails with NullPointerException on the first call
     * made to it.
     */
    public static void initCategoryFactory(ClassNameRegistry categoryClasses, ClassNameRegistry modelPropertyLists) {
        // This block is sorted by plain string comparison of the key, the order the generator's
        // TreeMap produces: "v.bmth" precedes "v.bmti" because they first differ at h and i. A new
        // pair belongs at its sorted position, where the generator would print it.
        categoryClasses.putClassName("v.bmth", "v.akkw");
        categoryClasses.putClassName("v.bmti", "v.akkx");
        categoryClasses.putClassName("v.bmtq", "v.aklp");
        categoryClasses.putClassName("v.bmts", "v.akqq");
        categoryClasses.putClassName("v.bmtx", "v.aklq");
        // v.akmf is the value for four keys in this block: v.bmua here, then v.bmyf, v.bmzw and
        // v.bnfc. Only the keys differ from pair to pair; values may repeat.
        categoryClasses.putClassName("v.bmua", "v.akmf");
        categoryClasses.putClassName("v.bmud", "v.aklz");
        categoryClasses.putClassName("v.bmue", "v.akmc");
        // v.bmuf and v.bmuy both map to v.aknn.
        categoryClasses.putClassName("v.bmuf", "v.aknn");
        categoryClasses.putClassName("v.bmuy", "v.aknn");
        categoryClasses.putClassName("v.bmxr", "v.akmx");
        categoryClasses.putClassName("v.bmyf", "v.akmf");
        categoryClasses.putClassName("v.bmyu", "v.aknv");
        categoryClasses.putClassName("v.bmzw", "v.akmf");
        categoryClasses.putClassName("v.bnac", "v.akoi");
        categoryClasses.putClassName("v.bnai", "v.aksh");
        categoryClasses.putClassName("v.bnal", "v.akmn");
        categoryClasses.putClassName("v.bnbp", "v.akok");
        categoryClasses.putClassName("v.bnbq", "v.akol");
        categoryClasses.putClassName("v.bndo", "v.akoq");
        categoryClasses.putClassName("v.bndq", "v.akot");
        categoryClasses.putClassName("v.bnep", "v.akou");
        categoryClasses.putClassName("v.bnfc", "v.akmf");
        categoryClasses.putClassName("v.bnff", "v.akoy");
        categoryClasses.putClassName("v.bnir", "v.akkz");
        categoryClasses.putClassName("v.bnit", "v.akla");
        categoryClasses.putClassName("v.bnjs", "v.akme");
        categoryClasses.putClassName("v.bnla", "v.aknu");
        categoryClasses.putClassName("v.bnlf", "v.aknz");
        // All v.bn keys come before all v.bo keys: v.bnlf precedes v.boiw because n sorts before o
        // at the fourth character.
        categoryClasses.putClassName("v.boiw", "v.aklc");
        categoryClasses.putClassName("v.boiy", "v.akle");
        categoryClasses.putClassName("v.boja", "v.aklg");
        categoryClasses.putClassName("v.bokx", "v.aklr");
        categoryClasses.putClassName("v.bole", "v.akma");
        categoryClasses.putClassName("v.booi", "v.akml");
        categoryClasses.putClassName("v.boqg", "v.akni");
        categoryClasses.putClassName("v.boqs", "v.aknw");
        categoryClasses.putClassName("v.boqu", "v.akny");
        categoryClasses.putClassName("v.borr", "v.akoh");
        categoryClasses.putClassName("v.bovz", "v.akos");
        // Last of the 41 category pairs, matching the 41 entries put into the generator's class
        // map; comparing the two counts is a quick check after an edit.
        categoryClasses.putClassName("v.bozb", "v.akox");
        // Keys in this block are bare names with no package prefix, passed exactly as written.
        // Their order comes from the generator's HashMap, which has no defined iteration order, so
        // it is neither alphabetical nor grouped; find entries by name, not by position.
        modelPropertyLists.putClassName("BPIndependentSubProcess", "v.akqc");
        modelPropertyLists.putClassName("ExpansionNode", "v.akrm");
        // The UI keys scattered through this block take consecutive values: in key order, UIButton
        // through UIWebTextInput map to v.aktc through v.akuj, 34 pairs in all, with UITree on
        // v.aktw and UIWebButtonInput on v.aktx.
        modelPropertyLists.putClassName("UITree", "v.aktw");
        // v.aksi is shared by three keys, ValuePin here and InputPin and OutputPin further down,
        // scattered by the hash order.
        modelPropertyLists.putClassName("ValuePin", "v.aksi");
        modelPropertyLists.putClassName("Generalization", "v.akrq");
        modelPropertyLists.putClassName("ControlFlow", "v.akqz");
        modelPropertyLists.putClassName("ArchiMateAccess", "v.akpl");
        modelPropertyLists.putClassName("BPDataObject", "v.akpu");
        modelPropertyLists.putClassName("UIWebSubmitInput", "v.akuh");
        modelPropertyLists.putClassName("BPGateway", "v.akpy");
        modelPropertyLists.putClassName("Attribute", "v.akpp");
        modelPropertyLists.putClassName("DBSequence", "v.akrc");
        modelPropertyLists.putClassName("UIWebTextInput", "v.akuj");
        modelPropertyLists.putClassName("InputPin", "v.aksi");
        modelPropertyLists.putClassName("ORMNamedQuery", "v.aksd");
        modelPropertyLists.putClassName("JavaClassCodeDetail", "v.akrw");
        // The seven DB keys map one each to v.akra through v.akrg: DBColumn v.akra, DBForeignKey
        // v.akrb, DBSequence v.akrc, DBTable v.akrd, DBTriggerContainer v.akre, DBTrigger v.akrf,
        // DBView v.akrg.
        modelPropertyLists.putClassName("DBTable", "v.akrd");
        modelPropertyLists.putClassName("UIWebCheckBoxInput", "v.akty");
        modelPropertyLists.putClassName("TemplateParameter", "v.akta");
        modelPropertyLists.putClassName("BPManualTask", "v.aklj");
        modelPropertyLists.putClassName("UISeparator", "v.akto");
        modelPropertyLists.putClassName("DBForeignKey", "v.akrb");
        modelPropertyLists.putClassName("BPDataInput", "v.akpt");
        modelPropertyLists.putClassName("Comment", "v.akqw");
        modelPropertyLists.putClassName("ValueSpecification", "v.akul");
        modelPropertyLists.putClassName("BPSubProcess", "v.akqo");
        modelPropertyLists.putClassName("BPServiceTask", "v.akln");
        modelPropertyLists.putClassName("EJBClassCodeDetail", "v.akrk");
        modelPropertyLists.putClassName("UIComboBox", "v.akte");
        modelPropertyLists.putClassName("UIPasswordField", "v.aktk");
        modelPropertyLists.putClassName("TypeInfo", "v.aktb");
        modelPropertyLists.putClassName("Port", "v.aksj");
        modelPropertyLists.putClassName("ActivityParameterNode", "v.akpj");
        modelPropertyLists.putClassName("TaggedValue", "v.aksz");
        modelPropertyLists.putClassName("Activity", "v.akph");
        // Class here is a plain string key, not java.lang.Class; like every key in this block it
        // is passed only as text.
        modelPropertyLists.putClassName("Class", "v.akqs");
        modelPropertyLists.putClassName("BMMObjective", "v.akpq");
        modelPropertyLists.putClassName("UIWebPasswordInput", "v.akue");
        modelPropertyLists.putClassName("DBView", "v.akrg");
        modelPropertyLists.putClassName("BPReferenceTask", "v.akll");
        modelPropertyLists.putClassName("DBColumn", "v.akra");
        modelPropertyLists.putClassName("BPActivityResource", "v.akpr");
        modelPropertyLists.putClassName("ObjectNode", "v.aksf");
        modelPropertyLists.putClassName("UseCase", "v.akuk");
        modelPropertyLists.putClassName("Association", "v.akpo");
        modelPropertyLists.putClassName("ActionTypeCall", "v.akpf");
        modelPropertyLists.putClassName("UISpinner", "v.aktq");
        modelPropertyLists.putClassName("Stereotype", "v.akst");
        modelPropertyLists.putClassName("DBTriggerContainer", "v.akre");
        modelPropertyLists.putClassName("UIPanel", "v.aktj");
        modelPropertyLists.putClassName("BPLane", "v.akqe");
        // State2, SubmachineState2 and FinalState2 carry the 2 as part of the key string and map
        // to v.aksr, v.aksv and v.akro.
        modelPropertyLists.putClassName("State2", "v.aksr");
        modelPropertyLists.putClassName("DBTrigger", "v.akrf");
        modelPropertyLists.putClassName("BPPool", "v.akqh");
        modelPropertyLists.putClassName("UIRadioButton", "v.aktm");
        modelPropertyLists.putClassName("DFDataFlow", "v.akrh");
        modelPropertyLists.putClassName("Message", "v.akrx");
        modelPropertyLists.putClassName("ORMClassDetail", "v.aksc");
        modelPropertyLists.putClassName("BPEndEvent", "v.akpw");
        modelPropertyLists.putClassName("UIWebComboBox", "v.aktz");
        modelPropertyLists.putClassName("ExpansionRegion", "v.akrn");
        modelPropertyLists.putClassName("DeploymentSpecification", "v.akrj");
        modelPropertyLists.putClassName("BPPerformer", "v.akqg");
        modelPropertyLists.putClassName("UISlider", "v.aktp");
        modelPropertyLists.putClassName("AcceptEventAction", "v.akpe");
        modelPropertyLists.putClassName("UIWebRadioInput", "v.akuf");
        modelPropertyLists.putClassName("UIScrollBar", "v.aktn");
        modelPropertyLists.putClassName("BPMessageFlow", "v.akqf");
        modelPropertyLists.putClassName("UITabbedHeader", "v.aktr");
        modelPropertyLists.putClassName("BPReceiveTask", "v.aklk");
        modelPropertyLists.putClassName("BPScriptTask", "v.akql");
        modelPropertyLists.putClassName("BPUserTask", "v.aklo");
        modelPropertyLists.putClassName("UIMenubar", "v.akti");
        modelPropertyLists.putClassName("Operation", "v.aksg");
        modelPropertyLists.putClassName("UILabel", "v.aktg");
        modelPropertyLists.putClassName("UIList", "v.akth");
        modelPropertyLists.putClassName("InstanceSpecification", "v.akrr");
        modelPropertyLists.putClassName("SubmachineState2", "v.aksv");
        modelPropertyLists.putClassName("InteractionLifeLine", "v.akru");
        modelPropertyLists.putClassName("NARY", "v.aksa");
        modelPropertyLists.putClassName("UIWebLabel", "v.akub");
        modelPropertyLists.putClassName("UIWebButtonInput", "v.aktx");
        modelPropertyLists.putClassName("ActivityObjectFlow", "v.akpi");
        modelPropertyLists.putClassName("BPAssignment", "v.aklb");
        modelPropertyLists.putClassName("GeneralDurationConstraint", "v.akrp");
        modelPropertyLists.putClassName("UIWebList", "v.akuc");
        modelPropertyLists.putClassName("Actor", "v.akpk");
        modelPropertyLists.putClassName("Requirement", "v.aksp");
        modelPropertyLists.putClassName("AssociationEnd", "v.akpn");
        modelPropertyLists.putClassName("BPReferenceSubProcess", "v.akqk");
        modelPropertyLists.putClassName("Component", "v.akqx");
        modelPropertyLists.putClassName("InteractionLifeLineLinkEnd", "v.akrt");
        modelPropertyLists.putClassName("BPSendTask", "v.aklm");
        modelPropertyLists.putClassName("UICheckBox", "v.aktd");
        modelPropertyLists.putClassName("ProcedureResultSet", "v.aksm");
        modelPropertyLists.putClassName("BPTask", "v.akqp");
        // OutputPin is the third key mapped to v.aksi; pointing one pin elsewhere means changing
        // only its own line here and in the generator.
        modelPropertyLists.putClassName("OutputPin", "v.aksi");
        modelPropertyLists.putClassName("BPPotentialOwner", "v.akqi");
        modelPropertyLists.putClassName("BPAssociation", "v.akps");
        modelPropertyLists.putClassName("Concurrent", "v.akqy");
        modelPropertyLists.putClassName("BPHumanPerformer", "v.akqb");
        modelPropertyLists.putClassName("BPEmbeddedSubProcess", "v.akli");
        modelPropertyLists.putClassName("TaggedValueContainer", "v.aksw");
        modelPropertyLists.putClassName("Artifact", "v.akpm");
        modelPropertyLists.putClassName("UIWebFileInput", "v.akua");
        modelPropertyLists.putClassName("UITextArea", "v.aktt");
        modelPropertyLists.putClassName("Collaboration", "v.akqt");
        modelPropertyLists.putClassName("TaggedValueDefinitionContainer", "v.aksx");
        modelPropertyLists.putClassName("CandidateItem", "v.akrl");
        modelPropertyLists.putClassName("InteractionActor", "v.akrs");
        modelPropertyLists.putClassName("UIWebTextArea", "v.akui");
        modelPropertyLists.putClassName("UITextField", "v.aktu");
        modelPropertyLists.putClassName("InteractionOccurrence", "v.akrv");
        modelPropertyLists.putClassName("UIWebResetInput", "v.akug");
        modelPropertyLists.putClassName("Subsystem", "v.aksu");
        modelPropertyLists.putClassName("TaggedValueDefinition", "v.aksy");
        modelPropertyLists.putClassName("SendSignalAction", "v.aksq");
        modelPropertyLists.putClassName("CollaborationOccurrence", "v.akqu");
        modelPropertyLists.putClassName("Procedure", "v.aksl");
        modelPropertyLists.putClassName("CombinedFragment", "v.akqv");
        modelPropertyLists.putClassName("Realization", "v.aksn");
        modelPropertyLists.putClassName("BPDataOutput", "v.akpv");
        modelPropertyLists.putClassName("UIWebPanel", "v.akud");
        modelPropertyLists.putClassName("UITable", "v.akts");
        modelPropertyLists.putClassName("ActivityAction", "v.akpg");
        modelPropertyLists.putClassName("BPGroup", "v.akqa");
        modelPropertyLists.putClassName("BPTextAnnotation", "v.akpz");
        modelPropertyLists.putClassName("ProcedureContainer", "v.aksk");
        modelPropertyLists.putClassName("UIFrame", "v.aktf");
        modelPropertyLists.putClassName("FinalState2", "v.akro");
        modelPropertyLists.putClassName("ORMAttributeDetail", "v.aksb");
        modelPropertyLists.putClassName("ORMOperationDetail", "v.akse");
        modelPropertyLists.putClassName("BPSequenceFlow", "v.akqm");
        modelPropertyLists.putClassName("UIButton", "v.aktc");
        modelPropertyLists.putClassName("UIToggleButton", "v.aktv");
        modelPropertyLists.putClassName("UIProgressBar", "v.aktl");
        modelPropertyLists.putClassName("BPStartEvent", "v.akqn");
        modelPropertyLists.putClassName("RequirementModel", "v.akso");
        // Last of the 139 model-property pairs; the generator puts 139 strings into its HashMap,
        // so equal counts show the two lists still agree in size.
        modelPropertyLists.putClassName("BPIntermediateEvent", "v.akqd");
     }
}
