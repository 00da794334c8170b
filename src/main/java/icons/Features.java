/*
 * Derives four private tier flags from the edition code and exposes each feature as a public
 * boolean constant tied to one tier or a pair of them, so callers only read fields.
 */
package icons;

/**
 * Which features the licensed edition includes (see LicenseService.getLicensedEdition: Viewer 1,
 * Community 2, Personal 3, Modeler 5, Analyst 6, Standard 7, Professional 12, Simulacian 13,
 * Enterprise 14; without an active licence at most Community).
 * Viewers can't edit; Standard adds the analysis, requirements and exchange tools; Professional adds
 * code, database and teamwork tools; Enterprise adds documents and the largest project tools.
 * The values are fixed when the class is first used: a change of edition takes effect on restart.
 */
public class Features {
	/**
	 * Read during class initialization; -1 marks an unknown edition (see isEnabled).
	 */
	private static final int EDITION = LicenseService.getLicensedEdition();
	/**
	 * Only code 1 turns editing off, so an unknown edition (-1) still counts as editable, though
	 * it reaches no tier.
	 */
	private static final boolean EDITABLE = EDITION != 1;
	/**
	 * The tiers are thresholds on the code, so each tier includes every higher edition. Analyst 6
	 * is below Standard 7 and gets none of the STANDARD features, while Simulacian 13 gets
	 * PROFESSIONAL but not ENTERPRISE.
	 */
	private static final boolean STANDARD = EDITION >= 7;
	private static final boolean PROFESSIONAL = EDITION >= 12;
	private static final boolean ENTERPRISE = EDITION >= 14;

	/**
	 * The only public copy of a tier flag; the other tiers show only through the features they
	 * switch.
	 */
	public static final boolean enterpriseEdition = ENTERPRISE;

	public static final boolean editingEnabled = EDITABLE;
	public static final boolean editingSupported = EDITABLE;
	public static final boolean saveProjectEnabled = EDITABLE;
	public static final boolean elementMenuEnabled = EDITABLE;
	public static final boolean bookmarkSupport = EDITABLE;
	/**
	 * These two are on in every edition, Viewer included.
	 */
	public static final boolean imageExportEnabled = true;
	public static final boolean selectionLink = true;

	public static final boolean umlModel = STANDARD;
	public static final boolean wordModel = STANDARD;
	public static final boolean qualityChecker = STANDARD;
	public static final boolean qualityScoreEnabled = STANDARD;
	public static final boolean xmlClipboardSupport = STANDARD;
	public static final boolean wireframeSupported = STANDARD && EDITABLE;
	public static final boolean useCasesGrid = STANDARD;
	public static final boolean specsEnabled = STANDARD;
	public static final boolean requirementsEnabled = STANDARD;
	public static final boolean requirementListEnabled = STANDARD;
	public static final boolean glossaryEnabled = STANDARD;
	public static final boolean analysisEnabled = STANDARD;
	/** Exporting grids to Excel and importing them back (an exchange tool). */
	public static final boolean excelExchangeEnabled = STANDARD;
	public static final boolean matrixDiagramEnabled = STANDARD;
	public static final boolean chartDiagramEnabled = STANDARD;
	public static final boolean nicknamesSupported = STANDARD;
	public static final boolean nicknameKeyEnabled = STANDARD;

	public static final boolean ejb = PROFESSIONAL;
	public static final boolean orm = PROFESSIONAL;
	public static final boolean hibernateAvailable = PROFESSIONAL;
	public static final boolean hibernateReverseAvailable = PROFESSIONAL;
	public static final boolean hibernateSyncAvailable = PROFESSIONAL;
	public static final boolean databaseConfig = PROFESSIONAL;
	public static final boolean syncDiagrams = PROFESSIONAL;
	public static final boolean ideIntegration = PROFESSIONAL;
	public static final boolean codeSyncSupport = PROFESSIONAL;
	public static final boolean teamwork = PROFESSIONAL;
	public static final boolean teamworkSupported = PROFESSIONAL;
	public static final boolean teamworkCommit = PROFESSIONAL && EDITABLE;
	public static final boolean visualDiffEnabled = PROFESSIONAL;
	public static final boolean referencedProjectEnabled = PROFESSIONAL;

	public static final boolean documentEnabled = ENTERPRISE;

	private Features() {
	}

	/** Features are limited by edition once the edition is known (a code of -1 means unknown). */
	public static boolean isEnabled() {
		// False only for the code -1; every other code, including codes outside the listed
		// editions, counts as known.
		return EDITION != -1;
	}
}
