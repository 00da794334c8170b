/*
 * Every tool flag copies the single editing switch when the class is first loaded, so they are all
 * on or all off together and keep that value for the whole run. The constructor is private because
 * only the constants are used.
 */
package icons;

/**
 * The tools the product has in its menus: code engineering (instant reverse, instant generator,
 * reverse DDL, state machine code, REST API), viewpoints and project management lookups. Whether
 * the running edition may use them is decided by ProjectFeatures; the viewer has no editing tools.
 */
public class ModelFeatures {
	/**
	 * Read once, at class initialisation; later changes to Features.editingEnabled do not reach
	 * these constants.
	 */
	private static final boolean EDITABLE = Features.editingEnabled;

	public static final boolean INSTANT_REVERSE = EDITABLE;
	public static final boolean INSTANT_REVERSE_SEQUENCE = EDITABLE;
	public static final boolean INSTANT_GENERATOR = EDITABLE;
	public static final boolean REVERSE_DDL = EDITABLE;
	public static final boolean STATE_MACHINE_CODE = EDITABLE;
	public static final boolean GENERATE_REST_API = EDITABLE;
	public static final boolean MANAGE_VIEWPOINTS = EDITABLE;
	public static final boolean PROJECT_MANAGEMENT_LOOKUPS = EDITABLE;

	private ModelFeatures() {
	}
}
