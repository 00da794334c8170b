/*
 * Answers two questions about a model element from its model properties, returning false for a
 * null element.
 */
package icons;

/**
 * Tells whether a model element is annotated: it has documentation text or comments.
 */
public final class AnnotationHelper {
	private AnnotationHelper() {
	}

	/** True when the element's "documentation" holds more than blanks. */
	public static boolean hasDocumentation(ModelElement2 element) {
		if (element == null) {
			return false;
		}
		String documentation = element.getModelPropertyAsString("documentation");
		// Trimmed first, so documentation made only of spaces or line breaks counts as none.
		return documentation != null && documentation.trim().length() > 0;
	}

	/** True when the element's "comments" collection holds at least one comment. */
	public static boolean hasComments(ModelElement2 element) {
		if (element == null) {
			return false;
		}
		// A missing collection and an empty one both give false.
		ElementCollection comments = element.getModelPropertyAsCompositeMetaModelElementCollection("comments", false);
		return comments != null && !comments.isMetaModelElementEmpty();
	}
}
