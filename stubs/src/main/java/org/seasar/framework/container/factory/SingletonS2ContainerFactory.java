package org.seasar.framework.container.factory;

import org.seasar.framework.container.S2Container;

/**
 * Stand-in for the Seasar2 factory of the application's container, which the host sets.
 */
public class SingletonS2ContainerFactory {

    /**
     * container
     */
    private static S2Container container;

    /**
     * @return container, or null until one is set
     */
    public static S2Container getContainer() {
        return container;
    }

    /**
     * @param s2Container
     */
    public static void setContainer(S2Container s2Container) {
        container = s2Container;
    }
}
