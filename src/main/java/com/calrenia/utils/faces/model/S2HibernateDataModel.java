/*
 * A JSF DataModel that takes a Hibernate Session from the Seasar S2Container's S2SessionFactory
 * and builds a HibernateDataModel with it. Each DataModel operation is then forwarded to that
 * wrapped model. Both constructors fetch the session first and then create the wrapped model, so
 * the container and factory must already be configured before one of these objects is made. Row
 * position, data, row count and listeners all live in the wrapped model, not in this object.
 */
package com.calrenia.utils.faces.model;

import javax.faces.model.DataModel;
import javax.faces.model.DataModelListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.type.Type;
import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;
import org.seasar.hibernate3.S2SessionFactory;

/**
 * HibernateDataModel for Seasar.
 * 
 */
public class S2HibernateDataModel extends DataModel {
    /**
     * Log instance
     */
    private static final Log log = LogFactory.getLog(S2HibernateDataModel.class);

    /**
     * dataModel instance
     */
    private HibernateDataModel dataModel;

    /**
     * Returns hibernate session.
     * @return session
     */
    private Session getSession() {
        Session session;

        // The container comes from the singleton factory, so it has to be initialised before any
        // instance is built. A null container is logged and raised as an unchecked
        // RuntimeException.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        if (container == null) {
            log.error("S2Container is null. Check the configuration for S2Container.");
            throw new RuntimeException(
                    "S2Container is null. Check the configuration for S2Container.");
        }

        // The factory is looked up by its class in the container. A missing registration gives
        // null, which the next check turns into the same kind of logged RuntimeException.
        S2SessionFactory factory = (S2SessionFactory) container
                .getComponent(S2SessionFactory.class);

        if (factory == null) {
            log
                    .error("S2SessionFactory is null. Check the configuration for S2Container.");
            throw new RuntimeException(
                    "S2SessionFactory is null. Check the configuration for S2Container.");
        }

        // Whatever session the factory hands back is used as is. Only a null result is rejected
        // here.
        session = factory.getSession();

        if (session == null) {
            log.error("Cannot create Hibernate Session from S2SessionFactory.");
            throw new RuntimeException(
                    "Cannot create Hibernate Session from S2SessionFactory.");
        }

        return session;
    }

    /**
     * Constructor.
     *
     * @param hSql
     * @param params
     */
    public S2HibernateDataModel(final String hSql, final Object[] params) {
        super();
        // getSession runs inside the constructor, so any lookup failure escapes from new and no
        // model is created. The HQL string and positional parameters are passed to the wrapped
        // model as given.
        this.dataModel = new HibernateDataModel(getSession(), hSql, params);
    }

    /**
     * @param hSql
     * @param params
     * @param types
     */
    public S2HibernateDataModel(String hSql, Object[] params, Type[] types) {
        super();
        // Same as the two-argument constructor, except that Hibernate Types for the positional
        // parameters are also passed along.
        this.dataModel = new HibernateDataModel(getSession(), hSql, params, types);
    }

    /**
     * @param listener
     * @see javax.faces.model.DataModel#addDataModelListener(javax.faces.model.DataModelListener)
     */
    public void addDataModelListener(DataModelListener listener) {
        // Listeners are registered on the wrapped model, so the listener list in this object's
        // superclass is never filled. getDataModelListeners reads the wrapped model's list.
        this.dataModel.addDataModelListener(listener);
    }

    /**
     * @param obj
     * @return
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // Besides identity, equality and hash code both come from the wrapped model, which keeps
        // them consistent with each other.
        return this == obj || this.dataModel.equals(obj);
    }

    /**
     * @return
     * @see javax.faces.model.DataModel#getDataModelListeners()
     */
    public DataModelListener[] getDataModelListeners() {
        return this.dataModel.getDataModelListeners();
    }

    /**
     * @return
     * @see javax.faces.model.DataModel#getRowCount()
     */
    public int getRowCount() {
        // The row count comes from the wrapped model, and setRowCount also writes there.
        return this.dataModel.getRowCount();
    }

    /**
     * @return
     * @see javax.faces.model.DataModel#getRowData()
     */
    public Object getRowData() {
        // The result depends on the row index last set through setRowIndex, which is stored in the
        // wrapped model.
        return this.dataModel.getRowData();
    }

    /**
     * @return
     * @see javax.faces.model.DataModel#getRowIndex()
     */
    public int getRowIndex() {
        // Returns the index held by the wrapped model, so it matches what setRowIndex stored.
        return this.dataModel.getRowIndex();
    }

    /**
     * @return
     * @see javax.faces.model.DataModel#getWrappedData()
     */
    public Object getWrappedData() {
        return this.dataModel.getWrappedData();
    }

    /**
     * @return
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Hash code is taken from the wrapped model, matching equals.
        return this.dataModel.hashCode();
    }

    /**
     * @return
     * @see javax.faces.model.DataModel#isRowAvailable()
     */
    public boolean isRowAvailable() {
        // Availability is judged by the wrapped model against its own current index.
        return this.dataModel.isRowAvailable();
    }

    /**
     * @param listener
     * @see javax.faces.model.DataModel#removeDataModelListener(javax.faces.model.DataModelListener)
     */
    public void removeDataModelListener(DataModelListener listener) {
        this.dataModel.removeDataModelListener(listener);
    }

    /**
     * @param numberOfRows
     * @see javax.faces.model.DataModel#setRowCount(int)
     */
    public void setRowCount(int numberOfRows) {
        this.dataModel.setRowCount(numberOfRows);
    }

    /**
     * @param rowIndex
     * @see javax.faces.model.DataModel#setRowIndex(int)
     */
    public void setRowIndex(int rowIndex) {
        // Because the index is stored in the wrapped model, getRowData and isRowAvailable see the
        // change immediately.
        this.dataModel.setRowIndex(rowIndex);
    }

    /**
     * @param data
     * @see javax.faces.model.DataModel#setWrappedData(java.lang.Object)
     */
    public void setWrappedData(Object data) {
        // Replacement data goes to the wrapped model, and later getWrappedData calls read it back
        // from there.
        this.dataModel.setWrappedData(data);
    }

    /**
     * @return
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The text comes from the wrapped model, so it says nothing about this wrapper.
        return this.dataModel.toString();
    }

}
