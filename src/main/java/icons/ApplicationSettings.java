/*
 * Computes every feature flag once, when the class loads, from Features.editingEnabled and the
 * licensed edition number, and stores one remembered answer through the SettingsStore key methods.
 * The flags fall into two tiers: STANDARD needs editing and an edition of at least 7, PROFESSIONAL
 * needs editing and at least 12, so every professional feature implies the standard ones.
 */
package icons;

/**
 * Which import, export and generation tools the running edition includes (see Features), and the
 * application-wide answers kept in application.properties of the application folder.
 */
public class ApplicationSettings extends SettingsStore {
	public static final String FILE_NAME = "application.properties";

	private static final boolean EDITABLE = Features.editingEnabled;
	/**
	 * Example: with editing on and edition 10, STANDARD is true and PROFESSIONAL false, so
	 * bpmnEnabled is true and erdEnabled is false. Being static finals, these values stay fixed
	 * while the class is loaded.
	 */
	private static final boolean STANDARD = EDITABLE && LicenseService.getLicensedEdition() >= 7;
	private static final boolean PROFESSIONAL = EDITABLE && LicenseService.getLicensedEdition() >= 12;

	public static final boolean animationEnabled = STANDARD;
	public static final boolean archiEnabled = STANDARD;
	public static final boolean bizagiEnabled = STANDARD;
	public static final boolean bpmnEnabled = STANDARD;
	public static final boolean codeGenerationEnabled = PROFESSIONAL;
	/**
	 * The only flag independent of both the licence and editing.
	 */
	public static final boolean customizeUiEnabled = true;
	public static final boolean diagramElementFormatEnabled = STANDARD;
	public static final boolean diagramSyncEnabled = PROFESSIONAL;
	public static final boolean enterpriseArchitectEnabled = STANDARD;
	public static final boolean erdEnabled = PROFESSIONAL;
	public static final boolean erwinEnabled = PROFESSIONAL;
	public static final boolean htmlDocEnabled = STANDARD;
	public static final boolean netbeansEnabled = PROFESSIONAL;
	public static final boolean rationalEnabled = STANDARD;
	public static final boolean requirementsEnabled = STANDARD;
	public static final boolean restApiEnabled = PROFESSIONAL;
	public static final boolean xmiEnabled = STANDARD;
	public static final boolean xmlEnabled = STANDARD;
	public static final boolean xpdlEnabled = STANDARD;

	public ApplicationSettings() {
		super(FILE_NAME);
	}

	/**
	 * The remembered answer to duplicating elements referenced from another project: 1 yes,
	 * 2 no, 0 ask.
	 */
	public byte getDuplicateReferencedChoice() {
		// A missing key reads as the default 0, meaning ask; the stored int is cast to byte on the
		// way out.
		return (byte) getInt("duplicateReferencedChoice", 0);
	}

	public void setDuplicateReferencedChoice(byte choice) {
		setInt("duplicateReferencedChoice", choice);
	}
}
