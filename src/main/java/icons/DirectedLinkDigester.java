package icons;

/**
 * <code>ModelTypeChildTraversal</code> を生成するDigesterです.<br>
 * Digester that creates a <code>ModelTypeChildTraversal</code>.
 *
 */
public class DirectedLinkDigester extends LinkTypeDigester {

  /**
   * {@inheritDoc}
   */
  @Override
  protected Condition2 createCondition() {
    // Identical to PlainLinkDigester except that true is passed here.
    return new ModelTypeChildTraversal(true);
  }

}
