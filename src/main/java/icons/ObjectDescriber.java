package icons;

/**
 * Names an object for undo labels and messages: a model element by its type and name, a view by
 * its display name, a diagram by its name, anything else by its text.
 */
public class ObjectDescriber {

	public String describe(Object object) {
		if (object == null) {
			return "";
		}
		if (object instanceof ModelElement2) {
			ModelElement2 element = (ModelElement2) object;
			String name = element.getName();
			return name != null && name.length() > 0 ? element.getModelType() + " \"" + name + "\"" : element.getModelType();
		}
		if (object instanceof ComponentState) {
			return ((ComponentState) object).getDisplayName();
		}
		if (object instanceof DiagramElement3) {
			return ((DiagramElement3) object).getName();
		}
		return String.valueOf(object);
	}
}
