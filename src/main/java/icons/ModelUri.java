package icons;

/**
 * ModelUri is a utility class for parsing model URIs.
 * <p>
 * URI Syntax:<br>
 * <ul>
 * <li>scheme://modelelement/path</li>
 * <li>scheme://diagram/path</li>
 * <li>scheme://shape/path/subPath</li>
 * <li>scheme://connector/path/subPath</li>
 * <li>scheme://wireframe/path/subPath</li>
 * </ul>
 */
public class ModelUri
{
	/**
	 * comment stays null when the input is a single line; every field past the point where parsing
	 * stops stays null.
	 */
	private String comment;
	private String scheme;
	private String type;
	private String path;
	private String subPath;
	private boolean valid;
		
	/**
	 * Constructs a model URI object.
	 * <p>
	 * Parsing works for both a model URI alone and a model URI preceded by
	 * comment lines. In the latter case the last line is taken as the URI.
	 * 
	 * @param uri the model URI (or comment)
	 */
	public ModelUri(String uri)
	{
		try {
			// Get comment and URI
			uri = uri.replaceAll("\r\n", "\n");
			String[] lines = uri.split("\n");
			if (lines.length > 1) {
				comment = lines[0];
				// Comment may contain more than one line
				for (int i = 1 ; i < lines.length - 1 ; i++) {
					comment += "\n" + lines[i];
				}
				uri = lines[lines.length - 1];
			}
			
			// Get scheme
			int index = uri.indexOf("://");
			// On this early return scheme and type stay null; the is... methods dereference type,
			// so call them only after isValid returns true.
			if (index == -1) {
				valid = false;
				return;
			} else {
				scheme = uri.substring(0, index);
				uri = uri.substring(index + 3);
			}
			
			// Get type
			index = uri.indexOf('/');
			if (index == -1) {
				valid = false;
				return;
			} else {
				type = uri.substring(0, index);
				uri = uri.substring(index + 1);
			}
			

			// Get path
			if (type.equals("modelelement")) {
				// The whole remainder, slashes included, becomes the path; subPath stays null for
				// this type.
				path = uri;
			} else if (type.equals("diagram")) {
				path = uri;
			} else if (type.equals("shape") || type.equals("connector") || type.equals("wireframe")) {
				// Only the first slash splits, so "p/s1/s2" gives path "p" and subPath "s1/s2". No
				// slash makes the URI invalid.
				index = uri.indexOf('/');
				if (index == -1) {
					valid = false;
					return;
				}
				path = uri.substring(0, index);
				subPath = uri.substring(index + 1);
			} else {
				// Scheme and type keep their parsed values although the URI is invalid.
				valid = false;
				return;
			}
			
			valid = true;
		} catch (Throwable ex) {
			// Also catches a null argument, which leaves the object invalid instead of throwing.
			valid = false;
		}
	}
	
	/**
	 * Returns last line of the given comment.
	 * 
	 * @param comment the comment
	 * @return the last line
	 */
	public static String lastLine(String comment)
	{
		// Get last line of the comment
		comment = comment.replaceAll("\r\n", "\n");
		String[] lines = comment.split("\n");
		// A single line is returned as normalized, so "abc\r\n" comes back as "abc\n". Unlike the
		// constructor, a null argument is not caught here.
		if (lines.length > 1) {
			comment = lines[lines.length - 1];
		}
		
		return comment;
	}
	
	/**
	 * Returns true if the URI is model element, false otherwise.
	 * @return true if the URI is model element, false otherwise
	 */
	public boolean isModelElement()
	{
		return type.equals("modelelement");
	}
	
	/**
	 * Returns true if the URI is diagram, false otherwise.
	 * @return true if the URI is diagram, false otherwise
	 */
	public boolean isDiagram()
	{
		return type.equals("diagram");
	}
	
	/**
	 * Returns true if the URI is shape, false otherwise.
	 * @return true if the URI is shape, false otherwise
	 */
	public boolean isShape()
	{
		return type.equals("shape");
	}
	
	/**
	 * Returns true if the URI is connector, false otherwise.
	 * @return true if the URI is connector, false otherwise
	 */
	public boolean isConnector()
	{
		return type.equals("connector");
	}
	
	/**
	 * Returns true if the URI is wireframe, false otherwise.
	 * @return true if the URI is wireframe, false otherwise
	 */
	public boolean isWireframe()
	{
		return type.equals("wireframe");
	}
	
	/**
	 * Gets the comment.
	 * @return the comment
	 */
	public String getComment()
	{
		return comment;
	}

	/**
	 * Gets the scheme.
	 * @return the scheme
	 */
	public String getScheme()
	{
		return scheme;
	}
	
	/**
	 * Gets the type (may be modelelement, diagram, shape, connector, or wireframe).
	 * @return the type
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * Gets the path.
	 * @return the path
	 */
	public String getPath()
	{
		return path;
	}
	
	/**
	 * Gets the sub path.
	 * @return the sub path
	 */
	public String getSubPath()
	{
		return subPath;
	}
	
	/**
	 * Gets the valid flag.
	 * @return the valid flag
	 */
	public boolean isValid()
	{
		return valid;
	}
}
