/*
 * Three strings describing an available update, with getters only; the class itself never assigns
 * the fields.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import java.io.Serializable;

/**
 * A newer version of the app: where to download it, its name and what changed.
 */
public class AppUpdate implements Serializable {

    private String apkUrl;
    private String versionName;
    private String updateMessage;

    public String getApkUrl() {
        return apkUrl;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getVersionName() {
        return versionName;
    }
}
