/*
 * Moves the current view to its owner and renders child conditions against that owner. A
 * connection goes to its parent component, or to its source when it has none. Failing that, a
 * relationship goes to its parent and a flow element to its from end. Plain presentations pass
 * through unchanged.
 */
package icons;

/**
 * 親要素をたどります.<br>
 * Filter that traverse into the parent element.
 *
 */
public class ParentElementFilter extends ModelViewHandler {

  /**
   * {@inheritDoc}
   */
  @Override
  protected void applyToElement(final ExportContext out, ElementWrapper view, final ConditionContext context, final FilterOutput output) {

    // 親要素
    // parent element
    ElementWrapper target = null;

    // コネクタの場合
    // connection
    if (view.connection instanceof AssociationConnection) {
      AssociationConnection conn = (AssociationConnection) view.connection;
      if (conn.getParentComponent() != null) {
        target = new ElementWrapper(conn.getParentComponent(), view);
      } else if (conn.getSource() != null) {
        target = new ElementWrapper(conn.getSource(), view);
      }
    }

    // The element path runs only when the connection path found nothing, including when the view
    // is not a connection.
    if (target == null) {
      // 要素の場合
      // element
      if (view.element instanceof Relationship) {
        Relationship workR = (Relationship) view.element;
        if (workR.getParent() != null) {
          target = new ElementWrapper(workR.getParent(), view);
        }
      } else if (view.element instanceof FlowElement) {
        FlowElement flow = (FlowElement) view.element;
        if (flow.getFrom() != null) {
          target = (new ElementWrapper(flow.getFrom(), view));
        }
      }
    }

    // target stays null when nothing matched and is still handed on.
    super.processChildren(out, target, context, output);
  }

  /**
   * Any other view passes on unchanged.
   */
  @Override
  protected void handleView(final ExportContext out, final Presentation presentation, final ConditionContext context, final FilterOutput output) {
    forward(out, presentation, context, output);
  }
}
