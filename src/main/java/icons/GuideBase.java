/*
 * Holds immutable lower and upper bounds plus a gap, with the shared ConnectorRouter, for guide
 * types such as GuideLine to extend.
 */
package icons;

abstract class GuideBase
{
    private final int lower;
    private final int upper;
    private final int gap;

public GuideBase(ConnectorRouter context, int lower, int upper, int gap)
{
    this.context = context;
    this.lower = lower;
    this.upper = upper;
    this.gap = gap;
}

public int getLower()
{
    return lower;
}
public int getUpper()
{
    return upper;
}
public int getGap()
{
    return gap;
}

    final ConnectorRouter context;
}
