/*
 * Value object for a column named in a column list. It is equal and hashed by name only, and it
 * matches a table column whose name is exactly the same, case included.
 */
package icons;

/**
 * A column named in a column list (see {@link NodeList2}), such as the columns of a key read from
 * a script: it matches a table column of the same name.
 */
public class ColumnNode {

  private final String name;

  public ColumnNode(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /** Whether the table column has this node's name; a null column never matches. */
  public boolean matches(DbColumn column) {
    // A node without a name matches no column, though two nameless nodes are equal to each other.
    return column != null && name != null && name.equals(column.getName());
  }

  /** Equal to another column node of the same name. */
  @Override
  public boolean equals(Object obj) {
    // A null name is handled on either side, so two nameless nodes are equal, which matches
    // hashCode.
    return obj instanceof ColumnNode && (name == null ? ((ColumnNode) obj).name == null : name.equals(((ColumnNode) obj).name));
  }

  @Override
  public int hashCode() {
    // Zero for a null name, in line with equals treating nameless nodes as equal.
    return name == null ? 0 : name.hashCode();
  }
}
