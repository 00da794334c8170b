package icons;

/**
 * The nickname sets of a model as its project's file store keeps their documents: each set has
 * its documents under "nickname/<folder>/", the folder being the set's display name.
 */
public class NameTable {

	private final NicknameList nicknames;

	public NameTable(NicknameList nicknames) {
		this.nicknames = nicknames;
	}

	/** The nickname sets, in the order they were made. */
	public String[] getNicknames() {
		return nicknames.toArray();
	}

	/** The name the set's documents are filed under: the set's own name. */
	public String getDisplayName(String nickname) {
		return nickname;
	}
}
