/*
 * Declares the base DAO contract, adding save on top of the library's BaseDao.
 */
package tv.lanlelia.fitness.provider.dal.db.dao;

public interface Dao<T> extends com.c.b.dao.BaseDao<T> {
    void save(T t);
}
