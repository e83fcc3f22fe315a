/*
 * Gson model of a version prompt, read by VersionAct to set its text, colors, background and
 * whether the skip button shows; absent keys stay null.
 */
package mitra.rri.com.view.maintenance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionInfo {
    /**
     * When true, VersionAct hides the skip button; as a wrapper Boolean, an absent key gives null.
     */
    @SerializedName("force_update") @Expose
    private Boolean forceUpdate;
    @SerializedName("version") @Expose
    private Integer version;
    @SerializedName("icon") @Expose
    private String icon;
    /**
     * VersionAct uses this color when non-empty and falls back to background_url only otherwise.
     */
    @SerializedName("background_color") @Expose
    private String backgroundColor;
    @SerializedName("background_url") @Expose
    private String backgroundUrl;
    /**
     * Applied to both the title and the message text.
     */
    @SerializedName("text_color") @Expose
    private String textColor;
    @SerializedName("title") @Expose
    private String title;
    @SerializedName("message") @Expose
    private String message;

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public Integer getVersion() {
        return version;
    }

    public String getIcon() {
        return icon;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
