package icons;

/**
 * A tree node which wraps a project model element.
 *
 */
public class ProjectElementNode extends ModelElementNode
    implements TreeMarker {

  /**
   * Construct a new <code>ProjectElementNode</code> tree node
   * whose element is the given <code>NamedElement</code>.
   */
  public ProjectElementNode(NamedElement element, TreeOptions options) {
    // The constructors only forward to the matching superclass constructors; the class adds
    // nothing but the TreeMarker type.
    super(element, options);
  }

  /**
   * Construct a new <code>ProjectElementNode</code> tree node
   * whose element is the given <code>ElementGroup</code>.
   */
  public ProjectElementNode(ElementGroup element, TreeOptions options) {
    super(element, options);
  }

  /**
   * Construct a new <code>ProjectElementNode</code> tree node
   * whose element is the given <code>ModelItem</code>.
   */
  public ProjectElementNode(ModelItem element, TreeOptions options) {
    super(element, options);
  }

  /**
   * Construct a new <code>ProjectElementNode</code> tree node
   * whose element is the given <code>DescribedElement</code>.
   */
  public ProjectElementNode(DescribedElement element, TreeOptions options) {
    super(element, options);
  }

}
