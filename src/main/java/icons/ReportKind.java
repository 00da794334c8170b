/*
 * Two report kinds whose labels equal their constant names, so byName given a label returns that
 * constant.
 */
package icons;

enum ReportKind {
	UserStories("UserStories"),
	SprintSummaries("SprintSummaries");
	
	public final String label;
	
	public static ReportKind[] getAll() {
		return ReportKind.class.getEnumConstants().clone();
	}

	public static ReportKind byName(String name) {
		return Enum.valueOf(ReportKind.class, name);
	}
	
	private ReportKind(String nm) {
		label = nm;
	}
}
