package com.calrenia.utils.faces;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;
import org.seasar.hibernate3.S2SessionFactory;

import com.calrenia.utils.faces.model.S2HibernateDataModel;
import com.calrenia.utils.faces.util.LocaleUtil;

/**
 * Example: does the host's part over H2 in memory, then walks the rows of a data model.
 */
public class Example {

    /**
     * Builds the session factory and saves four items.
     * @return session factory
     */
    public static SessionFactory createSessionFactory() {
        SessionFactory factory = new Configuration().addAnnotatedClass(Item.class)
                .buildSessionFactory();
        Session session = factory.openSession();
        session.beginTransaction();
        // Saves prices 100, 200, 300 and 400 as item100 to item400; the tests rely on this data,
        // e.g. price > 150 gives item200 to item400.
        for (int price = 100; price <= 400; price += 100) {
            session.save(new Item("item" + price, price));
        }
        // The commit makes the rows visible to sessions opened later from the same factory.
        session.getTransaction().commit();
        session.close();
        return factory;
    }

    /**
     * Sets a container that holds an S2SessionFactory over the given factory.
     * @param factory
     */
    public static void setContainer(SessionFactory factory) {
        S2Container container = new S2Container();
        container.register(new S2SessionFactory(factory));
        // The container is static, so this replaces any set before and holds for every model built
        // afterwards in the process.
        SingletonS2ContainerFactory.setContainer(container);
    }

    public static void main(String[] args) {
        setContainer(createSessionFactory());
        S2HibernateDataModel model = new S2HibernateDataModel(
                "select name from Item where price > ? order by price", new Object[] { 150 });
        // Stops at getRowCount, so a count set lower than the result would end the walk early.
        for (int i = 0; i < model.getRowCount(); i++) {
            model.setRowIndex(i);
            System.out.println(model.getRowData());
        }
        System.out.println(LocaleUtil.getLocale());
    }
}
