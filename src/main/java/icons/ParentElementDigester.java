package icons;

/**
 * 親要素をたどるDigesterです. Digester for traversing into the parent element.
 *
 */
public class ParentElementDigester extends ElementFactoryBase {

  /**
   * {@inheritDoc}
   */
  @Override
  protected Condition2 createCondition() {
    return new ParentElementFilter();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configure(final Condition2 e, final XmlElement element) {
    // The filter has no attributes, so nothing is read from the element.
    ParentElementFilter cast = (ParentElementFilter) e;
  }
}
