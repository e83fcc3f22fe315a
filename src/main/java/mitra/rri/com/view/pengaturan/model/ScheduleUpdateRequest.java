/*
 * Request body holding a list of ScheduleRequest under the key data; @Expose keeps the field when
 * Gson is set to serialize only exposed fields.
 */
package mitra.rri.com.view.pengaturan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the entries under the "data" key.
 */
public class ScheduleUpdateRequest {

  @Expose
  @SerializedName("data")
  private List<ScheduleRequest> data;

  /**
   * This wrapper is passed as the body of the schedule update request.
   */
  public void setData(List<ScheduleRequest> data) {
    this.data = data;
  }
}
