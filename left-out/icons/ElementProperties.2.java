package icons;

/**
 * プロパティ情報アダプタインタフェースです. Adapter for reading properties.
 *
 */
public interface ElementProperties extends DiagramItem {

  void addLabelStyle(LabelStyle font);

  /**
   * Lookup is keyed by LabelKey, while addLabelStyle takes only the style.
   */
  LabelStyle getLabelStyle(LabelKey base);

  LabelStyle[] getLabelStyles();

  // 背景色
  // background color
  void setBackgroundColor(String colorid);

  String getBackgroundColor();

  // 色 (color)
  void setColor(ServiceHandle c);

  /**
   * The color is held as a ServiceHandle, whereas the background color is a string id.
   */
  ServiceHandle getColor();

  // セクション設定
  // section setting
  SectionProperties getSection();

  void setSection(SectionProperties section);

  DepthSetting getDepth();

  void setDepth(DepthSetting depth);

  // shadow settings
  void setShadow(Figure shadow);

  Figure getShadow();

  // texture assignment
  String getTexture();

  void setTexture(String textureId);

  String[] getDrawers();

  void setDrawers(String[] drawer_id);

  String[] getReferences();

  void setReferences(String[] references);
}
