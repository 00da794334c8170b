/*
 * Holds a fixed name and a value that can be changed later for one annotation.
 */
package icons;

/**
 * One annotation of a bean or method: its name and its value (null when it has none yet).
 */
public class AnnotationEntry {
	private final String name;
	/**
	 * May be null; the readers in AnnotationContainer check for it.
	 */
	private ElementValue value;

	public AnnotationEntry(String name, ElementValue value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public ElementValue getValue() {
		return value;
	}

	public void setValue(ElementValue value) {
		this.value = value;
	}
}
