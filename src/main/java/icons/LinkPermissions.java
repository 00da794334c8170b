/*
 * Yes-or-no checks on whether a link may be created, deleted or edited, either in general or for a
 * given ModelContext.
 */
package icons;

public interface LinkPermissions {
    boolean isCreatable();

    boolean isCreatableFor(ModelContext domainModel);

    boolean isDeletable();

    boolean isDeletableFor(ModelContext domainModel);

    boolean isEditableFor(ModelContext domainModel);
}
