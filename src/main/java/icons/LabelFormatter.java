/*
 * Static helper that upper-cases the first character of DiagramUtil's display name.
 */
package icons;

/**
 * Turns attribute names into labels: "returnTypeDocumentation_plain" becomes "Return Type
 * Documentation plain".
 */
public final class LabelFormatter
{
  private LabelFormatter()
  {
  }

  /** The name split into words (see {@link DiagramUtil#getDisplayName(String)}), first letter upper case. */
  public static String format(String name)
  {
    String label = DiagramUtil.getDisplayName(name);
    // An empty name is returned as it is, since charAt(0) would throw on it.
    return label.length() == 0 ? label : Character.toUpperCase(label.charAt(0)) + label.substring(1);
  }
}
