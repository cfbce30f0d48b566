/*
 * Binds the plan info DAO to the PlanInfoEntry model and relies entirely on the inherited base
 * operations.
 */
package tv.lanlelia.fitness.provider.dal.db.dao.impl;

import tv.lanlelia.fitness.provider.dal.db.dao.DaoImpl;
import tv.lanlelia.fitness.provider.dal.db.dao.api.PlanInfoDao;
import tv.lanlelia.fitness.provider.dal.db.model.PlanInfoEntry;

public class PlanInfoDaoImpl extends DaoImpl<PlanInfoEntry> implements PlanInfoDao {
    public PlanInfoDaoImpl() {
        super(PlanInfoEntry.class);
    }
}
