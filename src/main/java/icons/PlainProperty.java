package icons;

/**
 * A text property whose value may be kept as HTML but can also be given as plain text (the
 * "_plain" form of the property in teamwork changes).
 */
public interface PlainProperty {

	/** Sets the value from plain text (null clears it). */
	boolean setPlainValue(String text);
}
