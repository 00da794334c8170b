/*
 * Lists three edit kinds; copyValues returns a copy, fromName parses a name.
 */
package icons;

enum EditKind {
	inlineEditing,
	showMultilineDialog,
	openSpec;
	public static EditKind[] copyValues() {
		return values().clone();
	}
	public static EditKind fromName(String name) {
		return Enum.valueOf(EditKind.class, name);
	}
}
