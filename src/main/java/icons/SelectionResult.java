/*
 * Carries the id keys, name keys and selected items that one classification pass returns together.
 */
package icons;

import java.util.ArrayList;

class SelectionResult {

    public final String[] ids;
    public final String[] names;
    public final ArrayList items;

    public SelectionResult(final String[] ids, final String[] names, final ArrayList items) {
        this.ids = ids;
        this.names = names;
        this.items = items;
    }
}
