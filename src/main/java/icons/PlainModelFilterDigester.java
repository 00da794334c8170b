package icons;

/**
 * <code>ModelFilterElement</code> を生成するDigesterです. Digester that creates a <code>ModelFilterElement</code>.
 *
 */
public class PlainModelFilterDigester extends ModelFilterDigester {

  /**
   * {@inheritDoc}
   */
  @Override
  protected Condition2 createCondition() {
    // Identical to DirectedModelFilterDigester except that false is passed here.
    return new ModelFilterElement(false);
  }
}
