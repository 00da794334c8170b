/*
 * Reads menu item styling from UIManager under keys of the form "<prefix>.<name>", with the prefix
 * taken from the ThemeKind. When a key is missing or holds the wrong type, it falls back to fixed
 * flat values or TaskMenuItemUI constants. Nothing is cached, so every getter reflects the current
 * UI defaults. componentUi is separate state, and setting it marks the theme inactive.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

/**
 * Flat look of one kind of menu item, the same as the task menus (see {@link TaskMenuItemUI}):
 * each setting is taken from the UI defaults under the kind's prefix when present, else the flat
 * default. While another UI is kept as delegate (compact mode) the theme is inactive and that UI
 * paints the background.
 */
public class MenuTheme {
  private final ThemeKind kind;
  private ComponentUI componentUi;

  public MenuTheme(ThemeKind kind) {
    this.kind = kind;
  }

  public ThemeKind getKind() {
    return kind;
  }

  public void setComponentUi(ComponentUI ui) {
    this.componentUi = ui;
  }

  public ComponentUI getComponentUi() {
    return componentUi;
  }

  /** Active unless another UI was kept to paint the item. */
  public boolean isActive() {
    return componentUi == null;
  }

  /** True unless the UI defaults set "<prefix>.paintBackground" to false. */
  public boolean isPaintBackground() {
    // Any value other than Boolean.FALSE counts as true, including a missing key or the string
    // "false".
    return !Boolean.FALSE.equals(UIManager.get(key("paintBackground")));
  }

  public float getFontSize() {
    Font font = UIManager.getFont(key("font"));
    return font != null ? font.getSize2D() : 12f;
  }

  public Border getBorder() {
    Border border = UIManager.getBorder(key("border"));
    // The fallback pads 15 pixels on the left and right and nothing above or below.
    return border != null ? border : BorderFactory.createEmptyBorder(0, 15, 0, 15);
  }

  public Color getSelectionBackground() {
    Color color = UIManager.getColor(key("selectionBackground"));
    return color != null ? color : TaskMenuItemUI.SELECTION;
  }

  public Color getSelectionForeground() {
    Color color = UIManager.getColor(key("selectionForeground"));
    return color != null ? color : TaskMenuItemUI.FOREGROUND;
  }

  /** The row height: "<prefix>.itemHeight" from the UI defaults, else the task menus' row height. */
  public Integer getItemHeight() {
    Object height = UIManager.get(key("itemHeight"));
    // A value that is not an Integer, such as a Long or a String, is ignored in favour of the row
    // height constant.
    return height instanceof Integer ? (Integer) height : Integer.valueOf(TaskMenuItemUI.ROW_HEIGHT);
  }

  private String key(String name) {
    return kind.getPrefix() + "." + name;
  }
}
