package icons;

/**
 * The kind of a class as enterprise bean, told by the stereotypes applied to it: '\u0000' for a
 * plain class, '\u0001' for an entity bean, '\u0002' for a session bean and '\u0003' for a
 * message-driven bean.
 */
public final class ElementKinds {

    public static final char PLAIN = '\u0000';
    public static final char ENTITY_BEAN = '\u0001';
    public static final char SESSION_BEAN = '\u0002';
    public static final char MESSAGE_DRIVEN_BEAN = '\u0003';

    private ElementKinds() {
    }

    public static char kindOf(ModelElement2 element) {
        if (element == null) {
            return PLAIN;
        }
        ModelProperty property = element.getModelPropertyByName("stereotypes");
        if (!(property instanceof ActionHandler)) {
            return PLAIN;
        }
        ActionHandler stereotypes = (ActionHandler) property;
        if (stereotypes.containsValue("Entity Bean") || stereotypes.containsValue("EJBEntity")) {
            return ENTITY_BEAN;
        }
        if (stereotypes.containsValue("Session Bean") || stereotypes.containsValue("EJBSession")) {
            return SESSION_BEAN;
        }
        if (stereotypes.containsValue("Message Driven Bean") || stereotypes.containsValue("EJBMessageDriven")) {
            return MESSAGE_DRIVEN_BEAN;
        }
        return PLAIN;
    }
}
