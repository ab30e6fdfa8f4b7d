package com.calrenia.utils.faces.model;

import java.util.List;

import javax.faces.model.ListDataModel;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.type.Type;

/**
 * DataModel whose rows are the result of an HQL query.
 * 
 */
public class HibernateDataModel extends ListDataModel {
    /**
     * Number of rows set by setRowCount, or -1 for the size of the result
     */
    private int rowCount = -1;

    /**
     * Runs the query and wraps its result.
     *
     * @param session
     * @param hSql
     * @param params values of the positional parameters, in order
     */
    public HibernateDataModel(Session session, String hSql, Object[] params) {
        // Binding is by position from 0, so params must follow the order of the ? marks; a null
        // params array throws here.
        super(list(session, hSql, params));
    }

    /**
     * @param types types of the params, in order
     */
    public HibernateDataModel(Session session, String hSql, Object[] params, Type[] types) {
        super(session.createQuery(hSql).setParameters(params, types).list());
    }

    /**
     * Returns the result of the query.
     * @return result
     */
    private static List list(Session session, String hSql, Object[] params) {
        Query query = session.createQuery(hSql);
        for (int i = 0; i < params.length; i++) {
            query.setParameter(i, params[i]);
        }
        return query.list();
    }

    /**
     * @return
     * @see javax.faces.model.ListDataModel#getRowCount()
     */
    public int getRowCount() {
        // A negative count, the default -1, means the size of the query result; a set count of 0
        // gives an empty table even when rows were found.
        return this.rowCount < 0 ? super.getRowCount() : this.rowCount;
    }

    /**
     * @param numberOfRows
     */
    public void setRowCount(int numberOfRows) {
        this.rowCount = numberOfRows;
    }

    /**
     * @return
     * @see javax.faces.model.ListDataModel#isRowAvailable()
     */
    public boolean isRowAvailable() {
        // Rows past a set count are unavailable even though the list holds them; with a count of
        // 2, index 2 is unavailable.
        return super.isRowAvailable() && (this.rowCount < 0 || getRowIndex() < this.rowCount);
    }
}
