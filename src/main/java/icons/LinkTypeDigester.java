package icons;

/**
 * 特定リンクたどり用Digesterの基底実装.<br>
 * Digester for abstracting specific linked models.
 *
 */
public abstract class LinkTypeDigester extends ElementFactoryBase {

  /**
   * {@inheritDoc}
   */
  @Override
  protected void configure(final Condition2 e, final XmlElement element) {
    // The cast requires createCondition to return a ModelTypeChildTraversal, which both subclasses
    // do.
    ModelTypeChildTraversal cast = (ModelTypeChildTraversal) e;

    // 引数があれば設定
    // configure only if the attributes are specified
    cast.setModelType(element.getAttribute("type", cast.getModelType()));
    // modelType is read after type, so modelType wins when both are given; when neither is given,
    // the previous value stays.
    cast.setModelType(element.getAttribute("modelType", cast.getModelType()));
    cast.setModelTypes(splitList(element.getAttribute("modelTypes", (String) null)));

    // 方向の設定
    // set the traversal direction
    String direction = element.getAttribute("endPointer", cast.getDirection());

    // endPointer の値を方向に変換
    // map the end pointer values onto directions
    if (direction.equals("self")) {
      // self maps to from and other maps to to; an unlisted endPointer value leaves the direction
      // as it was.
      cast.setDirection("from");
    }
    else if (direction.equals("other")) {
      cast.setDirection("to");
    }
    else if (direction.equals("both")) {
      cast.setDirection("all");
    }

    cast.setNumbering(new CommonAttributeHandler(element));
    cast.setSeparator(element.getAttribute("breakString", (String) null));
    cast.setTrailer(new ContainedElementHandler(element));
    cast.setFilter(new ChildElementHandler(element));

  }

}
