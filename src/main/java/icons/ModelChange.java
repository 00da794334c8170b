/*
 * Tracks a change's life with two flags: prepared, set by the base create, and applied, flipped by
 * the base apply and undo. Both apply and undo also mark the context's batch dirty. perform and
 * revert are the public entry points and use the flags to skip work already done. Messages collect
 * in order for reporting.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One change of a teamwork commit or update, applied to a project through a {@link ChangeContext}:
 * {@link #create} prepares what the change needs, {@link #apply} makes it, {@link #undo} takes it
 * back. A change keeps whether it is applied, and the messages it logged on the way.
 */
public abstract class ModelChange {
	private boolean applied;
	private boolean prepared;
	private boolean modified;
	private final List<String> messages = new ArrayList<String>();

	/** Prepares the change (such as building the elements it adds); subclasses do their part and call this. */
	protected void create(ChangeContext ctx) throws Exception {
		// Overrides must call this; otherwise prepared stays false and every perform runs create
		// again.
		prepared = true;
	}

	/** Whether {@link #create} ran. */
	public boolean isPrepared() {
		return prepared;
	}

	/** Makes the change; subclasses do their part and call this, which marks it applied and the batch dirty. */
	protected void apply(ChangeContext ctx) throws Exception {
		setApplied(true);
		ctx.getBatchState().markDirty(true);
	}

	/** Takes the change back; subclasses undo their part and call this. */
	protected void undo(ChangeContext ctx) throws Exception {
		setApplied(false);
		ctx.getBatchState().markDirty(true);
	}

	/** Creates the change (unless it was created already) and applies it. */
	public void perform(ChangeContext ctx) throws Exception {
		// A change that is performed, reverted and performed again is created once and applied
		// twice.
		if (!prepared) {
			create(ctx);
		}
		apply(ctx);
	}

	/** Undoes the change if it is applied. */
	public void revert(ChangeContext ctx) throws Exception {
		// Reverting a change that was never applied, or was already reverted, does nothing and
		// leaves the batch untouched.
		if (applied) {
			undo(ctx);
		}
	}

	public boolean isApplied() {
		return applied;
	}

	public void setApplied(boolean applied) {
		this.applied = applied;
	}

	/** Whether the change alters anything (set when it was edited, e.g. while resolving a conflict). */
	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	/** Records a message about the change (shown in the commit or update report). */
	public void log(String message) {
		// Null messages are dropped.
		if (message != null) {
			messages.add(message);
		}
	}

	public List<String> getMessages() {
		// A read-only view: it shows messages logged later, but callers cannot change it.
		return Collections.unmodifiableList(messages);
	}
}
