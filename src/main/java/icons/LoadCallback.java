/*
 * A single callback that takes the fetched stream and may throw IOException while reading it.
 */
package icons;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads what a URL load fetched (see UrlLoader); the stream is closed by the loader afterwards.
 */
public interface LoadCallback {
	void onLoad(InputStream content) throws IOException;
}
