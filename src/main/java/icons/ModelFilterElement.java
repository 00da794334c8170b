package icons;

/**
 * モデル要素を抽出するConditionです. ConditionElement for filtering model elements.
 *
 */
public class ModelFilterElement extends SequenceRenderer {

  /**
   * 新しく <code>ModelFilterElement</code> を構築します.
   *
   * @param useDirection passed on to the super class
   */
  public ModelFilterElement(final boolean useDirection) {
    // The flag is only forwarded; this class never reads it.
    super(useDirection);
  }

  /** モデルタイプ */
  private String type = null;

  /** モデルタイプ */
  private String[] modelTypes = null;

  /** 探索方向 */
  private String direction = "";

  /**
   * {@inheritDoc}
   */
  @Override
  protected void applyToElement(final ExportContext out, final ElementWrapper view, final ConditionContext context, final FilterOutput filterOutput) {
    String[] useTypes;
    // A non-empty single type takes precedence over the modelTypes list; an empty string counts as
    // unset.
    if (type != null && type.length() > 0) {
      // single
      useTypes = new String[1];
      useTypes[0] = type;
    }
    else {
      // plural
      useTypes = modelTypes;
    }

    String direction = this.direction;

    ElementWrapper[] children;
    PresentationRef connchain = null;

    // コネクタからの探索
    // traverse from a connection
    if (view.presentation != null) {
      // A connection on the view is searched before its element; a null result yields an empty
      // child array, not null.
      AssociationConnection[] conns = ElementLookup.findConnections(view.presentation, useTypes, direction);
      int count = conns == null ? 0 : conns.length;
      children = new ElementWrapper[count];
      // input view
      if (conns != null) {
        for (int i = 0; i < count; i++) {
          children[i] = new ElementWrapper(conns[i], view);
        }
      }
      // The chain starts at the view's connection; the element branch passes null instead.
      connchain = new PresentationRef(view.presentation);
    }

    // 要素からの探索
    // traverse from an element
    else if (view.element instanceof ConnectableElement) {
      // Only ConnectableElement instances are searched; a null result gives an empty array, and
      // each hit is wrapped with the current view as parent.
      ModelElement2[] elems = ElementLookup.findRelations((ConnectableElement) view.element, useTypes, direction, true, false, false).getElements();
      int count = elems == null ? 0 : elems.length;
      children = new ElementWrapper[count];
      if (elems != null) {
        for (int i = 0; i < count; i++) {
          children[i] = new ElementWrapper(elems[i], view);
        }
      }
    } else {
      // A view with neither a connection nor a connectable element hands null, not an empty array,
      // to renderArray.
      children = null;
    }

    super.renderArray(children, connchain, out, view, context, filterOutput);
  }

  /**
   * 抽出対象のモデルタイプを取得します. Get the model type for filter.
   *
   * @return 抽出対象のモデルタイプ. the model type for filter
   */
  public String getType() {
    return type;
  }

  /**
   * 抽出対象のモデルタイプを設定します. Set the model type for filter.
   *
   * @param type 抽出対象のモデルタイプ. the model type for filter
   */
  public void setType(final String type) {
    this.type = type;
  }

  /**
   * 複数の抽出対象モデルタイプを取得します. Get the model types for filter.
   *
   * @return 抽出対象のモデルタイプ. the model types for filter
   */
  public String[] getModelTypes() {
    return modelTypes;
  }

  /**
   * 複数の抽出対象のモデルタイプを設定します. Set the model types for filter
   *
   * @param types 抽出対象のモデルタイプ. the model types for filter
   */
  public void setModelTypes(final String[] types) {
    modelTypes = types;
  }

  /**
   * 接続先の方向を取得します. Get the direction to be traversed.
   *
   * @return 接続先の方向. the direction to be traversed
   */
  public String getDirection() {
    return direction;
  }

  /**
   * 接続先の方向を設定します. Set the direction to be traversed.
   *
   * @param direction the direction to be traversed
   */
  public void setDirection(final String direction) {
    this.direction = direction;
  }

}
