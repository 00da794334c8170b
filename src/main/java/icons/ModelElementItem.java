/*
 * Wraps one element for display in a pane and takes its label from the nickname, falling back to
 * the name.
 */
package icons;

/** A pane item that shows a model element by its nickname (its name when it has none). */
public class ModelElementItem extends InsetItem {
	private final ModelElement2 element;

	public ModelElementItem(ModelElement2 element) {
		this.element = element;
	}

	@Override
	public ModelElement2 getElement() {
		return element;
	}

	@Override
	public String getText() {
		// A null element gives an empty label instead of failing.
		if (element == null) {
			return "";
		}
		String nickname = element.getNickname();
		// An empty nickname counts as missing, so the name is shown.
		return nickname != null && nickname.length() > 0 ? nickname : element.getName();
	}
}
