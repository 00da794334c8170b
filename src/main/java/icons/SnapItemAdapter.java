/*
 * Alignment target with no index, built from either a Box or a NamedComponent.
 */
package icons;

class SnapItemAdapter extends AlignmentTarget {

  final ConnectorRouter manager;

  public SnapItemAdapter(ConnectorRouter layout, Box item) {
    super(layout, item, null);
    this.manager = layout;
  }

  public SnapItemAdapter(ConnectorRouter layout, NamedComponent namedComponent) {
    super(layout, null, namedComponent);
    this.manager = layout;
  }
}
