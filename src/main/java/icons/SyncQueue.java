/*
 * Collects each sync action once and runs them in two passes against one request, with a cancelled
 * list that both passes consult. run snapshots the queue and empties it under the lock, so actions
 * added during a run wait for the next one. It then prepares the request, calls perform on every
 * action, then finish on those not cancelled. Once prepared, the request is finished even if a
 * step throws.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of code synchronization actions. A run prepares the request, lets each queued action
 * perform, then finish (actions cancelled meanwhile are skipped from then on, and are not
 * finished), and ends the request. An action cancels itself when its step failed.
 */
public class SyncQueue {

	private static final SyncQueue INSTANCE = new SyncQueue();

	private final List<AbstractSyncAction> actions = new ArrayList<AbstractSyncAction>();
	private final List<AbstractSyncAction> cancelled = new ArrayList<AbstractSyncAction>();

	public static SyncQueue getInstance() {
		return INSTANCE;
	}

	public synchronized void add(AbstractSyncAction action) {
		if (action != null && !actions.contains(action)) {
			actions.add(action);
		}
	}

	/** Takes the action out of the current run. */
	public synchronized void cancel(AbstractSyncAction action) {
		if (action != null && !cancelled.contains(action)) {
			cancelled.add(action);
		}
	}

	public synchronized boolean isCancelled(AbstractSyncAction action) {
		return cancelled.contains(action);
	}

	public synchronized AbstractSyncAction[] getActions() {
		return actions.toArray(new AbstractSyncAction[actions.size()]);
	}

	/** Runs the queued actions against the request; the queue is empty afterwards. */
	public void run(SyncRequest request) {
		AbstractSyncAction[] running;
		// Snapshot and clear happen under one lock, so an add cannot slip in between them and be
		// lost.
		synchronized (this) {
			running = getActions();
			actions.clear();
			cancelled.clear();
		}
		request.prepare();
		try {
			for (AbstractSyncAction action : running) {
				if (!isCancelled(action)) {
					try {
						action.perform(request);
					} catch (RuntimeException e) {
						// A failing perform is logged and the action cancelled, so its finish is
						// skipped while the other actions still run.
						ErrorLogger.logException(e);
						cancel(action);
					}
				}
			}
			for (AbstractSyncAction action : running) {
				if (!isCancelled(action)) {
					action.finish(request);
				}
			}
		} finally {
			request.finish();
			synchronized (this) {
				// Clearing again keeps cancellations made during this run from carrying over to
				// the next.
				cancelled.clear();
			}
		}
	}
}
