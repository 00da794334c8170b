/*
 * Orders model elements by String.compareTo on their names; compare casts both arguments, so a
 * non-element throws ClassCastException and a null name throws NullPointerException.
 */
package icons;

import java.util.Comparator;

/**
 * Case-sensitive order by getName. This must be the same order binarySearch assumes on names.
 */
class LookupNameComparator implements Comparator
{
  final LookupField field;

  LookupNameComparator(LookupField field)
  {
    this.field = field;
  }

  public int compareElements(ModelElement2 o1, ModelElement2 o2)
  {
    // Compare element's names
    return o1.getName().compareTo(o2.getName());
  }
  public int compare(Object o1, Object o2)
  {
    return compareElements((ModelElement2) o1, (ModelElement2) o2);
  }
}
