/*
 * A mutable holder built around a fixed kind and key; the value, previous value and handler are
 * filled in after construction through setters that all end in three fields.
 */
package icons;

/**
 * One difference of a diagram or element against its base: the kind ('a' added, 'u' updated),
 * the property key, the new value and, for an update, the previous one, with the handler that
 * applies the value.
 */
public class ChangeRecord {
	/**
	 * Set once; this class does not check it against 'a' or 'u'.
	 */
	private final char kind;
	private final String key;
	/**
	 * Primitive setters box into this field: setIntValue(3) stores Integer 3, and
	 * setBooleanValue(true) stores Boolean.TRUE.
	 */
	private Object value;
	/**
	 * Stays null unless a previous-value setter is called, as for an added record; setOldValue and
	 * the setSource methods all write here.
	 */
	private Object previousValue;
	/**
	 * Kept as Object; this class only stores it and returns it.
	 */
	private Object handler;

	public ChangeRecord(char kind, String key) {
		this.kind = kind;
		this.key = key;
	}

	public char getKind() {
		return kind;
	}

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}

	public Object getPreviousValue() {
		return previousValue;
	}

	public Object getHandler() {
		return handler;
	}

	/**
	 * The handler that applies this record's value (setValueHandler is the other name).
	 */
	public void setHandler(Object handler) {
		this.handler = handler;
	}

	public void setValueHandler(Object handler) {
		setHandler(handler);
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public void setValue(int value) {
		setValue(Integer.valueOf(value));
	}

	public void setValue(boolean value) {
		setValue(Boolean.valueOf(value));
	}

	public void setIntValue(int value) {
		setValue(value);
	}

	public void setBooleanValue(boolean value) {
		setValue(value);
	}

	public void setStringValue(String value) {
		setValue(value);
	}

	public void setNewValue(Object value) {
		setValue(value);
	}

	public void setPreviousValue(Object value) {
		this.previousValue = value;
	}

	public void setPreviousValue(int value) {
		setPreviousValue(Integer.valueOf(value));
	}

	public void setPreviousValue(boolean value) {
		setPreviousValue(Boolean.valueOf(value));
	}

	public void setOldValue(Object value) {
		setPreviousValue(value);
	}

	public void setSourceIntValue(int value) {
		setPreviousValue(value);
	}

	public void setSourceBooleanValue(boolean value) {
		setPreviousValue(value);
	}

	public void setSourceStringValue(String value) {
		setPreviousValue(value);
	}
}
