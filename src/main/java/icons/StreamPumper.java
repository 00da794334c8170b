/*
 * Daemon thread that copies an input stream into an output stream in 4096-byte chunks until a read
 * gives no bytes; being a daemon, it does not keep the JVM running.
 */
package icons;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a process's output stream into a buffer on its own thread, so the process never blocks on a full pipe. */
public class StreamPumper extends Thread {
	private final InputStream in;
	private final OutputStream out;

	public StreamPumper(Object owner, InputStream in, OutputStream out) {
		super("Stream pumper" + (owner == null ? "" : " of " + owner.getClass().getSimpleName()));
		this.in = in;
		this.out = out;
		setDaemon(true);
	}

	@Override
	public void run() {
		byte[] buffer = new byte[4096];
		try {
			int n;
			while ((n = in.read(buffer)) > 0) {
				// Writes are made under the output stream's monitor, so pumpers sharing one output
				// stream do not interleave inside a chunk.
				synchronized (out) {
					out.write(buffer, 0, n);
				}
			}
		} catch (IOException e) {
			ErrorLogger.debug(e);
		}
	}
}
