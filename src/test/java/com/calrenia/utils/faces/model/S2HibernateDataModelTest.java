/*
 * Tests the data model over the four items Example saves, checking query rows and count, the
 * setRowCount cap, typed parameters, listener events and the errors for a missing container or
 * session factory.
 */
package com.calrenia.utils.faces.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.model.DataModelListener;

import org.hibernate.SessionFactory;
import org.hibernate.type.LongType;
import org.hibernate.type.Type;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

import com.calrenia.utils.faces.Example;

public class S2HibernateDataModelTest {
    private static SessionFactory factory;

    @BeforeClass
    public static void createSessionFactory() {
        // Items are saved once per class, so every test reads prices 100, 200, 300 and 400.
        factory = Example.createSessionFactory();
    }

    @After
    public void resetContainer() {
        // Clearing the singleton keeps one test's container from reaching configurationErrors,
        // whatever the test order.
        SingletonS2ContainerFactory.setContainer(null);
    }

    private S2HibernateDataModel createModel() {
        // The container must be set before construction, because the constructor looks up the
        // session factory there.
        Example.setContainer(factory);
        return new S2HibernateDataModel(
                "select name from Item where price > ? order by price", new Object[] { 150 });
    }

    @Test
    public void rowsOfQueryUpToRowCount() {
        S2HibernateDataModel model = createModel();
        // Price above 150 keeps 200, 300 and 400, so three rows in price order.
        assertEquals(3, model.getRowCount());
        assertEquals(Arrays.asList("item200", "item300", "item400"), model.getWrappedData());
        model.setRowIndex(2);
        assertEquals("item400", model.getRowData());
        // With the count capped at 2, index 2 is no longer available though the list still holds
        // it.
        model.setRowCount(2);
        assertEquals(2, model.getRowCount());
        assertFalse(model.isRowAvailable());
        model.setRowIndex(1);
        assertTrue(model.isRowAvailable());
        // Bound as a long through LongType, 300 leaves only the item priced 400.
        assertEquals(Arrays.asList("item400"), new S2HibernateDataModel(
                "select name from Item where price > ?", new Object[] { 300L },
                new Type[] { LongType.INSTANCE }).getWrappedData());
    }

    @Test
    public void listenerGetsRowDataUntilRemoved() {
        S2HibernateDataModel model = createModel();
        final List<Object> rows = new ArrayList<Object>();
        DataModelListener listener = event -> rows.add(event.getRowData());
        model.addDataModelListener(listener);
        model.setRowIndex(1);
        // Only the move to index 1 is seen; after removal the move to index 2 records nothing.
        model.removeDataModelListener(listener);
        model.setRowIndex(2);
        assertEquals(Arrays.asList("item300"), rows);
    }

    @Test
    public void configurationErrors() {
        assertEquals("S2Container is null. Check the configuration for S2Container.",
                assertThrows(RuntimeException.class, this::createModelOnContainer).getMessage());
        // An empty container passes the first check but holds no session factory.
        SingletonS2ContainerFactory.setContainer(new S2Container());
        assertEquals("S2SessionFactory is null. Check the configuration for S2Container.",
                assertThrows(RuntimeException.class, this::createModelOnContainer).getMessage());
    }

    private void createModelOnContainer() {
        new S2HibernateDataModel("from Item", new Object[0]);
    }
}
