/*
 * Generic base for the app's DAOs; each subclass passes its model class to the library base.
 */
package tv.lanlelia.fitness.provider.dal.db.dao;

public class DaoImpl<T> extends com.c.b.dao.BaseDaoImpl<T> implements Dao<T> {


    private static final String TAG = DaoImpl.class.getSimpleName();

    public DaoImpl(Class<T> c) {
        super(c);
    }


}
