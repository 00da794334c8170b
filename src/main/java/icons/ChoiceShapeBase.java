/*
 * Persistent shape base whose shape type defaults to "Choice"; subclasses may pass another.
 */
package icons;

/** Base of choice shapes (a choice with clause regions, see {@link ChoiceShape}). */
public class ChoiceShapeBase extends PersistentShapeBase {
	public ChoiceShapeBase() {
		super("Choice");
	}

	protected ChoiceShapeBase(String shapeType) {
		super(shapeType);
	}
}
