/*
 * Abstract description of one column in a table of model elements, bound for life to the element
 * it was made for. Subclasses supply the key, names, description, default value and the code of
 * the value type. A column is not a key column unless a subclass overrides isKeyColumn.
 */
package icons;

/**
 * A column of a table listing model elements (one row per element): it names itself by a key,
 * tells its display and qualified names, its default value and the code of its value type.
 */
abstract class ColumnBase {

  /**
   * Final and set only by the constructor, so the column never changes its element.
   */
  private final ModelElement2 modelElement;

  protected ColumnBase(ModelElement2 modelElement)
  {
    this.modelElement = modelElement;
  }

  /** The element the column was made for. */
  public ModelElement2 getModelElement()
  {
    return modelElement;
  }

  /** The key the column is stored and looked up under. */
  public abstract String getKeyName();

  /** Whether the column is part of the key of the rows. */
  public boolean isKeyColumn()
  {
    // The base answer for every column; a key column must override this.
    return false;
  }

  /** The value a new row gets in this column, or null for none. */
  public abstract Object getDefaultValue();

  public abstract String getDisplayName();

  public abstract String getQualifiedName();

  /** A text describing the column, or null. */
  public abstract String getDescription();

  /** The code of the type of the column's values. */
  public abstract char getTypeCode();
}
