package icons;

/** An element of a data model diagram that tells its kind (a number). */
public interface DataModelSource {

	int getKind();
}
