/*
 * A label whose text goes to AbstractLabel unchanged.
 */
package icons;

/**
 * A change label given as ready text, such as "Add Actor".
 */
public class ChangeDescription extends AbstractLabel {
	public ChangeDescription(String text) {
		super(text);
	}
}
