/*
 * Computes edition-dependent feature flags once, during class initialization, from
 * Features.editingEnabled and the licensed edition level. The three private base flags are
 * declared first because static initializers run in textual order and the public flags copy them.
 * A later change of licence is not seen by any flag.
 */
package icons;

/**
 * Project tools the running edition includes (see Features for the edition levels): importers,
 * instant reverse and generator, storyboard, simulation, animation, publishing. Fixed when the
 * class is first used.
 */
public class ProjectFeatures {
	private static final boolean EDITABLE = Features.editingEnabled;
	/**
	 * True only with editing enabled and a licensed level of at least 7. PROFESSIONAL below needs
	 * at least 12.
	 */
	private static final boolean STANDARD = EDITABLE && LicenseService.getLicensedEdition() >= 7;
	private static final boolean PROFESSIONAL = EDITABLE && LicenseService.getLicensedEdition() >= 12;

	public static final boolean ACTOR_LIST = EDITABLE;
	public static final boolean ANIMATION = STANDARD;
	public static final boolean ELEMENT_LISTS = EDITABLE;
	public static final boolean IMPORT_RATIONAL_MODEL = STANDARD;
	public static final boolean IMPORT_RHAPSODY = STANDARD;
	public static final boolean IMPORT_ROSE = STANDARD;
	public static final boolean IMPORT_SYSTEM_ARCHITECT = STANDARD;
	public static final boolean IMPORT_TEXT_SEQUENCE_DIAGRAM = STANDARD;
	public static final boolean IMPORT_VISIO = STANDARD;
	public static final boolean IMPORT_VISUAL_UML = STANDARD;
	public static final boolean IMPORT_XMI = STANDARD;
	public static final boolean IMPORT_XML = STANDARD;
	public static final boolean IMPORT_XPDL = STANDARD;
	public static final boolean INSTANT_GENERATOR = PROFESSIONAL;
	public static final boolean INSTANT_REVERSE = PROFESSIONAL;
	public static final boolean INSTANT_REVERSE_SEQUENCE = PROFESSIONAL;
	public static final boolean KEY_MANAGER = PROFESSIONAL;
	public static final boolean PDF_DOC = STANDARD;
	public static final boolean PROJECT_PUBLISHER = STANDARD;
	/**
	 * Unlike the other flags, this one does not require editing to be enabled.
	 */
	public static final boolean SIMULATION = LicenseService.getLicensedEdition() >= 13;
	/**
	 * The threshold comes from ProductInfo rather than from a fixed level.
	 */
	public static final boolean STORYBOARD = EDITABLE && LicenseService.getLicensedEdition() >= ProductInfo.storyboardEdition;
	public static final boolean UEXCELER = STANDARD;

	private ProjectFeatures() {
	}
}
