package icons;

/**
 * Each of these represents a view mode in the Sprint details section
 * of the Sprint view.
 */
enum DetailsView {
	SprintDetails("SprintDetails"),
	UserStoryDetails("UserStoryDetails");
	
	public final String label;
	
	/**
	 * Each call returns a fresh array.
	 */
	public static DetailsView[] getAll() {
		return DetailsView.class.getEnumConstants().clone();
	}

	public static DetailsView byName(String name) {
		// Looks up by constant name. An unknown name throws IllegalArgumentException.
		return Enum.valueOf(DetailsView.class, name);
	}
	
	private DetailsView(String nm) {
		label = nm;
	}
	
	@Override
	public String toString() {
		return label;
	}
}
