package icons;

/**
 * Settings that say how an export shows the ids of model elements.
 */
public interface PropertiesSettings {

	/** The id that the export shows for the given model id. */
	String localize(String id);
}
