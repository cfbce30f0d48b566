/*
 * Lays out a plan's schedule as a three-level tree: the schedule holds a name, a start and an end
 * time and a list of DayPlan; each DayPlan holds a list of PlanScheduleCourse; and each course
 * gives a video name, an id, a duration, and a zip URL with its MD5. Callers walk from schedule to
 * day to course, and any list may be null when the JSON omits it.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 训练计划日程安排
 **/

public class PlanSchedule implements Serializable {
    private String planName;
    /**
     * startTime and endTime are Longs whose unit comes from the server; nothing here checks that
     * start precedes end.
     */
    private Long startTime;
    private Long endTime;
    private List<DayPlan> dayPlanList;

    public List<DayPlan> getDayPlanList() {
        return dayPlanList;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getPlanName() {
        return planName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setDayPlanList(List<DayPlan> dayPlanList) {
        this.dayPlanList = dayPlanList;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * One day of the schedule. It has no date field, so its place in dayPlanList is the only thing
     * that tells the days apart.
     */
    public static class DayPlan implements Serializable {
        private List<PlanScheduleCourse> courseList;

        public List<PlanScheduleCourse> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<PlanScheduleCourse> courseList) {
            this.courseList = courseList;
        }
    }

    public static class PlanScheduleCourse implements Serializable {
        private String videoName;
        private Long courseId;
        private Integer duration;
        /**
         * zipUrl and zipMd5 are kept as plain strings; this class does not compare the digest with
         * any file.
         */
        private String zipUrl;
        private String zipMd5;

        public Long getCourseId() {
            return courseId;
        }

        public Integer getDuration() {
            return duration;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getZipMd5() {
            return zipMd5;
        }

        public String getZipUrl() {
            return zipUrl;
        }

        public void setCourseId(Long courseId) {
            this.courseId = courseId;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public void setZipMd5(String zipMd5) {
            this.zipMd5 = zipMd5;
        }

        public void setZipUrl(String zipUrl) {
            this.zipUrl = zipUrl;
        }
    }
}
