package icons;

/**
 * <code>ModelFilterElement</code> を生成するDigesterです. Digester that creates a <code>ModelFilterElement</code>.
 *
 */
public class DirectedModelFilterDigester extends ModelFilterDigester {

  /**
   * {@inheritDoc}
   */
  @Override
  protected Condition2 createCondition() {
    // Identical to PlainModelFilterDigester except that true is passed here.
    return new ModelFilterElement(true);
  }
}
