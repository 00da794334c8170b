package icons;

/**
 * Marks a sync action that updates code that exists already (as against one that creates it).
 */
public interface SyncUpdateAction
{
}
