/*
 * Read-only contract telling a generalization set shape whether to show its constraint.
 */
package icons;

/**
 * The persistent presentation of a generalization set shape: whether its label shows the set's
 * constraint ({complete|incomplete, disjoint|overlapping}).
 */
public interface GeneralizationSetPresentationModel {
	boolean isConstraintShown();
}
