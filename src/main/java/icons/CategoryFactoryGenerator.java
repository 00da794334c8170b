/*
 * Writes the Java source of a class mca in package v, under the directory passed to genCategories,
 * holding one public static method initCategoryFactory made of putClassName calls. genCategories
 * opens the file and calls writeHeader, writeBody and writerFooter in that order: the header opens
 * the class body, writeBody prints the method inside it, and the footer closes it, so any other
 * order yields source that does not compile. writeBody keeps the pairs in two in-code maps and
 * turns each Class into text with getName, so the generated file holds only string literals and
 * refers to none of those classes.
 */
package icons;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class CategoryFactoryGenerator {
    /**
     * Uses the fixed root "src", resolved against the JVM working directory, so the output lands
     * in src/v/mca.java only when run from the directory that holds src. An IOException is printed
     * and swallowed, so main still returns normally when the file could not be written.
     */
    public static void main(String[] args) {
        try {
            new CategoryFactoryGenerator().genCategories("src");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void genCategories(String dirName) throws IOException {
        // The output goes into a subdirectory v of dirName; with "src" that is src/v. mkdirs also
        // creates any missing parent directories, and the check skips it when the directory is
        // already there.
        File dir = new File(dirName+"/v");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // FileWriter without the append flag truncates an existing file, so every run replaces the
        // whole of mca.java rather than adding to it.
        File file = new File(dirName+"/v/mca.java");
        // Opened before the try block: if FileWriter throws, there is no writer to close and the
        // IOException goes to the caller. PrintWriter never throws IOException from println or
        // close, so this constructor is the only source of the declared exception.
        PrintWriter out = new PrintWriter(new FileWriter(file));
        try {
            writeHeader(out);
            writeBody(out);
            writerFooter(out);
        } finally {
            // Closing flushes the buffered text to disk; the finally block makes this happen even
            // when a write step throws an unchecked exception.
            out.close();
        }
    }

    /**
     * Prints the whole of initCategoryFactory: its signature, one registry call per entry of the
     * class map, a blank line, one call per entry of the string map, and the closing brace. It
     * relies on writeHeader having already opened the class body.
     */
    private void writeBody(PrintWriter out) {
        // Orders classes by their fully qualified name.
        Comparator comparator = new Comparator() {
            public int compare(Object o1, Object o2) {
                return ((Class) o1).getName().compareTo(((Class) o2).getName());
            }
        };
        // The comparator is needed because Class does not implement Comparable, so a plain TreeMap
        // would throw ClassCastException once a second key is added. With it, the first block
        // comes out in ascending name order whatever the order of the puts below, so reruns give
        // the same file; two keys with equal getName would count as one entry.
        Map classMap = new TreeMap(comparator);
        // The order of these puts does not reach the output: bnep is put first, but within one
        // package bmth is printed first because "bm" sorts before "bn".
        classMap.put(bnep.class, akou.class);
        classMap.put(bmud.class, aklz.class);
        classMap.put(bmyu.class, aknv.class);
        classMap.put(bmue.class, akmc.class);
        classMap.put(bndo.class, akoq.class);
        classMap.put(bmth.class, akkw.class);
        classMap.put(bmuf.class, aknn.class);
        // bmuf and bmuy share the value aknn, and further down bmyf, bmzw, bmua and bnfc all share
        // akmf; values may repeat, but a repeated key would replace the earlier value and one
        // generated line would drop out.
        classMap.put(bmuy.class, aknn.class);
        classMap.put(bnal.class, akmn.class);
        classMap.put(bndq.class, akot.class);
        classMap.put(bmtx.class, aklq.class);
        classMap.put(bmxr.class, akmx.class);
        classMap.put(bnac.class, akoi.class);
        classMap.put(bmts.class, akqq.class);
        classMap.put(bnai.class, aksh.class);
        classMap.put(bnbq.class, akol.class);
        classMap.put(bmti.class, akkx.class);
        classMap.put(bmyf.class, akmf.class);
        classMap.put(bmzw.class, akmf.class);
        classMap.put(bmua.class, akmf.class);
        classMap.put(bnfc.class, akmf.class);
        classMap.put(bnbp.class, akok.class);
        classMap.put(bnff.class, akoy.class);
        classMap.put(bmtq.class, aklp.class);
        classMap.put(bozb.class, akox.class);
        classMap.put(bovz.class, akos.class);
        classMap.put(bole.class, akma.class);
        classMap.put(borr.class, akoh.class);
        classMap.put(bnit.class, akla.class);
        classMap.put(bnir.class, akkz.class);
        classMap.put(bnlf.class, aknz.class);
        classMap.put(bnla.class, aknu.class);
        classMap.put(boqu.class, akny.class);
        classMap.put(boqs.class, aknw.class);
        classMap.put(boqg.class, akni.class);
        classMap.put(boiy.class, akle.class);
        classMap.put(boiw.class, aklc.class);
        classMap.put(boja.class, aklg.class);
        classMap.put(bokx.class, aklr.class);
        classMap.put(booi.class, akml.class);
        classMap.put(bnjs.class, akme.class);
        // HashMap defines no iteration order, so the second block is printed neither
        // alphabetically nor in the order of these puts, and it may come out differently on
        // another Java runtime. A repeated key string would replace the earlier class.
        Map<String, Class<?>> modelPropertyClassMap = new HashMap<String, Class<?>>();
        // Keys are written into the generated source between quotes without escaping, so they must
        // stay free of quotes and backslashes; the current ones are letters and digits only.
        modelPropertyClassMap.put("ValueSpecification", akul.class);
        modelPropertyClassMap.put("Stereotype", akst.class);
        modelPropertyClassMap.put("TaggedValueContainer", aksw.class);
        modelPropertyClassMap.put("TaggedValue", aksz.class);
        modelPropertyClassMap.put("TaggedValueDefinitionContainer", aksx.class);
        modelPropertyClassMap.put("TaggedValueDefinition", aksy.class);
        modelPropertyClassMap.put("Comment", akqw.class);
        modelPropertyClassMap.put("UseCase", akuk.class);
        modelPropertyClassMap.put("Actor", akpk.class);
        modelPropertyClassMap.put("Generalization", akrq.class);
        modelPropertyClassMap.put("Subsystem", aksu.class);
        modelPropertyClassMap.put("Collaboration", akqt.class);
        modelPropertyClassMap.put("Class", akqs.class);
        modelPropertyClassMap.put("Attribute", akpp.class);
        modelPropertyClassMap.put("Operation", aksg.class);
        modelPropertyClassMap.put("TemplateParameter", akta.class);
        modelPropertyClassMap.put("TypeInfo", aktb.class);
        modelPropertyClassMap.put("JavaClassCodeDetail", akrw.class);
        modelPropertyClassMap.put("AssociationEnd", akpn.class);
        modelPropertyClassMap.put("Association", akpo.class);
        modelPropertyClassMap.put("NARY", aksa.class);
        modelPropertyClassMap.put("Realization", aksn.class);
        modelPropertyClassMap.put("InteractionLifeLine", akru.class);
        modelPropertyClassMap.put("Message", akrx.class);
        modelPropertyClassMap.put("CombinedFragment", akqv.class);
        modelPropertyClassMap.put("InteractionOccurrence", akrv.class);
        modelPropertyClassMap.put("InteractionActor", akrs.class);
        modelPropertyClassMap.put("Concurrent", akqy.class);
        modelPropertyClassMap.put("InteractionLifeLineLinkEnd", akrt.class);
        modelPropertyClassMap.put("State2", aksr.class);
        modelPropertyClassMap.put("SubmachineState2", aksv.class);
        modelPropertyClassMap.put("FinalState2", akro.class);
        modelPropertyClassMap.put("Activity", akph.class);
        modelPropertyClassMap.put("ControlFlow", akqz.class);
        modelPropertyClassMap.put("ActivityObjectFlow", akpi.class);
        modelPropertyClassMap.put("ExpansionRegion", akrn.class);
        modelPropertyClassMap.put("ExpansionNode", akrm.class);
        modelPropertyClassMap.put("GeneralDurationConstraint", akrp.class);
        modelPropertyClassMap.put("ActivityParameterNode", akpj.class);
        modelPropertyClassMap.put("ActivityAction", akpg.class);
        modelPropertyClassMap.put("AcceptEventAction", akpe.class);
        modelPropertyClassMap.put("SendSignalAction", aksq.class);
        modelPropertyClassMap.put("ObjectNode", aksf.class);
        // InputPin, OutputPin and ValuePin all map to aksi, giving three generated calls with the
        // same second argument.
        modelPropertyClassMap.put("InputPin", aksi.class);
        modelPropertyClassMap.put("OutputPin", aksi.class);
        modelPropertyClassMap.put("ValuePin", aksi.class);
        modelPropertyClassMap.put("Component", akqx.class);
        modelPropertyClassMap.put("Port", aksj.class);
        modelPropertyClassMap.put("CollaborationOccurrence", akqu.class);
        modelPropertyClassMap.put("InstanceSpecification", akrr.class);
        modelPropertyClassMap.put("ORMClassDetail", aksc.class);
        modelPropertyClassMap.put("ORMAttributeDetail", aksb.class);
        modelPropertyClassMap.put("ORMOperationDetail", akse.class);
        modelPropertyClassMap.put("ORMNamedQuery", aksd.class);
        modelPropertyClassMap.put("DBTable", akrd.class);
        modelPropertyClassMap.put("DBView", akrg.class);
        modelPropertyClassMap.put("DBColumn", akra.class);
        modelPropertyClassMap.put("DBForeignKey", akrb.class);
        modelPropertyClassMap.put("ProcedureContainer", aksk.class);
        modelPropertyClassMap.put("Procedure", aksl.class);
        modelPropertyClassMap.put("ProcedureResultSet", aksm.class);
        modelPropertyClassMap.put("DBTriggerContainer", akre.class);
        modelPropertyClassMap.put("DBTrigger", akrf.class);
        modelPropertyClassMap.put("DBSequence", akrc.class);
        modelPropertyClassMap.put("ActionTypeCall", akpf.class);
        modelPropertyClassMap.put("EJBClassCodeDetail", akrk.class);
        modelPropertyClassMap.put("DeploymentSpecification", akrj.class);
        modelPropertyClassMap.put("Artifact", akpm.class);
        modelPropertyClassMap.put("CandidateItem", akrl.class);
        modelPropertyClassMap.put("BPTask", akqp.class);
        modelPropertyClassMap.put("BPSubProcess", akqo.class);
        modelPropertyClassMap.put("BPGateway", akpy.class);
        modelPropertyClassMap.put("BPStartEvent", akqn.class);
        modelPropertyClassMap.put("BPEndEvent", akpw.class);
        modelPropertyClassMap.put("BPIntermediateEvent", akqd.class);
        modelPropertyClassMap.put("BPDataObject", akpu.class);
        modelPropertyClassMap.put("BPDataInput", akpt.class);
        modelPropertyClassMap.put("BPDataOutput", akpv.class);
        modelPropertyClassMap.put("BPTextAnnotation", akpz.class);
        modelPropertyClassMap.put("BPPool", akqh.class);
        modelPropertyClassMap.put("BPLane", akqe.class);
        modelPropertyClassMap.put("BPGroup", akqa.class);
        modelPropertyClassMap.put("BPActivityResource", akpr.class);
        modelPropertyClassMap.put("BPPerformer", akqg.class);
        modelPropertyClassMap.put("BPHumanPerformer", akqb.class);
        modelPropertyClassMap.put("BPPotentialOwner", akqi.class);
        modelPropertyClassMap.put("BPSequenceFlow", akqm.class);
        modelPropertyClassMap.put("BPMessageFlow", akqf.class);
        modelPropertyClassMap.put("BPAssociation", akps.class);
        modelPropertyClassMap.put("BPReferenceTask", akll.class);
        modelPropertyClassMap.put("BPManualTask", aklj.class);
        modelPropertyClassMap.put("BPScriptTask", akql.class);
        modelPropertyClassMap.put("BPUserTask", aklo.class);
        modelPropertyClassMap.put("BPSendTask", aklm.class);
        modelPropertyClassMap.put("BPReceiveTask", aklk.class);
        modelPropertyClassMap.put("BPServiceTask", akln.class);
        modelPropertyClassMap.put("BPAssignment", aklb.class);
        modelPropertyClassMap.put("BPEmbeddedSubProcess", akli.class);
        modelPropertyClassMap.put("BPIndependentSubProcess", akqc.class);
        modelPropertyClassMap.put("BPReferenceSubProcess", akqk.class);
        modelPropertyClassMap.put("Requirement", aksp.class);
        modelPropertyClassMap.put("RequirementModel", akso.class);
        modelPropertyClassMap.put("DFDataFlow", akrh.class);
        modelPropertyClassMap.put("UIButton", aktc.class);
        modelPropertyClassMap.put("UICheckBox", aktd.class);
        modelPropertyClassMap.put("UIComboBox", akte.class);
        modelPropertyClassMap.put("UIFrame", aktf.class);
        modelPropertyClassMap.put("UILabel", aktg.class);
        modelPropertyClassMap.put("UIList", akth.class);
        modelPropertyClassMap.put("UIMenubar", akti.class);
        modelPropertyClassMap.put("UIPanel", aktj.class);
        modelPropertyClassMap.put("UIPasswordField", aktk.class);
        modelPropertyClassMap.put("UIProgressBar", aktl.class);
        modelPropertyClassMap.put("UIRadioButton", aktm.class);
        modelPropertyClassMap.put("UIScrollBar", aktn.class);
        modelPropertyClassMap.put("UISeparator", akto.class);
        modelPropertyClassMap.put("UISlider", aktp.class);
        modelPropertyClassMap.put("UISpinner", aktq.class);
        modelPropertyClassMap.put("UITabbedHeader", aktr.class);
        modelPropertyClassMap.put("UITable", akts.class);
        modelPropertyClassMap.put("UITextArea", aktt.class);
        modelPropertyClassMap.put("UITextField", aktu.class);
        modelPropertyClassMap.put("UIToggleButton", aktv.class);
        modelPropertyClassMap.put("UITree", aktw.class);
        modelPropertyClassMap.put("UIWebButtonInput", aktx.class);
        modelPropertyClassMap.put("UIWebCheckBoxInput", akty.class);
        modelPropertyClassMap.put("UIWebComboBox", aktz.class);
        modelPropertyClassMap.put("UIWebFileInput", akua.class);
        modelPropertyClassMap.put("UIWebLabel", akub.class);
        modelPropertyClassMap.put("UIWebList", akuc.class);
        modelPropertyClassMap.put("UIWebPanel", akud.class);
        modelPropertyClassMap.put("UIWebPasswordInput", akue.class);
        modelPropertyClassMap.put("UIWebRadioInput", akuf.class);
        modelPropertyClassMap.put("UIWebResetInput", akug.class);
        modelPropertyClassMap.put("UIWebSubmitInput", akuh.class);
        modelPropertyClassMap.put("UIWebTextArea", akui.class);
        modelPropertyClassMap.put("UIWebTextInput", akuj.class);
        modelPropertyClassMap.put("ArchiMateAccess", akpl.class);
        modelPropertyClassMap.put("BMMObjective", akpq.class);
        // The printed signature fixes the parameter names aCategoryClasses and
        // aModelPropertyLists, which are hard-coded again into the call strings printed below, so
        // the two must be changed together.
        out.println("  public static void initCategoryFactory(ClassNameRegistry aCategoryClasses, ClassNameRegistry aModelPropertyLists) {");
        for (Iterator iter1 = classMap.entrySet().iterator(); iter1.hasNext();) {
            // Both key and value of each raw entry are cast back to Class, which holds because
            // only class literals are put into classMap.
            Map.Entry entry = (Map.Entry) iter1.next();
            Class modelElementClass = (Class) entry.getKey();
            Class categoryClass = (Class) entry.getValue();
            // Each entry becomes one statement indented four spaces: an entry bmth to akkw prints
            // aCategoryClasses.putClassName with the getName results of bmth and akkw as two
            // package-qualified string literals. getName gives the binary name, so a nested class
            // would appear with a $ separator.
            out.println("    aCategoryClasses.putClassName" + "(\"" + modelElementClass.getName() + "\", \"" + categoryClass.getName() + "\");");
        }
        out.println();
        for (Iterator iter = modelPropertyClassMap.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            // Unlike the first loop, the key is printed as the plain string from the map and only
            // the value goes through getName, so these calls pair a bare name with a qualified
            // class name.
            String modelElementClass = (String) entry.getKey();
            Class categoryClass = (Class) entry.getValue();
            out.println("    aModelPropertyLists.putClassName" + "(\"" + modelElementClass + "\", \"" + categoryClass.getName() + "\");");
        }
        // Closes the generated method only; the class brace is left to writerFooter.
        out.println("  }");
    }

    private void writeHeader(PrintWriter out) {
        out.println("// THIS IS GENERATED FILE, DO NOT MODIFY");
        // Line breaks inside this literal are \r\n, while println ends it with the platform line
        // separator, so the header's line endings agree only where that separator is \r\n. The
        // class opened here stays open until writerFooter runs.
        out.println("package v;\r\n\r\npublic class mca {\r\n");
    }

    /**
     * Must be the last write: it closes the class body opened in writeHeader.
     */
    private void writerFooter(PrintWriter out) {
        out.println("}");
    }
}
