/*
 * Two content kinds, each with a display name. parse matches the constant name, not the display
 * name, and throws IllegalArgumentException for unknown text.
 */
package icons;

enum ContentKind {
  UseCases("Use Cases"),
  Scenarios("Scenarios");

  final String displayName;

  public static ContentKind[] all() {
    return ContentKind.values().clone();
  }

  public static ContentKind parse(String s) {
    return Enum.valueOf(ContentKind.class, s);
  }

  ContentKind(final String displayName) {
    this.displayName = displayName;
  }
}
