/*
 * Creates an invisible box condition that only groups its child output; no attributes are read.
 */
package icons;

/**
 * ブランク領域を作るDigesterです.
 */
public class EmptyBlockDigester extends ConditionReader {

  /**
   * {@inheritDoc}
   */
  @Override
  protected Condition2 createCondition() {
    return new EmptyBlockElement();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configure(final Condition2 e, final XmlElement element) {

    // 設定するものなし
    // nothing to configure
  }
}
