/*
 * Turns a node tree into a sequence of steps, one per call, starting from a cursor position.
 * advance and hasResult call resolveNext, which hands off to resolveBetween to move on from a node
 * to its siblings or ancestors. resolveBetween in turn calls matchNode to turn a node into a leaf,
 * action, optional chain or choice, with matchGroup and collectBranches in support. Each recursive
 * call gets a new Context chained to its caller's, whose exclude, addMatch and hasMatch records
 * guide later decisions on that path. enter, pop2 and rewind keep parallel stacks of cursors and
 * saved states for nested scopes, and the owner block is registered through setSource to point
 * back at this walker.
 */
package icons;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Tree walker
 *	<PRE>
 *	Walks a node tree one step at a time, keeping a cursor and a mark
 *	state, with stacks of saved cursors and states for entered scopes.
 *	</PRE>
 */
public class TreeWalker
{
	/**
	 * Current position: a node plus, optionally, one of its columns; a null column means the node
	 * as a whole.
	 */
	private Scope			cursor;
	/**
	 * Live mark state; within this class it changes through setState and through the pushIndex
	 * calls in matchNode.
	 */
	private MarkStack		state;
	/**
	 * Baseline taken at construction and at each enter, pop2 and rewind; restoreSavedState goes
	 * back to it and enter pushes it.
	 */
	private MarkStack		savedState;
	/**
	 * Kept parallel to stateStack: every push, pop and clear touches both, so equal positions
	 * belong to the same entered scope. Raw Stack, so entries are cast on read.
	 */
	private final Stack		cursorStack = new Stack();
	private final Stack		stateStack = new Stack();
	/**
	 * Block whose bindings also apply to nodes that lie outside every block (see findOwner).
	 */
	private BlockNode		owner;
/**
 * TreeWalker
 */
public TreeWalker(ListNode root)
{
	EmptyNode		terminus = null;
	Node2			node;
	Step2			step;
	ArrayList<Node2> children = root.getChildren();
	
	// The walk starts from an EmptyNode at the front of the root's children; one already at index
	// 0 is reused rather than adding another.
	if (!children.isEmpty())
	{
		node = children.get(0);
		
		if (node instanceof EmptyNode)
			terminus = (EmptyNode) node;
	}
	
	// Otherwise a new terminus is inserted at index 0 and given the root as parent, which
	// resolveNext needs in order to move on from it.
	if (terminus == null)
	{
		terminus = new EmptyNode();
		children.add(0, terminus);
		terminus.setParentNode(root);
	}
	
	// The state must exist before advance runs, since resolving a switch can push indexes onto it.
	setState(new MarkStack());
	setCursor(new Scope(terminus, null));
	setOwner(root.getBinding());
	
	// Resolves from the terminus without rolling back: its parent is the root list, so the search
	// starts at the root's first real child, and any index pushes made on the way are kept.
	step = advance(false);

	// Only a Leaf carries a scope to move to; any other step, or null, leaves the cursor on the
	// terminus.
	if (step instanceof Leaf)
	{
		setCursor(((Leaf) step).getScope());
	}
	
	// The state after this first resolve becomes the baseline that restoreSavedState returns to.
	setSavedState(new MarkStack(getState()));
}
/**
 * Set cursor
 */
private void	setCursor(Scope a)
{
	cursor = a;
}
/**
 * Get cursor
 */
public Scope	getCursor()
{
	return cursor;
}
/**
 * Set state
 */
private void	setState(MarkStack a)
{
	state = a;
}
/**
 * Get state
 */
public MarkStack	getState()
{
	return state;
}
/**
 * Set owner and register this walker as its source
 */
private void setOwner(BlockNode a)
{
	// Setting the same block again does nothing; a change first clears the old block's source, and
	// null only unregisters.
	if (owner != a)
	{
		if (owner != null)
		{
			owner.setSource((TreeWalker) null);
		}
		
		owner = a;
		
		if (a != null)
		{
			a.setSource(this);
		}
	}
}
/**
 * Get owner
 */
private BlockNode getOwner()
{
	return owner;
}
/**
 * Get owner if the node is not inside a block
 */
private BlockNode findOwner(Node2 node)
{
	// Nodes inside a block get null, so collectBranches returns an empty list for them and only
	// their own binding counts.
	if (isFreeStanding(node))
		return getOwner();
	else
		return null;
}
/**
 * setSavedState
 */
private void setSavedState(MarkStack a)
{
	savedState = a;
}
/**
 * getSavedState
 */
private MarkStack getSavedState()
{
	return savedState;
}
/**
 * Get cursor stack
 */
private Stack	getCursorStack()
{
	return cursorStack;
}
/**
 * Get state stack
 */
private Stack	getStateStack()
{
	return stateStack;
}
/**
 * enter
 */
public void	enter(Scope a)
{
	// The saved baseline is pushed, not the live state, so pop2 returns to the state as it was
	// when the previous scope was entered or set.
	Scope			oldCursor = getCursor();
	MarkStack		oldState = getSavedState();
	
	getCursorStack().push(oldCursor);
	getStateStack().push(oldState);
	
	setCursor(a);
	// The new scope's baseline is the live state at the moment of entry.
	setSavedState(new MarkStack(getState()));
}
/**
 * Replace the live state with a copy of the saved state
 */
public void restoreSavedState()
{
	// A new MarkStack is built from the baseline, so the baseline object itself never becomes live
	// and can be restored again.
	setState(new MarkStack(getSavedState()));
}
/**
 * hasPending
 */
public boolean	hasPending()
{
	// True while at least one enter has not been undone; peekCursor, pop2 and rewind need this.
	return !getCursorStack().isEmpty();
}
/**
 * hasResult
 */
public boolean	hasResult()
{
	// A dry run: advance(true) puts the state back, and the cursor is not moved either way.
	return advance(true) != null;
}
/**
 * rewind
 */
public void rewind()
{
	Stack				cursorStack = getCursorStack();
	Stack				stateStack = getStateStack();
	// Index 0 is the bottom: the cursor and baseline pushed by the first enter. The stacks must
	// not be empty, since get(0) then throws ArrayIndexOutOfBoundsException.
	Scope			firstCursor = (Scope) cursorStack.get(0);
	MarkStack		firstState = (MarkStack) stateStack.get(0);
	
	// All entered scopes are dropped at once, with both stacks cleared together so they stay
	// parallel.
	cursorStack.clear();
	stateStack.clear();
	
	setCursor(firstCursor);
	setState(new MarkStack(firstState));
	setSavedState(new MarkStack(getState()));
}
/**
 *	pop2
 */
public void pop2()
{
	// Throws EmptyStackException when nothing is pending. The popped baseline is copied into both
	// the live state and the new baseline, so the two can diverge afterwards.
	Scope			oldCursor = (Scope) getCursorStack().pop();
	MarkStack		oldState = (MarkStack) getStateStack().pop();
	
	setCursor(oldCursor);
	setState(new MarkStack(oldState));
	setSavedState(new MarkStack(getState()));
}
/**
 * Peek cursor
 */
public Scope peekCursor()
{
	// Cursor that the latest enter replaced; throws EmptyStackException when nothing was entered.
	return (Scope) getCursorStack().peek();
}
/**
 * cursorAt
 */
public Scope cursorAt(int a)
{
	Stack		cursorStack = getCursorStack();
	int			sz = cursorStack.size();
	
	// Counts down from the top: with 3 entries, 0 gives index 2 (the latest), 2 gives index 0, and
	// 3 or more gives null.
	if (sz > a)
	{
		return (Scope) cursorStack.get(sz - a - 1);
	}
	else
		return null;
}
/**
 * advance
 * @param	commit	if true the state is restored after resolving
 */
public Step2 advance(boolean commit)
{
	MarkStack		markState;
	Step2			result;
	
	// The copy is taken before resolving and put back in finally, so index pushes made while
	// resolving are discarded even when resolving throws.
	if (commit)
	{
		markState = new MarkStack(getState());
		
		try
		{
			result = resolveNext();
		}
		finally
		{
			setState(markState);
		}
		
		return result;
	}

	// Without commit, changes made while resolving stay in the live state.
	return resolveNext();
}
/**
 * resolveNext
 */
private Step2 resolveNext()
{
	Scope scope = getCursor();
	Node2 node = scope.getNode();
	Column2 mu;

	/*	__________________________________________________________________
	 *	EMPTY NODE
	 */
	if (node instanceof EmptyNode)
	{
		// The terminus has no content of its own, so the walk moves straight on to its next
		// sibling without descending.
		return resolveBetween(node.getParentNode(), node, false, new Context(this));
	}

	mu = scope.getColumn();
	
	/*	__________________________________________________________________
	 *	COLUMN
	 */
	if (mu != null)
	{
		ArrayList<Column2> 		columns = node.getColumns();
		// indexOf gives -1 for a column not in the list, which makes the next step column 0.
		// Example: with columns [a, b, c] and the cursor on b, the result is a ClearLeaf on c; on
		// c, 3 < 3 fails and the node is left.
		int 					index = columns.indexOf(mu);
		
		/*	________________________________________________________
		 *	FORWARD
		 */
		if ((index + 1) < columns.size())
		{
			Column2 next = columns.get(index + 1);
			return new ClearLeaf(this, new Scope(node, next));
		}

		/*	________________________________________________________
		 *	TERMINATE
		 */
		if (node instanceof TypedNode)
		{
			// After its last column a typed node yields an EmptyStep; any other node resolves with
			// descend true, searching its own content before its siblings and ancestors.
			return new EmptyStep();
		}

		/*	_________________________________________
		 *	ENTER PARENT
		 */
		return resolveBetween(node.getParentNode(), node, true, new Context(this));
	}

	/*	__________________________________________________________________
	 *	LEAF NODE
	 */
	return resolveBetween(node.getParentNode(), node, false, new Context(this));
}
/**
 * resolveBetween
 * @param	parent	parent of the node just left
 * @param	child	node just left
 * @param	descend	if true search the child first
 * @param	context	tree walker context and nodes visited
 */
private Step2 resolveBetween(
	Node2				parent,
	Node2				child,
	boolean				descend,
	Context				context
	)
{
	// Works in two phases. With descend, the child's own content is tried first. Then the walk
	// moves on according to the parent's type: next sibling, the parent itself, or the
	// grandparent. Branch, switch, jump, chain and block nodes are each tested with isExcluded and
	// marked with exclude before being handled.
	Step2				step;
	Column2				mu;
	ArrayList<Column2>	columns;
	ArrayList<Node2> 	list;
	int					i1;

	if (descend)
	{
		/*	________________________________________________________________
		 *	BRANCH
		 */
		if (child instanceof BranchNode)
		{
			BranchNode branch = (BranchNode) child;
			if (!context.isExcluded(branch))
			{
				context.exclude(branch);
				
				list = branch.getChildren();
				
				boolean		noMatch = true;
				
				// The branch itself is matched only when none of its children yields a step.
				// Otherwise nothing is returned here, and because a BranchNode is a ListNode
				// (matchGroup accepts it), the list loop below searches the children again.
				for (Node2 item: list)
				{
					if (matchNode(item, true, new Context(this, context)) != null)
					{
						noMatch = false;
						break;
					}
				}
				
				if (noMatch)
				{
					// descend false makes matchNode build a ResolveOptional instead of a
					// ResolveOrChain.
					step = matchNode(branch, false, new Context(this, context));

					if (step != null)
						return step;
				}
			}
		}
		else
		/*	________________________________________________________________
		 *	SWITCH
		 */
		if (child instanceof SwitchNode)
		{
			SwitchNode 					element = (SwitchNode) child;
			
			if (!context.isExcluded(element))
			{
				context.exclude(element);

				ViewAction3 					leaf;
				Context						c1 = new Context(this, context);
				
				// Switch content is its first matching child, else a NoopLeaf on its first column;
				// with neither, control falls through to the list loop below.
				step = matchGroup(element, c1);
				
				if (step == null)
				{
					mu = null;
					columns = element.getColumns();
					if (!columns.isEmpty())
					{
						mu = columns.get(0);
					}
					
					if (mu != null)
					{
						step = new NoopLeaf(this, new Scope(element, mu));
					}
				}
				
				if (step != null)
				{
					Step2			tail;

					leaf = new ViewAction3(this, element, step, element);
					
					// The tail is where the walk continues past the switch without re-entering it;
					// null becomes EmptyStep so the chain always has one.
					tail = resolveBetween(element.getParentNode(), element, new Context(this, context));

					if (tail == null)
						tail = new EmptyStep();

					OptionalChain	chain = new ViewOr(this, element);
					
					chain.setHead(leaf);

					chain.setTail(tail);
			
					return chain;
				}
			}
		}
		else
		/*	________________________________________________________________
		 *	JUMP
		 */
		if (child instanceof JumpNode)
		{
			JumpNode			jn = (JumpNode) child;
			Node2				target;
			
			if (!context.isExcluded(jn))
			{
				context.exclude(jn);
				
				target = jn.getTarget();
				
				if (target != null)
				{
					// Recording the jump and its target lets later hasMatch tests on this context
					// see that the target was reached.
					context.addMatch(jn, target);
				
					Context c1 = new Context(this, context);
					
					step = matchNode(target, true, c1);
					
					if (step == null)
					{
						// If the target offers nothing itself, the walk continues after it within
						// its own parent.
						step = resolveBetween(target.getParentNode(), target, new Context(this, context));
					}
					
					if (step != null)
						return step;
				}
			}
		}
		
		// This test is outside the else chain: a list child, including a branch or switch whose
		// handling above returned nothing, has its children tried in order.
		if (child instanceof ListNode)
		{
			ListNode 	listNode = (ListNode) child;
			list = listNode.getChildren();
			
			for (Node2 item: list)
			{
				step = matchNode(item, true, new Context(this, context));
				
				if (step != null) return step;
			}
		}
	}
	
	// Leaving a case of a chain skips the remaining cases and moves on past the whole chain.
	if (parent instanceof ChainNode)
	{
		ChainNode adjacent = (ChainNode) parent;
		
		/*	____________________________
		 *	GET ADJACENT CHILDREN
		 */
		return resolveBetween(adjacent.getParentNode(), adjacent, false, new Context(this, context));
	}
	
	/*	____________________________________________________________
	 *	BRANCH
	 */
	if (parent instanceof BranchNode)
	{
		BranchNode			branch = (BranchNode) parent;
		Node2				next;

		list = branch.getChildren();
		
		// Sibling walk, e.g. children [a, b, c] left at a: b is matched; if that gives null, the
		// recursion with child b tries c, and with child c the test 3 < 3 fails, so the branch
		// itself is matched and the walk then climbs past it.
		i1 = list.indexOf(child);
		
		if ((i1 + 1) < list.size())
		{
			next = list.get(i1 + 1);
		
			step = matchNode(next, true, new Context(this, context));

			if (step != null)
				return step;

			return resolveBetween(branch, next, false, new Context(this, context));
		}
		
		// The branch itself is matched without descending, once all its children are passed.
		step = matchNode(branch, false, new Context(this, context));
		
		if (step != null)
			return step;

		return resolveBetween(branch.getParentNode(), branch, false, new Context(this, context));
	}
	
	/*	________________________________________________________________
	 *	SWITCH
	 */
	if (parent instanceof SwitchNode)
	{
		SwitchNode switchNode = (SwitchNode) parent;
		Node2			next;
			
		list = switchNode.getChildren();
		
		i1 = list.indexOf(child);
		
		// Same sibling walk as for a branch.
		if ((i1 + 1) < list.size())
		{
			next = list.get(i1 + 1);
			step = matchNode(next, true, new Context(this, context));
			if (step != null)
				return step;

			return resolveBetween(switchNode, next, false, new Context(this, context));
		}
		
		/*	................................................................
		 *	COLUMNS
		 */
		mu = null;
		// After the last child the switch itself becomes a leaf if it has a column or any
		// collected action; mu may stay null, giving a scope with no column.
		columns = parent.getColumns();
		if (!columns.isEmpty())
		{
			mu = columns.get(0);
		}
		
		/*	................................................................
		 *	ACTIONS
		 */
		ArrayList<Action2> actions = collectBranches(parent.getBinding(), parent, new Context(this, context));
		// Secondary actions come from the owner block only when the switch lies outside every
		// block.
		ArrayList<Action2> secondaries = collectBranches(findOwner(parent), parent, new Context(this, context));
	
		// With nothing to offer, control drops to the final return null; this path does not climb
		// past the switch.
		if ((mu != null) || !actions.isEmpty() || !secondaries.isEmpty())
		{
			Leaf leaf = new ScopeRefresh(this, new Scope(parent, mu), parent);
			
			for (Action2 action: actions)
			{
				leaf.addItem(action);
			}
			
			for (Action2 action: secondaries)
			{
				// Owner actions go in as trailing items, after the switch's own bound actions.
				leaf.addTrailing(action);
			}

			return leaf;
		}
	}
	else
	/*	________________________________________________________________
	 *	LIST
	 */
	if (parent instanceof ListNode)
	{
		ListNode branch = (ListNode) parent;
		Node2			next;
		
		list = branch.getChildren();
		
		i1 = list.indexOf(child);
		
		// At the end of a plain list the walk climbs to its parent, still without descending.
		if ((i1 + 1) < list.size())
		{
			next = list.get(i1 + 1);
			step = matchNode(next, true, new Context(this, context));
			if (step != null)
				return step;

			return resolveBetween(branch, next, false, new Context(this, context));
		}
		else
		{
			return resolveBetween(branch.getParentNode(), branch, false, new Context(this, context));
		}
	}
	else
	/*	________________________________________________________________
	 *	BLOCK
	 */
	if (parent instanceof BlockNode)
	{
		BlockNode branch = (BlockNode) parent;
		
		// On a first visit, a child with no recorded match leads to the block's parent being
		// matched with descend true. When hasMatch(child) is true, or the block was already
		// excluded, the method ends with null.
		if (!context.isExcluded(branch))
		{
			context.exclude(branch);
			
			if (!context.hasMatch(child))
			{
				return matchNode(branch.getParentNode(), true, new Context(this, context));
			}
		}
	}
	
	/*	________________________________________________________________
	 *	ELSE DESCEND
	 */
	else
	if (!(child instanceof BlockNode) && !(child instanceof EmptyNode))
	{
		// Reached when the parent is none of chain, branch, switch, list or block (for example
		// null). The child itself is then matched, except for blocks and the terminus.
		if (child instanceof JumpNode)
		{
			JumpNode			jn = (JumpNode) child;
			Node2				target;
			
			if (!context.isExcluded(jn))
			{
				context.exclude(jn);

				// The jump itself is tried first without descending, then its target with the
				// match recorded.
				step = matchNode(jn, false, new Context(this, context));

				if (step != null)
					return step;

				target = jn.getTarget();
				
				if (target != null)
				{
					context.addMatch(jn, target);
				
					Context c1 = new Context(this, context);
					
					step = matchNode(target, true, c1);
					
					if (step != null)
						return step;
				}
			}
		}
		else
		if (child instanceof TypedNode)
		{
			return new EmptyStep();
		}
		else
		{
			return matchNode(child, true, new Context(this, context));
		}
	}
	
	return null;
}
/**
 * matchNode
 * @param	node	target node
 * @param	descend	if true search branch for node
 * @param	context	tree walker context and nodes visited
 */
private Step2 matchNode(
	Node2				node,
	boolean				descend,
	Context				context
	)
{
	// Maps one node to a step. Chains give choices, branches give optional or or-chains, switches
	// and lists give their content or a leaf, and jumps and other nodes give projection leaves or
	// their targets. The result is null when nothing applies. descend picks ResolveOrChain over
	// ResolveOptional for branches, and decides whether a switch whose child matched pushes an
	// index.
	Step2				step;
	Column2				mu;
	ArrayList<Column2>	columns;

	/*	________________________________________________________________
	 *	CHAIN
	 */
	if (node instanceof ChainNode)
	{
		ChainNode		chain = (ChainNode) node;
		
		if (!context.isExcluded(chain))
		{
			context.exclude(chain);
			
			ArrayList<ListNode>	cases = chain.getChildren();
			// The tail is the default case; the cases from getChildren are matched separately.
			ListNode			defaultCase = chain.getTail();
			ArrayList<Action2>	actions = new ArrayList<>();
			Step2				fallback = null;
			
			if (defaultCase != null)
			{
				// The default case is matched first so that its step can serve as the fallback.
				fallback = matchNode(defaultCase, true, new Context(this, context));
			}
			
			for (ListNode item: cases)
			{
				// A case flagged by hasMatch is left out this time and its flag cleared, so it is
				// not offered as a branch.
				if (context.hasMatch(item))
				{
					context.clearMatch(item);
					continue;
				}
				
				step = matchNode(item, true, new Context(this, context));
				
				if (step != null)
				{
					// Each remaining case yields exactly one action: a ResolveJoinAction with its
					// step, or a NoopAction with an EmptyStep.
					actions.add(new ResolveJoinAction(this, item, step, item));
					continue;
				}
				
				actions.add(new NoopAction(this, item, new EmptyStep()));
			}
			
			// Once any case action exists, the fallback is never null. With no default case it is
			// the continuation past the chain or an EmptyStep; with an unmatched default case it
			// is an EmptyStep.
			if ((fallback == null) && !actions.isEmpty())
			{
				if (defaultCase == null)
					fallback = resolveBetween(chain.getParentNode(), chain, new Context(this, context));
				
				if (fallback == null)
					fallback = new EmptyStep();
			}
			
			// With no case actions and no fallback, the method ends with null.
			if (!actions.isEmpty() || (fallback != null))
			{
				Branch		choice;
				
				if (defaultCase != null)
				{
					ResolveNullable defaultChoice = new ResolveNullable(this, defaultCase);
					defaultChoice.setLabel(defaultCase.getName());
					choice = defaultChoice;
				}
				else
					choice = new SelectAlternation(this, chain);
				
				/*	................................................................
				 *	COLLAPSE WHEN ALL ALTERNATIVES ARE EMPTY OR ALIKE
				 */
				boolean		allEmpty = true;
				boolean		allSame = true;
				boolean		same;
				Step2		first;
				
				// first is the first case's step, or the fallback when there are no case actions.
				if (!actions.isEmpty())
					first = actions.get(0).getNext();
				else
					first = fallback;
				
				for (Action2 action: actions)
				{
					choice.addBranch(action);
					
					// A case counts as empty when its next step is null or an EmptyStep.
					allEmpty &= (action.getNext() == null) || (action.getNext() instanceof EmptyStep);
					
					if (first != null)
					{
						allSame &= first.matches(action.getNext());
						continue;
					}
					
					allSame = false;
				}
				
				choice.setFallback(fallback);
				
				allEmpty &= (fallback == null) || (fallback instanceof EmptyStep);
				
				// With no case actions the loop never runs, so allSame stays true and same depends
				// only on the fallback matching itself.
				if (first != null)
					same = allSame & first.matches(fallback);
				else
					same = false;
				
				// allEmpty is tested before same. Example: two cases each giving an EmptyStep,
				// with an EmptyStep fallback, collapse to one EmptyStep instead of the choice. If
				// every case and the fallback match first, that step replaces the choice.
				if (allEmpty)
					return new EmptyStep();
				
				if (same)
					return first;
				
				return choice;
			}
		}
	}
	else
	/*	________________________________________________________________
	 *	BRANCH
	 */
	if (node instanceof BranchNode)
	{
		BranchNode		branch = (BranchNode) node;
		
		if (!context.isExcluded(branch))
		{
			context.exclude(branch);
			
			// A branch with a column becomes a NoopAction2 on its first column without its
			// children being searched; otherwise its first matching child is wrapped in a
			// ResolveAction.
			mu = null;
			columns = branch.getColumns();
			if (!columns.isEmpty())
			{
				mu = columns.get(0);
			}
			
			Action2		action;
			
			if (mu != null)
			{
				action = new NoopAction2(this, branch, new Scope(branch, mu));
			}
			else
			{
				step = matchGroup(branch, new Context(this, context));
				
				if (step != null)
					action = new ResolveAction(this, branch, step, branch);
				else
					action = null;
			}
			
			if (action != null)
			{
				// The continuation past the branch, without re-entering it; null becomes
				// EmptyStep.
				Step2		tail = resolveBetween(branch.getParentNode(), branch, new Context(this, context));
				
				if (tail == null)
					tail = new EmptyStep();
				
				if (descend)
				{
					OrChain	sequence = new ResolveOrChain(this, branch);
					sequence.setHead(action);
					sequence.setTail(tail);
					return sequence;
				}
				
				OptionalChain	chain = new ResolveOptional(this, branch);
				chain.setHead(action);
				chain.setTail(tail);
				return chain;
			}
		}
	}
	else
	/*	________________________________________________________________
	 *	SWITCH
	 */
	if (node instanceof SwitchNode)
	{
		SwitchNode		element = (SwitchNode) node;
		
		if (!context.isExcluded(element))
		{
			context.exclude(element);
			
			// These pushIndex calls change the live state during resolving, and advance(true)
			// undoes them. With a matched child the index is pushed only when descending; with
			// only a column it is pushed either way.
			step = matchGroup(element, new Context(this, context));
			
			if (step != null)
			{
				if (descend)
				{
					getState().pushIndex(element.getSchema(), 1);
				}
				
				return step;
			}
			
			mu = null;
			columns = element.getColumns();
			if (!columns.isEmpty())
			{
				mu = columns.get(0);
			}
			
			if (mu != null)
			{
				getState().pushIndex(element.getSchema(), 1);
				return new ResetLeaf(this, new Scope(element, mu));
			}
		}
	}
	else
	/*	________________________________________________________________
	 *	LIST
	 */
	if (node instanceof ListNode)
	{
		ListNode		listNode = (ListNode) node;
		Node2			parent = listNode.getParentNode();
		
		// Only cases of a chain and lists directly inside a block are handled; any other list
		// yields null here.
		if ((parent instanceof ChainNode) || (parent instanceof BlockNode))
		{
			mu = null;
			columns = listNode.getColumns();
			if (!columns.isEmpty())
			{
				mu = columns.get(0);
			}
			
			ArrayList<Action2>	actions;
			ArrayList<Action2>	secondaries;
			
			// Bound and owner actions are collected only for chain cases; a list inside a block
			// starts with none.
			if (parent instanceof ChainNode)
			{
				actions = collectBranches(listNode.getBinding(), listNode, new Context(this, context));
				secondaries = collectBranches(findOwner(listNode), listNode, new Context(this, context));
			}
			else
			{
				actions = new ArrayList<>();
				secondaries = new ArrayList<>();
			}
			
			// With nothing of its own to show, the list gives its first matching child, else the
			// walk continues after it.
			if ((mu == null) && actions.isEmpty() && secondaries.isEmpty())
			{
				step = matchGroup(listNode, new Context(this, context));
				
				if (step != null)
					return step;
				
				return resolveBetween(parent, listNode, new Context(this, context));
			}
			
			Leaf leaf = new ProjectLeaf(this, new Scope(listNode, mu), parent, listNode);
			
			for (Action2 action: actions)
			{
				leaf.addItem(action);
			}
			
			for (Action2 action: secondaries)
			{
				leaf.addTrailing(action);
			}
			
			return leaf;
		}
	}
	else
	if (!(node instanceof BlockNode) && !(node instanceof EmptyNode))
	{
		/*	________________________________________________________________
		 *	JUMP
		 */
		if (node instanceof JumpNode)
		{
			JumpNode			jn = (JumpNode) node;
			Node2				target;
			
			if (!context.isExcluded(jn))
			{
				context.exclude(jn);
				
				// Same leaf rule as for other nodes: a column, a bound action or an owner action
				// makes the jump a ProjectRefs leaf, and its target is not followed.
				mu = null;
				columns = jn.getColumns();
				if (!columns.isEmpty())
				{
					mu = columns.get(0);
				}
				
				ArrayList<Action2> actions = collectBranches(jn.getBinding(), jn, new Context(this, context));
				ArrayList<Action2> secondaries = collectBranches(findOwner(jn), jn, new Context(this, context));
				
				if ((mu != null) || !actions.isEmpty() || !secondaries.isEmpty())
				{
					Leaf leaf = new ProjectRefs(this, new Scope(jn, mu), jn);
					
					for (Action2 action: actions)
					{
						leaf.addItem(action);
					}
					
					for (Action2 action: secondaries)
					{
						leaf.addTrailing(action);
					}
					
					return leaf;
				}
				
				target = jn.getTarget();
				
				if (target != null)
				{
					context.addMatch(jn, target);
					
					/*	................................................................
					 *	A CASE OTHER THAN THE DEFAULT JUMPS VIA ITS CHAIN,
					 *	SKIPPING THE CASES BEFORE IT
					 */
					if (target instanceof ListNode)
					{
						// context.skip marks each case before the target, and the walk is
						// redirected to the chain. Example: for cases [c1, c2, c3] with target c2,
						// c1 is skipped and the chain is matched. A jump to the default case (the
						// tail) keeps its target.
						ListNode		targetList = (ListNode) target;
						Node2			targetParent = targetList.getParentNode();
						
						if (targetParent instanceof ChainNode)
						{
							ChainNode	chain = (ChainNode) targetParent;
							
							if (chain.getTail() != targetList)
							{
								for (ListNode item: chain.getChildren())
								{
									if (item == targetList)
										break;
									
									context.skip(item);
								}
								
								target = chain;
							}
						}
					}
					
					step = matchNode(target, true, new Context(this, context));
					
					if (step != null)
						return step;
					
					// next is the continuation past the target; the code below decides whether to
					// return it.
					Step2				next = resolveBetween(target.getParentNode(), target, new Context(this, context));
					ArrayList<Step2>		alternatives = new ArrayList<>();
					// The jump's parent must be a ListNode; any other parent makes this cast throw
					// ClassCastException.
					ListNode			jumpList = (ListNode) jn.getParentNode();
					Node2				jumpParent = jumpList.getParentNode();
					
					if (jumpParent instanceof ChainNode)
					{
						ChainNode		chain = (ChainNode) jumpParent;
						Step2			alternative;
						
						// Each other case's first matching child counts as an alternative.
						for (ListNode item: chain.getChildren())
						{
							if (item != jumpList)
							{
								alternative = matchGroup(item, new Context(this, context));
								
								if (alternative != null)
									alternatives.add(alternative);
							}
						}
						
						ListNode		defaultCase = chain.getTail();
						
						// The default case gives its group when it is not the jump's own case;
						// otherwise the continuation past the chain is used.
						if ((defaultCase != null) && (defaultCase != jumpList))
						{
							alternative = matchGroup(defaultCase, new Context(this, context));
							
							if (alternative != null)
								alternatives.add(alternative);
						}
						else
						{
							alternative = resolveBetween(chain.getParentNode(), chain, new Context(this, context));
							
							if (alternative != null)
								alternatives.add(alternative);
						}
						
						// With no alternatives, next is returned as is, possibly null.
						if (alternatives.isEmpty())
							return next;
						
						if (next == null)
							return new EmptyStep();
						
						// If any alternative differs from next, next is returned; when all of them
						// match it, nothing is returned here and the method ends with null.
						boolean		allMatch = true;
						
						for (Step2 item: alternatives)
						{
							if (!item.matches(next))
								allMatch = false;
						}
						
						if (!allMatch)
							return next;
					}
					else
					if (next != null)
						return next;
				}
			}
		}
		else
		/*	________________________________________________________________
		 *	OTHER NODE
		 */
		if (node != null)
		{
			// A column, bound action or owner action makes the node a ProjectNode2 leaf; failing
			// that, a typed node gives an EmptyStep and any other node gives null.
			mu = null;
			columns = node.getColumns();
			if (!columns.isEmpty())
			{
				mu = columns.get(0);
			}
			
			ArrayList<Action2> actions = collectBranches(node.getBinding(), node, new Context(this, context));
			ArrayList<Action2> secondaries = collectBranches(findOwner(node), node, new Context(this, context));
			
			if ((mu != null) || !actions.isEmpty() || !secondaries.isEmpty())
			{
				Leaf leaf = new ProjectNode2(this, new Scope(node, mu), node);
				
				for (Action2 action: actions)
				{
					leaf.addItem(action);
				}
				
				for (Action2 action: secondaries)
				{
					leaf.addTrailing(action);
				}
				
				return leaf;
			}
			
			if (node instanceof TypedNode)
			{
				return new EmptyStep();
			}
		}
	}
	
	return null;
}
/**
 * First match among the children of a list
 */
final Step2 matchGroup(ListNode listNode, Context context)
{
	// Children are tried in order, each with a fresh child context; an empty list or no match
	// gives null.
	Step2			step;
	
	for (Node2 item: listNode.getChildren())
	{
		step = matchNode(item, true, new Context(this, context));
		
		if (step != null)
			return step;
	}
	
	return null;
}
/**
 * resolveBetween without descending into the child
 */
private Step2 resolveBetween(Node2 parent, Node2 child, Context context)
{
	// Moves on the same way as the four-argument version with descend false, but never matches the
	// child itself; parents of other types give null.
	Step2			step;
	
	if (parent instanceof ChainNode)
	{
		ChainNode adjacent = (ChainNode) parent;
		return resolveBetween(adjacent.getParentNode(), adjacent, new Context(this, context));
	}
	
	if (parent instanceof ListNode)
	{
		ListNode		branch = (ListNode) parent;
		ArrayList<Node2>	list = branch.getChildren();
		int				i1 = list.indexOf(child);
		
		if ((i1 + 1) < list.size())
		{
			Node2 next = list.get(i1 + 1);
			
			step = matchNode(next, true, new Context(this, context));
			
			if (step != null)
				return step;
			
			return resolveBetween(branch, next, new Context(this, context));
		}
		
		// At the end of a branch or switch, the four-argument version takes over so that the
		// branch is matched itself or the switch can become a leaf.
		if (parent instanceof BranchNode)
		{
			return resolveBetween(parent, child, false, new Context(this, context));
		}
		
		if (parent instanceof SwitchNode)
		{
			return resolveBetween(parent, child, false, new Context(this, context));
		}
		
		// A plain list at its end climbs to its parent.
		return resolveBetween(branch.getParentNode(), branch, new Context(this, context));
	}
	
	if (parent instanceof BlockNode)
	{
		BlockNode block = (BlockNode) parent;
		
		if (!context.isExcluded(block))
		{
			context.exclude(block);
			
			if (!context.hasMatch(child))
			{
				return matchNode(block.getParentNode(), true, new Context(this, context));
			}
		}
	}
	
	return null;
}
/**
 * True if no ancestor of the node is a block
 */
private boolean isFreeStanding(Node2 node)
{
	// The node itself counts. Example: block B > list L > node N gives N, then L, then B, so
	// false; reaching a null parent with no block on the way gives true.
	if (node instanceof BlockNode)
		return false;
	
	if (node != null)
		return isFreeStanding(node.getParentNode());
	
	return true;
}
/**
 * collectBranches
 * @param	block	block whose jumps and lists are searched
 * @param	origin	node whose own leaves are left out
 * @param	context	tree walker context and nodes visited
 */
private ArrayList<Action2> collectBranches(BlockNode block, Node2 origin, Context context)
{
	// Only jump and list children of the block are considered, and a null block gives an empty
	// list.
	ArrayList<Action2>	actions = new ArrayList<>();
	
	if (block != null)
	{
		for (Node2 item: block.getChildren())
		{
			if (item instanceof JumpNode)
			{
				JumpNode		jn = (JumpNode) item;
				
				// Excluded jumps are skipped entirely; lists get no exclusion test here.
				if (!context.isExcluded(jn))
				{
					Context		c1 = new Context(this, context);
					Step2		step = matchNode(jn, false, c1);
					
					if (step instanceof Leaf)
					{
						// A leaf on the origin node is dropped, so a node is never offered itself
						// as an action.
						if (((Leaf) step).getScope().getNode() == origin)
							step = null;
					}
					else
					if ((step == null) && c1.hasMatch(jn))
					{
						step = new EmptyStep();
					}
					
					if (step != null)
						actions.add(new LookupAction(this, jn, step, jn, origin));
				}
				
				continue;
			}
			
			if (item instanceof ListNode)
			{
				ListNode		listNode = (ListNode) item;
				Context			c1 = new Context(this, context);
				Step2			step = matchNode(listNode, true, c1);
				
				if (step instanceof Leaf)
				{
					if (((Leaf) step).getScope().getNode() == origin)
						step = null;
				}
				else
				if ((step == null) && c1.hasMatch(listNode))
				{
					step = new EmptyStep();
				}
				
				if (step != null)
					actions.add(new LookupJoin(this, listNode, step, listNode, origin));
			}
		}
	}
	
	return actions;
}
/**
 * Resolves onward from the child without descending into it (used by the chain steps)
 */
static Step2 matchFirst(TreeWalker walker, Node2 parent, Node2 child, Context context)
{
	return walker.resolveBetween(parent, child, context);
}
/**
 * Matches a node on behalf of a step
 */
static Step2 resolveTarget(TreeWalker walker, Node2 node, boolean descend, Context context)
{
	return walker.matchNode(node, descend, context);
}
/**
 * Actions offered by the jumps and lists of a block (none when the block is null)
 */
static ArrayList<Action2> collectMatches(TreeWalker walker, Node2 block, Node2 origin, Context context)
{
	// block must be a BlockNode or null; any other type makes the cast throw ClassCastException.
	return walker.collectBranches((BlockNode) block, origin, context);
}
/**
 * Block whose bindings also apply to the node: the owner, for nodes outside any block
 */
static Node2 siblingsOf(TreeWalker walker, Node2 node)
{
	return walker.findOwner(node);
}
/**
 * First match among a branch's children
 */
final Step2 matchBranch(BranchNode branch, Context context)
{
	return matchGroup(branch, context);
}
/**
 * Ancestor (or the node itself) directly under a block; null outside any block
 */
final Node2 findTopmost(Node2 node)
{
	return findBlockChild(node);
}
/**
 * Ancestor of the node (or the node itself) whose parent is a block
 */
final Node2 findBlockChild(Node2 node)
{
	// node must not be null. Example: block B > list L > jump J: J's parent L is not a block, so
	// the call recurses on L, whose parent B is, and L is returned.
	Node2		parent = node.getParentNode();
	
	if (parent instanceof BlockNode)
		return node;
	
	if (parent != null)
		return findBlockChild(parent);
	
	return null;
}
}
