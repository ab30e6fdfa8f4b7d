package org.seasar.hibernate3;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * Stand-in for the S2Hibernate3 session factory: hands on sessions of a Hibernate SessionFactory.
 */
public class S2SessionFactory {

    /**
     * sessionFactory
     */
    private final SessionFactory sessionFactory;

    /**
     * @param sessionFactory
     */
    public S2SessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * @return a new session
     */
    public Session getSession() {
        return this.sessionFactory.openSession();
    }
}
