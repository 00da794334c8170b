/*
 * Builds one ElementNameIndex for the repository at construction and always hands out that same
 * index.
 */
package icons;

/** The names of the elements of a repository, as teamwork changes check them before renaming. */
public class NameService {

	private final ElementNameIndex nameIndex;

	public NameService(ModelRepository repository) {
		this.nameIndex = new ElementNameIndex(repository);
	}

	public ElementNameIndex getNameIndex() {
		return nameIndex;
	}
}
