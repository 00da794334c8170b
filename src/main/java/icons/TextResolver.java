/*
 * Declares key-and-entry matching, resolving them to a string, and a handler setter.
 */
package icons;

public interface TextResolver {

	public void setHandler(ResolverHandler handler);

	public boolean matches(String key, String entry);

	public String resolve(String key, String entry);
}
