package icons;

/**
 * A drawing shape that carries the name of the model type it stands for (as a stencil of a
 * process modelling tool may), which a business process page gives it.
 */
public interface CustomTypeShape {

	/** The model type name, or null when the shape gives none. */
	String getTypeName();
}
