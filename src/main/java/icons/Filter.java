/*
 * Predicate that FilteredListModel applies to each source element to decide whether it stays in
 * the view.
 */
package icons;

public interface Filter {

     public boolean accept(Object item);
}
