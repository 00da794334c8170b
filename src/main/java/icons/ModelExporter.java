/*
 * Runs diagram and model exports to a file. createWriter picks a table writer from the option
 * level. exportDiagrams turns each selected diagram into an entry through its registered handler.
 * exportModels adds related elements to the selection, sorts them, and builds a node tree under a
 * root. Each export then writes data, labels and settings into one report context, finishes it and
 * closes it. The export methods return null on success and a localized message otherwise;
 * findExportableDiagrams returns templates sorted by name.
 */
package icons;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Exports diagrams and models.
 */
public class ModelExporter {

  /**
   * findExportableDiagrams considers only diagrams whose type name appears in this list.
   */
  public static final String[] DIAGRAM_TYPES = {
    "ERDiagram", "ORMDiagram", "RequirementDiagram", "ClassDiagram", "StateDiagram",
    "PackageDiagram", "ComponentDiagram", "DeploymentDiagram", "BusinessProcessDiagram",
    "UseCaseDiagram", "CommunicationDiagram", "ActivityDiagram", "CompositeStructureDiagram",
    "InteractionOverviewDiagram", "EJBDiagram", "OrganizationChart", "MindMapDiagram",
    "DataFlowDiagram", "ProcessMapDiagram", "EPCDiagram", "FreehandDiagram", "CRCCardDiagram",
    "ObjectDiagram", "GridDiagram", "ArchiMateDiagram", "FactDiagram", "BusinessMotivationModelDiagram",
    "InteractionDiagram", "DecisionModelDiagram", "SoaMLServiceInterfaceDiagram",
    "SoaMLServiceParticipantDiagram", "SoaMLServiceContractDiagram", "SoaMLServicesArchitectureDiagram",
    "SoaMLServiceCategorizationDiagram"
  };

  public static final String[] PACKAGE_TYPES = { // 2
    "Package", "Subsystem"
  };

  public static final String[] ELEMENT_TYPES = { // 18
    "DBColumn", "DBIndex", "Procedure", "ProcedureParameter", "DBTrigger", "Attribute", "Operation",
    "Parameter", "TemplateParameter", "TypeInfo", "CRCResponsibility", "CRCAttribute", "BPLane",
    "Region", "Slot", "ValueSpecification", "CompositeValueSpecification",
    "UserStory"
  };

  /**
   * Values of the options' level that createWriter maps to a writer; any other level yields no
   * writer.
   */
  public static final int KIND_PER_DIAGRAM = 0;
  public static final int KIND_ALL_MODELS = 1;
  public static final int KIND_TREE = 2;
  public static final int KIND_NESTED = 3;

  /**
   * Exports the specified diagrams with the specified options, returns null if
   * no error occurred, error message otherwise.
   *
   *@param selections diagram elements to export
   *@param output target file
   *@param options options
   *@param profile settings
   *@return null if no error occurs, error message otherwise
   */
  public String exportDiagrams(final DiagramElement3[] selections, final File output,
      final ExportOptions options, final ExportSettings profile) {
    // An unsupported level is reported before the selection is checked, so a bad level gives
    // "Invalid Option" even for an empty selection.
    ExportWriter generator = createWriter(options);
    if(generator == null){
      return Messages.getInstance().get("Invalid Option");
    }else if(selections != null && selections.length > 0){
      int entryCount = selections.length;
      List entries = new ArrayList();
      for(int i = 0; i < entryCount; i++){
        DiagramElement3 elm = selections[i];
        ShapeExporter handler = ExporterRegistry2.getHandler(elm);
        // Diagrams with no handler, or whose sheet comes back null, are skipped; if none remain,
        // the export fails.
        if(handler != null){
          DiagramEntry entry = handler.buildSheet(elm, options, //
              elm.getDiagramProject().getRepository());
          if(entry != null){
            entries.add(entry);
          }
        }
      }
      if(!entries.isEmpty()){
        // Column names are stored in the options before writing, because the same options object
        // is passed to the writer, the label provider and the settings.
        options.setColumnNames(collectDiagramTypes(selections));
        try{
          // getParentFile is null for a bare file name; otherwise any missing directories are
          // created first.
          File parentDir = output.getParentFile();
          if(parentDir != null){
            parentDir.mkdirs();
          }
          ReportContext2 ctx = ReportFactory.createContext(output);
          generator.writeDiagrams(ctx, (DiagramEntry[])entries.toArray( //
              new DiagramEntry[entries.size()]), options);
          // The label provider and the settings write into the same context after the data, and
          // finish comes before close; an exception at any of these steps is logged and reported
          // as a failed export.
          options.getLabelProvider().apply(ctx, options, selections, profile);
          options.getSettings().write(ctx, options);
          ctx.finish();
          ctx.close();
          return null;
        }catch(Exception ex){
          ErrorLogger.log(ex);
        }
      }
      return Messages.getInstance().get("Export fail.");
    }else{
      return Messages.getInstance().get("No diagram selected.");
    }
  }

