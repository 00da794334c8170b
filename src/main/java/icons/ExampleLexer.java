/*
 * Reads characters from a Reader with one character of lookahead and turns them into ExampleTokens
 * for ExampleParser. Punctuation maps straight to a kind, a quote starts a string scan, a minus or
 * a digit starts a number scan, and a letter starts a word that must be true, false or null. Any
 * other character, an unterminated string, a malformed number or an I/O failure ends in
 * ExampleParseException.
 */
package icons;

import java.io.IOException;
import java.io.Reader;

/**
 * Splits an example message (JSON) into tokens, skipping white space. Token kinds: 0 end, 6 ',',
 * 7 '{', 8 '}', 9 ':', 10 '[', 11 ']', 15 integer, 16 decimal number, 17 true, 18 false, 19 null,
 * 26 single-quoted string, 27 double-quoted string. Strings keep their quotes and escapes.
 */
public class ExampleLexer {
	public static final int EOF = 0;
	public static final int COMMA = 6;
	public static final int LBRACE = 7;
	public static final int RBRACE = 8;
	public static final int COLON = 9;
	public static final int LBRACKET = 10;
	public static final int RBRACKET = 11;
	public static final int INTEGER = 15;
	public static final int DECIMAL = 16;
	public static final int TRUE = 17;
	public static final int FALSE = 18;
	public static final int NULL = 19;
	public static final int SINGLE_QUOTED = 26;
	public static final int DOUBLE_QUOTED = 27;

	private final Reader in;
	/**
	 * Lookahead slot where -2 means empty, because Reader.read gives -1 at the end and 0 to 65535
	 * for characters.
	 */
	private int next = -2;

	public ExampleLexer(Reader in) {
		this.in = in;
	}

	private int peek() {
		if (next == -2) {
			try {
				// An IOException is rethrown as the unchecked ExampleParseException with the same
				// message.
				next = in.read();
			} catch (IOException e) {
				throw new ExampleParseException(e.getMessage());
			}
		}
		return next;
	}

	private int read() {
		int c = peek();
		next = -2;
		return c;
	}

	public ExampleToken nextToken() {
		int c = read();
		// Whitespace between tokens is dropped; -1 stops the loop and yields EOF.
		while (c != -1 && Character.isWhitespace(c)) {
			c = read();
		}
		switch (c) {
		case -1: return new ExampleToken(EOF, "");
		case ',': return new ExampleToken(COMMA, ",");
		case '{': return new ExampleToken(LBRACE, "{");
		case '}': return new ExampleToken(RBRACE, "}");
		case ':': return new ExampleToken(COLON, ":");
		case '[': return new ExampleToken(LBRACKET, "[");
		case ']': return new ExampleToken(RBRACKET, "]");
		case '"': return string('"', DOUBLE_QUOTED);
		case '\'': return string('\'', SINGLE_QUOTED);
		default:
			// A leading minus is accepted here; number() then checks the whole text with
			// Double.parseDouble, so a lone '-' fails there.
			if (c == '-' || Character.isDigit(c)) {
				return number((char) c);
			}
			if (Character.isLetter(c)) {
				return word((char) c);
			}
			throw new ExampleParseException("Unexpected character '" + (char) c + "'");
		}
	}

	private ExampleToken string(char quote, int kind) {
		StringBuilder text = new StringBuilder().append(quote);
		while (true) {
			int c = read();
			// A string may not span lines: a raw newline or the end of input before the closing
			// quote is an error.
			if (c == -1 || c == '\n') {
				throw new ExampleParseException("Unterminated string " + text);
			}
			text.append((char) c);
			// The escaped character is appended without being interpreted, so an escaped quote
			// does not end the string; 'it\'s' is kept exactly as written.
			if (c == '\\') {
				int escaped = read();
				if (escaped == -1) {
					throw new ExampleParseException("Unterminated string " + text);
				}
				text.append((char) escaped);
			} else if (c == quote) {
				return new ExampleToken(kind, text.toString());
			}
		}
	}

	private ExampleToken number(char first) {
		StringBuilder text = new StringBuilder().append(first);
		boolean decimal = false;
		while (true) {
			int c = peek();
			// peek leaves the first character that is not part of the number in place for the next
			// nextToken call, such as the comma after 12.
			if (Character.isDigit(c)) {
				text.append((char) read());
			} else if (c == '.' || c == 'e' || c == 'E' || ((c == '+' || c == '-') && isExponent(text))) {
				decimal = true;
				text.append((char) read());
			} else {
				break;
			}
		}
		String s = text.toString();
		try {
			// This only validates: the parsed value is dropped and the token keeps its text. 1.2.3
			// gets through the scan but fails here.
			Double.parseDouble(s);
		} catch (NumberFormatException e) {
			throw new ExampleParseException("Bad number " + s);
		}
		// Any '.', 'e' or 'E' makes the token DECIMAL, so 1e5 is DECIMAL while 42 is INTEGER.
		return new ExampleToken(decimal ? DECIMAL : INTEGER, s);
	}

	private static boolean isExponent(StringBuilder text) {
		char last = text.charAt(text.length() - 1);
		return last == 'e' || last == 'E';
	}

	private ExampleToken word(char first) {
		StringBuilder text = new StringBuilder().append(first);
		// Only letters are taken, so a word runs to the first non-letter and nulls is rejected as
		// a whole.
		while (Character.isLetter(peek())) {
			text.append((char) read());
		}
		String s = text.toString();
		if ("true".equals(s)) {
			return new ExampleToken(TRUE, s);
		}
		if ("false".equals(s)) {
			return new ExampleToken(FALSE, s);
		}
		if ("null".equals(s)) {
			return new ExampleToken(NULL, s);
		}
		throw new ExampleParseException("Unexpected word " + s);
	}
}
