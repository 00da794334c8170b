/*
 * A mutable holder that pairs a boolean flag with any value. The flag starts false and the value
 * starts null, and the outer scope reference is kept but not read here.
 */
package icons;

class ResolverState {
    private boolean flag;
    private Object value;
    final RequirementScope outer;

    ResolverState(RequirementScope outer) {
        this.outer = outer;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }


    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
