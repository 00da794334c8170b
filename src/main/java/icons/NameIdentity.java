/*
 * Holds the three names of a drawing shape's master; the one-argument constructor uses the same
 * name for all three, and toString gives the universal name.
 */
package icons;

/**
 * Who a drawing shape is: the (mapped) universal name of its master, by which a factory is chosen
 * (see FactoryRegistry), its display name, and its universal name before mapping.
 */
public class NameIdentity {

	private final String nameU;
	private final String name;
	private final String originalNameU;

	public NameIdentity(String nameU) {
		this(nameU, nameU, nameU);
	}

	public NameIdentity(String nameU, String name, String originalNameU) {
		this.nameU = nameU;
		this.name = name;
		this.originalNameU = originalNameU;
	}

	public String getNameU() {
		return nameU;
	}

	public String getName() {
		return name;
	}

	public String getOriginalNameU() {
		return originalNameU;
	}

	public boolean equals(Object o) {
		// Equal only when all three names match, with null matching only null.
		return o instanceof NameIdentity && eq(nameU, ((NameIdentity) o).nameU) && eq(name, ((NameIdentity) o).name)
				&& eq(originalNameU, ((NameIdentity) o).originalNameU);
	}

	public int hashCode() {
		// Hashes only the universal name, which equal identities always share; identities that
		// differ in the other names still work as map keys.
		return nameU == null ? 0 : nameU.hashCode();
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	public String toString() {
		return nameU;
	}
}
