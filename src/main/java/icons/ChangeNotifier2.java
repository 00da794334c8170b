/*
 * Contract for announcing a change to registered Refreshable2 listeners.
 */
package icons;

public interface ChangeNotifier2 {
    public void fireChange();
    public void addChangeListener(Refreshable2 l);
}
