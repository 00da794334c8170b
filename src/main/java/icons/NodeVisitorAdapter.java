/*
 * Default visitor in which each traversed node kind descends into its children and each skipped
 * node kind stops at the node. Every traversed visit delegates to visitChildren, which hands the
 * same data object to each child in index order and then returns it. Results therefore flow only
 * through changes to data or to visitor fields, never through return values. Every skipped visit
 * returns null at once without touching the children, which prunes that subtree. Subclasses
 * override single visit overloads to act on one kind and inherit these defaults for the rest.
 */
package icons;

public abstract class NodeVisitorAdapter implements NodeVisitor2 {
	/**
	 * The class is abstract, so only subclasses construct it, and this constructor sets up no
	 * state.
	 */
	protected NodeVisitorAdapter() {
	}
	
	// Passes this visitor to every child in turn and returns data unchanged.
	public Object visitChildren(final TreeNode3 node, final Object data) {
		// The child count is read once before the loop, so children added during the walk beyond
		// the first n are not visited. With zero children the body never runs and data comes back
		// as given. A null node throws NullPointerException here.
		for (int i = 0, n = node.getChildCount(); i < n; i++) {
			// Children are taken by index from 0 up to n minus 1, so with three children the calls
			// go to indices 0, 1 and 2 in that order.
			final TreeNode3 child = node.getChild(i);
			// The result of accept is dropped, so each child gets the original data and not what a
			// sibling returned. Passing this keeps subclass overrides and fields in effect further
			// down.
			child.accept(this, data);
		}
		// A traversed visit therefore yields the very object the caller passed in.
		return data;
	}

	/**
	 * Delegating to visitChildren lets an override reuse the descent by calling super.visit or
	 * visitChildren after its own work.
	 */
	public Object visit(final FirstTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final SecondTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final ThirdTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final FourthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final FifthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final SixthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final SeventhTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final EighthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final NinthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	/**
	 * Like each overload from FirstTraversedNode through TwentySecondTraversedNode, this returns
	 * data, so a caller checking the result gets its own argument back for every traversed kind.
	 */
	public Object visit(final TenthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final EleventhTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final TwelfthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final ThirteenthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final FourteenthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final FifteenthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final SixteenthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final SeventeenthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final EighteenthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final NineteenthTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final TwentiethTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	public Object visit(final TwentyFirstTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	/**
	 * TwentySecondTraversedNode is the last traversed kind, and every overload after it is a
	 * skipped kind that returns null.
	 */
	public Object visit(final TwentySecondTraversedNode node, final Object data) {
		return visitChildren(node, data);
	}

	/**
	 * visitChildren is never called here, so no descendant of this node is reached. A subclass
	 * must override this overload and call visitChildren itself to walk into it.
	 */
	public Object visit(final FirstSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SecondSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final ThirdSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FourthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FifthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SixthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SeventhSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final EighthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final NinthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final TenthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final EleventhSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final TwelfthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final ThirteenthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FourteenthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FifteenthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SixteenthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SeventeenthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final EighteenthSkippedNode node, final Object data) {
		return null;
	}

	/**
	 * SixtyFourthSkippedNode sits between the eighteenth and nineteenth, but overload resolution
	 * depends only on the parameter type, so its position has no effect on which method runs.
	 */
	public Object visit(final SixtyFourthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final NineteenthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final TwentiethSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final TwentyFirstSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final TwentySecondSkippedNode node, final Object data) {
		return null;
	}

	/**
	 * Because null is returned, a caller that passed null as data cannot tell a skipped kind from
	 * a traversed one by the result.
	 */
	public Object visit(final TwentyThirdSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final TwentyFourthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final TwentyFifthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final TwentySixthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final TwentySeventhSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final TwentyEighthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final TwentyNinthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final ThirtiethSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final ThirtyFirstSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final ThirtySecondSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final ThirtyThirdSkippedNode node, final Object data) {
		return null;
	}

	/**
	 * Every skipped overload ignores the data argument, so any change a caller expects in data for
	 * these kinds must come from an override.
	 */
	public Object visit(final ThirtyFourthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final ThirtyFifthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final ThirtySixthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final ThirtySeventhSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final ThirtyEighthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final ThirtyNinthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FortiethSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FortyFirstSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FortySecondSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FortyThirdSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FortyFourthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FortyFifthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FortySixthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FortySeventhSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FortyEighthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FortyNinthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FiftiethSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FiftyFirstSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FiftySecondSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FiftyThirdSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FiftyFourthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FiftyFifthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FiftySixthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FiftySeventhSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final FiftyEighthSkippedNode node, final Object data) {
		return null;
	}

	/**
	 * An override that returns visitChildren(node, data) turns this kind into a traversed one with
	 * the same result as the traversed overloads.
	 */
	public Object visit(final FiftyNinthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SixtiethSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SixtyFirstSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SixtySecondSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SixtyThirdSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SixtyFifthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SixtySixthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SixtySeventhSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SixtyEighthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SixtyNinthSkippedNode node, final Object data) {
		return null;
	}

	/**
	 * Returning null does not affect a parent's walk, since visitChildren discards each child's
	 * result.
	 */
	public Object visit(final SeventiethSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SeventyFirstSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SeventySecondSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SeventyThirdSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SeventyFourthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SeventyFifthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SeventySixthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SeventySeventhSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SeventyEighthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final SeventyNinthSkippedNode node, final Object data) {
		return null;
	}

	/**
	 * Skipping is decided node by node, so when a traversed node has a child of this kind, that
	 * child's siblings are still visited.
	 */
	public Object visit(final EightiethSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final EightyFirstSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final EightySecondSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final EightyThirdSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final EightyFourthSkippedNode node, final Object data) {
		return null;
	}

	public Object visit(final EightyFifthSkippedNode node, final Object data) {
		return null;
	}

	/**
	 * Like the other skipped overloads, this reads neither node nor data, so it returns null
	 * without error even for null arguments.
	 */
	public Object visit(final EightySixthSkippedNode node, final Object data) {
		return null;
	}
}
