/*
 * An immutable holder that converters hand down through one conversion. Both values are fixed when
 * it is built, and either of them may be null.
 */
package icons;

/**
 * What a conversion between the model and another form (XML documents, playback methods) is
 * done for: the root model of the repository and the element being converted, where known.
 * Converters hand the same context down to every part of one conversion.
 */
public class ConversionContext {

	/**
	 * Fixed at construction; every part of a conversion sees the same root and subject.
	 */
	private final ModelElement2 rootModel;
	private final ModelElement2 subject;

	/** A context for a conversion that needs no model, such as to and from XML. */
	public ConversionContext() {
		// Both values are null here, so code that reads getRootModel or getSubject from such a
		// context must allow for null.
		this(null, null);
	}

	public ConversionContext(ModelElement2 rootModel, ModelElement2 subject) {
		this.rootModel = rootModel;
		this.subject = subject;
	}

	/** The root model of the repository, or null. */
	public ModelElement2 getRootModel() {
		return rootModel;
	}

	/** The element being converted, or null. */
	public ModelElement2 getSubject() {
		return subject;
	}
}
