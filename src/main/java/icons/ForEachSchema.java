/*
 * A named loop step with an optional keyword; all its behaviour comes from SwitchStatement, whose
 * constructors it forwards to.
 */
package icons;

/**
 * A "for each" loop step: its sub-steps are played once per round, and the rounds are counted.
 */
public class ForEachSchema extends SwitchStatement {
	public ForEachSchema(String name) {
		super(name);
	}

	public ForEachSchema(String name, String keyword) {
		super(name, keyword);
	}
}
