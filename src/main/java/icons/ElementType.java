package icons;

/**
 * A kind of element, known by its name (such as "Association").
 */
public class ElementType {

	private String name;

	public ElementType() {
	}

	public ElementType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean equals(Object object) {
		return object instanceof ElementType && java.util.Objects.equals(name, ((ElementType) object).name);
	}

	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	public String toString() {
		return name;
	}
}
