/*
 * A MemberModel tied to the HbmComponent that describes its embedded value; the name and the
 * component are both set once in the constructor.
 */
package icons;

/**
 * A property of an entity whose value is a component (an embedded value of several columns).
 */
public class HbmComponentProperty extends MemberModel
{
    private final HbmComponent component;

    public HbmComponentProperty(String name, HbmComponent component)
    {
        super(name);
        this.component = component;
    }

    public HbmComponent getComponent()
    {
        return component;
    }
}
