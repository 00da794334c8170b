/*
 * Works out the machine id once, caches it in a static field and returns it from both getId and
 * get; the installation id is read from the application settings on every call and created when
 * absent. Both accessors are synchronized, so concurrent first calls compute or store only once.
 */
package icons;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Identifies this machine and this installation to the licence server. The machine id is a hash
 * of the host name, the operating system and the user; the installation id is made once and
 * kept in the application settings.
 */
public class MachineId {

	private static final String INSTALLATION_KEY = "license.installationId";

	private static String id;

	private MachineId() {
	}

	/** The id of this machine (16 hex digits). */
	public static synchronized String getId() {
		if (id == null) {
			String host;
			try {
				host = InetAddress.getLocalHost().getHostName();
			}
			catch (Exception e) {
				// When the host name cannot be found a fixed text stands in, so the id still
				// varies with the system properties and the user.
				host = "localhost";
			}
			id = hash(host + '|' + System.getProperty("os.name") + '|' + System.getProperty("os.arch") + '|'
					+ System.getProperty("user.name"));
		}
		return id;
	}

	/** Same as getId. */
	public static String get() {
		return getId();
	}

	/** The id of this installation, made on first use and kept in the application settings. */
	public static synchronized String getInstallationId() {
		ApplicationSettings settings = AppContext2.getInstance().getApplicationSettings();
		String value = settings.getValue(INSTALLATION_KEY);
		// An empty stored value counts as missing and is replaced by a fresh random UUID, which is
		// stored for later calls.
		if (value == null || value.length() == 0) {
			value = UUID.randomUUID().toString();
			settings.setValue(INSTALLATION_KEY, value);
		}
		return value;
	}

	private static String hash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder result = new StringBuilder();
			// Only the first 8 digest bytes are kept, each as two lowercase hex digits, giving the
			// 16-character id.
			for (int i = 0; i < 8; i++) {
				result.append(String.format("%02x", digest[i] & 0xff));
			}
			return result.toString();
		}
		catch (NoSuchAlgorithmException e) {
			// Every Java platform has to provide SHA-256.
			throw new IllegalStateException(e);
		}
	}
}
