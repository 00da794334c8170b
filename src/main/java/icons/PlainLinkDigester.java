package icons;

/**
 * <code>ModelTypeChildTraversal</code> を生成するDigesterです.<br>
 * Digester that creates a <code>ModelTypeChildTraversal</code>.
 *
 */
public class PlainLinkDigester extends LinkTypeDigester {

  /**
   * {@inheritDoc}
   */
  @Override
  protected Condition2 createCondition() {
    // Identical to DirectedLinkDigester except that false is passed here.
    return new ModelTypeChildTraversal(false);
  }

}
