/*
 * Runs seven checkers, each built with the same MappingConfig, against one component and combines
 * their answers with logical AND.
 */
package icons;

import java.awt.Component;

public class CheckerGroup extends Checker {

    protected final MappingConfig context;

    @Override
	public AbstractChecker[] createCheckers() {
        return new AbstractChecker[] {
        	new CheckerA(context)
    		,new CheckerB(context)
    		,new CheckerC(context)
    		,new CheckerD(context)
    		,new CheckerE(context)
    		,new CheckerF(context)
    		,new CheckerG(context)
        };
    }

    public CheckerGroup(MappingConfig context) {
        super(context);
        this.context = context;
    }

    @Override
	public void reset() {
    }

    @Override
	public MappingConfig getContext() {
        return context;
    }

    @Override
	public boolean checkComponent(Component component) throws ValidationException {
        // A fresh array of checkers is built on every call, so no checker state carries over from
        // one call to the next.
        AbstractChecker[] checkers = createCheckers();
        int cnt = (checkers != null) ? checkers.length: 0;
        boolean ret = true;
        for (int i = 0; i < cnt; i++) {
            try {
                // Every checker runs even after one fails; a ValidationException stops the loop at
                // once, while any other exception is logged and leaves the result unchanged.
                if (!checkers[i].checkComponent(component)) ret = false;
            } catch (ValidationException ve) {
                throw ve;
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return ret;
    }
}
