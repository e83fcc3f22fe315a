/*
 * Shows each PollingItem as a row inflated from item_new_product_home, with an image and a name.
 * The image comes from getCount() used as a drawable resource id, and the name comes from
 * getLabel().
 */
package mitra.rri.com.view.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mitra.rri.com.R;
import mitra.rri.com.view.home.PollingItem;

public class NewProductAdapter extends RecyclerView.Adapter<NewProductAdapter.NewProductHolder>{
    /**
     * The caller's list is stored by reference. Item count and binding read it directly, so it
     * must be non-null and kept in sync with notify calls.
     */
    private ArrayList<PollingItem> products = new ArrayList<>();
    private Context context;

    public NewProductAdapter(ArrayList<PollingItem> products, Context context) {
        this.products = products;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public NewProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_product_home, parent, false);
        return new NewProductHolder(view);
    }

    @Override
    public void onBindViewHolder(NewProductHolder holder, int position) {
        holder.productImage.setImageResource(products.get(position).getCount());
        holder.productName.setText(products.get(position).getLabel());
    }

    public class NewProductHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView productName;
        View divider;

        public NewProductHolder(View view){
            super(view);

            // These ids must exist in item_new_product_home, because findViewById returns null for
            // a missing id. Binding would then fail when it sets the image or text.
            productImage = (ImageView)view.findViewById(R.id.ivMenuHome);
            productName = (TextView) view.findViewById(R.id.tvMenuHome);
            divider = (View) view.findViewById(R.id.divider);

        }
    }
}
