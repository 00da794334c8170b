package icons;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * How revisions are shown: the time of a revision.
 */
public class RevisionFormats {
	public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
