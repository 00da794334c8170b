package icons;

import java.util.ArrayList;

/**
 * An ordered list of elements of the code synchronization: PSI elements of the IDE (such as the
 * classes to sync) or the listeners told of synchronization.
 */
public class PsiElementList extends ArrayList<Object> {
}
