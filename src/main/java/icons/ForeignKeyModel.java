/*
 * A named node holding the entity it targets; the target is set once at construction and never
 * changes.
 */
package icons;

/**
 * A foreign key class generated for an entity: it stands for the entity it targets.
 */
public class ForeignKeyModel extends HbmNode
{
    private final EntityModel targetEntity;

    public ForeignKeyModel(String name, EntityModel targetEntity)
    {
        super(name);
        this.targetEntity = targetEntity;
    }

    public EntityModel getTargetEntity()
    {
        return targetEntity;
    }
}
