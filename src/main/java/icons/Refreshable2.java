/*
 * A single no-argument refresh hook that implementing classes provide.
 */
package icons;

public interface Refreshable2 {

    void refresh();

}
