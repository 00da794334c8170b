/*
 * Exposes Features.teamworkCommit under the teamwork name as a constant; its value is fixed once
 * the class is initialized.
 */
package icons;

/**
 * Whether the teamwork commands (commit, visual history) are offered: they come with the editions
 * that include the teamwork tools and can edit (see {@link Features}).
 */
public final class TeamworkFeatures {
	public static final boolean enabled = Features.teamworkCommit;

	private TeamworkFeatures() {
	}
}
