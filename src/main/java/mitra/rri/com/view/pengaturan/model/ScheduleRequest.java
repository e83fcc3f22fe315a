/*
 * Uses the same JSON keys as ScheduleItem but has setters only, for building schedule entries to
 * send. Here status is a boolean, so Gson writes it as true or false instead of ScheduleItem's 1
 * or 0.
 */
package mitra.rri.com.view.pengaturan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mitra.rri.com.helper.ListItem;

public class ScheduleRequest extends ListItem {

  /**
   * id is an Integer, not an int, so an entry whose id is never set stays null. By default Gson
   * leaves null fields out of the JSON it writes.
   */
  @Expose
  @SerializedName("id")
  private Integer id;
  @Expose
  @SerializedName("status")
  private boolean status;
  @Expose
  @SerializedName("day")
  private int day;
  @Expose
  @SerializedName("open_time")
  private String openTime;
  @Expose
  @SerializedName("closing_time")
  private String closingTime;
  @Expose
  @SerializedName("mitra_id")
  private Integer mitraId;
  @Expose
  @SerializedName("created_at")
  private String createdAt;
  @Expose
  @SerializedName("updated_at")
  private String updatedAt;

  public void setDay(int day) {
    this.day = day;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setOpenTime(String openTime) {
    this.openTime = openTime;
  }

  public void setStatus(boolean status) {
    this.status = status;
  }

  public void setMitraId(Integer mitraId) {
    this.mitraId = mitraId;
  }

  public void setClosingTime(String closingTime) {
    this.closingTime = closingTime;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }
}
