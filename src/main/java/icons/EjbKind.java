/*
 * A component kind whose session and entity interface lists are fixed arrays of EJB and JMS
 * interface names, returned by the overridden protected getters.
 */
package icons;

public class EjbKind extends ComponentKind {

    public EjbKind(ModelElement2 owner, KindSource source) {
        super(owner, source);
    }

    @Override
    public char getKindCode() {
        return 's';
    }

    /**
     * The getters return these arrays themselves, so any change to an element is seen by every
     * caller.
     */
    public final String[] sessionInterfaces = new String[] {
        "javax.ejb.SessionBean"
    };

    @Override
    protected String[] getSessionInterfaces() {
        return sessionInterfaces;
    }

    public final String[] entityInterfaces = new String[] {
        "javax.ejb.EntityBean", "javax.ejb.MessageDrivenBean", "javax.jms.MessageListener"
    };

    @Override
    protected String[] getEntityInterfaces() {
        return entityInterfaces;
    }
    
}
