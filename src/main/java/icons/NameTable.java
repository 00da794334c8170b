/*
 * Wraps a NicknameList and gives each nickname set's name and a path-safe folder name for it.
 */
package icons;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The nickname sets of a model as its project's file store keeps their documents: each set has
 * its documents under "nickname/<folder>/", the folder being named by {@link #getDisplayName}.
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

	/**
	 * The folder name the set's documents are filed under: the set's name made safe for a path,
	 * as {@link DocumentIndex#getNicknameId} gives it.
	 */
	public String getDisplayName(String nickname) {
		try {
			// URL encoding with UTF-8 turns e.g. "My set" into "My+set"; null stays null.
			return nickname == null ? null : URLEncoder.encode(nickname, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Java requires every platform to support UTF-8, so this is not expected to be
			// reached.
			throw new IllegalStateException(e);
		}
	}
}
