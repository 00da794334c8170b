/*
 * Builds a PointPresenceFilter over Note.NOTE_POINTS and sets from "hasPoint" whether points are
 * required; subclasses swap only the property checked.
 */
package icons;

/** Reads a HasUseCaseNotePoint element: "hasPoint" (unset: the note must have points). */
public class HasUseCaseNotePointFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new PointPresenceFilter(Note.NOTE_POINTS);
	}

	@Override
	protected void applyAttributes(Condition2 condition, XmlElement element) {
		((PointPresenceFilter) condition).setHasPoint(readBoolean(element, "hasPoint"));
	}
}
