/*
 * Immutable pair of the project's server id and its name; toString returns only the name, which is
 * what Swing lists and combo boxes show for it.
 */
package icons;

/**
 * A project kept on a teamwork server, as the server names it: its id and name.
 */
public class ServerProject
{
	private final String id;
	private final String name;

	public ServerProject(String id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String toString()
	{
		return name;
	}
}
