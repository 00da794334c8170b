/*
 * Filter choices whose toString gives a label translated once, when the enum is initialized, so
 * list and combo widgets show it. parse takes the constant name, and all returns a fresh copy of
 * the array.
 */
package icons;

enum DefinedFilter {
  All(Messages.getInstance().translate("All")),
  Defined(Messages.getInstance().translate("Defined")),
  NotDefined(Messages.getInstance().translate("Not Defined"));

  private final String label;

  public static DefinedFilter[] all() {
    return DefinedFilter.values().clone();
  }

  public static DefinedFilter parse(String s) {
    return Enum.valueOf(DefinedFilter.class, s);
  }

  DefinedFilter(final String label) {
    this.label = label;
  }

  @Override
  public String toString() {
    return label;
  }
}
