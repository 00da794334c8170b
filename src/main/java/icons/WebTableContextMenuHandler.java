/*
 * Click handler that runs the base shapeClicked handling, then forwards the shape event to the
 * owning table view's onShapeEvent.
 */
package icons;

class WebTableContextMenuHandler extends ShapeClickHandler {

  WebTableContextMenuHandler (WebTableView v_) {
    super();
    this.owner = v_;
  }

  @Override
  protected void shapeClicked (ImageCapableShape s_, ShapeEvent evt_) {
    super.shapeClicked(s_, evt_);
    owner.onShapeEvent(evt_);
  }

  final WebTableView owner;

}
