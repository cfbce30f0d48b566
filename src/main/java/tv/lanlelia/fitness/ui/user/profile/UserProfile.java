package tv.lanlelia.fitness.ui.user.profile;

/**
 * Plain holder of a progress count, a label and a total; nothing here keeps progress within total.
 */
public class UserProfile {

    private int progress;

    private String label;

    private int total;

    public int getProgress() {

        return progress;

    }

    public void setProgress(int progress) {

        this.progress = progress;

    }

    public void setLabel(String label) {

        this.label = label;

    }

    public String getLabel() {

        return label;

    }

    public void setTotal(int total) {

        this.total = total;

    }

    public int getTotal() {

        return total;

    }

}
