/*
 * Relays viewpoint additions and removals from a repository to its ViewpointFolderNode, but only
 * while the folder's tree options are enabled; otherwise the event is dropped.
 */
package icons;

class ViewpointListener extends ViewpointCollectionListener {

  final ViewpointFolderNode owner;

  ViewpointListener(ViewpointFolderNode owner, ModelRepository vw) {
    super(vw);
    this.owner = owner;
  }

  @Override
  protected void onViewpointAdded(Viewpoint viewpoint) {
    if (owner.options.isEnabled()) {
      owner.addViewpoint(viewpoint);
    }
  }

  @Override
  protected void onViewpointRemoved(Viewpoint viewpoint) {
    if (owner.options.isEnabled()) {
      owner.removeViewpoint(viewpoint);
    }
  }

}
