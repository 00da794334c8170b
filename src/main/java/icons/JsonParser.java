/*
 * Single-use recursive-descent parser: parse makes an instance over the text, and the read methods
 * advance one shared position. Each method skips leading whitespace and leaves pos just past what
 * it consumed. Every error goes through error, which names the offset pos holds at that moment.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads JSON text into a {@link JsonObject}: objects become JsonObjects, arrays Object[],
 * strings String, whole numbers Long, other numbers Double, true/false Boolean, null null.
 */
public final class JsonParser {

	private final String text;
	private int pos;

	private JsonParser(String text) {
		this.text = text;
	}

	/**
	 * The object in the text; null for null or blank text.
	 *
	 * @throws JsonFormatException when the text is not one well-formed JSON object
	 */
	public static JsonObject parse(String text) {
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		JsonParser parser = new JsonParser(text);
		parser.skipSpace();
		// Only an object is accepted at the top level; an array or a bare value fails here.
		if (parser.peek() != '{') {
			throw parser.error("expected '{'");
		}
		JsonObject result = parser.readObject();
		parser.skipSpace();
		// Trailing whitespace is allowed; anything else after the closing brace is rejected.
		if (parser.pos < text.length()) {
			throw parser.error("unexpected text after the object");
		}
		return result;
	}

	private JsonFormatException error(String message) {
		return new JsonFormatException(message + " at offset " + pos);
	}

	private char peek() {
		// Returns '\0' past the end, so reaching the end shows up as a mismatch in whichever check
		// comes next.
		return pos < text.length() ? text.charAt(pos) : '\0';
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	private void expect(char c) {
		skipSpace();
		if (peek() != c) {
			throw error("expected '" + c + "'");
		}
		pos++;
	}

	private JsonObject readObject() {
		JsonObject object = new JsonObject();
		expect('{');
		skipSpace();
		if (peek() == '}') {
			pos++;
			return object;
		}
		while (true) {
			skipSpace();
			if (peek() != '"') {
				throw error("expected a member name");
			}
			String key = readString();
			expect(':');
			// A repeated name replaces the earlier value but keeps the earlier position.
			object.put(key, readValue(), false);
			skipSpace();
			char c = peek();
			// The position advances first so it lies past the separator, and steps back before
			// throwing so the reported offset points at the offending character.
			pos++;
			if (c == '}') {
				return object;
			}
			if (c != ',') {
				pos--;
				throw error("expected ',' or '}'");
			}
		}
	}

	private Object[] readArray() {
		List<Object> items = new ArrayList<Object>();
		expect('[');
		skipSpace();
		if (peek() == ']') {
			pos++;
			return new Object[0];
		}
		while (true) {
			items.add(readValue());
			skipSpace();
			char c = peek();
			pos++;
			if (c == ']') {
				return items.toArray();
			}
			if (c != ',') {
				pos--;
				throw error("expected ',' or ']'");
			}
		}
	}

	private Object readValue() {
		skipSpace();
		char c = peek();
		switch (c) {
		case '{':
			return readObject();
		case '[':
			return readArray();
		case '"':
			return readString();
		case 't':
			return readWord("true", Boolean.TRUE);
		case 'f':
			return readWord("false", Boolean.FALSE);
		case 'n':
			return readWord("null", null);
		default:
			// A number is recognised by its first character only; the rest is left to readNumber.
			if (c == '-' || (c >= '0' && c <= '9')) {
				return readNumber();
			}
			throw error("unexpected character");
		}
	}

	private Object readWord(String word, Object value) {
		if (!text.startsWith(word, pos)) {
			throw error("expected " + word);
		}
		pos += word.length();
		return value;
	}

	private Object readNumber() {
		int start = pos;
		boolean whole = true;
		// The scan takes any run of digits, signs, dots and exponent letters and leaves validation
		// to Long.valueOf and Double.valueOf.
		while (pos < text.length()) {
			char c = text.charAt(pos);
			if (c == '.' || c == 'e' || c == 'E') {
				whole = false;
			}
			else if (!(c == '-' || c == '+' || (c >= '0' && c <= '9'))) {
				break;
			}
			pos++;
		}
		String number = text.substring(start, pos);
		try {
			if (whole) {
				try {
					return Long.valueOf(number);
				}
				catch (NumberFormatException tooLong) {
					// Example: "12" gives Long 12, "1.5" gives Double 1.5, and twenty nines
					// overflow Long and come back as a Double.
					return Double.valueOf(number);
				}
			}
			return Double.valueOf(number);
		}
		catch (NumberFormatException e) {
			// The offset is reset to the number's start so the error points at where the number
			// began.
			pos = start;
			throw error("bad number");
		}
	}

	private String readString() {
		// Callers only get here after seeing a quote at pos.
		pos++; // opening quote
		StringBuilder sb = new StringBuilder();
		while (pos < text.length()) {
			char c = text.charAt(pos++);
			if (c == '"') {
				return sb.toString();
			}
			if (c != '\\') {
				sb.append(c);
				continue;
			}
			if (pos >= text.length()) {
				// A backslash as the last character ends the loop and is reported as an
				// unterminated string.
				break;
			}
			char e = text.charAt(pos++);
			switch (e) {
			case 'b':
				sb.append('\b');
				break;
			case 'f':
				sb.append('\f');
				break;
			case 'n':
				sb.append('\n');
				break;
			case 'r':
				sb.append('\r');
				break;
			case 't':
				sb.append('\t');
				break;
			case 'u':
				if (pos + 4 > text.length()) {
					throw error("bad escape");
				}
				try {
					sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
				}
				catch (NumberFormatException ex) {
					throw error("bad escape");
				}
				pos += 4;
				break;
			default:
				// Any other escaped character stands for itself, which covers an escaped quote,
				// backslash or slash.
				sb.append(e);
			}
		}
		throw error("unterminated string");
	}
}
