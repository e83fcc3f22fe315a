/*
 * Gson model of the maintenance payload; each field maps to the JSON key in its annotation, and
 * missing keys leave the field null.
 */
package mitra.rri.com.view.maintenance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaintenanceInfo {
    /**
     * A wrapper Boolean, so an absent status reads as null rather than false.
     */
    @SerializedName("status") @Expose
    private Boolean status;
    @SerializedName("title") @Expose
    private String title;
    @SerializedName("message") @Expose
    private String message;
    @SerializedName("icon") @Expose
    private String icon;
    /**
     * When given, passed to Color.parseColor, so it must be a color string that method accepts.
     */
    @SerializedName("background_color") @Expose
    private String backgroundColor;

    public Boolean getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getIcon() {
        return icon;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
