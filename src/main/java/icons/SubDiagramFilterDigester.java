/*
 * Shared XML configuration for sub-diagram filter digesters; a missing or empty diagramType leaves
 * the element rendering every sub-diagram unfiltered.
 */
package icons;

/**
 * <code>SubDiagramFilterElement</code> に対応する Digester です.<br>
 * Digester for <code>SubDiagramFilterElement</code>.
 *
 */
public abstract class SubDiagramFilterDigester extends ElementFactoryBase {

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configure(final Condition2 e, final XmlElement element) {
    SubDiagramFilterElement cast = (SubDiagramFilterElement) e;

    cast.setDiagramType(getAttribute(element, "diagramType", (String) null));

    // The numbering, trailer and child filter handlers all wrap the same XML element.
    cast.setNumbering(new CommonAttributeHandler(element));
    cast.setTrailer(new ContainedElementHandler(element));
    cast.setFilter(new ChildElementHandler(element));
  }
}
