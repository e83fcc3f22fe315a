/*
 * Gson target for the notification reply: the "data" array becomes NotifikasiItem objects, or null
 * when the key is absent.
 */
package mitra.rri.com.view.notifikasi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotifikasiResponse {

  @Expose
  @SerializedName("data")
  private List<NotifikasiItem> data;

  public List<NotifikasiItem> getData() {
    return data;
  }

}
