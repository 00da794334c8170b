/*
 * Hands a new InstantReverseJavaSequenceAction instance to the WrappedAction superclass
 * constructor.
 */
package icons;

public class InstantReverseJavaSequenceItem extends WrappedAction {
    public InstantReverseJavaSequenceItem() {
        super(new InstantReverseJavaSequenceAction());
    }
}
