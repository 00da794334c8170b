package icons;

/**
 * A step of the migration of a project file that came with a product release (see
 * {@link ProjectMigration}, whose helpers it uses).
 */
public abstract class UpgradeTask extends ProjectMigration {
}
