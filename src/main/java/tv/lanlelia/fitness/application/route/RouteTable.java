package tv.lanlelia.fitness.application.route;

import com.c.c.a.RouteInterceptor;
import com.c.c.a.route.Route;

import java.util.HashMap;

import tv.lanlelia.fitness.ui.main.MainActivity;
import tv.lanlelia.fitness.ui.plan.detail.PlanDetailActivity;
import tv.lanlelia.fitness.ui.plan.list.PlanListActivity;
import tv.lanlelia.fitness.ui.plan.schedule.PlanScheduleActivity;
import tv.lanlelia.fitness.ui.plan.video.PlanVideoActivity;
import tv.lanlelia.fitness.ui.series.detail.SeriesDetailActivity;
import tv.lanlelia.fitness.ui.series.list.SeriesListActivity;
import tv.lanlelia.fitness.ui.series.video.SeriesVideoActivity;
import tv.lanlelia.fitness.ui.training.MyTrainingActivity;
import tv.lanlelia.fitness.ui.user.UserActivity;

public class RouteTable extends RouteInterceptor {

    @Override
    public HashMap<String, Route> processBefore(HashMap<String, Route> ruleMap) {
        ruleMap.put("mss://main",
                new Route(MainActivity.class, null));
        ruleMap.put("mss://train",
                new Route(PlanListActivity.class, null));

        // Setting the capacity to the entry count with load factor 1 avoids a resize: for 3
        // entries the capacity rounds up to 4 and the threshold is 4, so all of them fit.
        HashMap<String, Class> planDetailParam = new HashMap<>(1, 1);
        planDetailParam.put("plan_id", long.class);
        ruleMap.put("mss://plan.detail", new Route(PlanDetailActivity.class, planDetailParam));

        HashMap<String, Class> planVideoParam = new HashMap<>(2, 1);
        planVideoParam.put("plan_id", long.class);
        planVideoParam.put("download_path", String.class);
        ruleMap.put("mss://plan.video", new Route(PlanVideoActivity.class, planVideoParam));

        HashMap<String, Class> planScheduleParam = new HashMap<>(1, 1);
        planScheduleParam.put("plan_id", long.class);
        ruleMap.put("mss://plan.schedule", new Route(PlanScheduleActivity.class, planScheduleParam));
        ruleMap.put("mss://my.training", new Route(MyTrainingActivity.class, null));

        // Parameter keys are case-sensitive and mix styles (courseId and seriesId here, plan_id
        // and series_id elsewhere), so callers must use these exact spellings.
        HashMap<String, Class> courseParam = new HashMap<>(3, 1);
        courseParam.put("courseId", long.class);
        courseParam.put("moduleName", String.class);
        courseParam.put("moduleEnglishName", String.class);
        ruleMap.put("mss://course", new Route(SeriesListActivity.class, courseParam));

        HashMap<String, Class> seriesDetailParam = new HashMap<>(1, 1);
        seriesDetailParam.put("series_id", long.class);
        ruleMap.put("mss://series.detail", new Route(SeriesDetailActivity.class, seriesDetailParam));

        HashMap<String, Class> seriesVideoParam = new HashMap<>(2, 1);
        seriesVideoParam.put("videoUrl", String.class);
        // Unlike the other ids, seriesId is declared as the boxed Long type.
        seriesVideoParam.put("seriesId", Long.class);
        ruleMap.put("mss://series.video", new Route(SeriesVideoActivity.class, seriesVideoParam));

        HashMap<String, Class> userParam = new HashMap<>(1, 1);
        userParam.put("open_what", int.class);
        ruleMap.put("mss://user", new Route(UserActivity.class, userParam));
        return ruleMap;
    }

    @Override
    public HashMap<String, Route> processAfter(HashMap<String, Route> ruleMap) {
        return ruleMap;
    }
}
