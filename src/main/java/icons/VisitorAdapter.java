/*
 * Control whose handle forwards element, flag and settings unchanged to handleDirect; it keeps the
 * context factory in a field.
 */
package icons;

class VisitorAdapter extends ControlBase {
  final ControlPresenterFactory context;

  protected VisitorAdapter(ControlPresenterFactory context, ControlPresenterFactory parent) {
    super(context, parent);
    this.context = context;
  }

  @Override
  public void handle(ModelElement2 element, boolean flag, Settings settings) {
    this.handleDirect(element, flag, settings);
  }
}
