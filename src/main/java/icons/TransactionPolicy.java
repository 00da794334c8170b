package icons;

/**
 * How the transaction settings of enterprise beans are checked and written into, and read from,
 * the annotations of their source: who manages a bean's transactions (the bean or its container)
 * and the transaction attribute of each method.
 */
public interface TransactionPolicy {

	/** Whether the bean's transaction management suits the scope of its component. */
	boolean isValid(BeanDescriptor bean, ComponentDescriptor component);

	/** Writes the bean's transaction management into the bean's annotations. */
	void setBeanContainerType(BeanDescriptor bean, AnnotationContainer beanAnnotations);

	/** Reads the bean's transaction management from the bean's annotations. */
	void readBeanContainerType(AnnotationContainer beanAnnotations, BeanDescriptor bean);

	/** Whether the bean's annotations agree with its transaction management. */
	boolean isBeanValid(AnnotationContainer beanAnnotations, BeanDescriptor bean);

	/** Writes the method's transaction attribute (a code, 0 for the default) into its annotations. */
	void setTransactionAttribute(short value, MethodDescriptor method);

	/** The transaction attribute code read from a method's annotations (0 without any). */
	short getTransactionAttribute(AnnotationContainer annotations);
}
