/*
 * Hands a new EditStereotypesAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class EditStereotypesItem extends WrappedAction {
    public EditStereotypesItem() {
        super(new EditStereotypesAction());
    }
}
