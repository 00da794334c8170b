/*
 * Immutable width and height pair, set once in the constructor and read through the getters;
 * nothing checks the values.
 */
package icons;

/**
 * The size, in pixels, that exported diagram images are fitted to; 0 leaves that side free.
 */
public class DiagramSize
{
	private final double width;
	private final double height;

	public DiagramSize(double width, double height)
	{
		this.width = width;
		this.height = height;
	}

	public double getWidth()
	{
		return width;
	}

	public double getHeight()
	{
		return height;
	}
}
