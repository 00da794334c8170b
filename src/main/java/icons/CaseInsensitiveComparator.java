/*
 * Orders strings alphabetically without regard to letter case, by casting both arguments to String
 * and delegating to compareToIgnoreCase.
 */
package icons;

import java.util.Comparator;

class CaseInsensitiveComparator implements Comparator {
  final NicknamePopupCallback owner;

  CaseInsensitiveComparator(NicknamePopupCallback owner) {
    this.owner = owner;
  }

  public int compareIgnoreCase(String first, String second) {
    return first.compareToIgnoreCase(second);
  }

  public int compare(Object o1, Object o2) {
    return compareIgnoreCase((String) o1, (String) o2);
  }
}
