/*
 * Shows categories as rows with a name and an image loaded by Glide. A tap on a row's outer layout
 * reaches the optional OnItemClickListener with the row's position at the moment of the tap.
 */
package mitra.rri.com.view.pre_order_barang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.R;
import mitra.rri.com.view.pre_order_barang.model.Category;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {
    private OnItemClickListener listener;
    private List<Category> products = new ArrayList<>();
    /**
     * Holds the category most recently bound and is used only inside onBindViewHolder.
     */
    private Category product;
    private Context context;

    public ProductListAdapter(List<Category> products, Context context) {
        this.products = products;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_pre_order_barang, parent, false);
        return new ProductViewHolder(view);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {
        product = products.get(position);
        holder.nameText.setText(product.getName());
        // The po_barang drawable is shown until Glide finishes loading the category image.
        Glide.with(context).load(product.getImage()).placeholder(R.drawable.po_barang).into(holder.productImage);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameText;
        ImageView productImage;
        LinearLayout productLayout;

        public ProductViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.tvNamaBarang);
            productLayout = (LinearLayout) itemView.findViewById(R.id.linPoBarang);
            productImage = (ImageView) itemView.findViewById(R.id.ivProduct);

            // Only the outer layout registers the holder as its listener, so taps on the name or
            // the image count only if they pass through to this layout.
            productLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Check whether listener is set as it is optional
            // Check correct views is clicked and set it to listener
            if (listener != null) {
                switch(v.getId()) {
                    case R.id.linPoBarang:
                        // getAdapterPosition is read at click time, so the value follows
                        // insertions and removals since binding; RecyclerView returns NO_POSITION
                        // (-1) while the row is being removed.
                        listener.onItemClick(v, getAdapterPosition());
                        break;

                }
            }
        }
    }

    /**
     * Receives the tapped view and its adapter position; the caller maps that position back to its
     * own category list.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
