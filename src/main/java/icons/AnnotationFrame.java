/*
 * Passes its title and four true flags on to ProjectFrame; subclasses supply the content.
 */
package icons;

/**
 * A desktop frame showing the annotations of a diagram; once opened it is made the active frame.
 */
public abstract class AnnotationFrame extends ProjectFrame {

	protected AnnotationFrame(String title) {
		super(title, true, true, true, true);
	}
}
