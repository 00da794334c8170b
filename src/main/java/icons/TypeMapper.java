/*
 * Maps a value to one type word by instanceof tests in a fixed order.
 */
package icons;

/** Names the XML type of an exported value, written with list items so readers can restore it. */
public class TypeMapper {

	public String typeOf(Object value) {
		if (value == null) {
			return "null";
		}
		if (value instanceof Boolean) {
			return "boolean";
		}
		if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
			return "int";
		}
		if (value instanceof Long) {
			return "long";
		}
		// Checked after the integer types, so only other numbers reach it: a Float or BigInteger
		// is named "double".
		if (value instanceof Number) {
			return "double";
		}
		if (value instanceof ModelElement2) {
			return "ref";
		}
		return "string";
	}
}
