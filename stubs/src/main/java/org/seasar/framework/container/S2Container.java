package org.seasar.framework.container;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Seasar2 container: holds the components registered with it.
 */
public class S2Container {

    /**
     * components
     */
    private final List<Object> components = new ArrayList<Object>();

    /**
     * @param component
     */
    public void register(Object component) {
        this.components.add(component);
    }

    /**
     * Returns the registered component that is an instance of the given class.
     *
     * @param componentKey class of the component
     * @return component, or null when there is none
     */
    public Object getComponent(Object componentKey) {
        for (Object component : this.components) {
            // Only Class keys work; Seasar2 also accepts names.
            if (((Class<?>) componentKey).isInstance(component)) {
                return component;
            }
        }
        return null;
    }
}
