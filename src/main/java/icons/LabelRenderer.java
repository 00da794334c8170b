package icons;

/**
 * Gives the text a list or chooser shows for one of its values.
 */
public interface LabelRenderer {
	String getLabel(Object value);
}
