package icons;

/**
 * <code>SubDiagramFilterElement</code> を生成する Digester です.<br>
 * Digester that creates a <code>SubDiagramFilterElement</code>.
 */
public class DirectedSubDiagramFilterDigester extends SubDiagramFilterDigester {

  /**
   * {@inheritDoc}
   */
  @Override
  protected Condition2 createCondition() {
    // Identical to PlainSubDiagramFilterDigester except that true is passed here.
    return new SubDiagramFilterElement(true);
  }

}
