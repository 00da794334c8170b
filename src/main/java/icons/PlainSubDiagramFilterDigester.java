package icons;

/**
 * <code>SubDiagramFilterElement</code> を生成する Digester です.<br>
 * Digester that creates a <code>SubDiagramFilterElement</code>.
 */
public class PlainSubDiagramFilterDigester extends SubDiagramFilterDigester {

  /**
   * {@inheritDoc}
   */
  @Override
  protected Condition2 createCondition() {
    // Identical to DirectedSubDiagramFilterDigester except that false is passed here.
    return new SubDiagramFilterElement(false);
  }

}
