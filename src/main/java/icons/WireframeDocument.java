/*
 * Holds the element, an optional flow definition and an optional start element for one playback,
 * built by of from the play options. A PlayWireframesRequest with an element plays that element's
 * flow with no start. Any other options play the storyboard from the options' start frame.
 * getElementSource exposes the start element through the ElementSource interface and wraps its
 * children for plug-in use.
 */
package icons;

import com.vp.plugin.model.IModelElement;

/**
 * What one wireframe player window plays: a storyboard scenario (from its first frame or from a
 * given frame), or an element with the flow of events whose wireframes are played.
 */
public class WireframeDocument implements PlaybackSource {

	/**
	 * The element played: either the request's element or the storyboard.
	 */
	private final ModelElement2 element;
	/**
	 * Null except for requests, where it is the request's target.
	 */
	private final ModelElement2 definition;
	private final ModelElement2 start;

	public WireframeDocument(ModelElement2 element, ModelElement2 definition, ModelElement2 start) {
		this.element = element;
		this.definition = definition;
		this.start = start;
	}

	/** The document that plays what the options ask for. */
	public static WireframeDocument of(PlayOptions options) {
		// A request whose element is null is treated like any other options and plays the
		// storyboard.
		if (options instanceof PlayWireframesRequest && ((PlayWireframesRequest) options).getElement() != null) {
			PlayWireframesRequest request = (PlayWireframesRequest) options;
			return new WireframeDocument(request.getElement(), request.getTarget(), null);
		}
		return new WireframeDocument(options.getStoryboard(), null, options.getStartFrame());
	}

	public ModelElement2 getElement() {
		return element;
	}

	/** The flow to play; the element itself when no flow of it was named. */
	public ModelElement2 getDefinition() {
		return definition != null ? definition : element;
	}

	/** The element to start at, or null for the first one. */
	public ModelElement2 getStart() {
		return start;
	}

	public ElementSource getElementSource() {
		// Makes a new wrapper on each call; null when there is no start element.
		return start == null ? null : new StartSource(start);
	}

	/** The start element as a source: its id, its name and its children of a model type. */
	private static class StartSource implements ElementSource {
		private final ModelElement2 element;

		StartSource(ModelElement2 element) {
			this.element = element;
		}

		public IModelElement[] getChildren(String filter) {
			// A null filter lists all children; otherwise only the children that
			// toChildrenArray(filter) returns.
			ModelElement[] children = filter == null ? element.toChildrenArray() : element.toChildrenArray(filter);
			return MetaModelElementWrapper.toModelElements(children);
		}

		public String getId() {
			return element.getId();
		}

		public String getNickname() {
			return element.getNickname();
		}
	}
}
