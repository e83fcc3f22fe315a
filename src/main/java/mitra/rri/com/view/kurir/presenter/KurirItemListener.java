/*
 * Row callbacks from KurirAdapter, each given the tapped row's position.
 */
package mitra.rri.com.view.kurir.presenter;

public interface KurirItemListener {
    public void onItemClick(int position);
    public void onOptionsClick(int position);
}
