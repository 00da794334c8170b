/*
 * Hands a new AnimationAction2 instance to the WrappedAction superclass constructor.
 */
package icons;

public class AnimationItem extends WrappedAction {
    public AnimationItem() {
        super(new AnimationAction2());
    }
}
