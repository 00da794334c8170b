/*
 * Holds the values of one parameter panel row, fixed at construction, plus the master element that
 * apply sets later.
 */
package icons;

/**
 * A row of a parameter panel: the parameter, the element it is bound to (null when it is shown
 * unbound), its index among the model's parameters (-1 for bound rows) and the key and panel
 * context it was made under. Applying it records the master element it is applied to.
 */
public class ParameterRow {

	private final ModelParameter parameter;

	private final ModelElement binding;

	private final int index;

	private final EntityKey entityKey;

	private final PanelContext context;

	/**
	 * Null until apply is first called; each later apply replaces it.
	 */
	private ModelElement master;

	public ParameterRow(ModelParameter parameter, ModelElement binding, int index, EntityKey entityKey,
			PanelContext context) {
		this.parameter = parameter;
		this.binding = binding;
		this.index = index;
		this.entityKey = entityKey;
		this.context = context;
	}

	public void apply(ModelElement master, boolean modelChanged, EntityKey key) {
		// Nothing else in the row changes when it is applied.
		this.master = master;
	}
}
