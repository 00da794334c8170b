/*
 * Base tree node built from a schema or a definition, both final and at most one set, with a
 * settable parent node and block binding. Name and columns come from the schema first, otherwise
 * from the definition.
 */
package icons;

import java.util.ArrayList;

public abstract class Node2 {
  private final Schema schema;
  private final Definition definition;
  private Node2 parentNode;
  private BlockNode binding;

  /**
   * The no-argument form leaves both sources null, so getName returns "" and getColumns an empty
   * list.
   */
  public Node2() {
    this.schema = null;
    this.definition = null;
  }

  public Node2(Schema schema) {
    this.schema = schema;
    this.definition = null;
  }

  public Node2(Definition definition) {
    this.schema = null;
    this.definition = definition;
  }

  public Schema getSchema() {
    return this.schema;
  }

  public Definition getDefinition() {
    return this.definition;
  }

  public String getName() {
    Schema schema = this.getSchema();
    Definition definition = this.getDefinition();
    String name = "";
    if (schema != null) {
      name = schema.getName();
    } else if (definition != null) {
      name = definition.getName();
    }

    return name;
  }

  protected ArrayList getColumns() {
    Schema schema = this.getSchema();
    Definition definition = this.getDefinition();
    ArrayList columns;
    if (schema != null) {
      columns = schema.getColumns();
    } else if (definition != null) {
      columns = definition.getColumns();
    } else {
      // Without a schema or definition a new empty list is returned on each call, so adding to it
      // changes nothing stored.
      columns = new ArrayList();
    }

    return columns;
  }

  public void setParentNode(Node2 parentNode) {
    this.parentNode = parentNode;
  }

  public Node2 getParentNode() {
    return this.parentNode;
  }

  public void setBinding(BlockNode binding) {
    this.binding = binding;
  }

  public BlockNode getBinding() {
    return this.binding;
  }
}
