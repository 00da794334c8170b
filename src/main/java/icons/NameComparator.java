/*
 * Orders NameValue entries by name using String.compareTo, so the sort is case-sensitive and
 * lexicographic; a null name throws.
 */
package icons;

import java.util.Comparator;

final class NameComparator implements Comparator<NameValue> {
    public int compareByName(NameValue nameValue0, NameValue nameValue1) {
        return nameValue0.name.compareTo(nameValue1.name);
    }

    public int compare(NameValue nameValue0, NameValue nameValue1) {

        return compareByName(nameValue0, nameValue1);
    }
}
