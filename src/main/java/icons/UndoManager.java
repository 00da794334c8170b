/*
 * Keeps undo and redo stacks of undo items and replays them. Recorded state becomes an undo item
 * through createItem. With no group open the item goes onto the undo stack; while groups are open
 * it goes into the innermost group, whose combined item is recorded when that group ends. Any new
 * item empties the redo stack. undo moves the popped step to the redo stack and redo moves it
 * back; each first ends all groups, flushes the focused component's pending edits and sets busy,
 * so nothing is recorded during replay. A limit, when set, drops the oldest undo steps.
 */
package icons;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;

public class UndoManager {
	/**
	 * trimToLimit removes steps from index 0, which is the oldest end.
	 */
	private UndoList undoItems;
	private UndoList redoItems;
	/**
	 * Set only while undo or redo replays a step. recordInternal ignores every state while it is
	 * set, and a second undo or redo started meanwhile is refused with a warning.
	 */
	private boolean busy;
	private UndoEventDispatcher eventDispatcher;
	private Object lastState;
	/**
	 * The step being replayed, or null otherwise; dropUndoTop and dropRedoTop pop a stack top only
	 * when it is this step.
	 */
	private UndoItem currentItem;
	/**
	 * When false, remember and all its aliases record nothing and return null.
	 */
	private boolean enabled = true;
	/**
	 * When false, undo, doUndo and redo return at once without touching the stacks.
	 */
	private boolean undoAllowed = true;
	/**
	 * The open UndoGroups, with the innermost on top; index 0 is the outermost, which addItem with
	 * last=true targets.
	 */
	private Stack groups;
	/**
	 * Callbacks from afterUpdate that wait until every open group has ended.
	 */
	private java.util.List pendingCallbacks = new java.util.ArrayList();
	/**
	 * Non-null only while endGroup unwinds a keep-last group; it tells the nested endGroup call
	 * which stack depth is recorded in the special way.
	 */
	private GroupingContext groupingContext;
	/**
	 * Throwables captured where grouping got out of step, kept for dumpTraces.
	 */
	private Stack traces;
	private int limit = 0;
	/**
	 * limit is enforced only while this is false.
	 */
	private boolean unlimited = true;
	private Availability availability = new DefaultAvailability(this);
	/**
	 * Shared by every manager; undo and redo call it directly. EditBatch is the default.
	 */
	private static SyncHandler syncHandler = EditBatch.getInstance();

	public static void setSyncHandler(SyncHandler value) {
		syncHandler = value;
	}

	private static SyncHandler getSyncHandler() {
		return syncHandler;
	}

	public UndoManager() {
		undoItems = new UndoList();
		redoItems = new UndoList();
		busy = false;
		eventDispatcher = new UndoEventDispatcher(this);
		groups = new Stack();
		traces = new Stack();
	}

	/**
	 * Sets both values without trimming, unlike setLimit and setUnlimited; the new limit first
	 * applies at the next trim, such as after a record or a redo.
	 */
	public void setLimits(int limit, boolean unlimited) {
		this.limit = limit;
		this.unlimited = unlimited;
	}

	public void setLimit(int value) {
		if (limit != value) {
			limit = value;
			trimToLimit();
		}
	}

	public int getLimit() {
		return limit;
	}

	public void setUnlimited(boolean value) {
		if (unlimited != value) {
			unlimited = value;
			trimToLimit();
		}
	}

	public boolean isUnlimited() {
		return unlimited;
	}


	/**
	 * Removes steps from index 0 until at most limit remain. With 5 steps and a limit of 3 the
	 * loop runs for i = 4 and i = 3, dropping the two oldest. The redo stack is never trimmed.
	 */
	private void trimToLimit() {
		if (!isUnlimited()) {
			int maxCount = getLimit();
			for (int i = undoItems.size() - 1; i >= maxCount; i--) {
				undoItems.removeAt(0);
			}
		}

	}

	public boolean hasUndo() {
		return !undoItems.isEmpty();
	}

	public boolean hasRedo() {
		return !redoItems.isEmpty();
	}

