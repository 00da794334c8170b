/*
 * Exports a foreign key as a node whose Table and Reference rows hold the ids of its to and from
 * ends, followed by phrase, cardinality, index column, identifying, update, delete and description
 * rows. When a connector is the current shape, the ends come from its shapes and a mismatched end
 * marks its column. Otherwise the ends come from the key's model ends. transformRoot then adds one
 * hidden FK Column child for each column reference that points to this key.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

class ForeignKeyExporter
  extends ModelElementExporter
{
  @Override
  protected List buildProperties(ModelElement2 element, Collection markedColumns, ExportContext exportContext)
  {
    ForeignKey foreignKey = (ForeignKey)element;
    // currentElement is the shape stored by transformRoot. When it is null, the ends are read from
    // the model instead of the diagram.
    AssociationConnection connector = (AssociationConnection)currentElement;
    List properties = new ArrayList();
    String tableId = null;
    // The to end fills the Table row.
    if (connector != null)
    {
      ClassFigure toShape = connector.getToShape();
      if (toShape == null)
      {
        // A missing end is logged at level 3 under the key's nickname, or under <Unnamed> when the
        // nickname is null or empty, and its id stays null. The other three branches below follow
        // the same pattern.
        String nickname = foreignKey.getNickname();
        if ((nickname == null) || (nickname.equals(""))) {
          nickname = "<Unnamed>";
        }
        String typeName = getTypeName(foreignKey.getModelType());
        MessageLog.log(nickname + ":" + typeName + " missing to shape.", 3);
      }
      else
      {
        tableId = toShape.getId();
        // Table is marked when the to shape shows a different element than the key's to end.
        if (ModelElementExporter.isEndMismatched(false, connector)) {
          markedColumns.add("Table");
        }
      }
    }
    else
    {
      ModelElement2 toElement = foreignKey.getToModelElement();
      if (toElement == null)
      {
        String nickname = foreignKey.getNickname();
        if ((nickname == null) || (nickname.equals(""))) {
          nickname = "<Unnamed>";
        }
        String typeName = getTypeName(foreignKey.getModelType());
        MessageLog.log(nickname + ":" + typeName + " missing to model.", 3);
      }
      else
      {
        tableId = toElement.getId();
      }
    }
    String referenceId = null;
    // The from end fills the Reference row, with the same connector-or-model choice and logging as
    // the to end.
    if (connector != null)
    {
      ClassFigure fromShape = connector.getFromShape();
      if (fromShape == null)
      {
        String nickname = foreignKey.getNickname();
        if ((nickname == null) || (nickname.equals(""))) {
          nickname = "<Unnamed>";
        }
        String typeName = getTypeName(foreignKey.getModelType());
        MessageLog.log(nickname + ":" + typeName + " missing from shape.", 3);
      }
      else
      {
        referenceId = fromShape.getId();
        // Reference is marked when the from shape does not show the key's from end.
        if (ModelElementExporter.isEndMismatched(true, connector)) {
          markedColumns.add("Reference");
        }
      }
    }
    else
    {
      ModelElement2 fromElement = foreignKey.getFromModelElement();
      if (fromElement == null)
      {
        String nickname = foreignKey.getNickname();
        if ((nickname == null) || (nickname.equals(""))) {
          nickname = "<Unnamed>";
        }
        String typeName = getTypeName(foreignKey.getModelType());
        MessageLog.log(nickname + ":" + typeName + " missing from model.", 3);
      }
      else
      {
        referenceId = fromElement.getId();
      }
    }
    // Both rows are always added, even when an end id stayed null.
    properties.add(new PropertyEntry("Table", ElementExporter.localize(tableId, exportContext)));
    properties.add(new PropertyEntry("Reference", ElementExporter.localize(referenceId, exportContext)));
    properties.add(new PropertyEntry("Phrase1", foreignKey.getPhrase1()));
    properties.add(new PropertyEntry("Cardinality1", DataTypeFormatter.formatCardinality(foreignKey.getCardinality1())));
    properties.add(new PropertyEntry("Phrase2", foreignKey.getPhrase2()));
    properties.add(new PropertyEntry("Cardinality2", DataTypeFormatter.formatCardinality(foreignKey.getCardinality2())));
    properties.add(new PropertyEntry("Index Column", formatElementId(foreignKey.getIndexColumn(), exportContext)));
    properties.add(new PropertyEntry("Identifying", DocumentationFormatter.formatFlag(foreignKey.getIdentifying())));
    properties.add(new PropertyEntry("On Update", foreignKey.getOnUpdate()));
    properties.add(new PropertyEntry("On Delete", foreignKey.getOnDelete()));
    // Description is listed explicitly, since this override replaces the default rows that would
    // otherwise add it.
    properties.add(new PropertyEntry("Description", DocumentationFormatter.getDescription(foreignKey)));
    return properties;
  }
  
  @Override
  protected String getTypeName(String modelType)
  {
    // This fixed name is both the node name and the type shown in the missing-end log messages
    // above.
    return "Foreign Key";
  }
  
  @Override
  public ModelNode5 transformRoot(ComponentState state, ModelNode5 parentNode, ExportContext exportContext)
  {
    // Hidden column rows are added only on the transformRoot path, so an export through transform
    // gets none.
    ModelNode5 node = super.transformRoot(state, parentNode, exportContext);
    exportForeignKeyColumns(state, node, exportContext);
    return node;
  }
  
  // Adds a child node for every column that references this foreign key.
  private void exportForeignKeyColumns(ComponentState state, ModelNode5 node, ExportContext exportContext)
  {
    ForeignKey foreignKey = (ForeignKey)state.getModelElement();
    // A null iterator means there are no referencing columns, and nothing is added.
    Iterator columns = ColumnLookup.findReferencingColumns(foreignKey);
    if (columns != null)
    {
      while (columns.hasNext())
      {
        DbColumn column = (DbColumn)columns.next();
        ModelElementList references = column.getReferenceList();
        if (references != null)
        {
          int count = references.metaModelElementCount();
          for (int j = 0; j < count; j++)
          {
            ColumnReference reference = (ColumnReference)references.getMetaModelElementAt(j);
            // References are matched by identity with this key. A column holding two references to
            // it yields two FK Column nodes, and a column with none yields none.
            if (reference.getForeignKey() == foreignKey)
            {
              String columnName = column.getNickname();
              DbColumn referencedColumn = reference.getReferencedColumn();
              String referencedId = null;
              // A reference without a referenced column gets a null Reference value.
              if (referencedColumn != null) {
                referencedId = ElementExporter.localize(referencedColumn.getId(), exportContext);
              }
              addForeignKeyColumn(column, node, columnName, referencedId, exportContext, foreignKey);
            }
          }
        }
      }
    }
  }
  
  private void addForeignKeyColumn(DbColumn column, ModelNode5 parentNode, String columnName, String referencedId, ExportContext exportContext, ForeignKey foreignKey)
  {
    String[] columnNames = { "Name", "Reference" };
    String[] values = { columnName, referencedId };
    ModelNode5 node = new ModelNode5();
    
    // The node is hidden and has two paired columns, Name then Reference. Its documentation
    // carries the key's id mapped through the settings, not a localized id.
    node.setVisible(false);
    node.setName("FK Column");
    node.setColumnNames(columnNames);
    node.setValues((Object[]) values);
    node.setDocumentation(exportContext.getSettings().mapId(foreignKey.getId()));
    parentNode.addChild(node);
  }
}
