/*
 * Carries one mutable reference to an annotation container, read and replaced through the getter
 * and setter with no checks.
 */
package icons;

/**
 * A bean method as transaction settings see it: the annotations written on it (null until it has
 * any).
 */
public class MethodDescriptor {
	private AnnotationContainer container;

	public AnnotationContainer getContainer() {
		return container;
	}

	public void setContainer(AnnotationContainer container) {
		this.container = container;
	}
}