	/**
	 * Returns null when the context has no current manager or when that manager records nothing.
	 */
	public static UndoItem rememberInCurrent(Object state) {
		UndoManager manager = UndoContext.getInstance().getCurrentManager();
		UndoItem item = null;
		if (manager != null) {
			item = manager.remember(state);
		}
		return item;
	}

	/**
	 * Each closeGroup call must end up removing its group from the stack, or this loop never
	 * finishes.
	 */
	public void endAllGroups() {
		while (!groups.isEmpty()) {
			UndoGroup group = (UndoGroup) groups.peek();
			group.closeGroup();
		}
	}

	public synchronized void undo() {
		doUndo(true);
	}

	/**
	 * With record false the popped step is undone but not moved to the redo stack, so it cannot be
	 * redone. Failures are caught and logged rather than thrown to the caller.
	 */
	public synchronized void doUndo(boolean record) {
		if (!isUndoAllowed()) {
			return;
		}

		if (busy) {
			ErrorLogger.warn("Recurive undo/redo in undo");
			return;
		}
		// Groups are ended before the sync check, so they stay closed even when a sync then stops
		// the undo.
		endAllGroups();
		
		if (getSyncHandler().isSyncing()) {
			ErrorLogger.warn("being state sync");
			return;
		}
		
		if (availability.canUndo()) {
			if (hasUndo()) {
				UndoItem lastUndo = undoItems.peek();
				// A top step that reports it is not ready stops the undo and leaves everything
				// unchanged.
				if (lastUndo instanceof ReadyCheckable && !((ReadyCheckable) lastUndo).isReady()) {
					ErrorLogger.warn("asyn undo not yet ready");
					return;
				}
				// Runs before busy is set, so an edit the focus owner records during the flush is
				// still accepted and, with no group open, becomes the step that is popped below.
				FocusUndoHelper.flushFocusEdits();
			}

			busy = true;
			Object state = null;
			try {
				// The token that begin returns is passed to end in the finally block, so the
				// context is closed even when the step throws.
				state = UndoContext.getInstance().begin();
				try {
					if (hasUndo()) {
						currentItem = undoItems.pop();
						if (currentItem != null) {
							eventDispatcher.fireBeforeUndo();
							currentItem.undo();
							currentItem.finishUndo();
							if (record) {
								redoItems.add(currentItem);
							}
							eventDispatcher.fireAfterUndo();
							getSyncHandler().undoPerformed();
						}
					}
				} catch (Exception e) {
					ErrorLogger.logError(e);
				}
			} catch (Exception e) {
				ErrorLogger.logError(e);
			} finally {
				try {
					UndoContext.getInstance().end(state);
				} catch (Exception ex) {
					ErrorLogger.logError(ex);
				}
			}
			// Reached after any caught failure as well, which frees the manager for the next undo
			// or redo.
			currentItem = null;
			busy = false;
		}
	}

	/**
	 * Uses the same guards as doUndo except the readiness check. The step always returns to the
	 * undo stack and the limit is applied afterwards, so a redo can push out the oldest step.
	 */
	public synchronized void redo() {
		if (!isUndoAllowed()) {
			return;
		}

		if (busy) {
			ErrorLogger.warn("Recurive undo/redo in redo");
			return;
		}

		endAllGroups();
		
		if (getSyncHandler().isSyncing()) {
			ErrorLogger.warn("being state sync");
			return;
		}

		if (availability.canRedo()) {
			if (hasRedo()) {
				FocusUndoHelper.flushFocusEdits();
			}

			busy = true;
			Object state = null;
			try {
				state = UndoContext.getInstance().begin();
				try {
					if (hasRedo()) {
						currentItem = redoItems.pop();
						if (currentItem != null) {
							eventDispatcher.fireBeforeRedo();
							currentItem.prepareRedo();
							currentItem.finishRedo();
							undoItems.add(currentItem);
							eventDispatcher.fireAfterRedo();
							getSyncHandler().redoPerformed();
						}
					}
				} catch (Exception e) {
					ErrorLogger.logError(e);
				}
			} catch (Exception e) {
				ErrorLogger.logError(e);
			} finally {
				try {
					UndoContext.getInstance().end(state);
				} catch (Exception ex) {
					ErrorLogger.logError(ex);
				}
			}
			currentItem = null;
			busy = false;
			trimToLimit();
		}
	}

