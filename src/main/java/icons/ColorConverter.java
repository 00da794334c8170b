/*
 * Maps an end's kind between its stored number, its file token and its display name, and reads
 * kinds from imported markings. Lookups by name give null when nothing matches, while fromValue
 * and convert fall back to NONE.
 */
package icons;

/**
 * The aggregation kind of an association end: none, shared (a hollow diamond) or composite
 * (a filled diamond). Each kind has a number (stored), a token (written in files) and a
 * display name.
 */
public enum ColorConverter {
	NONE(0, "none", "None"),
	SHARED(1, "shared", "Aggregation"),
	COMPOSITE(2, "composite", "Composition");

	/** The number stored in the model. */
	public final int value;
	private final String token;
	private final String name;

	ColorConverter(int value, String token, String name) {
		this.value = value;
		this.token = token;
		this.name = name;
	}

	/** The token written in files, e.g. "shared". */
	public String getValue() {
		return token;
	}

	/** The display name, e.g. "Aggregation". */
	public String getName() {
		return name;
	}

	/** The kind with the given display name or token (ignoring case), or null. */
	public static ColorConverter fromName(String name) {
		if (name != null) {
			for (ColorConverter kind : values()) {
				// Both matches ignore case but not blanks; convert trims before calling this.
				if (kind.name.equalsIgnoreCase(name) || kind.token.equalsIgnoreCase(name)) {
					return kind;
				}
			}
		}
		return null;
	}

	/** The kind with the given number; NONE for an unknown one. */
	public static ColorConverter fromValue(int value) {
		for (ColorConverter kind : values()) {
			if (kind.value == value) {
				return kind;
			}
		}
		return NONE;
	}

	/**
	 * The kind of an imported drawing's end marking: "Composited" (or a composite name or token)
	 * is COMPOSITE, "Shared"/"Aggregated" (or a shared name or token) is SHARED, anything else
	 * (also null) NONE.
	 */
	public static ColorConverter convert(String marking) {
		if (marking == null) {
			return NONE;
		}
		// Trimmed first, so " Composited " still matches.
		String m = marking.trim();
		if (m.equalsIgnoreCase("Composited")) {
			return COMPOSITE;
		}
		if (m.equalsIgnoreCase("Shared") || m.equalsIgnoreCase("Aggregated")) {
			return SHARED;
		}
		// Other words go through the name and token lookup: "Composition" or "composite" give
		// COMPOSITE, "xyz" gives NONE.
		ColorConverter kind = fromName(m);
		return kind != null ? kind : NONE;
	}
}
