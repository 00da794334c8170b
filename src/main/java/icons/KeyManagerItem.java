/*
 * Hands a new KeyManagerAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class KeyManagerItem extends WrappedAction {
    public KeyManagerItem() {
        super(new KeyManagerAction());
    }
}
