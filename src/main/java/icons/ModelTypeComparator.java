/*
 * Orders model elements by where their model type sits in the types list, so a sort groups them in
 * that order; a type absent from the list gets -1 and sorts before every listed type.
 */
package icons;

import java.util.ArrayList;
import java.util.Comparator;

class ModelTypeComparator implements Comparator {
    final ArrayList types;
    final ModelTypeSorter owner;

    ModelTypeComparator(ModelTypeSorter owner, ArrayList types) {
        this.owner = owner;
        this.types = types;
    }

    public int compare(Object first, Object second) {
        ModelElement2 firstElement = (ModelElement2)first;
        ModelElement2 secondElement = (ModelElement2)second;
        return this.types.indexOf(firstElement.getModelType()) - this.types.indexOf(secondElement.getModelType());
    }
}
