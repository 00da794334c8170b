package icons;

/** Key column named "primaryKey"; its display and qualified names
  * come from the owner's naming for the model element.
  */
class PrimaryKeyColumn extends ColumnBase {

  /**
   * Names are resolved through this host on every call, so they follow the project's current
   * naming.
   */
  final DiagramModelHost owner;

  protected
  PrimaryKeyColumn(DiagramModelHost setHost, ModelElement2 me)
  {
    super(me);
    owner = setHost;
  }

  @Override
  public String getKeyName() { return "primaryKey"; }

  @Override
  public boolean isKeyColumn()
  {
    return true;
  }
  @Override
  public Object getDefaultValue()
  {
    // A primary key column has no default value.
    return null;
  }

  @Override
  public String getDisplayName()
  {
    // Needs the host to have a diagram and project. Otherwise this call chain throws
    // NullPointerException.
    return owner.getDiagram().getProject().getNaming().displayName(getModelElement());
  }

  @Override
  public String getQualifiedName()
  {
    // Passes true to the qualified name lookup, unlike the display name lookup.
    return owner.getDiagram().getProject().getNaming().qualifiedName(getModelElement(), true);
  }
  @Override
  public String getDescription()
  {
    return null;
  }
  @Override
  public char getTypeCode()
  {
    // Identifies this column by type code 'c'.
    return 'c';
  }
}
