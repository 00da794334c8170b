/*
 * Extends ModelString with a block flag that starts false. The constructor always passes false for
 * ModelString's own flag.
 */
package icons;

/**
 * A label in the report model: plain text that is written inline, or as a block of its own (a
 * paragraph) when marked so.
 */
public class ModelLabel extends ModelString {
	private boolean block;

	public ModelLabel(String text, ModelContext context) {
		super(text, false, context);
	}

	public boolean isBlock() {
		return block;
	}

	public void setBlock(boolean block) {
		this.block = block;
	}
}
