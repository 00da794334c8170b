package icons;

/**
 * The writer of a report's project-wide sections (stereotypes, use case statements...): the
 * sections record the elements they have written under this type's name (see VisitTracker), so
 * that an element shared by two of them is written once.
 */
public interface ReportOwner {
}