	public UndoItem remember(Object state) {
		return recordInternal(state, false);
	}

	/**
	 * With last true the state is a finished group result: an UndoItem is taken as it is and goes
	 * straight onto the undo stack even while groups are open. Otherwise createItem builds the
	 * item and an open group receives it. Any item made clears the redo stack, and the recorded
	 * event fires even when no item could be made. Returns null while busy or disabled, or when
	 * given null.
	 */
	private UndoItem recordInternal(Object state, boolean last) {
		if (!busy && enabled && state != null) {
			UndoItem item;
			if (state instanceof UndoItem && last) {
				item = (UndoItem) state;
			} else {
				item = createItem(state);
			}

			if (item != null) {
				// Before a composite goes onto the stack, its nested composites are flattened into
				// it.
				if (groups.isEmpty() || last) {
					if (item instanceof CompositeItem) {
						CompositeItem composite = (CompositeItem) item;
						composite.reorderItems();
					}
					undoItems.add(item);
					trimToLimit();
				} else {
					UndoGroup group = (UndoGroup) groups.peek();
					group.addItem(item, false);
				}
				redoItems.clear();
			}
			eventDispatcher.fireRecorded();
			return item;
		}
		return null;
	}

	/**
	 * The checks run in this order, so a state that matches several interfaces is handled by the
	 * first one that matches. A TrackedItem, ReadyCheckable or TransientItem is bound to this
	 * manager and used as it is. Any other state gets a new instance of the item class that
	 * ApplicationContext maps to its class; that instance is bound to this manager and given the
	 * state as its snapshot. A failed lookup or construction is logged and yields null.
	 */
	public UndoItem createItem(Object state) {
		UndoItem item = null;
		if (state != null) {
			if (state instanceof TrackedItem) {
				TrackedItem tracked = (TrackedItem) state;
				tracked.setManager(this);
				item = tracked;
			} else if (state instanceof ReadyCheckable) {
				ReadyCheckable src = (ReadyCheckable) state;
				src.setManager(this);
				item = src;
			} else if (state instanceof TransientItem) {
				TransientItem dst = (TransientItem) state;
				dst.setManager(this);
				item = dst;
			} else {
				ApplicationContext context = ApplicationContext.getInstance();
				try {
					// newInstance needs an accessible no-argument constructor on the mapped class.
					UndoItem newItem = (UndoItem) context.getItemClass(state.getClass()).newInstance();
					if (newItem != null) {
						newItem.setManager(this);
						newItem.setSnapshot(state);
						item = newItem;
					}
				} catch (Exception e) {
					ErrorLogger.logWarning(e);
				}
			}

			if (item == null) {
				ErrorLogger.warn("cannot remember the undo for: " + state.getClass().getName());
			}
		}
		return item;
	}

	/**
	 * The current manager; the names below are the callers' other names for getCurrent.
	 */
	public static UndoManager getInstance() {
		return getCurrent();
	}

	public static UndoManager getActive() {
		return getCurrent();
	}

	public static UndoManager active() {
		return getCurrent();
	}

	public static UndoManager activeManager() {
		return getCurrent();
	}

	public static UndoManager currentManager() {
		return getCurrent();
	}

	/**
	 * Records state in the history: an undo item as it is, any other state (such as a model
	 * property) through the item that createItem makes for it. The methods below are the callers'
	 * other names for record.
	 */
	public UndoItem record(Object state) {
		return remember(state);
	}

	public UndoItem recordItem(Object state) {
		return remember(state);
	}

	public UndoItem recordEdit(Object state) {
		return remember(state);
	}

	public UndoItem recordAction(Object state) {
		return remember(state);
	}

	public UndoItem addChange(Object state) {
		return remember(state);
	}

