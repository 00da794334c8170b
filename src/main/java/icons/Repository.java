/*
 * Gives access to the teamwork client the project's repository is reached through.
 */
package icons;

/**
 * The teamwork repository a project is kept in, reached through its teamwork client.
 */
public class Repository {
	private final TeamworkClient client;

	public Repository(TeamworkClient client) {
		this.client = client;
	}

	public TeamworkClient getClient() {
		return client;
	}
}
