/*
 * Element holder with no fields, serving as PlaceholderPart's empty state.
 */
package icons;

public class PlaceholderValue extends ElementHolder {
  public PlaceholderValue(ComponentNode element) {
    super(element);
  }
}
