/*
 * Orders model elements by nickname, putting null nicknames first. Any exception, such as from a
 * failed cast, is logged and treated as equal; for example, null against "a" gives -1.
 */
package icons;

import java.util.Comparator;

class GlossaryComparator2 implements Comparator {

  final GlossaryExporter owner;

  GlossaryComparator2(
      GlossaryExporter owner) {
    this.owner = owner;
  }

  public int compare(Object o1, Object o2) {
    try {
      String n1 = ((ModelElement2) o1).getNickname();
      String n2 = ((ModelElement2) o2).getNickname();
      if (n1 != null) {
        return n2 == null ? 1 : n1.compareTo(n2);
      }
      if (n2 != null) {
        return -1;
      }
      return 0;
    } catch (Exception e) {
      ErrorLogger.log(e);
      return 0;
    }
  }

}
