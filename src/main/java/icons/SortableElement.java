/*
 * Reorders a list of model elements in place to follow a list of names. Each element is wrapped,
 * the wrappers are sorted with an ElementOrderComparator built from those names, and the results
 * are written back by index. A null list is left untouched.
 */
package icons;

import com.vp.plugin.model.IModelElement;

import java.util.Arrays;
import java.util.List;

class SortableElement {

    public static void sortByNames(List matchelements, String names[]) {
        if (matchelements != null) {
            int count = matchelements.size();
            SortableElement array[] = new SortableElement[count];
            for (int i = 0; i < count; i++) {
                array[i] = new SortableElement((IModelElement) matchelements.get(i));
            }
            Arrays.sort(array, new ElementOrderComparator(names));
            for (int i = 0; i < count; i++) {
                matchelements.set(i, array[i].element);
            }
        }
    }
    public final IModelElement element;

    private SortableElement(IModelElement element) {
        this.element = element;
    }
}
