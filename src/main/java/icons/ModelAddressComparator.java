/*
 * Orders model elements by address length, shorter first, as the difference of the two lengths; a
 * cast or null error is logged and the pair counts as equal.
 */
package icons;

import java.util.Comparator;

class ModelAddressComparator implements Comparator {

  final ModelExporter owner;

  ModelAddressComparator(final ModelExporter owner){
    super();
    this.owner = owner;
  }

  public int compare(final Object o1, final Object o2){
    try{
      ModelElement2 me1 = (ModelElement2)o1;
      ModelElement2 me2 = (ModelElement2)o2;
      return me1.getAddress().length() - me2.getAddress().length();
    }catch(Exception ex){
      ErrorLogger.log(ex);
    }
    return 0;
  }
}
