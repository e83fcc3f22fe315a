/*
 * Lists a category's products with name, description, unit price, an optional personal stock
 * figure, an image loaded through Glide, and either an Add button or a quantity counter. Add, plus
 * and minus change cartQty on the shared Product objects and pass the changed product to
 * DetailActionListener.onCountChanged. A quantity of 0 shows the Add button, and anything else
 * shows the counter. Taps on the product image reach onItemClick with the row's current position;
 * that path checks for a listener, but the count buttons call setListener's listener directly, so
 * it must be set before any count button is tapped.
 */
package mitra.rri.com.view.pre_order_barang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.R;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.view.pre_order_barang.model.Product;

public class PoDetailAdapter extends RecyclerView.Adapter<PoDetailAdapter.DetailViewHolder> {
    /**
     * Replaced by the caller's list in the constructor, so quantity changes made here are visible
     * to the caller.
     */
    private List<Product> items = new ArrayList<>();

    private Context context;
    private DetailActionListener listener;

    public PoDetailAdapter(List<Product> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_preorder_detail, parent, false);
        return new DetailViewHolder(view);
    }

    public void setListener(DetailActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final DetailViewHolder holder, final int position) {
        DecimalFormat decimalFormat;
        decimalFormat = AppUtils.createDecimalFormat("#,###");
        holder.nameText.setText(items.get(position).getName());
        holder.descText.setText(items.get(position).getDescription());
        holder.priceText.setText("@" + "Rp. " + decimalFormat.format(items.get(position).getPrice()));

        // Only the last row hides its divider; INVISIBLE keeps the space it takes, and both
        // branches are needed because holders are recycled between positions.
        if (position == items.size()-1) {
            holder.divider.setVisibility(View.INVISIBLE);
        }
        else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Swaps the Add button for the counter and raises the quantity by one, so a fresh product
        // goes from 0 to 1 and is reported.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.addItemLayout.setVisibility(View.VISIBLE);
                holder.addButton.setVisibility(View.GONE);

                Product detailItem = items.get(position);
                items.get(position).setCartQty(items.get(position).getCartQty() + 1);
                detailItem.setCartQty(items.get(position).getCartQty());
                holder.countText.setText(String.valueOf(items.get(position).getCartQty()));
                listener.onCountChanged(items.get(position));

            }
        });

        holder.incrementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.decrementButton.setEnabled(true);

                Product detailItem = items.get(position);
                items.get(position).setCartQty(items.get(position).getCartQty() + 1);
                detailItem.setCartQty(items.get(position).getCartQty());
                holder.countText.setText(String.valueOf(items.get(position).getCartQty()));
                listener.onCountChanged(items.get(position));

            }
        });

        // Lowers the quantity by one with no lower bound check; once it falls below 1 (e.g. 1 → 0)
        // the row switches back to the Add button, and the change is reported either way.
        holder.decrementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                items.get(position).setCartQty(items.get(position).getCartQty() - 1);
                items.get(position).setCartQty(items.get(position).getCartQty());
                holder.countText.setText(String.valueOf(items.get(position).getCartQty()));

                if(items.get(position).getCartQty() == 0 || items.get(position).getCartQty() < 1){
                    holder.addItemLayout.setVisibility(View.GONE);
                    holder.addButton.setVisibility(View.VISIBLE);
                }



                listener.onCountChanged(items.get(position));

            }
        });

        // When isStock is false the stock layout is hidden and its text is reset to "0", so a
        // recycled holder does not keep another product's figure.
        Product product = items.get(position);
        if (product.isStock()) {
            holder.myStockLayout.setVisibility(View.VISIBLE);
            holder.stockText.setText(String.valueOf(product.getMyStock()));
        }
        else {
            holder.myStockLayout.setVisibility(View.GONE);
            holder.stockText.setText("0");
        }

        // Visibility is recomputed from the quantity on every bind, so recycled rows match their
        // own product rather than the last one shown.
        if(items.get(position).getCartQty() != 0){
            holder.addItemLayout.setVisibility(View.VISIBLE);
            holder.addButton.setVisibility(View.GONE);
        }else{
            holder.addItemLayout.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
        }

        Glide.with(context).load(items.get(position).getImage()).into(holder.productImage);
        holder.countText.setText(String.valueOf(items.get(position).getCartQty()));

    }

    public interface DetailActionListener {
        void onItemClick(View v, int position);
        void onCountChanged(Product item);
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView stockText;
        TextView nameText;
        TextView descText;
        TextView countText;
        TextView priceText;
        Button addButton;
        RelativeLayout incrementButton;
        RelativeLayout decrementButton;
        View divider;
        ImageView productImage;
        ImageView favoriteIcon;
        LinearLayout addItemLayout;
        LinearLayout myStockLayout;

        public DetailViewHolder(View itemView) {
            super(itemView);

            stockText = (TextView)itemView.findViewById(R.id.tvStock);
            nameText = (TextView)itemView.findViewById(R.id.tvNamaBarang);
            descText = (TextView)itemView.findViewById(R.id.tvDescBarang);
            countText = (TextView)itemView.findViewById(R.id.tvCount);
            priceText = (TextView)itemView.findViewById(R.id.tvHarga);
            addButton = (Button)itemView.findViewById(R.id.btnAdd);
            incrementButton = (RelativeLayout)itemView.findViewById(R.id.btnIncerement);
            decrementButton = (RelativeLayout)itemView.findViewById(R.id.btnDecerement);
            divider = itemView.findViewById(R.id.divider);
            productImage = (ImageView)itemView.findViewById(R.id.ivBarang);
            favoriteIcon = (ImageView)itemView.findViewById(R.id.ivFavorit);
            addItemLayout = (LinearLayout)itemView.findViewById(R.id.linAddItem);
            myStockLayout = (LinearLayout)itemView.findViewById(R.id.llMyStok);

            // Only the image registers the holder as its click listener, so ivBarang is the only
            // id the switch below needs to handle.
            productImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Check for listener
            if (listener != null) {
                switch (v.getId()) {
                    case R.id.ivBarang:
                        listener.onItemClick(v, getAdapterPosition());
                        break;

                }
            }
        }
    }
}
