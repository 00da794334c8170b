/*
 * Recursive writer: format and formatValue each start a StringBuilder and hand it to write. write
 * picks a form by the value's runtime type and recurses into members and items. Strings are
 * escaped by writeString, and no whitespace is added between tokens.
 */
package icons;

import java.util.HashSet;
import java.util.Set;

/**
 * Writes a {@link JsonObject} as compact JSON text that {@link JsonParser} reads back.
 */
public final class JsonFormatter {

	private JsonFormatter() {
	}

	public static String format(JsonObject object) {
		StringBuilder sb = new StringBuilder();
		write(sb, object);
		return sb.toString();
	}

	/** One value as JSON text. */
	static String formatValue(Object value) {
		StringBuilder sb = new StringBuilder();
		write(sb, value);
		return sb.toString();
	}

	private static void write(StringBuilder sb, Object value) {
		if (value == null) {
			sb.append("null");
		}
		else if (value instanceof JsonObject) {
			sb.append('{');
			boolean first = true;
			// Members come out in the object's own order, each name always quoted.
			for (JsonPrimitive member : ((JsonObject) value).getValues()) {
				if (!first) {
					sb.append(',');
				}
				first = false;
				writeString(sb, member.getName());
				sb.append(':');
				write(sb, member.getValue());
			}
			sb.append('}');
		}
		else if (value instanceof JsonValue[]) {
			writeMembers(sb, (JsonValue[]) value);
		}
		else if (value instanceof Object[]) {
			sb.append('[');
			Object[] items = (Object[]) value;
			for (int i = 0; i < items.length; i++) {
				if (i > 0) {
					sb.append(',');
				}
				write(sb, items[i]);
			}
			sb.append(']');
		}
		else if (value instanceof JsonValue) {
			write(sb, ((JsonValue) value).getValue());
		}
		else if (value instanceof Boolean || value instanceof Number) {
			sb.append(value);
		}
		else {
			// Anything else, such as a Character or an enum, is written as the quoted text of its
			// toString.
			writeString(sb, value.toString());
		}
	}

	/** Named values with distinct names as an object; otherwise their values as an array. */
	private static void writeMembers(StringBuilder sb, JsonValue[] members) {
		Set<String> names = new HashSet<String>();
		boolean distinct = true;
		// Example: names "a" and "b" give {"a":1,"b":2}, while a repeated "a" or any null name
		// switches to [1,2]. An empty array stays distinct and gives {}.
		for (JsonValue member : members) {
			if (member.getName() == null || !names.add(member.getName())) {
				distinct = false;
				break;
			}
		}
		sb.append(distinct ? '{' : '[');
		for (int i = 0; i < members.length; i++) {
			if (i > 0) {
				sb.append(',');
			}
			if (distinct) {
				writeString(sb, members[i].getName());
				sb.append(':');
			}
			write(sb, members[i].getValue());
		}
		sb.append(distinct ? '}' : ']');
	}

	private static void writeString(StringBuilder sb, String s) {
		sb.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"':
				sb.append("\\\"");
				break;
			case '\\':
				sb.append("\\\\");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			case '\b':
				sb.append("\\b");
				break;
			case '\f':
				sb.append("\\f");
				break;
			default:
				// Other control characters become a four-digit hex escape; char 1, for instance,
				// becomes backslash-u0001.
				if (c < 0x20) {
					sb.append(String.format("\\u%04x", (int) c));
				}
				else {
					sb.append(c);
				}
			}
		}
		sb.append('"');
	}
}
