package icons;

/** The options a text conversion runs with (see Options). */
public interface OptionSource {

	/** The repository whose elements the texts belong to; null for general options. */
	ModelRepository getRepository();
}
