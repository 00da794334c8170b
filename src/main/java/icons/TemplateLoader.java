/*
 * Builds a tree of conditions from an XML template file and maps file paths to and from the
 * %resource_dir% token. loadTemplate copies the header into a TemplateInfo, then processNode walks
 * the template body recursively: each element name is looked up in nodeHandlers, a fresh reader
 * builds the condition, and that condition becomes the parent for the element's own children.
 * Include elements splice in a subtemplate from the resource directory or from bundled resources.
 * An include repeated on the same condition queues an IncludeNumberer, and loadTemplate runs the
 * queue only after the walk ends. The resource directory path is resolved once and cached in a
 * static field.
 */
package icons;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TemplateLoader {
   /**
    * Maps element name to reader class; processNode creates a new instance with newInstance for
    * every matching element, so each class needs an accessible no-argument constructor and must
    * extend ConditionReader, or the cast fails.
    */
   private static final Map nodeHandlers;
   /**
    * Canonical resource directory path; null until the first getResourceDirectory call fills it.
    */
   private static String resourceDirPath;

   static {
      nodeHandlers = new HashMap();
      nodeHandlers.put("StaticText", StaticTextFactory.class);
      nodeHandlers.put("PageBreak", ModelSourceFactory.class);
      nodeHandlers.put("ParagraphBreak", OutputSourceFactory.class);
      nodeHandlers.put("TableBlock", TableBlockFactory.class);
      nodeHandlers.put("TableRow", TableRowFactory.class);
      nodeHandlers.put("TableCell", TableCellFactory.class);
      nodeHandlers.put("FreeStylePage", EmptyBlockDigester.class);
      nodeHandlers.put("FreeStyleHtmlText", ResizableBoxDigester.class);
      nodeHandlers.put("FreeStyleImage", ImageFileDigester.class);
      nodeHandlers.put("TableOfContents", TableOfContentsFactory.class);
      nodeHandlers.put("UIModel", UIModelFactory.class);
      nodeHandlers.put("MetaModelElement", ElementPropertyReferenceFactory.class);
      nodeHandlers.put("ParentModel", AncestorByTypeFactory.class);
      nodeHandlers.put("ParentShape", ViewAncestorFactory.class);
      nodeHandlers.put("DiagramProperty", DiagramPropertyFactory.class);
      nodeHandlers.put("DiagramElementProperty", DiagramElementPropertyFactory.class);
      nodeHandlers.put("OwnerDiagram", OwnerElementFactory.class);
      nodeHandlers.put("MatrixDiagram", MatrixTableFactory.class);
      nodeHandlers.put("ChartDiagram", ProcedureMatrixRendererFactory.class);
      nodeHandlers.put("GridDiagram", TableDigester.class);
      nodeHandlers.put("DecisionTableDiagram", DecisionTableDiagramFactory.class);
      nodeHandlers.put("EntityRecords", EntityRecordsFactory.class);
      nodeHandlers.put("UseCaseNotes", UseCaseNotesFactory.class);
      nodeHandlers.put("UseCaseNote", UseCaseNoteFactory.class);
      nodeHandlers.put("UseCaseNotePointIterationBlock", UseCaseNotePointIterationBlockFactory.class);
      nodeHandlers.put("HasUseCaseNotePoint", HasUseCaseNotePointFactory.class);
      nodeHandlers.put("UseCaseNotePointIndent", UseCaseNotePointIndentFactory.class);
      nodeHandlers.put("UserStoryConversation", UserStoryConversationFactory.class);
      nodeHandlers.put("UserStoryConversationPointIterationBlock", UserStoryConversationPointIterationBlockFactory.class);
      nodeHandlers.put("HasUserStoryConversationPoint", HasUserStoryConversationPointFactory.class);
      nodeHandlers.put("UserStoryConversationPointIndent", UserStoryConversationPointIndentFactory.class);
      nodeHandlers.put("FlowOfEvents", TableProcedureHandler.class);
      nodeHandlers.put("FlowOfEvent", FlowOfEventFactory.class);
      nodeHandlers.put("FlowOfEventIterationBlock", FlowOfEventIterationBlockFactory.class);
      nodeHandlers.put("HasFlowOfEvent", ExtensionFilterReader.class);
      nodeHandlers.put("FlowOfEventIndent", FlowOfEventIndentFactory.class);
      nodeHandlers.put("TestingProcedureContainerIterationBlock", TestingProcedureContainerIterationBlockFactory.class);
      nodeHandlers.put("BPProcedures", ProcedureTableRendererFactory.class);
      nodeHandlers.put("BPProcedureStepIterationBlock", ProcedureListRendererFactory.class);
      nodeHandlers.put("HasBPProcedureStep", ChildCountFilterDigester.class);
      nodeHandlers.put("BPProcedureStepIndent", IndentRendererFactory.class);
      nodeHandlers.put("TestPlans", TestPlansFactory.class);
      nodeHandlers.put("TestPlanStepIterationBlock", TestPlanStepIterationBlockFactory.class);
      nodeHandlers.put("TestPlanStepIndent", TestPlanStepIndentFactory.class);
      nodeHandlers.put("SubLevelInflows", SubLevelInflowsFactory.class);
      nodeHandlers.put("SubLevelOutflows", SubLevelOutflowsFactory.class);
      nodeHandlers.put("StringPropertyText", StringPropertyTextFactory.class);
      nodeHandlers.put("BooleanPropertyText", BooleanPropertyRendererFactory.class);
      nodeHandlers.put("IntPropertyText", IntPropertyTextFactory.class);
      nodeHandlers.put("DefaultConditionChecker", DefaultConditionCheckerFactory.class);
      nodeHandlers.put("ValueConditionChecker", ValueConditionCheckerFactory.class);
      nodeHandlers.put("DiagramBaseInitiationBlock", DiagramBaseInitiationBlockFactory.class);
      nodeHandlers.put("ElementBaseInitiationBlock", ElementBaseInitiationBlockFactory.class);
      nodeHandlers.put("DiagramElementBaseInitiationBlock", DiagramElementBaseInitiationBlockFactory.class);
      nodeHandlers.put("ProjectBaseInitiationBlock", ModelFallbackFactory.class);
      nodeHandlers.put("ElementImage", ElementImageFactory.class);
      nodeHandlers.put("FromEnd", ParentElementDigester.class);
      nodeHandlers.put("ToEnd", ToEndFactory.class);
      nodeHandlers.put("RelationshipEndEndRelationship", RelationshipEndEndRelationshipFactory.class);
      nodeHandlers.put("RelationshipEndOppositeEnd", RelationshipEndOppositeEndFactory.class);
      nodeHandlers.put("ForEach", PropertyHandlerFull.class);
      nodeHandlers.put("ForEachConditionChecker", PropertyHandlerBasic.class);
      nodeHandlers.put("ForEachSimpleRelationship", DirectedModelFilterDigester.class);
      nodeHandlers.put("ForEachSimpleRelationshipConditionChecker", PlainModelFilterDigester.class);
      nodeHandlers.put("ForEachEndRelationship", ModelTypeHandlerFull.class);
      nodeHandlers.put("ForEachEndRelationshipConditionChecker", ModelTypeHandlerBasic.class);
      nodeHandlers.put("ForEachRelationshipEnd", DirectedLinkDigester.class);
      nodeHandlers.put("ForEachRelationshipEndConditionChecker", PlainLinkDigester.class);
      nodeHandlers.put("ForEachSubDiagram", DirectedSubDiagramFilterDigester.class);
      nodeHandlers.put("ForEachSubDiagramConditionChecker", PlainSubDiagramFilterDigester.class);
      nodeHandlers.put("ForEachOwnerDiagram", DiagramTypeHandlerFull.class);
      nodeHandlers.put("ForEachOwnerDiagramConditionChecker", DiagramTypeHandlerBasic.class);
      nodeHandlers.put("ForEachDiagramElement", ForeachPropertyHandlerFull.class);
      nodeHandlers.put("ForEachDiagramElementConditionChecker", ForeachPropertyHandlerBasic.class);
      nodeHandlers.put("IterationBlock", ElementQueryFactoryWithDefaults.class);
      nodeHandlers.put("IterationBlockConditionChecker", ElementQueryFactory.class);
      nodeHandlers.put("HasChildElementChecker", ModelElementFilterReader.class);
      nodeHandlers.put("HasMetaModelPropertyChecker", ElementCriterionBinding.class);
      nodeHandlers.put("HasRelationshipChecker", HasRelationshipCheckerFactory.class);
      nodeHandlers.put("HasDiagramPropertyChecker", NamedValueFilterReader.class);
      nodeHandlers.put("HasDiagramElementPropertyChecker", HasDiagramElementPropertyCheckerFactory.class);
      nodeHandlers.put("HasSubDiagramChecker", HasSubDiagramCheckerFactory.class);
      nodeHandlers.put("HasOwnerDiagramsChecker", DiagramTypeCriterionBinding.class);
      nodeHandlers.put("HasParentModelChecker", ModelTypeCriterionBinding.class);
      nodeHandlers.put("HasParentShapeChecker", ShapeTypeCriterionBinding.class);
      nodeHandlers.put("ReportOptionChecker", ReportOptionCheckerFactory.class);
      nodeHandlers.put("ForEachDiagram", DiagramPropertyHandlerFull.class);
      nodeHandlers.put("ForEachDiagramConditionChecker", DiagramPropertyHandlerBasic.class);
      nodeHandlers.put("HasDiagramChecker", ElementPropertyFilterReader.class);
      nodeHandlers.put("RuleFamilyTable", RuleFamilyTableFactory.class);
      resourceDirPath = null;
   }

   public TemplateLoader() {
      super();
   }

   /**
    * Logs each handler key as a line of the form Key = "Key", and then DONE; args is not read.
    */
   public static void dumpNodeKeys(String[] args) {

      ErrorLogger.setEnabled(true);
      Map name2FieldName = new HashMap();
      Field[] fields = TemplateLoader.class.getFields();
      for(Field field : fields) {
         if(field.getName().startsWith("NODE_")) {
            try {
               name2FieldName.put((String)field.get(null), field.getName());
            }
            catch(IllegalArgumentException e) {
               ErrorLogger.log(e);
            }
            catch(IllegalAccessException e) {
               ErrorLogger.log(e);
            }
         }
      }

      // HashMap key order is unspecified, so the keys do not come out in the order the static
      // block inserted them.
      Set<String> keys = TemplateLoader.nodeHandlers.keySet();
      for(String str : keys) {
         ErrorLogger.log(str + " = \"" + str + "\", ");
      }
      
      ErrorLogger.log("DONE");
   }

   /**
    * Resolves the configured path once, expanding %resource_dir%, and caches it; later calls reuse
    * the cached string, so a config change after the first call is not seen.
    */
   public static File getResourceDirectory() {
      if(TemplateLoader.resourceDirPath == null) {
         TemplateLoader.resourceDirPath = TemplateLoader.resolveResourcePath(AppContext2.get().getConfig().getPath());
      }

      return new File(TemplateLoader.resourceDirPath);
   }
   /**
    * Replaces a leading %resource_dir% with the resource root and canonicalises the result; for
    * example, with root /opt/app/resources, "%resource_dir%/Subtemplate/a.xml" becomes
    * "/opt/app/resources/Subtemplate/a.xml". A value without the token is only canonicalised,
    * relative to the working directory, and a null value throws NullPointerException at
    * startsWith.
    */
   public static final String resolveResourcePath(String value) {
      String file = value;
      if(value.startsWith("%resource_dir%")) {
         file = TemplateLoader.findResourceRoot();
         // A bare token with nothing after it yields just the root.
         if(value.length() > "%resource_dir%".length()) {
            file = file + value.substring("%resource_dir%".length());
         }
      }

      try {
         // getCanonicalPath can throw IOException; the absolute path is the fallback, with any ..
         // segments left unresolved.
         file = new File(file).getCanonicalPath();
      }
      catch(Exception e) {
         file = new File(file).getAbsolutePath();
      }

      return file;
   }

   /**
    * Inverse of resolveResourcePath: if the canonical form of path starts with the resource root,
    * that prefix is swapped for the token, so /opt/app/resources/x.xml gives
    * "%resource_dir%/x.xml" and the root itself gives the bare token.
    */
   public static final String toResourceRelativePath(String path) {
      File file = new File(path);
      String canonicalPath;

      try {
         canonicalPath = file.getCanonicalPath();
      }
      catch(Exception e) {
         canonicalPath = file.getAbsolutePath();
      }

      String root = TemplateLoader.findResourceRoot();
      // A path outside the root is returned exactly as passed, not canonicalised.
      String relativePath = path;
      if(canonicalPath.startsWith(root)) {
         relativePath = "%resource_dir%";
         if(canonicalPath.length() > root.length()) {
            relativePath += canonicalPath.substring(root.length());
         }
      }

      return relativePath;
   }

   /**
    * When running from a source tree, prefers an sde directory under the working directory and
    * falls back to sde under the base directory without checking that it exists; otherwise uses
    * ../resources beside the base directory, so base /opt/app/bin gives /opt/app/resources once
    * canonicalised.
    */
   private static final String findResourceRoot() {
      AppContext appContext = AppContext.getInstance();
      File resourceRoot;
      if(appContext.isSourceTree()) {
         resourceRoot = new File("sde");
         if(!resourceRoot.exists()) {
            resourceRoot = new File(AppLocation.getBaseDir(), "sde");
         }
      }
      else {
         resourceRoot = new File(AppLocation.getBaseDir(), "../resources");
      }

      try {
         return resourceRoot.getCanonicalPath();
      }
      catch(Exception e) {
         return resourceRoot.getAbsolutePath();
      }
   }

   /**
    * Returns null for a null or missing file; otherwise reads the header attributes into a
    * TemplateInfo and builds its condition tree from the root's child at index 1.
    */
   public TemplateInfo loadTemplate(File templateFile) {
      if(templateFile != null && templateFile.exists()) {
         XmlElement root = new XmlDocument()
         .load(templateFile)
         .getRoot();

         TemplateInfo result = new TemplateInfo();
         XmlElement header = root.getChild("TemplateInformationHeader", 0);
         String id = header.getAttribute("id");
         String name = header.getAttribute("name");
         String description;
         // A header without an id falls back to its name as the id.
         if(id == null) {
            id = name;
         }

         description = header.getString("description", "");
         boolean def = header.getBoolean("default", false);
         // The type string picks the code stored by setType: text (also the default when the
         // attribute is absent) gives 116, image 105, table 97, and any other string 117.
         String tempType = header.getString("type", "text");
         int typeIndex = 116;
         if(tempType.equals("text")) {
            typeIndex = 116;
         }
         else if(tempType.equals("image")) {
            typeIndex = 105;
         }
         else if(tempType.equals("table")) {
            typeIndex = 97;
         }
         else {
            typeIndex = 117;
         }

         result.setId(id);
         result.setName(name);
         result.setDescription(description);
         result.setDefault(def);
         result.setType((char)typeIndex);
         ArrayList includes = new ArrayList();
         // The TemplateInfo serves as both the top-level parent condition and the root passed to
         // every reader.
         this.processNode(root.getChild(1), result, result, null, includes);
         // Numberers run only after the whole tree is built, so every named child they look up
         // already exists; they run from the last queued to the first.
         for(int i = includes.size() - 1; i >= 0; --i) {
            IncludeNumberer numberer = (IncludeNumberer)includes.get(i);
            numberer.applyNumbering();
         }

         return result;
      }
      else {
         return null;
      }
   }

   /**
    * Builds one element into the tree under condition; includeName is non-null only for the
    * top-level elements of a subtemplate, which are then also registered under that template's
    * name.
    */
   private void processNode(XmlElement template, Condition2 condition, TemplateInfo root, String includeName, Collection includes) {
      String name = template.getName();
      if("Include".equals(name)) {
         String tempName = template.getString("template", "");
         // A repeat include of the same template on this condition is not parsed again; it only
         // reserves the condition's next index and queues numbering for later.
         if(condition.isIncluded(tempName)) {
            includes.add(new IncludeNumberer(condition, condition.nextIndex(), tempName));
            return;
         }
         
         // The template is marked before loading, so a missing subtemplate still counts as
         // included and later repeats queue numberers instead of retrying; an Include of the same
         // template at a subtemplate's top level also stops here instead of recursing.
         condition.markIncluded(tempName);
         InputStream input = null;
         try {
            try {
               // A file under the resource directory's Subtemplate folder takes precedence; any
               // exception from resolving or opening it is logged and the bundled resource is
               // tried instead.
               File subtemplateFile = new File(TemplateLoader.getResourceDirectory(), "Subtemplate/" + tempName);
               if(subtemplateFile.exists()) {
                  input = new FileInputStream(subtemplateFile);
               }
            }
            catch(Exception e) {
               ErrorLogger.log(e);
            }

            if(input == null) {
               input = ResourceLoader.getInstance().openResource("elementTemplateInfo/Subtemplate/" + tempName);
            }

            // With neither source found, the include adds nothing; the finally block has no stream
            // to close.
            if(input == null) {
               ErrorLogger.warn("Subtemplate not found: Subtemplate/" + tempName);
               return;
            }

            XmlDocument subDocument = new XmlDocument();
            XmlElement subroot = subDocument.load(input).getRoot();
            // The subtemplate's top-level elements attach directly to the including condition,
            // each registered under tempName.
            this.processChildren(subroot, condition, root, tempName, includes);
            subDocument.close();
         }
         finally {
            if(input != null) {
               try {
                  input.close();
               }
               catch(IOException e) {
                  ErrorLogger.log(e);
               }
            }
         }
      }
      else {
         // An unknown element name is warned about and skipped together with all its descendants.
         Class factoryClass = (Class)TemplateLoader.nodeHandlers.get(name);
         if(factoryClass == null) {
            ErrorLogger.warn("RDOO not handle node : " + name);
         }
         else {
            try {
               // A new reader per element, so readers keep no state between nodes.
               ConditionReader reader = (ConditionReader)factoryClass.newInstance();
               Condition2 child = reader.read(template, root);
               // A null result from read drops the element and its whole subtree without a
               // warning.
               if(child != null) {
                  condition.addChild(child);
                  if(includeName != null) {
                     condition.addNamed(includeName, child);
                  }

                  // The new child becomes the parent for this element's children; includeName is
                  // not passed down, so only top-level subtemplate elements get named.
                  this.processChildren(template, child, root, null, includes);
               }
            }
            catch(Exception e) {
               // Creation or attach failures are logged with the element name and reader class and
               // skip that element's subtree, while its siblings still load.
               ErrorLogger.log(">> Node: " + name + ", " + factoryClass);
               ErrorLogger.log(e);
            }
         }
      }
   }

   /**
    * A null iterator is treated as an element with no children.
    */
   private void processChildren(XmlElement xml, Condition2 condition, TemplateInfo root, String includeName, Collection includes) {
      Iterator iter = xml.childIterator();
      if(iter != null) {
         while(iter.hasNext()) {
            XmlElement child = (XmlElement)iter.next();
            this.processNode(child, condition, root, includeName, includes);
         }
      }
   }

   /**
    * Writes id and name onto the root of a CombinedTemplate, or onto the TemplateInformationHeader
    * child otherwise, then saves to destination; it returns true whenever it finishes without
    * throwing.
    */
   public boolean updateTemplateHeader(File source, File destination, String id, String name) {
      XmlDocument doc = new XmlDocument();
      XmlElement root = doc.open(source, true).getRoot();
      if("CombinedTemplate".equals(root.getName())) {
         root.setAttribute("id", id);
         root.setAttribute("name", name);
      }
      else {
         XmlElement template = root.getChild("TemplateInformationHeader", 0);
         template.setAttribute("id", id);
         template.setAttribute("name", name);
      }

      doc.save(destination, true);
      doc.close();
      return true;
   }
}
