package icons;

import java.util.Comparator;

class GlossaryComparator2 implements Comparator {

  final GlossaryExporter owner;

  GlossaryComparator2(
      GlossaryExporter owner) {
    this.owner = owner;
  }

  /**
   * A null first nickname sorts before a non-null one. Any exception is logged and treated as
   * equal.
   */
  public int compare(Object obj1, Object obj2) {
    try {
      String n1 = ((ModelElement2) obj1).getNickname();
      String n2 = ((ModelElement2) obj2).getNickname();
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
