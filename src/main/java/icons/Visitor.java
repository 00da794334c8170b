/*
 * Gives each numbered VisitableNode class its own visit overload. Each is a default method that
 * hands the node and data straight to visitNode and returns its result unchanged. An implementing
 * visitor overrides only the classes it treats specially and keeps the shared fallback for the
 * rest, so it compiles without listing every class. Which overload runs is fixed at compile time
 * by the declared type of the argument, not by the node's runtime class.
 */
package icons;

/**
 * Visits the numbered {@link VisitableNode} classes built in a {@link Tree}. Every overload
 * falls back to the node visitor's {@link #visitNode}.
 */
public interface Visitor extends NodeVisitor {

	/**
	 * The data argument is passed through untouched, so any state a visit builds must live in
	 * data, in the visitor or in the returned object.
	 */
	default Object visit(VisitableNode1 node, Object data) {
		return visitNode(node, data);
	}

	/**
	 * The numbering jumps from 1 to 6, so there is no overload here for VisitableNode2 to
	 * VisitableNode5.
	 */
	default Object visit(VisitableNode6 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode7 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode8 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode9 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode10 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode11 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode12 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode13 node, Object data) {
		return visitNode(node, data);
	}

	/**
	 * Overriding this method changes only calls whose argument is declared as VisitableNode14; a
	 * call made with a wider declared type picks another overload or none.
	 */
	default Object visit(VisitableNode14 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode15 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode16 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode17 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode18 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode19 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode20 node, Object data) {
		return visitNode(node, data);
	}

	/**
	 * An override can still reach the fallback through Visitor.super.visit(node, data), which ends
	 * in visitNode like every default here.
	 */
	default Object visit(VisitableNode21 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode22 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode23 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode24 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode25 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode26 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode27 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode28 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode29 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode30 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode31 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode32 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode33 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode34 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode35 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode36 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode37 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode38 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode39 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode40 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode41 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode42 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode43 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode44 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode45 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode46 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode47 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode48 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode49 node, Object data) {
		return visitNode(node, data);
	}

	/**
	 * Each overload returns whatever visitNode returns, and the caller decides what that Object
	 * means.
	 */
	default Object visit(VisitableNode50 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode51 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode52 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode53 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode54 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode55 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode56 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode57 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode58 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode59 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode60 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode61 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode62 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode63 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode64 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode65 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode66 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode67 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode68 node, Object data) {
		return visitNode(node, data);
	}

	/**
	 * After VisitableNode68 the numbering continues at 222, 322, 422 and 522; these four take the
	 * same fallback.
	 */
	default Object visit(VisitableNode222 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode322 node, Object data) {
		return visitNode(node, data);
	}

	default Object visit(VisitableNode422 node, Object data) {
		return visitNode(node, data);
	}

	/**
	 * A node class gets its own visit method only through an overload of this same shape added
	 * here.
	 */
	default Object visit(VisitableNode522 node, Object data) {
		return visitNode(node, data);
	}
}
