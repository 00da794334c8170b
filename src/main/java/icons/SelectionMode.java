/*
 * Four selection modes; the constants carry no fields or behavior.
 */
package icons;

enum SelectionMode {
	EDITING,
	SELECTING,
	SINGLE_EDITING,
	SINGLE_SELECTING;
}