	public UndoItem addEdit(Object state) {
		return remember(state);
	}

	public UndoItem addCommand(Object state) {
		return remember(state);
	}

	public UndoItem rememberItem(Object state) {
		return remember(state);
	}

	public UndoItem recordProperty(Object property) {
		return remember(property);
	}

	public UndoItem recordModelProperty(Object property) {
		return remember(property);
	}

	public UndoItem rememberProperty(Object property) {
		return remember(property);
	}

	public UndoItem setModelProperty(Object property) {
		return remember(property);
	}

	/**
	 * Records the property's value before it is removed or changed, like record.
	 */
	public UndoItem forget(Object property) {
		return remember(property);
	}

	/**
	 * Called with a state that is not an UndoGroup, this records the state like record and
	 * returns whether an item was made for it.
	 */
	public boolean isTopGroup(Object state) {
		if (state instanceof UndoGroup) {
			return isTopGroup((UndoGroup) state);
		}
		return remember(state) != null;
	}

	public boolean isUndoing() {
		return isBusy();
	}

	/**
	 * Runs the callback once no group is open: at once when none is, else when the last open
	 * group ends.
	 */
	public void afterUpdate(UndoCallback callback) {
		// A null callback is ignored and never attached.
		if (callback == null) {
			return;
		}
		callback.onAttach(this);
		if (groups.isEmpty()) {
			runCallback(callback);
		} else {
			pendingCallbacks.add(callback);
		}
	}

	/**
	 * The steps run in a fixed order. An exception skips the remaining steps, but onDetach runs
	 * regardless.
	 */
	private void runCallback(UndoCallback callback) {
		try {
			callback.onStart();
			callback.onCommit();
			callback.onRefresh();
			callback.onEnd();
		} catch (Exception e) {
			ErrorLogger.logError(e);
		} finally {
			callback.onDetach();
		}
	}

	private void runPendingCallbacks() {
		// The group stack is checked before each callback, so a callback that leaves a group open
		// makes the rest wait until that group ends.
		while (groups.isEmpty() && !pendingCallbacks.isEmpty()) {
			runCallback((UndoCallback) pendingCallbacks.remove(0));
		}
	}

	/**
	 * Unlike clearAllHistory, this fires no event and keeps the open groups and the traces.
	 */
	public void clearAll() {
		undoItems.clear();
		redoItems.clear();
	}

	public void addListener(UndoListener listener) {
		eventDispatcher.addListener(listener);
	}

	public void removeListener(UndoListener listener) {
		eventDispatcher.removeListener(listener);
	}

	public boolean isBusy() {
		return busy;
	}

	public UndoItem peekUndo() {
		return undoItems.peek();
	}

	public UndoItem peekRedo() {
		return redoItems.peek();
	}

	public int getRedoCount() {
		return redoItems.size();
	}

	public int getUndoCount() {
		return undoItems.size();
	}

	/**
	 * With last true the item goes to the outermost group at index 0, otherwise to the innermost.
	 * With no groups open it joins the undo stack through addToLast, or through plain add when the
	 * stack is empty, and the limit is then applied.
	 */
	public void addItem(UndoItem item, boolean last) {
		if (!groups.isEmpty()) {
			if (last) {
				UndoGroup group = (UndoGroup) groups.get(0);
				group.addItem(item, last);
			} else {
				UndoGroup group = (UndoGroup) groups.peek();
				group.addItem(item, last);
			}
		} else {
			if (!undoItems.isEmpty()) {
				undoItems.addToLast(item, last);
			} else {
				undoItems.add(item);
			}
			trimToLimit();
		}
	}

	/**
	 * A failing pop is logged and ends the loop; the change event fires either way.
	 */
	public void discardUndoItems(int count) {
		try {
			for (int i = 0; i < count; i++) {
				undoItems.pop();
			}
		} catch (Throwable e) {
			ErrorLogger.logError(e);
		}
		eventDispatcher.fireChanged();
	}

