package mitra.rri.com.view.notifikasi.contract;

import java.util.List;

import mitra.rri.com.helper.BaseUtil;

public interface NotifikasiView {
  /**
   * statuscode is the status the presenter checked. It is only ever 200 here.
   */
  void onDataLoaded(int statuscode, List<BaseUtil> data);
  void showError(String message);
  void hideProgress();
}
