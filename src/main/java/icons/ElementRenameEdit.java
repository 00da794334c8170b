/*
 * A rename undo record that adds nothing to StoryRenameCommand except its own type.
 */
package icons;

/**
 * Undo of renaming a model element; see StoryRenameCommand.
 */
public class ElementRenameEdit extends StoryRenameCommand {
	public ElementRenameEdit(ModelElement2 element) {
		super(element);
	}
}