	/**
	 * Whatever the top is, the redo stack ends up empty, followed by a change event.
	 */
	public void dropRedoTop() {
		if (getRedoCount() > 0) {
			if (peekRedo() == currentItem) {
				redoItems.pop();
			}
		}
		redoItems.clear();
		eventDispatcher.fireChanged();
	}

	/**
	 * Pops the undo top only when it is the step now being replayed, then empties the redo stack.
	 */
	public void dropUndoTop() {
		if (getUndoCount() > 0) {
			if (peekUndo() == currentItem) {
				undoItems.pop();
			}
		}
		redoItems.clear();
		eventDispatcher.fireChanged();
	}

	/**
	 * The undo and redo steps as they are now, to be put back by restoreState (as when the
	 * manager is switched to another document and back).
	 */
	public UndoState saveState() {
		return new UndoState(undoItems.toArray(), redoItems.toArray());
	}

	/**
	 * Puts back the steps of a saved state in place of the current ones, then runs the restorer
	 * (which may bring the view back to how it was); listeners hear of the change.
	 */
	public void restoreState(UndoState state, Runnable restorer) {
		undoItems.clear();
		redoItems.clear();
		// Items are added back in array order, the order saveState took them in; open groups are
		// left as they are.
		UndoItem[] undo = state.getUndoItems();
		for (int i = 0; i < undo.length; i++) {
			undoItems.add(undo[i]);
		}
		UndoItem[] redo = state.getRedoItems();
		for (int i = 0; i < redo.length; i++) {
			redoItems.add(redo[i]);
		}
		if (restorer != null) {
			restorer.run();
		}
		eventDispatcher.fireChanged();
	}

	/**
	 * Also drops the open groups without closing them, along with the saved traces; pending
	 * callbacks stay queued.
	 */
	public void clearAllHistory() {
		undoItems.clear();
		redoItems.clear();
		eventDispatcher.fireChanged();
		groups.clear();
		traces.clear();
	}

	public void clearRedo() {
		redoItems.clear();
		eventDispatcher.fireChanged();
	}

	public void flushEvents() {
		eventDispatcher.fireChanged();

	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		enabled = value;
	}

	/** Whether edits are recorded now (same as {@link #isEnabled()}). */
	public boolean isRecording() {
		return isEnabled();
	}

	/** Whether an undo or redo is being carried out (same as {@link #isBusy()}). */
	public boolean isReplaying() {
		return isBusy();
	}

	public void setUndoAllowed(boolean value) {
		undoAllowed = value;
	}

	public boolean isUndoAllowed() {
		return undoAllowed;
	}

	/**
	 * Fires a reset event rather than a change event, and leaves open groups in place.
	 */
	public void reset() {
		lastState = null;
		currentItem = null;
		redoItems.clear();
		undoItems.clear();
		eventDispatcher.fireReset();
	}

	public static UndoManager getCurrent() {
		return UndoContext.getInstance().getCurrentManager();
	}

	/**
	 * Null unless a current manager exists, is enabled and is not replaying.
	 */
	public static UndoManager getEditable() {
		UndoManager manager = getCurrent();
		if (manager != null) {
			if (!manager.isEnabled() || manager.isBusy()) {
				manager = null;
			}
		}
		return manager;
	}

	public static boolean isCurrentlyUndoing() {
		UndoManager manager = getCurrent();
		return manager != null ? manager.isBusy() : false;
	}

	/**
	 * The num newest items are taken out before the group is pushed, so they end up inside it.
	 * With no group open and an undo stack of A, B, C, num 2 pushes C and then B onto the
	 * temporary stack; popping gives B and then C, so the group receives them in their original
	 * order.
	 */
	public void pushGroup(UndoGroup group, int num, boolean inner) {
		if (num > 0) {
			Stack stack = popItems(num, inner);
			while (!stack.isEmpty()) {
				UndoItem item = (UndoItem) stack.pop();
				group.addItem(item, false);
			}
		}
		groups.push(group);
	}

