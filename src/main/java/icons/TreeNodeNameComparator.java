/*
 * Orders ModelNode5 objects by name with String.compareTo; a null name or an argument that is not
 * a node throws, which is logged and counted as equal.
 */
package icons;

import java.util.Comparator;

class TreeNodeNameComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        try {
            ModelNode5 n1 = (ModelNode5) o1;
            ModelNode5 n2 = (ModelNode5) o2;
            String name1 = n1.getName();
            String name2 = n2.getName();
            return name1.compareTo(name2);
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
        return 0;
    }
}
