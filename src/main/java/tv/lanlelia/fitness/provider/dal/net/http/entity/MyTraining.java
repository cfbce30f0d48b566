/*
 * Pairs one Plan with a list of Series taken from SeriesCategory, so one object carries a plan and
 * the series items to show alongside it; either may be null when the JSON omits it.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 我的训练
 **/
public class MyTraining implements Serializable {
    private Plan plan;
    private List<SeriesCategory.Series> seriesList;

    public Plan getPlan() {
        return plan;
    }

    public List<SeriesCategory.Series> getSeriesList() {
        return seriesList;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    public void setSeriesList(List<SeriesCategory.Series> seriesList) {
        this.seriesList = seriesList;
    }
}
