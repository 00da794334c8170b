/*
 * Lazily created shared collector that gathers a node element's story references and child
 * references, and passes each group to the inherited collect with a collector of its own. Each
 * getInstance call replaces the context, so every holder of the instance sees the last context
 * set.
 */
package icons;

/** Singleton collector for the references of a user story. */
public class ReferenceCollector extends BaseCollector {
  private static ReferenceCollector instance;
  private ReferenceCollector() {}

  public static ReferenceCollector getInstance(Context context) {
    if (instance == null) {
      instance = new ReferenceCollector();
    }
    instance.setContext(context);
    return instance;
  }


  /** Collects the references of the element of the given node. */
  public void collectReferences(ModelNode node, DiagramElement3 target) {
    ModelElement2 element = node.getElement();
    collect(new StoryReferenceCollector(this),
        ModelUtils2.getStoryReferences(element),
        target, node);
    collect(new ChildReferenceCollector(this),
        ModelUtils2.getChildReferences(element),
        target, node);
  }

  
  /**
   * Walks story references and then child references. Each is cast to ReferenceElement and
   * collected only if it is not yet collected for the container.
   */
  public void collectChildReferences(ModelNode container, DiagramElement3 target) {
    ModelElement2 element = container.getElement();
    for (ModelElement2 c: ModelUtils2.getStoryReferences(element)) {
      ReferenceElement child = (ReferenceElement)c;
      if (!isCollected(container, child))
        collectChild(child, target);
    }
    for (ModelElement2 c: ModelUtils2.getChildReferences(element)) {
      ReferenceElement child = (ReferenceElement)c;
      if (!isCollected(container, child))
        collectChild(child, target);
    }
  }
}
