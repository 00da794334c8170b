/*
 * Keeps a bean's container type and a method's transaction attribute in step with annotation
 * entries in AnnotationContainer objects, and checks them for consistency. Only bean types 2 and 3
 * take part in container handling. setBeanContainerType writes BEAN or CONTAINER,
 * readBeanContainerType turns that text back into 1 or 0, and isValid and isBeanValid compare the
 * type against a component scope or the stored text. setTransactionAttribute stores a short code
 * as text under the transaction node and drops the node for the default 0. getTransactionAttribute
 * parses the text back by its suffix. getInstance creates one instance lazily and shares it.
 */
package icons;

/**
 * This class holds all the necessary TransactionAttribute manipulation methods.
 */
public class TransactionAttributes implements TransactionPolicy
    {
    /**
     * Created on the first getInstance call and reused afterward.
     */
    private static TransactionAttributes oInstance;
    
    /**
     * Private constructor.
     */
    private TransactionAttributes()
        {
        }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static TransactionAttributes getInstance()
        {
        if(oInstance == null)
            {
            oInstance = new TransactionAttributes();
            }
            
        return oInstance;
        }

    // ---- validation methods -------------------------------------------------

    /**
     * {@inheritDoc}
     */
    public boolean isValid(BeanDescriptor oBean, ComponentDescriptor oComponent)
        {
        // Bean types other than 2 and 3 are always valid here. For those two types, component
        // scope 1 requires container type 1 and scope 0 requires container type 0; any other scope
        // passes.
        if(oBean.getType() == 2
           || oBean.getType() == 3)
            {
            if(oComponent.getScope() == 1)
                {
                if(oBean.getContainerType() != 1)
                    {
                    return false;
                    }
                }
            else if(oComponent.getScope() == 0)
                {
                    if(oBean.getContainerType() != 0)
                    {
                        return false;
                    }
                }
            }

        return true;
        }

    // ---- source manipulation - bean container type --------------------------

    /**
     * {@inheritDoc}
     */
    public void setBeanContainerType(BeanDescriptor oBean, AnnotationContainer oBeanContainer)
        {
        // check if a container reference exists
        AnnotationEntry oNode = oBeanContainer.getNode(AttributeKeys.BEAN_CONTAINER_NODE);

        // support
        if(oBean.getType() == 2
           || oBean.getType() == 3)
            {
            // create the annotation if required
            if(oNode == null
               && oBean.getContainerType() != 0)
                {
                // A node is created only when none exists and the container type is not 0. Type 0
                // on a bean without the node therefore changes nothing, while an existing node is
                // still rewritten to CONTAINER.
                oNode = new AnnotationEntry(AttributeKeys.BEAN_CONTAINER_NODE, null);
                oBeanContainer.addNode(oNode);
                }

            if(oNode != null)
                {
                // set value
                ElementValue oValue = oNode.getValue();

                // A value that is missing or is not plain text is replaced, so the casts below
                // always receive an ElementTextValue.
                if(oValue == null
                   || oValue != null && !(oValue instanceof ElementTextValue))
                    {
                    oValue = new ElementTextValue(null);
                    oNode.setValue(oValue);
                    }

                // Container type 0 writes CONTAINER; every other type, 1 included, writes BEAN.
                String sValue = "BEAN";

                if(oBean.getContainerType() == 0)
                    {
                    sValue = "CONTAINER";
                    }

                ((ElementTextValue) oValue).setText(sValue);
                ((ElementTextValue) oValue).setKey(AttributeKeys.BEAN_CONTAINER_VALUE_KEY);
                }
            }
        // remove
        else if(oNode != null)
            {
            // Beans outside types 2 and 3 lose any container node they carry.
            oBeanContainer.removeNode(oNode);
            }
        }

    /**
     * {@inheritDoc}
     */
    public void readBeanContainerType(AnnotationContainer oBeanContainer, BeanDescriptor oBean)
        {
        if(oBean.getType() == 2
           || oBean.getType() == 3)
            {
            // get the BeanContainer value
            Object oValue = oBeanContainer.getAttribute(AttributeKeys.BEAN_CONTAINER_NODE);

            // Anything except the exact string BEAN, including a missing attribute, reads as
            // container type 0.
            if("BEAN".equals(oValue))
                {
                oBean.setContainerType((short) 1);
                }
            else
                {
                oBean.setContainerType((short) 0);
                }
            }
        }

    /**
     * {@inheritDoc}
     */
    public boolean isBeanValid(AnnotationContainer oBeanContainer, BeanDescriptor oBean)
        {
        // check if the container type support this operation
        if(oBean.getType() == 2
           || oBean.getType() == 3)
            {
            // get the BeanContainer value
            Object oValue = oBeanContainer.getAttribute(AttributeKeys.BEAN_CONTAINER_NODE);

            // Mirrors readBeanContainerType: the bean is valid only when its container type equals
            // the value that reading the attribute would set.
            if("BEAN".equals(oValue))
                {
                if(oBean.getContainerType() != 1)
                    {
                    return false;
                    }
                }
            else
                {
                if(oBean.getContainerType() != 0)
                    {
                    return false;
                    }
                }
            }

        return true;
        }

    // ---- source manipulation - transaction policy ---------------------------

    /**
     * Answers whether the choice index corresponds to the given transaction
     * attribute value.
     */
    public boolean matchesTransactionType(int iTxChoiceID, int iTxType)
        {
        // Maps choice indexes 0 through 6 to transaction codes 0, 5, 4, 2, 1, 3 and 6; for
        // example, choice 2 matches only code 4. Any index outside 0 to 6 matches nothing.
        switch(iTxChoiceID)
            {
            case 0 :
                {
                return iTxType == 0;
                }

            case 1 :
                {
                return iTxType == 5;
                }

            case 2 :
                {
                return iTxType == 4;
                }

            case 3 :
                {
                return iTxType == 2;
                }

            case 4 :
                {
                return iTxType == 1;
                }

            case 5 :
                {
                return iTxType == 3;
                }

            case 6 :
                {
                return iTxType == 6;
                }

            }

        return false;
        }

    /**
     * {@inheritDoc}
     */
    public void setTransactionAttribute(short iValue, MethodDescriptor oTxMethod)
        {
        // check if an Annotation reference exists
        AnnotationContainer oAnnotationContainer = oTxMethod.getContainer();
        // A value equal to the default needs no annotation: no container is created for it, and an
        // existing transaction node is removed.
        short iDefaultValue = getDefaultAttribute();

        if(oAnnotationContainer == null
           && iValue != iDefaultValue)
            {
            // A container is created only when a non-default value has to be stored.
            oAnnotationContainer = new AnnotationContainer();
            oTxMethod.setContainer(oAnnotationContainer);
            }

        // check if the annotation node exists
        AnnotationEntry oNode = null;

        if(oAnnotationContainer != null)
            {
            oNode = oAnnotationContainer.getNode(AttributeKeys.TRANSACTION_NODE);
            }

        if(oNode == null)
            {
            if(iValue != iDefaultValue)
                {
                oNode = new AnnotationEntry(AttributeKeys.TRANSACTION_NODE, null);
                // The container is non-null here, because a missing container paired with a
                // non-default value was created above.
                oAnnotationContainer.addNode(oNode);
                }
            }
        else
            {
            if(iValue == iDefaultValue)
                {
                // Setting oNode to null skips the text update below.
                oAnnotationContainer.removeNode(oNode);
                oNode = null;
                }
            }

        if(oNode != null)
            {
            // Code 0 never reaches this point. Code 1, and any code outside 2 to 6 such as 7 or
            // -1, matches no case and is written as REQUIRED.
            String sValue = "REQUIRED";           // the default if iValue == REQUIRED or unknown

            ElementValue oValue = oNode.getValue();
            ElementTextValue oText = null;

            if(oValue instanceof ElementTextValue)
                {
                oText = (ElementTextValue) oValue;
                }
            else
                {
                // create the member value
                oText = new ElementTextValue(null);
                oNode.setValue(oText);
                }

            oText.setKey(AttributeKeys.TRANSACTION_VALUE_KEY);

            switch(iValue)
                {
                case 2:
                    sValue = "MANDATORY";
                    break;

                case 3:
                    sValue = "REQUIRES_NEW";
                    break;

                case 4:
                    sValue = "SUPPORTS";
                    break;

                case 5:
                    sValue = "NOT_SUPPORTED";
                    break;

                case 6:
                    sValue = "NEVER";
                    break;
                    
                default:
                    break;
                }

            oText.setText(sValue);
            }
        }

    /**
     * Default transaction code 0. setTransactionAttribute treats it as needing no annotation, and
     * getTransactionAttribute returns it when nothing is found or recognized.
     */
    private short getDefaultAttribute()
        {
        return 0;
        }

    /**
     * {@inheritDoc}
     */
    public short getTransactionAttribute(AnnotationContainer oAnnotation)
        {
        // A null container means no annotation exists, which reads as the default.
        if(oAnnotation == null)
            {
            return getDefaultAttribute();
            }

        // Each test below checks a distinct suffix, so the order of the tests does not change the
        // result; for example, a text ending in TransactionAttributeType.SUPPORTS gives 4.
        String sValue = oAnnotation.getValueText(AttributeKeys.TRANSACTION_NODE);

        if(sValue == null)
            {
            return getDefaultAttribute();
            }

        if(sValue.endsWith("TransactionAttributeType.MANDATORY"))
            {
            return 2;
            }
        else if(sValue.endsWith("TransactionAttributeType.REQUIRED"))
            {
            return 1;
            }
        else if(sValue.endsWith("TransactionAttributeType.REQUIRES_NEW"))
            {
            return 3;
            }
        else if(sValue.endsWith("TransactionAttributeType.SUPPORTS"))
            {
            return 4;
            }
        else if(sValue.endsWith("TransactionAttributeType.NOT_SUPPORTED"))
            {
            return 5;
            }
        else if(sValue.endsWith("TransactionAttributeType.NEVER"))
            {
            return 6;
            }

        // Text that matches none of the six suffixes falls back to the default 0.
        return getDefaultAttribute();
        }
    }
