/*
 * Orders Strings through the owning menu's case-insensitive comparison, using the Collator fetched
 * from the owner once at construction.
 */
package icons;

import java.text.Collator;
import java.util.Comparator;

class CollatorComparator implements Comparator {
  private final Collator collator;
  final ElementPopupMenu owner;

  CollatorComparator(ElementPopupMenu owner) {
    this.owner = owner;
    this.collator = owner.getCollator();
  }
  private Collator getCollator() {
    return collator;
  }
  public int compareStrings(String s1, String s2) {
    return owner.compareStringsIgnoreCase(getCollator(), s1, s2);
  }
  /**
   * Both arguments must be Strings; any other type throws ClassCastException.
   */
  public int compare(Object a, Object b) {
    String s1 = (String) a;
    String s2 = (String) b;
    return compareStrings(s1, s2);
  }
}
