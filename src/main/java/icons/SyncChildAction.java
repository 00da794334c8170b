package icons;

/**
 * A sync action bound to a parent code element that syncs the parent's children inside the
 * parent's code (e.g. the members of a class in its source file).
 */
public abstract class SyncChildAction extends CodeSyncAction
{
}
