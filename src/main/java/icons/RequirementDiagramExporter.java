/*
 * Builds a requirement diagram sheet in two passes. Non-requirement shapes are written by their
 * PropertyProviders as they are met. Requirement shapes are held back, and their formatted tag
 * labels are gathered into a de-duplicated list in first-seen order. Each requirement then gets a
 * row with five fixed columns (ID, Type, Name, Transit From, Transit To) followed by one column
 * per tag label. Each row also carries its parent's ID and nickname and a renderer hint, and is
 * registered with the label provider.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class RequirementDiagramExporter extends ElementExporter {

  @Override
  public final DiagramEntry buildSheet(
          DiagramElement3 diagram,
          ExportContext context,
          ModelRepository repository) {
    // The header record is disabled, as in the grid and glossary sheets.
    DiagramEntry sheet = super.createRecord(diagram, context);
    sheet.setEnabled(false);

    Iterator shapes = diagram.getShapes();
    if (shapes != null) {
      List requirements = new ArrayList();

      ComponentState shape;
      ModelElement2 element;
      String type;
      PropertyProvider provider;
      while (shapes.hasNext()) {
        shape = (ComponentState) shapes.next();
        element = shape.getModelElement();
        if (element == null) {
          continue;
        }

        if (!context.isShownFor(element)) {
          continue;
        }

        type = element.getModelType();
        // Requirements are deferred because their column set depends on the tags of every
        // requirement on the diagram.
        if ("Requirement".equals(type)) {
          requirements.add(shape);
          continue;
        }
        provider = PropertyBuilderFactory.getInstance().create(type);
        provider.transformRoot(shape, sheet, context);
      }
      // With no requirements there are no tag columns to build, so the sheet holds only the other
      // shapes.
      if (requirements.isEmpty()) {
        return sheet;
      }
      // Collects each distinct formatted tag label across all requirements, in first-seen order; a
      // label is formatted with its stereotype's name when the tag's definition maps to one.
      List rqTags = new ArrayList();
      for (int i = 0, n = requirements.size(); i < n; ++i) {
        shape = (ComponentState) requirements.get(i);
        RequirementElement modelElement = (RequirementElement) shape.getModelElement();
        TaggedValueContainer container = modelElement.getTaggedValues();
        if (container != null) {
          ModelElement2[] tvs = container.toChildrenArray("TaggedValue");
          if (tvs != null) {
            for (int j = 0, m = tvs.length; j < m; ++j) {
              TaggedValue tv = (TaggedValue) tvs[j];
              String name = tv.getName();
              String stereotypeLabel = null;
              TaggedValueDefinition def = tv.getDefinition();
              if (def != null) {
                Stereotype stereotype = RequirementTags.findStereotypeForTag(
                    modelElement, def);
                if (stereotype != null) {
                  stereotypeLabel = stereotype.getName();
                }
              }
              String requirementTag = RequirementTags.formatLabel(name, stereotypeLabel, true);
              if (!rqTags.contains(requirementTag)) {
                rqTags.add(requirementTag);
              }
            }
          }
        }
      }

      // For example, two tag labels A and B give ID, Type, Name, Transit From, Transit To, A, B,
      // so the label at rqTags index k sits at column 5 + k.
      List columnNames = new ArrayList();
      columnNames.add("ID");
      columnNames.add("Type");
      columnNames.add("Name");
      columnNames.add("Transit From");
      columnNames.add("Transit To");
      columnNames.addAll(rqTags);

      String[] cns = (String[]) columnNames.toArray(new String[columnNames.size()]);
      for (int i = 0, n = requirements.size(); i < n; ++i) {
        shape = (ComponentState) requirements.get(i);
        addRequirementRow(shape, sheet, cns, rqTags, context, repository);
      }
    }

    return sheet;
  }

  /**
   * Adds one requirement row whose cells line up with columnNames. Cells start as null and are
   * filled from the fixed fields and from the requirement's own tagged values.
   */
  private void addRequirementRow(
          ComponentState shape,
          ModelNode5 sheet,
          String[] columnNames,
          List rqTags,
          ExportContext context,
          ModelRepository repository) {
    RequirementElement relationship = (RequirementElement) shape.getModelElement();
    // Every requirement row uses the model type constant as its Type cell and node name.
    String type = RequirementElement.MODEL_TYPE;
    String id = ElementExporter.localize(shape.getId(), context);

    List cns = new ArrayList();
    List values = new ArrayList();
    Collection props = new HashSet();
    String cn;

    // Seeds names and null values to full width, so the set calls below can address any tag column
    // by index.
    for (int i = 0, n = columnNames.length; i < n; ++i) {
      cn = columnNames[i];
      cns.add(cn);
      values.add(null);
    }

    String name = shape.getName();
    values.set(0, id);
    values.set(1, type);
    values.set(2, name);

    // Indices 3 and 4 match Transit From and Transit To in the fixed header.
    values.set(3, DocumentationFormatter.formatTransitFrom(relationship, context.getSettings()));
    values.set(4, DocumentationFormatter.formatTransitTo(relationship, context.getSettings()));

    ModelNode5 row;

    String tag;
    TaggedValue tv;
    int index;
    String value;
    boolean textTagSet = false;
    boolean hasIds = false;
    UserIdInfo userIdInfo = null;
    Integer parentIdIndex = null;
    int j, m;
    // Number of fixed columns before the first tag column; it must match the five names added in
    // buildSheet.
    final int offset = 5;

    TaggedValueContainer tvContainer = relationship.getTaggedValues();
    if (tvContainer != null) {
      ModelElement2[] tvs = tvContainer.toChildrenArray("TaggedValue");
      if (tvs != null) {
        // Per-row guard: only the first tagged value with a given label is used.
        Collection set = new HashSet();
        for (j = 0, m = tvs.length; j < m; ++j) {
          tv = (TaggedValue) tvs[j];
          String name2 = tv.getName();
          String stereotypeLabel = null;
          TaggedValueDefinition def = tv.getDefinition();
          if (def != null) {
            Stereotype stereotype = RequirementTags.findStereotypeForTag(
                relationship, def);
            if (stereotype != null) {
              stereotypeLabel = stereotype.getName();
            }
          }
          String requirementTag = RequirementTags.formatLabel(name2, stereotypeLabel, true);
          if (!set.contains(requirementTag)) {
            set.add(requirementTag);
            // If the label is missing from rqTags, index is -1 and the value is worked out but not
            // stored.
            index = rqTags.indexOf(requirementTag);
            int columnIndex = index + offset;
            // The first Text tag of kind 3 takes the formatted requirement text instead of its raw
            // value.
            if ("Text".equals(name2) && tv.getKind() == 3 &&
                !textTagSet) {
              textTagSet = true;
              value = DocumentationFormatter.formatText(relationship);
            }
            else if (!hasIds && "ID".equals(name2) &&
                (tv.getKind() == 0 ||
                    tv.getKind() == 4)) {
              // The first ID tag of kind 0 or 4 shows the resolved user ID label, and its column
              // is remembered for the parent column inserted below.
              hasIds = true;
              userIdInfo = UserIdResolver.resolve(relationship);
              if (index > -1) {
                parentIdIndex = columnIndex;
              }
              value = userIdInfo.label;
            }
            else {
              value = tv.getValue();
            }
            if (index > -1) {
              values.set(columnIndex, value);
            }
          }
        }
      }
    }

    // When the resolved user ID has its flag set and the ID tag has a column, a Parent User ID
    // name and value are inserted at that column. This shifts ID and the later tags right by one,
    // in this row only; for example, an ID tag at column 6 puts Parent User ID at 6 and ID at 7.
    if (userIdInfo != null && userIdInfo.flag) {
      if (parentIdIndex != null) {
        String parentTagName = "Parent User ID";
        props.add(parentTagName);

        j = parentIdIndex.intValue();
        cn = parentTagName;
        cns.add(j, cn);
        value = userIdInfo.value;
        values.add(j, value);
      }
    }

    row = new ModelNode5();
    row.setName(type);
    row.setColumnNames((String[]) cns.toArray(new String[cns.size()]), props);

    // Values are copied into a String array, so every cell value must be a String or null.
    row.setValues(values.toArray(new String[values.size()]));
    row.setId(id);
    row.setCaption(name);
    sheet.addChild(row);

    // The parent's localized ID and nickname go into documentation and note; name is reused for
    // the nickname after the caption has been set.
    ParentElement pt = relationship.getParent();
    if (pt != null) {
      String parentId = pt.getId();
      parentId = ElementExporter.localize(parentId, context);
      name = pt.getNickname();
      row.setDocumentation(parentId);
      row.setNote(name);
    }

    try {
      // If the renderer setup throws ReportException, it is logged and the row keeps no column
      // hints.
      CellRenderer renderer = new CellRenderer();
      ReportGrid rg = new ReportGrid();
      renderer.setOption(CellRendererKeys.REPORT_GRID, rg);
      // the renderer is attached to the last of the fixed columns
      ColumnHint[] columnHints = new ColumnHint[offset];
      // offset - 1 is index 4, the Transit To column; the other four slots stay null.
      columnHints[columnHints.length - 1] = renderer;
      row.setColumnHints(columnHints);
    } catch (ReportException e) {
      ErrorLogger.log(e);
    }

    // Registers the requirement with the label provider under the same localized ID as its row.
    context.getLabelProvider().register(relationship, id);
  }

  /**
   * Association and RQTrace shapes pass the export filter on requirement diagrams.
   */
  @Override
  protected String[] getIncludedTypes() {
    return new String[] {
            "Association",
            "RQTrace"};
    }

}
