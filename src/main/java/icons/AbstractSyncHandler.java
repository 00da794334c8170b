/*
 * Keeps a table of commit handlers, which subclasses fill through register and which is keyed by
 * the character kindOf returns. It also keeps an identity set of the changes already performed.
 * executeSync and executeWithFinish both go through perform, which runs a sync action at most once
 * between clearState calls and then asks the SyncQueue whether the action was cancelled. Only then
 * does afterCommit look up the handler and apply the element's state. The static helpers let
 * member and class handlers commit the source file of the class through the run's SyncContext.
 */
package icons;

import com.intellij.psi.PsiClass;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Runs the changes of a code synchronization run and commits them. A change that is a sync
 * action performs against the run's request, once until the state is cleared (an action that
 * cancels itself in the SyncQueue is not committed). Then the commit handler registered for the
 * kind of its code element makes the code model take in the edited code. The kinds: 'p' package,
 * 'c' class, 'm' method, 'f' field, 'a' attribute.
 */
public abstract class AbstractSyncHandler {

	/** Makes the code model take in the edited code of an element of one kind. */
	public interface CommitHandler {
		void commit(ModelElement4 element, SyncRequest request);
	}

	private final SyncRequest request;

	/**
	 * Registering the same kind twice replaces the earlier handler.
	 */
	private final Map<Character, CommitHandler> handlers = new HashMap<Character, CommitHandler>();

	/** The changes performed since the state was last cleared. */
	private final Map<CommitInfo, Boolean> performed = new IdentityHashMap<CommitInfo, Boolean>();

	protected AbstractSyncHandler(SyncRequest request) {
		this.request = request;
	}

	public SyncRequest getRequest() {
		return request;
	}

	protected void register(char kind, CommitHandler handler) {
		handlers.put(Character.valueOf(kind), handler);
	}

	/** Forgets which changes were performed, so that each may run again. */
	protected synchronized void clearState() {
		performed.clear();
	}

	/** The kind of the code element (see the class comment); 0 for any other element. */
	public static char kindOf(ModelElement4 element) {
		// The first matching instanceof test wins, so an element of several of these types gets
		// the kind tested first.
		if (element instanceof ModelNode3) {
			return 'p';
		} else if (element instanceof ModelObject) {
			return 'c';
		} else if (element instanceof ModelMethod) {
			return 'm';
		} else if (element instanceof ModelField) {
			return 'f';
		} else if (element instanceof ModelAttribute) {
			return 'a';
		}
		// The char with code 0 lies outside the five letters, so afterCommit finds no handler for
		// it unless one was registered under 0.
		return 0;
	}

	/** Performs the change and commits it unless it failed. */
	public void executeSync(CommitInfo info) {
		if (perform(info)) {
			afterCommit(info);
		}
	}

	/** Like executeSync, but a sync action also finishes before the commit. */
	public void executeWithFinish(CommitInfo info) {
		if (perform(info)) {
			// Only sync actions have a finish step; any other CommitInfo is committed as soon as
			// perform returns true.
			if (info instanceof AbstractSyncAction) {
				((AbstractSyncAction) info).finish(request);
			}
			afterCommit(info);
		}
	}

	/** Commits the change's element through the handler of its kind; an unknown kind is logged. */
	public void afterCommit(CommitInfo info) {
		ModelElement4 element = info.getElement();
		CommitHandler handler = handlers.get(Character.valueOf(kindOf(element)));
		if (handler == null) {
			ErrorLogger.logMessage("no commit handler for code element " + element);
			return;
		}
		handler.commit(element, request);
		// applyState runs only after a handler has committed; when the handler is missing it is
		// never reached.
		element.applyState();
	}

	/** Whether the change is done: a sync action performs (once) and must not have cancelled itself. */
	private boolean perform(CommitInfo info) {
		if (!(info instanceof AbstractSyncAction)) {
			// Changes that are not sync actions have nothing to run and always count as done.
			return true;
		}
		AbstractSyncAction action = (AbstractSyncAction) info;
		synchronized (this) {
			// put returns the previous mapping, so a non-null result means the action was already
			// performed since the last clearState; it is not run again, and only its cancellation
			// decides the result. The identity map compares by reference, so two equal but
			// distinct action objects both run.
			if (performed.put(info, Boolean.TRUE) != null) {
				return !SyncQueue.getInstance().isCancelled(action);
			}
		}
		// The action runs outside the synchronized block, so other calls on this handler are not
		// held up while it performs.
		try {
			action.perform(request);
		} catch (RuntimeException e) {
			ErrorLogger.logException(e);
			// A runtime failure cancels the action in the queue, so the check below returns false
			// and nothing is committed.
			SyncQueue.getInstance().cancel(action);
		}
		return !SyncQueue.getInstance().isCancelled(action);
	}

	/** Commits the file that holds the code of the member's class (see {@link #commitClassOf}). */
	static void commitMemberOf(ModelElement4 member, SyncRequest request) {
		ModelElement4 owner = member.getOwner();
		if (owner instanceof ModelObject) {
			commitClassOf((ModelObject) owner, request);
		} else {
			ErrorLogger.logMessage("member without class, nothing to commit: " + member.getName());
		}
	}

	/**
	 * Commits the file that holds the code of the class (that of its outermost class); when the
	 * class has no code any more, the run's package list is reloaded instead.
	 */
	static void commitClassOf(ModelObject element, SyncRequest request) {
		// Only a SyncContext supplies the run's code packages; with any other request the commit
		// is skipped and logged.
		if (!(request instanceof SyncContext)) {
			ErrorLogger.logMessage("no code packages to commit class " + element.getName() + " in");
			return;
		}
		SyncContext context = (SyncContext) request;
		PsiClass code = PsiClassLocator.getInstance().findPsiClass(ModelUtils.getParentContainer(element), context.getPackages());
		if (code == null) {
			// When no code is found for the class's container, a refresh is scheduled instead of a
			// commit.
			context.scheduleRefresh();
		} else {
			ProjectHelper.getInstance().commitClass(code);
		}
	}
}
