/*
 * Holds one mutable flag. isResolving and isIdentityBased both read it, so switching resolving on
 * also switches node equality to identity until the flag is set back.
 */
package icons;

/**
 * What the nodes built for one flow view share: whether the view is being resolved (its nodes
 * copied and rearranged). While it is, nodes are told apart as instances, since copies have the
 * same owners as their originals; otherwise nodes with the same owner are equal.
 */
public class ViewResult {
	private boolean resolving;

	public boolean isResolving() {
		return resolving;
	}

	public void setResolving(boolean resolving) {
		this.resolving = resolving;
	}

	public boolean isIdentityBased() {
		return resolving;
	}
}
