/*
 * Element holder with no fields beyond ElementHolder's, built by NoOpControl.
 */
package icons;

public class NoOpState extends ElementHolder {

    public NoOpState(ComponentNode control) {
        super(control);
    }
}
