/*
 * Gives a count of path trees and a tree for each index.
 */
package icons;

/**
 * The path trees found through a flow, by index.
 */
public interface PathTreeSource {

	int getCount();

	PathBuilder getTree(int index);
}
