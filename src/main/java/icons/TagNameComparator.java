/*
 * Orders tag lookups by name with String.compareTo, which compares case-sensitively by character
 * code. Any element that is not a tag lookup throws ClassCastException, and a null name throws
 * NullPointerException.
 */
package icons;

import com.vp.task.model.TWKTagLookup;

import java.util.Comparator;

class TagNameComparator implements Comparator {
  final TaskCard card;

  TagNameComparator(TaskCard card) {
    this.card = card;
  }

  public int compareByName(TWKTagLookup first, TWKTagLookup second) {
    return first.getName().compareTo(second.getName());
  }

  public int compare(Object first, Object second) {
    return this.compareByName((TWKTagLookup)first, (TWKTagLookup)second);
  }
}
