/*
 * An immutable licence-request entry: the name and version go up to KeyRequest, and this class
 * adds the key, the integer edition code and the build. Each is set once in the constructor and
 * only read through getters.
 */
package icons;

/**
 * An edition of the product that a licence can be asked for: its name (the product of the
 * request), its key (short edition code, e.g. as parsed from key text), its edition rank, and
 * the version and build it is for.
 */
public class EditionEntry extends KeyRequest {
	private final String key;

	private final int editionCode;

	private final String build;

	public EditionEntry(String name, String key, int editionCode, String version, String build) {
		super(name, version);
		this.key = key;
		this.editionCode = editionCode;
		this.build = build;
	}

	public String getKey() {
		return key;
	}

	public int getEditionCode() {
		return editionCode;
	}

	public String getBuild() {
		return build;
	}
}
