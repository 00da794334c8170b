package icons;

import java.util.Iterator;

/**
 * A package of user stories. Its owner is the UseCase, and its user stories are the Sprints, that
 * reference it through the "userStories" property. Deleted referrers never count.
 */
public class UserStoryPackage extends AbstractUserStory
{
    @Override
    protected boolean canAddChild(ModelElement2 org, int proxyType)
    {
        // Refuses org if it is this package's owner or any ancestor of that owner, so adding it
        // cannot close a parent cycle. A null org or a refusal from the superclass skips the walk.
        boolean result = super.canAddChild(org, proxyType);
        // only check if the element may be added at all and there is an element
        if (result && org != null) {
            // the element must not be one of the owner packages
            ModelElement2 testPackage = getOwnerPackage();
            if (testPackage != null) {
                // The walk climbs through getOwnerPackage for a UserStoryPackage and through
                // getParent for anything else. It ends at the first match or the first null.
                while (result && testPackage != null) {
                    if (testPackage == org) {
                        // org would create a recursive parent link -> prohibit this
                        result = false;
                    } else {
                        // advance to the parent package
                        if (testPackage instanceof UserStoryPackage)
                            testPackage = ((UserStoryPackage) testPackage).getOwnerPackage();
                        else testPackage = testPackage.getParent();
                    }
                }
            }
        }
        return result;
    }

    public UserStoryPackage(Project project)
    {
        super(project);
    }

// --- connected model elements: UseCases or UserStories --------------------------------------------------------------------------

    /**
     * Does this package have a user story?
     *
     * @return  true, if there is a user story that references this package
     */
    public boolean hasUserStory()
    {
        // A null exclusion skips nothing, because any Sprint found is non-null.
        return hasUserStoryExcept(null);
    }

    /**
     * Does this package have a user story?
     *
     * @param org  don't count this one excluded user story (if any)
     *
     * @return  true, if there is another user story that references this package
     */
    public boolean hasUserStoryExcept(Sprint org)
    {
        return findUserStoryExcept(org) != null;
    }

    /**
     * Find a user story that references this package.
     *
     * @param org  don't count this one excluded user story (if any)
     *
     * @return  a user story that references this package
     */
    public Sprint findUserStoryExcept(Sprint org)
    {
        // Returns the first non-deleted Sprint, other than org, that references this package
        // through "userStories". Returns null if there is none.
        Sprint result = null;

        // look up the sprint list of the project; the array itself is not used
        ModelProject model = getModelRepository();
        if (model != null) {
            ProjectModel pm = model.getProjectModel();
            if (pm != null) {
                UeXcelerInfo info = StoryUtils.getUeXcelerInfo(pm, false);
                if (info != null) {
                    final SprintList sprints = info.getOrCreateSprints(false);
                    if (sprints != null) {
                        sprints.toSprintArray();
                    }
                }
            }
        }

        // iterate the references and search for a user story
        final Iterator it = referencedByIterator();
        if (it != null && it.hasNext()) {
            do {
                final Object ref = it.next();
                if (ref instanceof ReferenceEntry) {
                    final ReferenceEntry rEntry = (ReferenceEntry) ref;
                    if ("userStories".equals(rEntry.getPropertyName())) {
                        final ModelElement2 mEle = rEntry.getReferencingElement();
                        // don't count the excluded one
                        if (mEle.isDeleted() == false && mEle instanceof Sprint && mEle != org) {
                            result = (Sprint) mEle;
                        }
                    }
                }
            } while (result == null && it.hasNext());
        }

        return result;
    }

    /**
     * Detach all metaModelElements attached to this user story from the story.
     *
     * @param nextStatus    passed on for each detached metaModelElement
     * @param undoManager   passed on for each detached metaModelElement
     */
    public void detachStoryElements(Sprint nextStatus, final UndoManager undoManager)
    {
        // collect the members
        final IconSet iSet = getOrCreateMembers(false);
        // When getOrCreateMembers returns null, nothing is detached and the members are left as
        // they are.
        if (iSet != null) {
            if (iSet.isMetaModelElementEmpty() == false) {
                // Each member is taken out of the set before StoryUtils.removeUserStory is called
                // for it. The same nextStatus and undoManager are passed for every member.
                final MetaModelElement[] mEleArr = iSet.getElements();
                for (int i = 0; mEleArr != null && i < mEleArr.length; i++) {
                    iSet.removeMetaModelElement(mEleArr[i]);
                    StoryUtils.removeUserStory(mEleArr[i], this, nextStatus, undoManager);
                }
            }

            // Clears the member set even when it was already empty.
            setMembers(null);
        }
    }

// --- hierarchy ------------------------------------------------------------------------------------------------------------------

    /**
     * Return the 'owner package' that contains this user story package
     *
     * @return  the 'owner use case package'
     */
    public UseCase getOwnerPackage()
    {
        // Returns the first non-deleted UseCase that references this package through
        // "userStories". Sprints on the same property are passed over, and null means there is no
        // owner.
        UseCase result = null;

        // iterate the references and search for the owning use case
        final Iterator it = referencedByIterator();
        if (it != null && it.hasNext()) {
            do {
                Object ref = it.next();
                if (ref instanceof ReferenceEntry) {
                    final ReferenceEntry rEntry = (ReferenceEntry) ref;
                    if ("userStories".equals(rEntry.getPropertyName())) {
                        final ModelElement2 mEle = rEntry.getReferencingElement();
                        if (mEle.isDeleted() == false && mEle instanceof UseCase)
                            result = (UseCase) mEle;
                    }
                }
            } while (result == null && it.hasNext());
        }

        return result;
    }

// --- model processing ----------------------------------------------------------------------------

    /**
     * Notifies the model about an update of this package for the given diagram element.
     *
     * @param org   the changed diagram element
     *
     * @return      always true
     */
    public boolean applyUpdate(DiagramElement3 org)
    {
        // Schedules exactly one update. It carries the first scenario relation whose source or
        // target id equals org's id. It carries a null relation when none matches or when org is
        // neither a DiagramElement2 nor a LinkElement. The result is always true.
        boolean result = false;
        // we are only interested in DiagramElements or LinkElements
        if (org instanceof DiagramElement2 || org instanceof LinkElement) {
            final String instanceId = org.getId();
            // search a scenario relation with the element at one of its ends
            final ElementRelationList sList = getOrCreateScenarios(false);
            if (sList != null && sList.isMetaModelElementEmpty() == false) {
                final Iterator myGuys = sList.relationIterator();
                if (myGuys != null && myGuys.hasNext()) {
                    do {
                        final Object o = myGuys.next();
                        if (o instanceof ElementRelation) {
                            final ElementRelation myGuy = (ElementRelation) o;
                            if (instanceId.equals(myGuy.getSourceId()) || instanceId.equals(myGuy.getTargetId())){
                                ProjectModel.getCurrent().scheduleUpdate(this, myGuy);
                                result = true;
                            }
                        }
                    } while (result == false && myGuys.hasNext());
                }
            }
        }
        if (result == false) {
            // no matching relation: notify without one
            ProjectModel.getCurrent().scheduleUpdate(this, null);
            result = true;
        }
        return result;
    }
}
