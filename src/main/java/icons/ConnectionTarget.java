package icons;

/**
 * What a wireframe shape can be linked to, such as the state or screen a button leads to.
 */
public interface ConnectionTarget {
	/** The id the link records to find the target again. */
	String getTargetId();
}
