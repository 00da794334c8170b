/*
 * Passes both elements to PairBase and keeps the first one as owner.
 */
package icons;

abstract class DualTargetAction extends PairBase {
    final Element3 owner;

    protected DualTargetAction(Element3 first, Element3 second)
    {
        super(first, second);
        owner = first;
    }
}
