/*
 * Carries a tag name with the new value text to apply to it.
 */
package icons;

/**
 * A new value for the tagged value of that name, which the editor rows of a details panel apply
 * when it is theirs (a use case description item is one).
 */
public interface TaggedValueEdit {
	String getName();

	String getNewValue();
}
