package mitra.rri.com.view.notifikasi.model;

import com.google.gson.annotations.SerializedName;

import mitra.rri.com.helper.ListItem;

/**
 * Extends ListItem so it can sit in the adapter's ListItem list. Fields are filled by Gson through
 * the serialized names.
 */
public class NotifikasiItem extends ListItem {

  @SerializedName("title")
  private String title;

  @SerializedName("description")
  private String description;

  @SerializedName("icon")
  private String icon;

  /**
   * If order_id is missing, this stays 0.
   */
  @SerializedName("order_id")
  private int orderId;

  @SerializedName("created_at")
  private String createdAt;

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getIcon() {
    return icon;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public int getOrderId() {
    return orderId;
  }
}
