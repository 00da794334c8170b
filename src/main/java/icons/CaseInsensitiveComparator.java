package icons;

import java.util.Comparator;

class CaseInsensitiveComparator implements Comparator {
  final NicknamePopupCallback owner;

  CaseInsensitiveComparator(NicknamePopupCallback owner) {
    this.owner = owner;
  }

  public int compareIgnoreCase(String str1, String str2) {
    return str1.compareToIgnoreCase(str2);
  }

  public int compare(Object obj1, Object obj2) {
    // Elements must be non-null Strings. Anything else throws ClassCastException or
    // NullPointerException.
    int cmp = compareIgnoreCase((String) obj1, (String) obj2);
    return cmp;
  }
}
