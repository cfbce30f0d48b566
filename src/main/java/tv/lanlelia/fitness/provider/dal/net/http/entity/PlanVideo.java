/*
 * Describes one course package of a training plan: a course id, a name and an ordered list of
 * Action entries. Each Action carries an id, a name, a duration, a background, and Integer fields
 * for period, count and start time. The course id is a Long, as in
 * PlanSchedule.PlanScheduleCourse, so a course picked from a schedule can be matched against this
 * object by that value.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 训练计划单包详情
 **/

public class PlanVideo implements Serializable {
    private Long courseId;
    private String courseName;
    /**
     * The list keeps the order of the JSON array as Gson reads it.
     */
    private List<Action> actionList;

    public List<Action> getActionList() {
        return actionList;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * One action in the course. The class is static, so Gson can create and fill it without an
     * enclosing PlanVideo.
     */
    public static class Action implements Serializable{
        private Long actionId;
        private String actionName;
        /**
         * duration is a Long, while actionPeriod, actionCount and actionStartTime are Integers, so
         * arithmetic that mixes them widens to long, and a null in any of them throws when
         * unboxed.
         */
        private Long duration;
        private String background;
        private Integer actionPeriod;
        private Integer actionCount;
        private Integer actionStartTime;

        public Integer getActionCount() {
            return actionCount;
        }

        public Long getActionId() {
            return actionId;
        }

        public String getActionName() {
            return actionName;
        }

        public Integer getActionPeriod() {
            return actionPeriod;
        }

        public Integer getActionStartTime() {
            return actionStartTime;
        }

        public String getBackground() {
            return background;
        }

        public Long getDuration() {
            return duration;
        }

        public void setActionCount(Integer actionCount) {
            this.actionCount = actionCount;
        }

        public void setActionId(Long actionId) {
            this.actionId = actionId;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public void setActionPeriod(Integer actionPeriod) {
            this.actionPeriod = actionPeriod;
        }

        public void setActionStartTime(Integer actionStartTime) {
            this.actionStartTime = actionStartTime;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setDuration(Long duration) {
            this.duration = duration;
        }
    }
}
