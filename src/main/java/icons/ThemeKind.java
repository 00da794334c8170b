/*
 * Three menu component kinds. Each constant carries the same string as its name, which is used as
 * the key prefix for looking up UI defaults.
 */
package icons;

/**
 * The kinds of menu component a {@link MenuTheme} styles; each names the UI defaults prefix its
 * settings are looked up under.
 */
public enum ThemeKind {
  MenuItem("MenuItem"),
  CheckBoxMenuItem("CheckBoxMenuItem"),
  Menu("Menu");

  /**
   * The prefix is fixed per constant at declaration and cannot be changed.
   */
  private final String prefix;

  ThemeKind(String prefix) {
    this.prefix = prefix;
  }

  /** The UI defaults prefix, e.g. "CheckBoxMenuItem" for "CheckBoxMenuItem.selectionBackground". */
  public String getPrefix() {
    return prefix;
  }
}
