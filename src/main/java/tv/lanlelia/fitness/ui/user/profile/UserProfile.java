package tv.lanlelia.fitness.ui.user.profile;

/**
 * Plain holder of one tutor keypad key: its view type, its label and its icon resource.
 */
public class UserProfile {

    private int viewType;

    private String label;

    private int iconResource;

    public int getViewType() {

        return viewType;

    }

    public void setViewType(int viewType) {

        this.viewType = viewType;

    }

    public void setLabel(String label) {

        this.label = label;

    }

    public String getLabel() {

        return label;

    }

    public void setIconResource(int iconResource) {

        this.iconResource = iconResource;

    }

    public int getIconResource() {

        return iconResource;

    }

}
