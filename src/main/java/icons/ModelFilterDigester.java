/*
 * Shared XML configuration for model-filter digesters; subclasses only choose the direction flag
 * of the created element.
 */
package icons;

/**
 * <code>ModelFilterElement</code> 用Digesterです. Digester for <code>ModelFilterElement</code>.
 *
 */
public abstract class ModelFilterDigester extends ConditionReader {

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configure(final Condition2 e, final XmlElement element) {
    ModelFilterElement cast = (ModelFilterElement) e;

    // 引数を設定
    // type が無効だった時は以前の値を保持し続ける
    cast.setType(element.getAttribute("type", cast.getType()));
    // Each call keeps the current value when its attribute is absent, so modelType overrides type
    // when both are given.
    cast.setType(element.getAttribute("modelType", cast.getType()));
    // The element uses this list only when no single type is set.
    cast.setModelTypes(splitList(element.getAttribute("modelTypes", (String) null)));
    cast.setDirection(element.getAttribute("direction", cast.getDirection()));
    cast.setNumbering(new CommonAttributeHandler(element));
    cast.setSeparator(element.getAttribute("breakString", (String) null));
    cast.setTrailer(new ContainedElementHandler(element));
    cast.setFilter(new ChildElementHandler(element));
  }
}
