/*
 * Holds the title TextView of a section header row, so StokGroupAdapter can set each group's name
 * without looking the view up again.
 */
package mitra.rri.com.view.stok_barang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import mitra.rri.com.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView headerText;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        headerText = (TextView) itemView.findViewById(R.id.tvHeaderStok);
    }
}
