/*
 * Gson model for an app-version record: a news text, a maintenance flag, a forced-update version,
 * a version code and a package name. The key "_id" maps to id. The Integer fields are null when
 * their keys are missing, so compare them only after a null check.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionData implements Serializable {

@SerializedName("_id")
@Expose
private String id;
@SerializedName("news")
@Expose
private String news;
@SerializedName("maintenance_mode")
@Expose
private Integer maintenanceMode;
/**
 * Getter and setter use the camel-case name getForceUpdateVersion, but Gson binds this field by
 * its SerializedName, so renaming the accessors does not affect parsing.
 */
@SerializedName("force_update_version")
@Expose
private Integer force_update_version;
@SerializedName("version_code")
@Expose
private Integer versionCode;
@SerializedName("package_name")
@Expose
private String packageName;

public String getId() {
return id;
}

public void setId(String id) {
this.id = id;
}

public String getNews() {
return news;
}

public void setNews(String news) {
this.news = news;
}

public Integer getMaintenanceMode() {
return maintenanceMode;
}

public void setMaintenanceMode(Integer maintenanceMode) {
this.maintenanceMode = maintenanceMode;
}

public Integer getForceUpdateVersion() {
                return force_update_version;
                }

public void setForceUpdateVersion(Integer force_update_version) {
                this.force_update_version = force_update_version;
                }

public Integer getVersionCode() {
return versionCode;
}

public void setVersionCode(Integer versionCode) {
this.versionCode = versionCode;
}

public String getPackageName() {
return packageName;
}

public void setPackageName(String packageName) {
this.packageName = packageName;
}

}
