/*
 * Holds one row of the App table: version codes, a package name, an update time string and a
 * status. Every field is a nullable boxed value, so a stored NULL survives a round trip. App_RORM,
 * in the same package, reads and writes the package-private fields directly when binding
 * statements and parsing cursors. Its primary key is the pair localVersionCode and packageName.
 */
package tv.lanlelia.fitness.provider.dal.db.model;

import com.mirezo.json.annotation.field.FieldMarker;

import java.io.Serializable;

public class App implements Serializable{

    /**
     * Package-private status codes 0, 1 and 2 for the status field; the status column stores them
     * as plain INTEGER values.
     */
    static final int STATUS_INSTALLED = 0;
    static final int STATUS_UPDATE = 1;
    static final int STATUS_UNINSTALLED = 2;

	/**
	 * Fields stay package-private so App_RORM can reach them without the getters.
	 */
	@FieldMarker
	Long localVersionCode;
	@FieldMarker
	Long serverVersionCode;
	@FieldMarker
	Long latestVersionCode;
	@FieldMarker
	String packageName;
	@FieldMarker
	String updateTime;
	@FieldMarker
	Integer status;


    public Long getLatestVersionCode() {
        return latestVersionCode;
    }

    public Long getLocalVersionCode() {
        return localVersionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public Long getServerVersionCode() {
        return serverVersionCode;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setLatestVersionCode(Long latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public void setLocalVersionCode(Long localVersionCode) {
        this.localVersionCode = localVersionCode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setServerVersionCode(Long serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "APP{" +
                "localVersionCode=" + localVersionCode +
                ", serverVersionCode=" + serverVersionCode +
                ", latestVersionCode=" + latestVersionCode +
                ", packageName='" + packageName + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", status=" + status +
                '}';
    }
}