	/**
	 * Takes up to num of the newest items, first from the open groups innermost first, where each
	 * collectUpTo returns how many are still needed, then from the top of the undo stack. Unless
	 * hidden is true, a shortfall is logged with a stack trace and kept as a trace; the items
	 * found are returned either way.
	 */
	public Stack popItems(int num, boolean hidden) {
		Stack stack = new Stack();
		if (num > 0) {
			int count = num;
			if (!groups.isEmpty()) {
				for (int i = groups.size() - 1; count > 0 && i >= 0; i--) {
					UndoGroup group = (UndoGroup) groups.get(i);
					count = group.collectUpTo(count, stack);
				}
			}
			
			while (count > 0 && getUndoCount() > 0) {
				UndoItem top = peekUndo();
				if (top == null) {
					break;
				}
				stack.push(top);
				// discardUndoItems fires a change event for each item taken.
				discardUndoItems(1);
				count--;
			}

			if (count > 0 && !hidden) {
				ErrorLogger.info("[undo/redo] Not enough undo");
				ErrorLogger.logStack();
				recordTrace();
			}
		}
		return stack;
	}
	
	/**
	 * The group just below current, or null when current is the outermost group or is not open.
	 */
	public UndoGroup getPreviousGroup(UndoGroup current) {
		UndoGroup ret = null;
		for(int i = groups.size() - 1; i > 0; i--) {
			UndoGroup group = (UndoGroup) groups.get(i);
			if (current == group) {
				ret = (UndoGroup) groups.get(i -1);
				break;
			}
		}
		return ret;
	}

	/**
	 * The innermost group that holds an item wins; the undo stack top is used only when no open
	 * group holds one.
	 */
	public UndoItem peekUndoItem() {
		UndoItem item = null;
		for (int i = groups.size() - 1; i >= 0 && item == null; i--) {
			UndoGroup group = (UndoGroup) groups.get(i);
			item = group.peekItem();
		}
		
		if (item == null && getUndoCount() > 0) {
			item = peekUndo();
		}
		
		return item;
	}
	
	public int getGroupCount() {
		return groups.size();
	}

	/**
	 * Goes from innermost to outermost and skips groups that are already closed.
	 */
	public void commitGroups() {
		for (int i = groups.size() - 1; i >= 0; i--) {
			UndoGroup group = (UndoGroup) groups.get(i);
			if (!group.isClosed()) {
				ErrorLogger.info("=== Grouping " + i + " ===");
				group.commitGroup();
			}
		}
	}

	/**
	 * Keep-last groups count as top at once. Any other group returns true only when it is on top;
	 * a group lower down is marked pending and gets false, and with no group open the result is
	 * false with nothing marked.
	 */
	public boolean isTopGroup(UndoGroup group) {
		if (group instanceof KeepLastUndoGroup) {
			return true;
		} else {
			boolean pending = false;
			if (!groups.isEmpty()) {
				if (groups.peek() == group) {
					pending = true;
				} else {
					group.markPending(true);
				}
			}
			return pending;
		}
	}

