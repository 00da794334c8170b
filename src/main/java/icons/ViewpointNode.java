package icons;

/**
 * A tree node which represents a single viewpoint element.
 *
 */
public class ViewpointNode extends FolderNode {

  /**
   * A FolderNode for a viewpoint element; it adds no behaviour of its own.
   */
  public ViewpointNode(ModelElement2 viewpoint, TreeOptions filter) {
    super(viewpoint, filter);
  }
}
