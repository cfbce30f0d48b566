package com.c.b.dao;

/**
 * The calls every DAO offers on a whole row.
 */
public interface BaseDao<T> {

    /**
     * Inserts the row, or replaces the row of the same key.
     */
    void save(T model);

    /**
     * Deletes the row of the model's key.
     */
    void delete(T model);
}
