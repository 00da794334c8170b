/*
 * The JSON record of a model element; the copy constructor copies the members of another
 * JsonObject in their order.
 */
package icons;

/**
 * The model record of an element (see {@link JsonObject}).
 */
public class ElementData extends JsonObject {

	public ElementData() {
	}

	/** A record with the members of the given one, in their order. */
	public ElementData(JsonObject json) {
		for (JsonPrimitive member : json.getValues()) {
			// Each member is put by name and value with false as the third argument.
			put(member.getName(), member.getValue(), false);
		}
	}
}