  /**
   * Returns null for a null array or when no names were gathered, never an empty array.
   */
  private String[] collectDiagramTypes(final DiagramElement3[] diagrams){
    if(diagrams == null){
      return null;
    }
    List ret = new ArrayList();
    Collection types = new HashSet();
    for(int i = 0, iz = diagrams.length; i < iz; i++){
      DiagramElement3 diag = diagrams[i];
      ComponentState[] comps = diag.getComponents();
      for (int j = 0, jz = comps.length; j < jz; j++) {
        ComponentState comp = comps[j];
        ModelElement2 me = comp.getModelElement();
        if(me == null){
          continue;
        }
        String type = me.getModelType();
        // Each model type is judged only once, at its first component that has a model; e.g. if
        // type T first appears with zero child components and later with three, T gets no column
        // names.
        if(!types.contains(type)){
          types.add(type);
          if(comp.getComponentCount() > 0){
            ret.add(ColumnNames.forType(type));
          }
        }
      }
    }
    if(!ret.isEmpty()){
      return (String[])ret.toArray(new String[ret.size()]);
    }else{
      return null;
    }
  }

  public TemplateEntry[] findExportableDiagrams(final Object[] selection){
    if(selection == null){
      return null;
    }
    // Only DiagramElement3 items with a listed diagram type reach a handler, which adds their
    // templates to the registry.
    List diagTypes = Arrays.asList(DIAGRAM_TYPES);
    List packType = Arrays.asList(PACKAGE_TYPES);
    TemplateRegistry registry = new TemplateRegistry();
    for(int i = 0, iz = selection.length; i < iz; i++){
      Object obj = selection[i];
      if(obj instanceof DiagramElement3){
        DiagramElement3 elm = (DiagramElement3)obj;
        if(diagTypes.contains(elm.getDiagramType())){
          ExporterRegistry2.getHandler(elm).exportShapes(elm, registry);
        }
      }
    }
    if(!registry.isEmpty()){
      TemplateEntry[] entries = registry.toArray();
      // Results are sorted by template name; a selection with nothing exportable, or a null
      // selection, yields null.
      Arrays.sort(entries, new DiagramNameComparator(this));
      return entries;
    }
    return null;
  }

  /**
   * Exports the specified models with the specified options, returns null if
   * no error occurred, error message otherwise.
   *
   *@param selections models to export
   *@param output target file
   *@param options options
   *@param profile settings
   *@return null if no error occurs, error message otherwise
   */
  public String exportModels(final ModelElement2[] selections, final File output,
      final ExportOptions options, final ExportSettings profile){
    ExportWriter generator = createWriter(options);
    if(generator == null){
      return Messages.getInstance().get("Invalid Option");
    }else if(selections != null && selections.length > 0){
      // Relationships between selected elements and the parameters of FigureKey elements are added
      // to the selection, and the address-length sort puts shorter addresses first.
      ModelElement2[] all = collectModelsWithRelations(selections);
      Arrays.sort(all, new ModelAddressComparator(this));
      ModelNode5 tree = new ModelNode5();
      Map index = new HashMap();
      for(int i = 0, iz = all.length; i < iz; i++){
        ModelElement2 me = all[i];
        PropertyProvider pp = PropertyBuilderFactory.getInstance().create(me.getModelType());
        if(pp != null){
          ModelNode5 parent = null;
          // With a nonzero repository flag the parent's node is looked up by the parent's id among
          // nodes built earlier in this loop, so the element is dropped if its parent comes later
          // in the sorted order or was skipped for lacking a PropertyProvider. A zero flag
          // attaches the element directly to the root.
          if(me.getAddToRepository() != 0){
            ModelParent elmParent = me.getParent();
            if(elmParent != null){
              parent = (ModelNode5)index.get(elmParent.getId());
            }else{
              ErrorLogger.error("Ignore model not allow add to reposiroty and no parent, model address: "
                  +me.getAddress());
            }
          }else{
            parent = tree;
          }
          if(parent != null){
            ModelNode5 node = pp.transform(me, parent, options);
            index.put(me.getId(), node);
          }
        }
      }
      // Only the root's children, which are filled through transform, become the top-level
      // entries; if none were built, the export fails.
      ModelNode5[] entries = tree.getChildren();
      if(entries != null && entries.length > 0){
        try{
          File parentDir = output.getParentFile();
          if(parentDir != null){
            parentDir.mkdirs();
          }
          ReportContext2 ctx = ReportFactory.createContext(output);
          generator.writeModels(ctx, entries, options);
          // Model exports pass no diagrams to the label provider.
          options.getLabelProvider().apply(ctx, options, null, profile);
          options.getSettings().write(ctx, options);
          ctx.finish();
          ctx.close();
          return null;
        }catch(Exception ex){
          ErrorLogger.log(ex);
        }
      }
      return Messages.getInstance().get("Export fail.");
    }else{
      return Messages.getInstance().get("No model selected.");
    }
  }

