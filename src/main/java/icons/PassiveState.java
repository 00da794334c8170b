/*
 * Element holder with no fields of its own, built by PassiveControl.
 */
package icons;

public class PassiveState extends ElementHolder {

    public PassiveState(ComponentNode control) {
        super(control);
    }
}