	public void endGroup(UndoGroup group) {
		// Keep-last path, taken only when no context is active. The group's depth and keep-last
		// flag go into the context, every group above it is closed, and the group is then ended
		// again through the plain path below, since the context is no longer null.
		if (groupingContext == null && group instanceof KeepLastUndoGroup) {
			KeepLastUndoGroup keepLastGroup = (KeepLastUndoGroup) group;
			int groupIndex = groups.indexOf(group);
			GroupingContext saved = groupingContext;
			try {
				groupingContext = new GroupingContext(this, groupIndex, keepLastGroup.keepsLastItem());
				// The loop ends once the group itself has been popped, leaving exactly groupIndex
				// groups.
				while (groups.size() > groupIndex) {
					UndoGroup top = (UndoGroup) groups.peek();
					if (top != group) {
						top.closeGroup();
					} else {
						endGroup(top);
					}
				}
			} finally {
				groupingContext = saved;
			}
		} else {
			if (!groups.isEmpty()) {
				if (groups.peek() == group) {
					// Only the innermost group can end; a lower one is marked pending instead.
					groups.pop();
					UndoItem results = group.getItem();
					// A skipped or ignored group, or one with no result, leaves the stack without
					// recording anything.
					if (results != null && !group.isSkipped() && !group.isIgnored()) {
						// True when the group just popped is the keep-last group, because after
						// popping the stack holds exactly groupIndex groups. With keepsLastItem
						// set, the newest undo step is moved off the stack into the group, and the
						// result then goes straight onto the undo stack.
						if (groupingContext != null && groups.size() == groupingContext.groupIndex) {
							if (groupingContext.keepsLastItem && getUndoCount() > 0) {
								UndoItem last = peekUndo();
								discardUndoItems(1);
								group.addItem(last, true);
							}
							
							recordInternal(results, true);
						} else if (groups.isEmpty()) {
							recordInternal(results, true);
						} else {
							// A nested result joins the enclosing group instead of the undo stack.
							UndoGroup top = (UndoGroup) groups.peek();
							top.addItem(results, false);
						}
					}
					
					// If the group now on top reports isClosed, closeGroup is called on it at
					// once.
					if (!groups.isEmpty()) {
						UndoGroup top = (UndoGroup) groups.peek();
						if (top.isClosed()) {
							top.closeGroup();
						}
					}
					// Pending afterUpdate callbacks run only if this was the last open group.
					runPendingCallbacks();
				} else {
					group.markPending(true);
				}
			} else {
				// Ending a group while none is open is logged with a stack trace and kept as a
				// trace.
				ErrorLogger.info("[undo/redo] Grouping missing when end");
				ErrorLogger.logStack();
				recordTrace();
			}
		}
	}

	/**
	 * Takes the group's result back out of the history. The innermost group holding any item
	 * decides: if that item is the result it is disposed there, and otherwise the mismatch is
	 * logged. Only when no group holds an item is the undo stack top checked, and it is popped if
	 * it is the result.
	 */
	public void disposeGroup(UndoGroup group) {
		UndoItem results = group.getItem();
		if (results != null) {
			boolean found = false;
			if (!groups.isEmpty()) {
				for (int i = groups.size() - 1; i >= 0 && !found; i--) {
					UndoGroup last = (UndoGroup) groups.get(i);
					UndoItem top = last.peekItem();
					if (top != null) {
						if (results == top) {
							last.disposeItem();
						} else {
							ErrorLogger.error("[undo/redo] Grouping dispose too late");
							ErrorLogger.logStack();
							recordTrace();
						}
						found = true;
					}
				}

			}
			if (!found) {
				if (getUndoCount() > 0 && results == peekUndo()) {
					discardUndoItems(1);
				} else {
					ErrorLogger.error("[undo/redo] Grouping dispose too late");
					ErrorLogger.logStack();
					recordTrace();
				}
			}
		}
	}

	public void recordTrace() {
		traces.add(new java.lang.Throwable());
	}

	public int getTraceCount() {
		return traces.size();
	}

	public void dumpTraces() {
		for (int i = traces.size() - 1; i >= 0; i--) {
			java.lang.Throwable t = (java.lang.Throwable) traces.get(i);
			ErrorLogger.info("=== Throwable " + i + " ===");
			ErrorLogger.logThrowable(t);
		}
	}

	/**
	 * Merges the keys of every undo step in list order; a null key that any step added is removed.
	 */
	public HashSet collectUndoItems() {
		HashSet result = new HashSet();
		Iterator iterator = undoItems.iterator();
		while (iterator.hasNext()) {
			UndoItem item = (UndoItem) iterator.next();
			item.collectItemsInto(result);
		}
		result.remove(null);
		return result;
	}

	public HashSet collectRedoItems() {
		HashSet result = new HashSet();
		Iterator iterator = redoItems.iterator();
		while (iterator.hasNext()) {
			UndoItem item = (UndoItem) iterator.next();
			item.collectItemsInto(result);
		}
		result.remove(null);
		return result;
	}

	public static Object getState() {
		return UndoContext.getInstance().getState();
	}

	public void setAvailability(Availability availability) {
		this.availability = availability;
	}
}
