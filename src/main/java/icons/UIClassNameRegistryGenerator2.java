/*
 * Writes the Java source file src/v/mui2.java, a class mui2 with six static methods that fill a
 * ClassNameRegistry. writeBody holds a fixed table of names and classes in six maps, one per kind,
 * and turns each map into one method that calls putClassName for each entry. genUIComponents2
 * writes the header, body and footer in that order, so the class opens, gets its methods and is
 * closed. main runs it with "src", a path relative to the working directory.
 */
package icons;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class UIClassNameRegistryGenerator2 {
  public static void main(String[] args) {
    try {
      // An IOException is only printed, so a failed run still ends normally.
      new UIClassNameRegistryGenerator2().genUIComponents2("src");
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  public void genUIComponents2(String dir) throws IOException {
    // The return value of mkdirs is not checked; if the directory cannot be made, the FileWriter
    // below throws.
    File f = new File(dir + "/v");
    if (!f.exists())
      f.mkdirs();
    f = new File(dir + "/v/mui2.java");
    // FileWriter replaces any earlier mui2.java and uses the platform default encoding.
    // PrintWriter does not throw on later write errors; it only records them.
    PrintWriter pw = new PrintWriter(new FileWriter(f));
    try {
      writeHeader(pw);
      writeBody(pw);
      writerFooter(pw);
    } finally {
      pw.close();
    }
  }

  private void writeBody(PrintWriter pw) {
    // registrations grouped by kind, each kind ordered by name
    class UIMap {
      /**
       * One field for each kind; each becomes one generated init method of the same kind.
       */
      Map _components = new TreeMap();
      Map _containers = new TreeMap();
      Map _popupItems = new TreeMap();
      Map _collectionComponents = new TreeMap();
      Map _panes = new TreeMap();
      Map _modelPopupMenuProcessor = new TreeMap();

      void registerComponent(String name, Class cls) {
        _components.put(name, cls);
      }

      void registerContainer(String name, Class cls) {
        _containers.put(name, cls);
      }

      void registerPopupItem(String name, Class cls) {
        _popupItems.put(name, cls);
      }

      void registerCollectionComponent(String name, Class cls) {
        _collectionComponents.put(name, cls);
      }

      void registerPane(String name, Class cls) {
        _panes.put(name, cls);
      }

      void registerModelPopupMenuProcessor(String name, Class cls) {
        _modelPopupMenuProcessor.put(name, cls);
      }
    }
    UIMap map = new UIMap();
    // "ModelPane" is the only pane, so initPanes gets a single line.
    map.registerPane("ModelPane", brcy.class);
    
    map.registerComponent("MetaModelElementParentViewer", buya.class);
    map.registerComponent("ParentDisplayEditor", bvca.class);
    map.registerComponent("MetaModelElementPropertyTreeEditor", buzn.class);
    map.registerComponent("GeneralTypePropertyTreeEditor", buuj.class);
    
    map.registerComponent("EditableCompositeMetaModelElementCollectionPropertyEditor", butp.class);
    map.registerComponent("CompositeMetaModelElementPropertyModelInlineSpecEditor", buqg.class);
    map.registerComponent("MetaModelElementChildrenMutableEditor", buwo.class);
    map.registerComponent("MultiTypedMetaModelElementCollectionPropertyEditor", bvah.class);
    map.registerComponent("StringPropertyWithCheckboxPropertyEditor", bvcw.class);
    // Containers are interleaved with components here, but each goes only into its own map and
    // method.
    map.registerContainer("MultiTypedMetaModelElementCollectionPropertyEditorPage", bvav.class);
    map.registerContainer("InstanceSpecificationClassifiersContainer", buvl.class);
    map.registerContainer("TabbedModelPage", bvdq.class);

    map.registerComponent("MetaModelElementCollectionPropertyEditor", buxb.class);
    map.registerComponent("ParentChildStyleMetaModelElementCollectionPropertyEditor", bvbn.class);
    map.registerComponent("BooleanPropertyEditor", bupg.class);
    map.registerComponent("BooleanPropertyReadOnlyEditor", bupj.class);
    map.registerComponent("IntSelectionPropertyEditor", buwb.class);
    map.registerComponent("EditableStringSelectionPropertyEditor", buty.class);
    map.registerComponent("CompositeMetaModelElementCollectionPropertyEditor", bupz.class);
    map.registerComponent("DirectApplyCompositeMetaModelElementPropertyEditor", buqm.class);
    map.registerComponent("CompositeMetaModelElementPropertyEditor", buqb.class);
    map.registerComponent("MetaModelElementCollectionPropertyReadOnlyEditor", buxv.class);
    map.registerComponent("EndRelationshipPropertyEditor", buuc.class);
    map.registerComponent("IntPropertyEditor", buvy.class);
    map.registerComponent("ReadOnlyStringPropertyEditor", bvce.class);
    map.registerComponent("SimpleRelationshipPropertyEditor", bvcp.class);
    // The only collection component, so initCollectionComponents gets a single line.
    map.registerCollectionComponent("MetaModelElementChildrenContainerEditor", buwd.class);
    map.registerComponent("MetaModelElementPropertyDefaultEditor", buyc.class);
    map.registerComponent("MetaModelElementPropertyDefaultRemoveEditor", buyo.class);
    map.registerComponent("MetaModelElementPropertyEditRemoveEditor", buzf.class);
    map.registerComponent("StringPropertyEditor", bvct.class);
    map.registerComponent("ColorPropertyEditor", bupm.class);
    map.registerComponent("ModelNamePropertyEditor", buzu.class);
    map.registerComponent("ModelUserIDPropertyEditor", buzy.class);
    map.registerComponent("PMSelectionPropertyEditor", bvob.class);
    map.registerComponent("PMAuthorPropertyEditor", bvnr.class);
    map.registerComponent("PMDateTimePropertyEditor", bvnx.class);
    map.registerComponent("PMConfigureLookupsEditor", bvnv.class);
    map.registerComponent("PMLastModifiedPropertyEditor", bvoa.class);
    map.registerComponent("ReadOnlyModelNamePropertyEditor", bvcc.class);
    map.registerComponent("ReadOnlySimpleRelationshipPropertyEditor", bvcd.class);
    map.registerComponent("ModelDocumentationEditor", buzt.class);
    map.registerComponent("ModelVoicesEditor", bvaa.class);
    map.registerComponent("MetaModelElementPropertyDisplayEditor", buzc.class);
    map.registerComponent("StringSelectionPropertyEditor", bvcz.class);
    map.registerComponent("MultilineStringPropertyEditor", bvbm.class);
    map.registerComponent("HTMLStringPropertyEditor", buuy.class);
    map.registerContainer("CompositeMetaModelElementPropertyPage", bqwj.class);
    map.registerComponent("BooleanStringPropertyEditor", bupl.class);

    map.registerContainer("ModelPage", brcf.class);
    
    map.registerContainer("ComponentGroup", bupo.class);
    map.registerContainer("TabGroupEditor", bvdp.class);

    // The only model popup menu processor, so initModelPopupMenuProcessor gets a single line.
    map.registerModelPopupMenuProcessor("ModelPopupMenuProcessor", bwui.class);
    map.registerPopupItem("BooleanPropertyMenuItem",//Boolean
        bwts.class);
    map.registerPopupItem("SeparatorMenuItem", bwux.class);
    map.registerPopupItem("StringSelectionPropertyMenuItem", bwuy.class);
    map.registerPopupItem("AggregationKindMenuItem", bwtp.class);
    map.registerPopupItem("EndRelationshipPropertyMenuItem", bwuf.class);
    map.registerPopupItem("EditableStringSelectionPropertyMenuItem", bwuc.class);
    map.registerPopupItem("IntSelectionPropertyMenuItem", bwug.class);
    // Registered after the popup items, but it still lands in initComponents at its sorted place.
    map.registerComponent("TextMetaModelElementPropertyEditor",
        bvdt.class);
    map.registerPopupItem("SubdiagramMenuItem", bwve.class);
    map.registerComponent("ReadOnlyCompositeMetaModelElementPropertyEditor",
        bvcb.class);

    // Each method is written as its signature, one putClassName line per entry, and a closing
    // brace; an empty map would still give an empty method. The classes have no import, so they
    // are in package icons: the entry "ColorPropertyEditor" with bupm becomes
    // aMap.putClassName("ColorPropertyEditor", "icons.bupm");.
    pw.println("  public static void initComponents(ClassNameRegistry aMap) {");
    for (Iterator it = map._components.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry)it.next();
      String key = (String)entry.getKey();
      Class value = (Class)entry.getValue();
      // The key is placed between quotes as it is, so keys must hold no quote or backslash
      // characters for the output to compile.
      pw.println("    aMap.putClassName(\"" + key + "\", \"" + value.getName() + "\");");
    }
    pw.println("  }");
    // Same pattern as above for the containers map.
    pw.println("  public static void initContainers(ClassNameRegistry aMap) {");
    for (Iterator it = map._containers.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry)it.next();
      String key = (String)entry.getKey();
      Class value = (Class)entry.getValue();
      pw.println("    aMap.putClassName(\"" + key + "\", \"" + value.getName() + "\");");
    }
    pw.println("  }");
    pw.println("  public static void initPopupItems(ClassNameRegistry aMap) {");
    for (Iterator it = map._popupItems.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry)it.next();
      String key = (String)entry.getKey();
      Class value = (Class)entry.getValue();
      pw.println("    aMap.putClassName(\"" + key + "\", \"" + value.getName() + "\");");
    }
    pw.println("  }");
    // Same pattern for collection components; the output holds only class names, so the generated
    // file needs none of these classes.
    pw.println("  public static void initCollectionComponents(ClassNameRegistry aMap) {");
    for (Iterator it = map._collectionComponents.entrySet().iterator(); it
        .hasNext();) {
      Map.Entry entry = (Map.Entry)it.next();
      String key = (String)entry.getKey();
      Class value = (Class)entry.getValue();
      pw.println("    aMap.putClassName(\"" + key + "\", \"" + value.getName() + "\");");
    }
    pw.println("  }");
    pw.println("  public static void initPanes(ClassNameRegistry aMap) {");
    for (Iterator it = map._panes.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry)it.next();
      String key = (String)entry.getKey();
      Class value = (Class)entry.getValue();
      pw.println("    aMap.putClassName(\"" + key + "\", \"" + value.getName() + "\");");
    }
    pw.println("  }");
    // Written last, so this method ends the class body before the footer.
    pw.println("  public static void initModelPopupMenuProcessor(ClassNameRegistry aMap) {");
    for (Iterator it = map._modelPopupMenuProcessor.entrySet().iterator(); it
        .hasNext();) {
      Map.Entry entry = (Map.Entry)it.next();
      String key = (String)entry.getKey();
      Class value = (Class)entry.getValue();
      pw.println("    aMap.putClassName(\"" + key + "\", \"" + value.getName() + "\");");
    }
    pw.println("  }");
  }

  /**
   * Opens the generated class with a do-not-modify comment and package v; the explicit \r\n breaks
   * sit beside the platform line separator that println adds.
   */
  private void writeHeader(PrintWriter pw) {
    pw.println("// THIS IS GENERATED FILE, DO NOT MODIFY");
    pw.println("package v;\r\n"
        + "\r\n"
        + "public class mui2 {\r\n");
  }

  /**
   * Closes the class that writeHeader opened.
   */
  private void writerFooter(PrintWriter pw) {
    pw.println("}");
  }
}
