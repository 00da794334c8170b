/*
 * Wraps an insertion-ordered map from member name to JsonPrimitive; many methods are aliases that
 * read, add or remove through that one map. The model-record getters all go through text, which
 * returns null when the member is absent. The child records live in the "Child" member, which
 * getChildren, getArrayValue and getChildValues read.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A JSON object of a model text: named members in the order they were added. A model record
 * keeps its type, name, address and id in the members "type", "name", "address" and "id", and
 * its child records in the array member "Child".
 * <p>
 * {@link JsonParser} reads one from text and {@link JsonFormatter} writes it back.
 */
public class JsonObject {

	public static final String TYPE = "type";
	public static final String NAME = "name";
	public static final String ADDRESS = "address";
	public static final String ID = "id";
	public static final String KEY = "key";
	public static final String CLASS_NAME = "className";
	public static final String CHILDREN = "Child";
	public static final String REFERENCES = "_references";

	/**
	 * A LinkedHashMap keeps the first insertion position of a name even when its entry is
	 * replaced, so output order is the order in which names first appeared.
	 */
	private final Map<String, JsonPrimitive> members = new LinkedHashMap<String, JsonPrimitive>();

	// ---------------------------------------------------------------- members

	/** The member with the given name, or null. */
	public JsonPrimitive getProperty(String key) {
		return members.get(key);
	}

	public JsonValue get(String key) {
		return members.get(key);
	}

	public JsonValue getValue(String key) {
		return members.get(key);
	}

	public JsonValue getField(String key) {
		return members.get(key);
	}

	public boolean has(String key) {
		return members.containsKey(key);
	}

	public boolean hasProperty(String key) {
		return members.containsKey(key);
	}

	/**
	 * Sets a member, replacing one of the same name in its place. With asText the value is
	 * stored as its text form; whole numbers are stored as Long.
	 */
	public JsonPrimitive put(String key, Object value, boolean asText) {
		// Example: put("id", 42L, true) stores the string "42"; a null value stays null whatever
		// asText says.
		Object stored = asText && value != null ? value.toString() : value;
		JsonPrimitive member = members.get(key);
		// An existing member is updated in place rather than replaced, so callers holding that
		// JsonPrimitive see the new value.
		if (member == null) {
			member = new JsonPrimitive(key, stored);
			members.put(key, member);
		}
		else {
			member.setValue(stored);
		}
		return member;
	}

	/** Adds a member without a value, replacing one of the same name, and returns it. */
	public JsonPrimitive addProperty(String key) {
		// Unlike put, this always makes a fresh JsonPrimitive: a caller holding the old member no
		// longer reaches the stored one, though the name keeps its place in the order.
		JsonPrimitive member = new JsonPrimitive(key);
		members.put(key, member);
		return member;
	}

	public JsonValue addValue(String key) {
		return addProperty(key);
	}

	public JsonValue add(String key) {
		return addProperty(key);
	}

	/** Removes the member; returns it, or null when there was none. */
	public JsonValue remove(String key) {
		return members.remove(key);
	}

	public JsonValue removeValue(String key) {
		return members.remove(key);
	}

	public JsonValue removeProperty(String key) {
		return members.remove(key);
	}

	/** The members, in order. */
	public JsonPrimitive[] getValues() {
		// A fresh array on each call; changing the array leaves the object alone, but its elements
		// are the stored members themselves.
		return members.values().toArray(new JsonPrimitive[members.size()]);
	}

	/** Same as {@link #getValues()}. */
	public JsonPrimitive[] getProperties() {
		return getValues();
	}

	/** The member names, in order. */
	public List<String> keys() {
		// A copy, so the list can be changed, or the object edited, while iterating it.
		return new ArrayList<String>(members.keySet());
	}

	// ---------------------------------------------------------------- model record

	private String text(String key) {
		JsonPrimitive member = members.get(key);
		return member == null ? null : member.getString();
	}

	public String getType() {
		return text(TYPE);
	}

	/** Same as {@link #getType()}. */
	public String getTypeName() {
		return text(TYPE);
	}

	public String getName() {
		return text(NAME);
	}

	public void setName(String name) {
		put(NAME, name, false);
	}

	public String getAddress() {
		return text(ADDRESS);
	}

	public String getId() {
		return text(ID);
	}

	public String getKey() {
		return text(KEY);
	}

	public String getClassName() {
		return text(CLASS_NAME);
	}

	/** The member with the element's references ("_references"), or null. */
	public JsonValue getReferences() {
		return members.get(REFERENCES);
	}

	/** Same as {@link #getChildren()}. */
	public JsonValue getArrayValue() {
		return getChildren();
	}

	/** The child records as values, in order; null when there are none. */
	public JsonValue[] getChildValues() {
		JsonValue children = getChildren();
		// Returns null when the "Child" member is missing, otherwise whatever its getArray gives.
		return children == null ? null : children.getArray();
	}

	/** A value whose items are this object's members (each a {@link JsonValue}), in order. */
	public JsonValue getRootValue() {
		JsonPrimitive[] values = getValues();
		Object[] items = new Object[values.length];
		// The copy is an Object[] holding the members, not a JsonValue[], so JsonFormatter handles
		// it through its Object[] branch.
		System.arraycopy(values, 0, items, 0, values.length);
		return new JsonValue(null, items);
	}

	/** The array of child records, or null. */
	public JsonValue getChildren() {
		return members.get(CHILDREN);
	}

	public String toString() {
		// Always the compact text from JsonFormatter, with members in map order.
		return JsonFormatter.format(this);
	}
}
