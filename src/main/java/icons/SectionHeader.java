/*
 * Names a section header layout, and compares and hashes by that name, so two instances made from
 * the same name count as the same header in comparisons and in hashed collections.
 */
package icons;

/**
 * The page header layout of a document section, known by its name; sections without a header of
 * their own use {@link #DEFAULT_HEADER}.
 */
public final class SectionHeader {
	/** The header of sections that set none. */
	public static final SectionHeader DEFAULT_HEADER = new SectionHeader("default");

	private final String name;

	public SectionHeader(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object other) {
		// A null argument or any other type fails the instanceof test, so equals returns false.
		return other instanceof SectionHeader && name.equals(((SectionHeader) other).name);
	}

	@Override
	public int hashCode() {
		// Hashes the name so that equal headers have equal hash codes.
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
