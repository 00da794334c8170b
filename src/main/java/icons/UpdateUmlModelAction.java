/*
 * Subclass that fixes the parent's constructor flag to false and adds nothing else.
 */
package icons;

/**
 * The "Update UML Model" toolbar item: updates the model from the selected code, or the whole
 * project when nothing matches, without forcing a full update.
 */
public class UpdateUmlModelAction extends UpdateModelAction {

    public UpdateUmlModelAction() {
        super(false);
    }
}
