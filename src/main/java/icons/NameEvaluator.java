/*
 * Supplies a java.text.Format that renders model elements as their names, for display only.
 */
package icons;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Gives the names that nodes of the model tree show for their elements: the element's name, or
 * its type name in angle brackets while it has none.
 */
public class NameEvaluator {

	private final Format nameFormat = new ElementNameFormat();

	/** The format turning a model element into its shown name. */
	public Format getNameFormat() {
		return nameFormat;
	}

	private static final class ElementNameFormat extends Format {

		@Override
		public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
			if (obj instanceof ModelElement2) {
				ModelElement2 element = (ModelElement2) obj;
				String name = element.getName();
				// An empty or missing name shows the model type in angle brackets, e.g. "<Class>"
				// for an unnamed element of type Class.
				if (name == null || name.length() == 0) {
					name = "<" + element.getModelType() + ">";
				}
				return toAppendTo.append(name);
			}
			// Other objects append their string form; null appends "null".
			return toAppendTo.append(obj);
		}

		@Override
		public Object parseObject(String source, ParsePosition pos) {
			// Names are shown only; a shown name is not turned back into an element.
			pos.setErrorIndex(pos.getIndex());
			return null;
		}
	}
}