  private ModelElement2[] collectModelsWithRelations(final ModelElement2[] selections){
    // The result starts as a copy of the selection, and the list view of the selection is used to
    // test whether the other end of a relationship was selected.
    List src = Arrays.asList(selections);
    ArrayList arl = new ArrayList(src);
    // add inter relationships
    for(int i = 0, iz = selections.length; i < iz; i++){
      ModelElement2 me = selections[i];
      if(me instanceof MetaModelElement){
        MetaModelElement ep = (MetaModelElement)me;
        addRelationships(ep.toFromRelationshipArray(), true, src, arl);
        addRelationships(ep.toToRelationshipArray(), false, src, arl);
        addRelationshipEnds(ep.toFromRelationshipEndArray(), true, src, arl);
        addRelationshipEnds(ep.toToRelationshipEndArray(), false, src, arl);
      }
      // add parameters
      if(me instanceof FigureKey){
        if(me.childrenCount("Parameter") > 0){
          arl.addAll(Arrays.asList(me.toChildrenArray("Parameter")));
        }
      }
    }
    return (ModelElement2[])arl.toArray(new ModelElement2[arl.size()]);
  }

  private void addRelationships(final Relationship[] ra, final boolean from,
      final List target, final ArrayList result){
    if(ra == null){
      return;
    }
    for(int i = 0; i < ra.length; i++){
      Relationship rel = ra[i];
      // A relationship already in the result is skipped, so one seen from both ends is added once.
      // With from true the to end is tested, otherwise the from end; e.g. with A and B selected, A
      // to B is added from A's array and skipped from B's.
      if(result.contains(rel)){
        continue;
      }
      ModelElement2 ep = (from)? rel.getToModelElement() : rel.getFromModelElement();
      if(target.contains(ep)){
        result.add(rel);
      }
    }
  }

  private void addRelationshipEnds(final RelationshipEnd[] ra, final boolean from,
      final List target, final ArrayList result){
    if(ra == null){
      return;
    }
    for(int i = 0; i < ra.length; i++){
      RelationshipEnd rel = ra[i];
      // Each end is resolved to its relationship and then tested the same way as in
      // addRelationships.
      Relationship vr = rel.getRelationship();
      if(result.contains(vr)){
        continue;
      }
      ModelElement2 ep = (from)? vr.getToModelElement() : vr.getFromModelElement();
      if(target.contains(ep)){
        result.add(vr);
      }
    }
  }

  private ExportWriter createWriter(final ExportOptions options){
    BaseTableWriter generator = null;
    // Any level outside the four constants leaves the writer null.
    switch(options.getLevel()){
    case KIND_PER_DIAGRAM:
      generator = new PerDiagramWriter();
      break;
    case KIND_ALL_MODELS:
      generator = new AllModelsWriter();
      break;
    case KIND_TREE:
      generator = new GroupedTableBuilder();
      break;
    case KIND_NESTED:
      generator = new ModelTableBuilder();
      break;
    default:
      break;
    }
    return generator;
  }

}
