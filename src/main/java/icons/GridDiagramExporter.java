/*
 * Exports a grid diagram as one node per grid row, under a disabled header record. When the grid
 * shows exactly one type, the layout's kind-0 columns that match that type become extra property
 * names; otherwise each row gets only what addModelProperties adds for no names, plus ID. Each
 * node is named by the provider's type name and carries the parent's localized ID and nickname.
 * Its element is registered with the label provider under the localized ID.
 */
package icons;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GridDiagramExporter extends ElementExporter {

  @Override
  public DiagramEntry buildSheet(
          DiagramElement3 diagram,
          ExportContext context,
          ModelRepository repository) {
    DiagramEntry sheet = createRecord(diagram, context);
    sheet.setEnabled(false);

    // A grid sheet requires a DiagramElement4; any other diagram makes this cast throw.
    DiagramElement4 gridDiagram = (DiagramElement4) diagram;
    GridLayout layout = GridLayout.create(
        gridDiagram, diagram.getProject().getModel());
    GridColumn[] cols = layout.getColumns();
    if (cols != null) {
      List appended = new ArrayList();
      String[] typeNames = gridDiagram.getTypeNames();
      // Column matching needs exactly one type name; with zero or several types, no extra columns
      // are appended.
      if (typeNames != null && typeNames.length == 1) {
        String typeName = typeNames[0];
        for (int i = 0; i < cols.length; ++i) {
          GridColumn col = cols[i];
          ColumnMeta column = col.getColumn();
          if (column.getKind() == 0 &&
              layout.matches(
                  typeName, column.getName())) {
            appended.add(column.getName());
          }
        }
      }

      GridRow[] rows = layout.getRows();
      for (int i = 0; i < rows.length; ++i) {
        GridRow row = rows[i];
        DiagramElement el = row.getElement();
        String type = el.getModelType();
        PropertyProvider provider = PropertyBuilderFactory.getInstance().create(type);
        // ModelElementExporter providers may rename the type; for example, UseCaseExtendExporter
        // turns any type into "Extend".
        if (provider instanceof ModelElementExporter) {
          ModelElementExporter pbase = (ModelElementExporter) provider;
          type = pbase.getTypeName(type);
        }

        List properties = new ArrayList();
        Set attributeSet = new HashSet();
        ModelElement2 me = row.getElement().getMetaModelElement();
        // Passes the matched column names with null labels; attributeSet is filled in alongside
        // and handed to the node together with the column names.
        ModelElementExporter.addModelProperties(
            null, me, properties, attributeSet,
            (String[]) appended.toArray(
                new String[appended.size()]), null, context);

        String id = ElementExporter.localize(el.getId(), context);
        // ID is inserted at index 0, so it comes before the collected properties.
        properties.add(0, new PropertyEntry("ID", id));
        int n = properties.size();
        String[] columnNames = new String[n];
        Object[] value = new Object[n];
        // Splits the PropertyEntry list into parallel name and value arrays of the same length n.
        for (int j = 0; j < n; ++j) {
          PropertyEntry pe = (PropertyEntry) properties.get(j);
          columnNames[j] = pe.name;
          value[j] = pe.value;
        }

        ModelNode5 node = new ModelNode5();
        node.setName(type);
        node.setColumnNames(columnNames, attributeSet);
        node.setValues(value);

        DiagramElement parent = el.getParentProxy();
        if (parent != null) {
          String parentId = parent.getId();
          parentId = ElementExporter.localize(parentId, context);
          String name = parent.getNickname();
          // The parent's localized ID and nickname go into the documentation and note slots.
          node.setDocumentation(parentId);
          node.setNote(name);
        }

        sheet.addChild(node);
        // Registers the row's element under the same localized ID written in its ID cell.
        context.getLabelProvider().register(me, id);
      }
    }

    return sheet;
  }
  
}
