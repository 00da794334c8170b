/*
 * Column domain element: both constructors hand the fixed model type "DBColumnDomain" to
 * DbColumnSettings, which holds every shared setting.
 */
package icons;

/**
 * A column domain: the column settings (data type, length, keys, default...) that columns of
 * the domain share.
 */
public class DbColumnDomain extends DbColumnSettings {
	public static final String MODEL_TYPE = "DBColumnDomain";

	public DbColumnDomain() {
		super(MODEL_TYPE);
	}

	public DbColumnDomain(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
