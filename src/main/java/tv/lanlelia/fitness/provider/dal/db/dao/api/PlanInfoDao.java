/*
 * Declares the plan info DAO with only the inherited base operations.
 */
package tv.lanlelia.fitness.provider.dal.db.dao.api;

import tv.lanlelia.fitness.provider.dal.db.dao.Dao;
import tv.lanlelia.fitness.provider.dal.db.model.PlanInfoEntry;

public interface PlanInfoDao extends Dao<PlanInfoEntry> {
}
