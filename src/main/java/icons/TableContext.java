/*
 * Gives table writers the report's visit tracker, so an element is written only once.
 */
package icons;

/**
 * What the writers of a report's step and extension tables need from the report being written:
 * the record of the elements already written, so an element is written once.
 */
public interface TableContext {

	VisitTracker getVisitTracker();
}
