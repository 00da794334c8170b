/*
 * A single check whose run method ValidationContext calls from its check lists.
 */
package icons;

public interface ValidationAction {

    public void run();
}
