package icons;

import com.vp.postmania.model.TWKContentMark;

/**
 * A revision of a teamwork project: when it was committed and the numbered marks its comments
 * placed on the diagram.
 */
public class Revision {
	private final long time;
	private final TWKContentMark[] contentMarks;

	public Revision(long time, TWKContentMark[] contentMarks) {
		this.time = time;
		this.contentMarks = contentMarks;
	}

	/** The commit time in milliseconds. */
	public long getTime() {
		return time;
	}

	/** The marks, or null when it has none. */
	public TWKContentMark[] getContentMarks() {
		return contentMarks;
	}
}
