/*
 * Alignment target that carries a position index and optional SnapValues. It wraps either a Box or
 * a NamedComponent, and the other is always null.
 */
package icons;

class IndexedSnapItem extends AlignmentTarget {

  private final int index;
  private SnapValues values;
  final ConnectorRouter manager;

  public IndexedSnapItem(ConnectorRouter layout, Box item, int index) {
    super(layout, item, null);
    this.manager = layout;
    this.index = index;
  }

  public IndexedSnapItem(ConnectorRouter layout, NamedComponent namedComponent, int index) {
    super(layout, null, namedComponent);
    this.manager = layout;
    this.index = index;
  }

  public int getIndex() {
    return this.index;
  }

  /**
   * SnapGeometry reads center and size from these values without a null check, so set them before
   * its offset getters run.
   */
  public void setValues(SnapValues values) {
    this.values = values;
  }

  public SnapValues getValues() {
  	return this.values;
  }
}
