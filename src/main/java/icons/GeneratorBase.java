/*
 * Abstract holder of the fixed inputs for building an element tool: the target element, model
 * root, entity key, palette options and a tool type character. All are set once in the
 * constructor, and each subclass builds its tool in createTool. Only the target and the options
 * have public getters.
 */
package icons;

/**
 * Base of the creators that make the palette tool of an element kind: it keeps the element the
 * tool makes elements for (its target), the model root, the key it works under, the palette
 * (the tool's options) and the tool type, and each creator says how its tool is made.
 */
public abstract class GeneratorBase {
	private final ModelElement2 target;
	private final ModelRoot root;
	private final EntityKey key;
	private final PaletteSpec options;
	private final char toolType;

	protected GeneratorBase(ModelElement2 target, ModelRoot root, EntityKey key, PaletteSpec options, char toolType) {
		this.target = target;
		this.root = root;
		this.key = key;
		this.options = options;
		this.toolType = toolType;
	}

	protected abstract ElementTool createTool();

	public ModelElement2 getTarget() {
		return target;
	}

	public PaletteSpec getOptions() {
		return options;
	}
}
