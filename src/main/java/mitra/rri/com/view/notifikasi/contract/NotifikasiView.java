/*
 * Callbacks NotifikasiPresenter uses to deliver the loaded list, an error message, or the end of
 * loading.
 */
package mitra.rri.com.view.notifikasi.contract;

import java.util.List;

import mitra.rri.com.helper.ListItem;

public interface NotifikasiView {
  void onDataLoaded(int statuscode, List<ListItem> data);
  void showError(String message);
  void hideProgress();
}
