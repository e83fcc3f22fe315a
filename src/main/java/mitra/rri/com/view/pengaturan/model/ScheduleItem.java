/*
 * Holds one day of a store's schedule, filled by Gson from the JSON keys named in @SerializedName.
 * It carries the day number, the status, and the open and closing times as strings. It also
 * carries the server's record fields, which have only getters.
 */
package mitra.rri.com.view.pengaturan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mitra.rri.com.helper.ListItem;

public class ScheduleItem extends ListItem {

  @Expose
  @SerializedName("id")
  private Integer id;
  /**
   * ScheduleAdapter treats 1 as an open day and writes 1 or 0 when the checkbox changes.
   */
  @Expose
  @SerializedName("status")
  private int status;
  /**
   * ScheduleAdapter uses this as a 1-based index into the day-name array.
   */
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

  public void setOpenTime(String openTime) {
    this.openTime = openTime;
  }

  public Integer getId() {
    return id;
  }

  public int getDay() {
    return day;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setClosingTime(String closingTime) {
    this.closingTime = closingTime;
  }

  public String getOpenTime() {
    return openTime;
  }

  public String getClosingTime() {
    return closingTime;
  }

  public Integer getMitraId() {
    return mitraId;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public int getStatus() {
    return status;
  }
}
