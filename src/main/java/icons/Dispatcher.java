/*
 * A line-oriented request and answer protocol. dispatch registers a command by its id, attaches
 * the handler and writes one line; receive, fed by listen, looks the command up, detaches the
 * handler and completes or fails it. The id-to-command map is shared between the sending threads
 * and the listening thread under its own lock, while writes are serialized on the output writer. A
 * command stays registered until its last handler has been answered.
 */
package icons;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the requests of commands to the external agent, one line each, and hands the agent's
 * answers back to them. Lines sent: "id COMMAND name", "id RESPONSE internalId text" and
 * "id MESSAGE text"; lines received: "id name status", where status OK completes the request
 * and any other status fails it.
 */
public class Dispatcher {
	/** The status an agent answers a successful request with. */
	public static final String STATUS_OK = "OK";

	private final PrintWriter out;
	/**
	 * Keyed by the command's id string; an entry goes once its command has no handlers left.
	 */
	private final Map<String, CommandBase> commands = new HashMap<String, CommandBase>();

	/** A dispatcher talking to the agent on standard output. */
	public Dispatcher() {
		this(new PrintWriter(System.out, true));
	}

	public Dispatcher(Writer out) {
		// A PrintWriter passed in is used as is; any other writer is wrapped with autoflush on.
		this.out = out instanceof PrintWriter ? (PrintWriter) out : new PrintWriter(out, true);
	}

	public static void log(String message) {
		ErrorLogger.log(message);
	}

	public static void logError(Throwable e) {
		ErrorLogger.logError(e);
	}

	/** Sends the request of the command. */
	public void dispatch(CommandBase command, Handler handler) {
		synchronized (commands) {
			// Registered, and the handler attached, before the line is written, so an answer that
			// arrives at once still finds both.
			commands.put(command.getIdString(), command);
		}
		command.addHandler(handler);
		writeLine(command.getIdString() + " COMMAND " + handler.getName());
	}

	/**
	 * Sends the request and waits up to the timeout for the answer; without one in time the
	 * listener runs. Only a waitable request can be waited for; others are just sent.
	 */
	public void dispatchTimed(CommandBase command, Handler handler, long timeout, Listener listener) {
		if (handler instanceof WaitableCommand) {
			WaitableCommand waitable = (WaitableCommand) handler;
			// Marked before sending, so the waiting state already exists by the time an answer can
			// arrive.
			waitable.markWaiting();
			dispatch(command, handler);
			waitable.waitFor(timeout, listener);
		} else {
			dispatch(command, handler);
		}
	}

	/** Sends the request and waits for its answer on a thread of its own, without a limit. */
	public void dispatchAsync(final CommandBase command, final Handler handler, final Listener listener) {
		Thread thread = new Thread(new Runnable() {
			public void run() {
				dispatchTimed(command, handler, 0, listener);
			}
		}, "Dispatcher-" + command.getIdString());
		// Daemon, so a request still waiting does not keep the JVM from exiting.
		thread.setDaemon(true);
		thread.start();
	}

	public void dispatchResponse(String commandId, String internalId, String response) {
		writeLine(commandId + " RESPONSE " + internalId + " " + response);
	}

	public void dispatchMessage(String commandId, String message) {
		writeLine(commandId + " MESSAGE " + message);
	}

	/**
	 * Hands an answer line of the agent to the request it answers: completes it on OK, fails it
	 * otherwise, and forgets it. Returns false for a line that answers no waiting request.
	 */
	public boolean receive(String line) {
		// Split into at most three parts, so the status keeps any spaces; e.g. "7 save OK" gives
		// id 7, handler save, status OK, while "7 save" is dropped.
		String[] parts = line.trim().split(" ", 3);
		if (parts.length < 3) {
			return false;
		}
		CommandBase command;
		synchronized (commands) {
			command = commands.get(parts[0]);
		}
		if (command == null) {
			return false;
		}
		Handler handler = command.findHandler(parts[1]);
		if (handler == null) {
			return false;
		}
		// Detached before it is completed, so one answer line consumes exactly one handler.
		command.removeHandler(handler);
		if (!command.hasHandlers()) {
			synchronized (commands) {
				commands.remove(parts[0]);
			}
		}
		// Anything but exactly "OK", "ok" included, fails the handler.
		if (STATUS_OK.equals(parts[2])) {
			handler.complete();
		} else {
			handler.fail();
		}
		return true;
	}

	/** Reads answer lines until the end of the input, handing each to {@link #receive}. */
	public void listen(Reader in) {
		try {
			BufferedReader reader = new BufferedReader(in);
			String line;
			while ((line = reader.readLine()) != null) {
				if (!receive(line)) {
					// Unmatched lines are logged and reading goes on; only an IOException ends the
					// loop early.
					log("Unanswered agent line: " + line);
				}
			}
		} catch (IOException e) {
			logError(e);
		}
	}

	private void writeLine(String line) {
		// Locked on the writer, so lines from different threads never interleave.
		synchronized (out) {
			out.println(line);
			out.flush();
		}
	}
}
