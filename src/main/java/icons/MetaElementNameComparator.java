/*
 * Orders Stereotype objects by name with String.compareTo. A pair that is not two Stereotypes
 * counts as equal, and so does one whose comparison throws, for example on a null name, after the
 * exception is logged.
 */
package icons;

import java.util.Comparator;

public class MetaElementNameComparator implements Comparator {
    public MetaElementNameComparator() {
    }

    public int compare(Object o1, Object o2) {
        try {
            if ((o1 instanceof Stereotype) && (o2 instanceof Stereotype)) {
                Stereotype mel1 = (Stereotype) o1;
                Stereotype mel2 = (Stereotype) o2;
                String name1 = mel1.getName();
                String name2 = mel2.getName();
                return name1.compareTo(name2);
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
        return 0;
    }
}
