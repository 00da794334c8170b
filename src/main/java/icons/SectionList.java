/*
 * Template for a page layout: getSections collects the sections a subclass adds into a fresh list
 * on each call and returns that list read-only.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The sections of an element's report page, in order; each subclass is one page layout.
 */
public abstract class SectionList {

	/** Adds the layout's sections to the list, in order. */
	protected abstract void addSections(List sections, ReportContext context);

	/** The sections of the layout. */
	public List getSections(ReportContext context) {
		List sections = new ArrayList();
		// A new list is built on every call, so the context passed in can decide which sections
		// are added.
		addSections(sections, context);
		// Wrapped as unmodifiable, so callers cannot add or remove sections.
		return Collections.unmodifiableList(sections);
	}
}
