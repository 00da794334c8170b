/*
 * Schema subclass with two constructors that pass a name, and optionally a keyword, straight to
 * Schema; it adds no state or behaviour.
 */
package icons;

/**
 * A loop step (e.g. "for each") whose rounds the playback counts by this step; its sub-steps (g)
 * are played on each round. A break inside it leaves it.
 */
public class SwitchStatement extends Schema {
	public SwitchStatement(String name) {
		super(name);
	}

	public SwitchStatement(String name, String keyword) {
		super(name, keyword);
	}
}
