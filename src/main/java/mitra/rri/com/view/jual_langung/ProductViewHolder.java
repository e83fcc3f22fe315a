/*
 * Holds one list row's product-name TextView, looked up once by id when the holder is built, so
 * binding code can set text without searching again.
 */
package mitra.rri.com.view.jual_langung;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import mitra.rri.com.R;

public class ProductViewHolder extends RecyclerView.ViewHolder {
  public TextView productName;

  public ProductViewHolder(View view) {
    super(view);
    productName = (TextView) view.findViewById(R.id.tvNamaBarang);
  }
}
