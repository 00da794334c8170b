/*
 * Column of a flow graph that hands back the layout model it was made for.
 */
package icons;

/**
 * A column of a flow graph bound to the layout model it was made for.
 */
public interface BoundColumn {

	NodeModel getModel();
}
