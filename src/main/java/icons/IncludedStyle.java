/*
 * Holds two flags that a report reads when writing a figure. A new instance writes the element
 * list but not the frame, since elementsIncluded starts true and frameIncluded starts false.
 */
package icons;

/**
 * Which parts of a diagram's figure a report writes beside its image: the frame (the diagram's
 * bounds and the shapes it holds, as rows) and the list of the diagram's elements.
 */
public class IncludedStyle {

	private boolean frameIncluded;
	private boolean elementsIncluded = true;

	public boolean isFrameIncluded() {
		return frameIncluded;
	}

	public void setFrameIncluded(boolean frameIncluded) {
		this.frameIncluded = frameIncluded;
	}

	public boolean isElementsIncluded() {
		return elementsIncluded;
	}

	public void setElementsIncluded(boolean elementsIncluded) {
		this.elementsIncluded = elementsIncluded;
	}
}
