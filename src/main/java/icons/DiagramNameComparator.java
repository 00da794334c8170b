/*
 * Orders template entries by name with String.compareTo; if a cast fails or a name is null, the
 * exception is logged and the pair counts as equal.
 */
package icons;

import java.util.Comparator;

class DiagramNameComparator implements Comparator {

  final ModelExporter owner;

  DiagramNameComparator(final ModelExporter owner){
    super();
    this.owner = owner;
  }

  public int compare(final Object o1, final Object o2){
    try{
      TemplateEntry t1 = (TemplateEntry)o1;
      TemplateEntry t2 = (TemplateEntry)o2;
      return t1.getName().compareTo(t2.getName());
    }catch(Exception ex){
      ErrorLogger.log(ex);
    }
    return 0;
  }
}
