package icons;

/** The EJB meta model of a code-sync session: it gives the names that the EJB tree nodes show. */
public class EjbMetaModel extends NameEvaluator {
}
