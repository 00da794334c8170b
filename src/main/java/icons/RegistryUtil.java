/*
 * Runs the system "reg query" command as a child process and scans its text output for the
 * requested value; on other systems it returns null without starting any process.
 */
package icons;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads values of the current user's Windows registry through the system's "reg query" command.
 */
public class RegistryUtil {
	private RegistryUtil() {
	}

	/**
	 * The string value of name under HKEY_CURRENT_USER\path[0]\path[1]..., or null when the key
	 * or value does not exist or the system has no registry.
	 */
	public static String readValue(String[] path, String name) throws IOException {
		if (!OsUtil.isWindows()) {
			return null;
		}
		// Example: path {"Software", "App"} gives the key HKCU\Software\App.
		String key = "HKCU\\" + String.join("\\", path);
		// Error output is merged into the same stream, so the messages for a missing key are lines
		// that fail to match and leave the result null.
		java.lang.Process process = new ProcessBuilder("reg", "query", key, "/v", name).redirectErrorStream(true).start();
		String value = null;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
			// Lines read "    NAME    REG_SZ    VALUE".
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				String trimmed = line.trim();
				// Requiring a space or tab after the name keeps a value whose name merely starts
				// with name from matching.
				if (trimmed.startsWith(name + " ") || trimmed.startsWith(name + "\t")) {
					// The split breaks on runs of two or more whitespace characters or on a tab,
					// into at most three parts, so single spaces inside the value stay intact.
					String[] parts = trimmed.split("\\s{2,}|\\t", 3);
					if (parts.length == 3 && parts[1].startsWith("REG_")) {
						value = parts[2];
					}
				}
			}
		}
		try {
			// Waits only after the output has been read; on an interrupt the flag is restored and
			// the value read so far is still returned.
			process.waitFor();
		}
		catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
		return value;
	}
}
