package icons;

/**
 * A subclass of {@link DefaultDiagramWriter} that uses a {@link DefaultSectionList} to create the
 * sections.
 *
 */
public class ProjectDocumentTemplate extends DefaultDiagramWriter {


	/**
	 * Returns a new default section list on every call.
	 */
	@Override
	protected DefaultSectionList createSections() {
		return new DefaultSectionList();
	}


}
