/*
 * Callback that receives the adapter position of a tapped notification row.
 */
package mitra.rri.com.view.notifikasi.contract;

public interface ItemClickListener {

  void onItemClick(int position);
}
