/*
 * All logging funnels into write, which timestamps a line, may echo it to standard error and
 * appends it to one lazily opened log file. The many public entry points differ only in their
 * level label and in whether a throwable goes through record, which writes the stack trace, bumps
 * the shared error count and notifies the listeners; warnings, debug output and logSilently skip
 * that step. All mutable state is static and guarded by the class lock, and the crash marker is
 * checked once, when the class loads.
 */
package icons;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The application's error log. Every record goes to the log file in the user's application folder
 * (logs/error.log); once logging is enabled (the stand-alone mains do that) it is echoed to the
 * console as well. Debug records are kept only in debug mode (system property "debug" or
 * setDebug). Each logged throwable is counted and passed to the registered ErrorListeners.
 * A fatal error leaves a crash marker that the next session sees through hasPreviousCrash.
 */
public class ErrorLogger {
	private static final String LOG_DIR = "logs";
	private static final String LOG_FILE = "error.log";
	private static final String CRASH_MARKER = "crash.marker";

	private static boolean enabled;
	/**
	 * Boolean.getBoolean is true only when the system property's text is "true", in any case.
	 */
	private static boolean debug = Boolean.getBoolean("debug");
	private static int errorCount;
	private static PrintWriter fileWriter;
	/**
	 * Set after the first failed open, which is never retried. That one line is still printed to
	 * standard error, but later lines only when logging is enabled or in debug mode.
	 */
	private static boolean fileFailed;
	private static final List<ErrorListener> listeners = new ArrayList<ErrorListener>();
	/**
	 * Read once when the class loads, so a marker that logFatal writes in this session does not
	 * change the answer until the next start.
	 */
	private static final boolean previousCrash = new File(getLogDir(), CRASH_MARKER).exists();

	private ErrorLogger() {
	}

	static File getLogDir() {
		return new File(FileNameBuilder.getFolder(), LOG_DIR);
	}

	public static void setEnabled(boolean value) {
		enabled = value;
	}

	public static void setDebug(boolean value) {
		debug = value;
	}

	public static boolean isDebugMode() {
		return debug;
	}

	public static boolean isDebug() {
		return debug;
	}

	public static boolean isDebugEnabled() {
		return debug;
	}

	/** Full screen keeps the frame state as it is (system property "maximize.disabled"). */
	public static boolean isMaximizeDisabled() {
		return Boolean.getBoolean("maximize.disabled");
	}

	/** The window system maximizes a full-screen frame by itself (macOS), so the frame need not. */
	public static boolean isMaximizeSupported() {
		return OsUtil.isMac() || Boolean.getBoolean("maximize.native");
	}

	/** A fatal error was recorded in an earlier session and not cleared. */
	public static boolean hasPreviousCrash() {
		return previousCrash;
	}

	public static synchronized void addErrorListener(ErrorListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public static synchronized void removeErrorListener(ErrorListener listener) {
		listeners.remove(listener);
	}

	/** "[date time] " prefix for a status line or log record. */
	public static String formatDate(Date date) {
		// A fresh formatter per call, since SimpleDateFormat instances are not safe to share
		// between threads.
		return "[" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date) + "] ";
	}

	private static synchronized void write(String level, String text) {
		String line = formatDate(new Date()) + level + ": " + text;
		// The console gets the line when logging is enabled or debug mode is on; the file gets it
		// either way.
		if (enabled || debug) {
			System.err.println(line);
		}
		if (fileWriter == null && !fileFailed) {
			try {
				File dir = getLogDir();
				dir.mkdirs();
				// Opened in append mode with auto-flush, so each println reaches the file and
				// records from earlier sessions are kept.
				fileWriter = new PrintWriter(new FileWriter(new File(dir, LOG_FILE), true), true);
			}
			catch (IOException e) {
				fileFailed = true;
				System.err.println(line);
			}
		}
		if (fileWriter != null) {
			fileWriter.println(line);
		}
	}

	private static String stackTrace(Throwable t) {
		StringWriter out = new StringWriter();
		t.printStackTrace(new PrintWriter(out));
		return out.toString();
	}

	private static void record(String level, Throwable t) {
		// A null throwable is written as "null" but is neither counted nor passed to the
		// listeners.
		if (t == null) {
			write(level, "null");
			return;
		}
		write(level, stackTrace(t));
		ErrorListener[] targets;
		int count;
		// The count and a snapshot of the listeners are taken under the lock, and the listeners
		// run outside it on that snapshot, so one may add or remove listeners without disturbing
		// the loop. E.g. the third counted error reaches every listener with 3.
		synchronized (ErrorLogger.class) {
			count = ++errorCount;
			targets = listeners.toArray(new ErrorListener[listeners.size()]);
		}
		for (ErrorListener listener : targets) {
			listener.onError(t, count);
		}
	}

	public static int getErrorCount() {
		return errorCount;
	}

	/**
	 * log, logError, logException, logThrowable, report, reportError and error all count a
	 * throwable the same way under level ERROR; their String forms only write a line.
	 */
	public static void log(Throwable t) {
		record("ERROR", t);
	}

	public static void log(String message) {
		write("INFO", message);
	}

	public static void log(Object message) {
		// Dispatches on the runtime type, so a Throwable passed as an Object is still counted;
		// anything else is written through String.valueOf, with null as "null".
		if (message instanceof Throwable) {
			log((Throwable) message);
		}
		else {
			log(String.valueOf(message));
		}
	}

