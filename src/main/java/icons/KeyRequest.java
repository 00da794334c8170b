/*
 * Immutable value pair; equality and hash code cover both fields, so it can serve as a map or set
 * key.
 */
package icons;

/** A licence asked for at start-up: a product (edition name) and version. */
public class KeyRequest {

	private final String product;

	private final String version;

	public KeyRequest(String product, String version) {
		this.product = product;
		this.version = version;
	}

	public String getProduct() {
		return product;
	}

	public String getVersion() {
		return version;
	}

	public boolean equals(Object object) {
		// Objects.equals lets either field be null: two requests with a null version and the same
		// product are equal.
		return object instanceof KeyRequest && java.util.Objects.equals(product, ((KeyRequest) object).product)
				&& java.util.Objects.equals(version, ((KeyRequest) object).version);
	}

	public int hashCode() {
		return java.util.Objects.hash(product, version);
	}
}
