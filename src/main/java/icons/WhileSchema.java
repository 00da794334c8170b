/*
 * Named schema step that takes all its behaviour from IfStatement, with an optional keyword.
 */
package icons;

/**
 * A "while" loop step: the user is asked before each round whether to play its sub-steps.
 */
public class WhileSchema extends IfStatement {
	public WhileSchema(String name) {
		super(name);
	}

	public WhileSchema(String name, String keyword) {
		super(name, keyword);
	}
}