	public static void logError(Throwable t) {
		record("ERROR", t);
	}

	public static void logError(String message) {
		write("ERROR", message);
	}

	public static void logException(Throwable t) {
		record("ERROR", t);
	}

	/** Logs a failure known only by its message. */
	public static void logException(String message) {
		write("ERROR", message);
	}

	public static void logThrowable(Throwable t) {
		record("ERROR", t);
	}

	public static void report(Throwable t) {
		record("ERROR", t);
	}

	public static void reportError(Throwable t) {
		record("ERROR", t);
	}

	/** Short name kept for obfuscated callers: same as log(Throwable). */
	public static void b(Throwable t) {
		record("ERROR", t);
	}

	/** Records the error and leaves the crash marker for the next session. */
	public static void logFatal(Throwable t) {
		// The error is written, counted and passed to the listeners first, so the record exists
		// even if the marker cannot be written.
		record("FATAL", t);
		try {
			File dir = getLogDir();
			dir.mkdirs();
			// The marker is overwritten, not appended, and holds the time and the throwable's
			// toString, or "null" when it is null.
			FileWriter marker = new FileWriter(new File(dir, CRASH_MARKER));
			marker.write(formatDate(new Date()) + t);
			marker.close();
		}
		catch (IOException e) {
			// A failure to write the marker is logged as a plain line, not as a counted error.
			write("ERROR", "Cannot write crash marker: " + e);
		}
	}

	/** Recorded without counting or notifying the listeners. */
	public static void logSilently(Throwable t) {
		// The same text as an ERROR record, but record is skipped, so the count and the listeners
		// are untouched.
		write("ERROR", t == null ? "null" : stackTrace(t));
	}

	public static void error(String message) {
		write("ERROR", message);
	}

	public static void error(Throwable t) {
		record("ERROR", t);
	}

	public static void errorMessage(String message) {
		write("ERROR", message);
	}

	/**
	 * warn, warnMessage and logWarning write WARNING lines and never count anything, even when
	 * given a throwable.
	 */
	public static void warn(String message) {
		write("WARNING", message);
	}

	public static void warn(Throwable t) {
		write("WARNING", t == null ? "null" : stackTrace(t));
	}

	public static void warnMessage(String message) {
		write("WARNING", message);
	}

	public static void logWarning(String message) {
		write("WARNING", message);
	}

	public static void logWarning(Throwable t) {
		write("WARNING", t == null ? "null" : stackTrace(t));
	}

	public static void info(String message) {
		write("INFO", message);
	}

	public static void logInfo(String message) {
		write("INFO", message);
	}

	public static void logMessage(String message) {
		write("INFO", message);
	}

	public static void debug(String message) {
		// Outside debug mode the message is dropped before it reaches write, so not even the file
		// sees it.
		if (debug) {
			write("DEBUG", message);
		}
	}

	public static void debug(Throwable t) {
		if (debug) {
			write("DEBUG", t == null ? "null" : stackTrace(t));
		}
	}

	public static void logDebug(String message) {
		debug(message);
	}

	public static void debugException(Throwable t) {
		debug(t);
	}

	/** Records where it was called from. */
	public static void logStack() {
		// The throwable is made here only to capture the current stack; it is written at TRACE and
		// not counted.
		write("TRACE", stackTrace(new Throwable("Stack trace")));
	}

	/**
	 * logStackTrace, dumpStack and dump are other names for logStack.
	 */
	public static void logStackTrace() {
		logStack();
	}

	public static void dumpStack() {
		logStack();
	}

	public static void dump() {
		logStack();
	}

	/** A state that must not happen was reached: recorded with the caller's stack. */
	public static void assertFailed() {
		// Goes through record, so it is counted and the listeners receive an AssertionError.
		record("ERROR", new AssertionError("Assertion failed"));
	}

	public static synchronized void flush() {
		// Flushes the log file writer if it was ever opened, then standard error.
		if (fileWriter != null) {
			fileWriter.flush();
		}
		System.err.flush();
	}

	/** Starts timing a task; the state goes to finish. */
	public static Object[] start() {
		Runtime runtime = Runtime.getRuntime();
		// Wall-clock milliseconds and used heap bytes at the start, boxed into an array that
		// finish unpacks by position.
		return new Object[] { Long.valueOf(System.currentTimeMillis()), Long.valueOf(runtime.totalMemory() - runtime.freeMemory()) };
	}

	/** Records, in debug mode, the time and memory the task took since start. */
	public static void finish(String task, Object[] state) {
		// A null or short state is ignored, so a start that never happened records nothing.
		if (state == null || state.length < 2) {
			return;
		}
		Runtime runtime = Runtime.getRuntime();
		long millis = System.currentTimeMillis() - ((Long) state[0]).longValue();
		// E.g. 10 MB used at the start and 12 MB now give 2097152 bytes, shown as 2048 KB; a
		// garbage collection in between can make the figure negative.
		long memory = (runtime.totalMemory() - runtime.freeMemory()) - ((Long) state[1]).longValue();
		// Goes through debug, so outside debug mode nothing is recorded even though the numbers
		// were computed.
		debug(task + ": " + millis + " ms, memory " + (memory / 1024) + " KB");
	}
}
