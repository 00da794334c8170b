/*
 * Key for an icon that cannot change, fit for hash maps: equals and hashCode both use the key and
 * the name, so the same key with a different name makes a different entry.
 */
package icons;

import java.util.Objects;

/**
 * Identifies the icon of an element (e.g. a member's picture) by the element's key, with its
 * display name for an icon made from initials. Keys are equal when both parts are.
 */
public final class IconKey {
	private final String key;
	private final String name;

	public IconKey(String key, String name) {
		this.key = key;
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof IconKey)) {
			return false;
		}
		IconKey other = (IconKey) o;
		// Objects.equals lets either part be null; two IconKeys with the same key and null names
		// are equal.
		return Objects.equals(key, other.key) && Objects.equals(name, other.name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(key, name);
	}

	@Override
	public String toString() {
		// Example: key "m1" and name "Team" give "m1:Team"; a null part prints as "null".
		return key + ":" + name;
	}
}
