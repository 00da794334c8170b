package icons;

/**
 * An entry of a revision list: the diagram it stands for (by id), its title, its place in the
 * list (index and nesting depth) and a note.
 */
public interface RevisionEntry {
	String getId();

	String getTitle();

	int getIndex();

	void setIndex(int index);

	int getDepth();

	void setDepth(int depth);

	String getNote();

	void setNote(String note);
}
