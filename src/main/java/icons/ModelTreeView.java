/*
 * Tree list for the structure panel that holds the owner's update counter open between beginLoad
 * and finishLoad. It retries any deferred selection once the list is populated.
 */
package icons;

class ModelTreeView extends ModelTreeList
{
    final ModelStructurePanel owner7;
    ModelTreeView(ModelStructurePanel owner, Project sc, ModelStructurePanel panel)
    {
        super(sc, panel);
        owner7 = owner;
    }

    @Override
    protected void beginLoad()
    {
        super.beginLoad();
        owner7.enterUpdate();
    }

    @Override
    protected void finishLoad()
    {
        super.finishLoad();
        owner7.exitUpdate();
    }

    @Override
    protected void onPopulated()
    {   

        super.onPopulated();
        owner7.applyPendingState();
    }
}
