/*
 * A holder of a name, a title and a node grid, all set once in the constructor and read through
 * getters.
 */
package icons;

/**
 * A graph of diagram figures laid out in a grid (e.g. the path of an animation): its name, its
 * title and the grid of its nodes, row by row (an empty cell is null).
 */
public class ComponentGraph {

	private final String name;

	private final String title;

	private final GraphNode[][] nodeGrid;

	public ComponentGraph(String name, String title, GraphNode[][] nodeGrid) {
		this.name = name;
		this.title = title;
		// A null grid becomes an empty one, so getNodeGrid never returns null.
		this.nodeGrid = nodeGrid == null ? new GraphNode[0][] : nodeGrid;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	/** The nodes by row and column; the arrays are the graph's own. */
	public GraphNode[][] getNodeGrid() {
		return nodeGrid;
	}
}
