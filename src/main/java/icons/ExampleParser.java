/*
 * Wraps ExampleLexer and checks bracket nesting as tokens are pulled, using a stack of the kinds
 * of open brackets. Each closing bracket must match the kind on top of the stack, and reaching EOF
 * with the stack not empty fails. Once EOF is reached cleanly that token is cached and returned
 * from then on, without calling the lexer again.
 */
package icons;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Reads the tokens of an example message and checks that its brackets match: a closing bracket
 * of the wrong kind, or the end with brackets still open, is an {@link ExampleParseException}.
 * After the end every call returns the end token again.
 */
public class ExampleParser {
	private final ExampleLexer lexer;
	/**
	 * Stack of LBRACE or LBRACKET kinds. For { [ the top is LBRACKET, so a } that comes next
	 * fails.
	 */
	private final Deque<Integer> open = new ArrayDeque<Integer>();
	private ExampleToken end;

	public ExampleParser(ExampleLexer lexer) {
		this.lexer = lexer;
	}

	public ExampleToken nextToken() {
		if (end != null) {
			return end;
		}
		ExampleToken token = lexer.nextToken();
		switch (token.kind) {
		case ExampleLexer.LBRACE:
		case ExampleLexer.LBRACKET:
			open.push(token.kind);
			break;
		case ExampleLexer.RBRACE:
			close(ExampleLexer.LBRACE, token);
			break;
		case ExampleLexer.RBRACKET:
			close(ExampleLexer.LBRACKET, token);
			break;
		case ExampleLexer.EOF:
			if (!open.isEmpty()) {
				throw new ExampleParseException("Unclosed bracket at end of example");
			}
			end = token;
			break;
		default:
			break;
		}
		return token;
	}

	private void close(int opener, ExampleToken token) {
		// An empty stack means a closing bracket with no opener, as with ] at the very start. The
		// pop comes before the comparison, so a mismatch still removes the top.
		if (open.isEmpty() || open.pop() != opener) {
			throw new ExampleParseException("Unmatched '" + token.text + "'");
		}
	}
}
