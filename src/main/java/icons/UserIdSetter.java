/*
 * Setter that applies the userID property by assigning the element to an id pool through PoolUtils
 * and recording it in PoolHistory; other properties go to the default.
 */
package icons;

public class UserIdSetter extends AbstractElementSetter {

    @Override
    protected void applyValue(String value, ModelProperty p, NodeAttribute na) {
        String name = p.getName();
        if ("userID".equals(name)) {
            ModelElement2 me = p.getModelPropertyOwner();
            // A null value under auto-create with operation 'A' only records the element when
            // findPoolOf finds no pool; otherwise null is assigned and recorded as its pool.
            if (value == null) {
                //record the pool of a created element if auto create,
                //otherwise assign the empty value
                if (getSettings().isAutoCreate() &&
                    na.getElement().getOperation() == 'A') {
                    PoolUtils.prepare();
                    if (PoolUtils.findPoolOf(me) == null) {
                        PoolHistory.record(me);
                    }

                } else {
                    PoolUtils.prepare();
                    PoolUtils.assignPool(me, value, true);
                    PoolHistory.record(me, value);
                }
            } else {
                //set pool using new pool
                PoolUtils.prepare();
                PoolUtils.assignPool(me, value, true);
                PoolHistory.record(me, value);
            }

        } else {
            super.applyValue(value, p, na);
        }
    }
}
