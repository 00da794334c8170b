/*
 * Default diagram exporter and the base for the per-diagram exporters: it builds one spreadsheet
 * record per diagram and collects the element types that need templates. buildSheet starts from
 * createRecord's header record and hands each exportable, visible shape to a PropertyProvider
 * chosen by model type, which writes into that same sheet. exportShapes walks the shapes and drops
 * those the diagram does not support, unless they are package types or are listed by
 * getIncludedTypes. It then recurses through exportElement into children and selected child
 * properties, registering one template per model type with parent and child links and stereotypes.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ElementExporter implements ShapeExporter {

  public ElementExporter() {
  }

  public static String localize(
      String id,
      ExportContext context) {
    // Null ids return null at once, without reaching the context's settings.
    if (id == null) {
      return null;
    }
    PropertiesSettings settings = context.getSettings();
    return settings.localize(id);
  }

  @Override
  public DiagramEntry buildSheet(
          DiagramElement3 diagram,
          ExportContext context,
          ModelRepository repository) {
    // The record is created first so that each provider below appends its rows to it.
    DiagramEntry sheet = createRecord(diagram, context);

    Iterator shapes = diagram.getShapes();
    if (shapes != null) {
      while (shapes.hasNext()) {
        ComponentState shape = (ComponentState) shapes.next();
        // Filters in order: excluded types, then shapes without a model element, then elements the
        // context hides.
        if (!shouldExport(shape)) {
          continue;
        }

        ModelElement2 element = shape.getModelElement();
        if (element == null) {
          continue;
        }

        if (!context.isShownFor(element)) {
          continue;
        }

        String type = element.getModelType();
        // A provider is created for each shape from the element's model type; transformRoot writes
        // that shape into the shared sheet.
        PropertyProvider provider = PropertyBuilderFactory.getInstance().create(type);
        provider.transformRoot(shape, sheet, context);
      }
    }

    return sheet;
  }

  /**
   * Rejects shapes without a model element, Attribute and Activation elements, and types
   * ElementNamer reports as skipped; all other shapes are exported.
   */
  protected boolean shouldExport(ComponentState shape) {
    if (shape.getModelElement() != null) {
      String type = shape.getModelElement().getModelType();
      if ("Attribute".equals(type) || "Activation".equals(type)) {
        return false;
      }
      else if (ElementNamer.isSkippedType(type)) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * Builds the diagram's header record with five columns: ID, Name, Type, Description, Parent
   * Model. The ID and the parent model's ID go through localize, and the parent cell is null when
   * there is no parent model.
   */
  public DiagramEntry createRecord(
          DiagramElement3 diagram,
          ExportContext context) {
    String[] names = {
            "ID",
            "Name",
            "Type",
            "Description",
            "Parent Model"};
    String id = localize(diagram.getId(), context);
    String name = diagram.getName();
    String[] values = {
            id,
            name,
            diagram.getType(),
            DocumentationFormatter.format(diagram),
            diagram.getParentModel() == null ? null : localize(diagram.getParentModel().getId(), context)};
    // The flags cover the first three columns; of these, only Name is editable.
    boolean[] editables = {false, true, false};

    DiagramEntry entry = new DiagramEntry();
    entry.setName2(diagram.getName());
    entry.setColumnNames(names);
    entry.setValues(values);
    entry.setEditable(editables);
    entry.setId(id);
    entry.setCaption(name);
    return entry;
  }

  protected final Map getAttributeMap() {
    return null;
  }

  /**
   * Declared final, so subclasses shape this walk only through getIncludedTypes and shouldExport.
   */
  @Override
  public final void exportShapes(
          DiagramElement3 diagram,
          TemplateRegistry registry) {
    // Grid diagrams skip the shape walk: each declared type name becomes a template by name, and a
    // null name array adds nothing.
    if ("GridDiagram".equals(diagram.getType())) {
      String[] names = ((DiagramElement4) diagram).getTypeNames();
      if (names != null) {
        for (int i = 0, n = names.length; i < n; ++i) {
          String name = names[i];
          registry.add(new TemplateEntry(name));
        }
      }
    }
    else {
      // Package types are exported from any diagram, even one that does not support them.
      List packageTypes = Arrays.asList(ModelExporter.PACKAGE_TYPES);

      ComponentState[] shapes = diagram.getShapeArray();
      if (shapes != null) {
        List list = null;
        String[] types = getIncludedTypes();
        if (types != null) {
          list = Arrays.asList(types);
        }
        for (int i = 0; i < shapes.length; ++i) {
          ComponentState shape = shapes[i];
          String shapeType = shape.getShapeType();
          // An unsupported shape type is still exported if it is a package type or appears in
          // getIncludedTypes; otherwise it is logged and skipped. For example, if a component
          // diagram does not support "Usage", ComponentDiagramExporter's list still lets it
          // through.
          if (!diagram.supportsShape(shapeType)) {
            if (!packageTypes.contains(shapeType)) {
              if (list == null || !list.contains(shapeType)) {
                ErrorLogger.log(">>>> SHAPE TYPE NOT INCLUDED IN EXPORTING EXCEL: " + diagram.getType() + " > " + shapeType);
                continue;
              }
            }
          }

          // Shapes that are supported or listed still go through shouldExport, so Attribute and
          // Activation are dropped even when a subclass lists them.
          if (!shouldExport(shape)) {
            continue;
          }

          ModelElement2 element = shape.getModelElement();
          exportElement(element, registry, null);
        }
      }
    }

  }

  /**
   * Hook for subclasses; null means no shape types are allowed beyond those the diagram supports.
   */
  protected String[] getIncludedTypes() {
    return null;
  }

  /**
   * Registers the template for the element's model type, reusing one already in the registry, so
   * all elements of a type share one template. It then links that template to the parent template,
   * merges stereotypes and recurses into nested elements.
   */
  private void exportElement(
          ModelElement2 element,
          TemplateRegistry registry,
          TemplateEntry parentTemplate) {
    if (element == null) {
      return;
    }
    // Elements whose repository config is marked skipped add no template, and their children are
    // not visited.
    if (element.getModelRepository().getConfig().isSkipped()) {
        return;
    }
    String type = element.getModelType();
    TemplateEntry template = registry.findEntry(type);
    if (template == null) {
      template = new TemplateEntry(type);
      registry.add(template);
    }
    // Parent and child templates are linked in both directions by template name.
    if (parentTemplate != null) {
      template.setParentName(parentTemplate.getName());
      parentTemplate.addChildName(template.getName());
    }

    // Stereotypes from each element of the type are merged onto the shared template: existing ones
    // come first and duplicates are skipped using contains.
    boolean isStereotypesProcessed = false;
    ModelElementList col = element.getModelPropertyAsMetaModelElementCollection("stereotypes");
    if (col != null && !col.isMetaModelElementEmpty()) {
      ModelElement2[] elements = col.toMetaModelElementArray();
      if (elements != null) {
        isStereotypesProcessed = true;
        ArrayList stereotypes = null;
        Stereotype[] ss = template.getStereotypes();
        if (ss != null) {
          stereotypes = new ArrayList(Arrays.asList(ss));
        }
        else {
          stereotypes = new ArrayList();
        }
        for (int i = 0; i < elements.length; ++i) {
          ModelElement2 e = elements[i];
          if (!stereotypes.contains(e)) {
            stereotypes.add((Stereotype) e);
          }
        }
        template.setStereotypes(
            (Stereotype[]) stereotypes.toArray(
                new Stereotype[stereotypes.size()]));
      }
    }
    // Set whenever this element had no stereotypes to merge, whatever the shared template already
    // holds.
    if (!isStereotypesProcessed) {
      template.setNoStereotypes(true);
    }
    // Both structural children and the elements held in the named child properties recurse with
    // this template as their parent.
    ModelElement2[] children = element.toChildrenArray();
    if (children != null) {
      exportElements(children, registry, template);
    }

    // Each named property whose value is a ModelElementList is expanded; other values are ignored.
    String[] names = getChildPropertyNames(element);
    if (names != null) {
      for (int i = 0; i < names.length; ++i) {
        String name = names[i];
        ModelProperty property = element.getModelPropertyByName(name);
        if (property != null) {
          Object obj = property.getValueAsObject();
          if (obj instanceof ModelElementList) {
            ModelElementList list = (ModelElementList) obj;
            ModelElement2[] elements = list.toMetaModelElementArray();
            exportElements(elements, registry, template);
          }
        }
      }
    }

  }

  /**
   * Only elements whose model type is in ModelExporter.ELEMENT_TYPES recurse; a null array does
   * nothing.
   */
  private void exportElements(
          ModelElement2[] elements,
          TemplateRegistry registry,
          TemplateEntry template) {
    if (elements == null) {
      return;
    }

    List types = Arrays.asList(ModelExporter.ELEMENT_TYPES);

    for (int i = 0; i < elements.length; ++i) {
      ModelElement2 element = elements[i];
      if (types.contains(element.getModelType())) {
        exportElement(element, registry, template);
      }
    }
  }

  /**
   * Property names whose element lists hold nested elements that also get templates.
   */
  private String[] childPropertyNames = {
    "templateParameters",
    "types",
    "slots",
    "values",
    "userStories",
    };

  protected final String[] getChildPropertyNames(
          ModelElement2 element) {
    return childPropertyNames;
  }

}
