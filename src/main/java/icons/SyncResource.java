package icons;

/**
 * A file-system resource (a package directory, a source file) that a code sync action works on.
 * The package refresh keeps a slot for one; the resource carries no state of its own yet.
 */
public class SyncResource
{
}
