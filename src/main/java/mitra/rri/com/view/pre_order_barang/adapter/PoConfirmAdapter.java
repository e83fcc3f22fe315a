/*
 * Shows the products chosen for a pre-order as rows with a name, a unit price and a quantity
 * counter whose plus and minus buttons change each Product's cartQty in place. On every bind and
 * every count change, the row's Product goes into selectedItems under its id, and the listener
 * from setTotalListener gets that map together with the row's subtotal (cartQty × price) and
 * quantity. Lowering a count of 1 opens a confirmation dialog; "YA" removes the product from both
 * the map and the list and redraws every row. setTotalListener has to be called before the first
 * bind, since binding calls the listener without checking it.
 */
package mitra.rri.com.view.pre_order_barang.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import mitra.rri.com.R;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.view.pre_order_barang.model.Product;

public class PoConfirmAdapter extends RecyclerView.Adapter<PoConfirmAdapter.ConfirmViewHolder> {
    /**
     * Holds the caller's own list, so quantity changes and removals made here show up in the
     * caller's list too.
     */
    ArrayList<Product> items;
    /**
     * Keyed by product id, so repeated binds or clicks on one product replace its entry instead of
     * adding duplicates; the values are the same Product objects held in items.
     */
    HashMap<Integer, Product> selectedItems = new HashMap<>();

    private int lastPosition = -1;
    private Context context;
    private PoDetailAdapter.DetailActionListener detailListener;
    private OnTotalChangeListener totalListener;

    public PoConfirmAdapter(ArrayList<Product> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PoConfirmAdapter.ConfirmViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_konfirmasi_preorder, parent, false);
        return new PoConfirmAdapter.ConfirmViewHolder(view);
    }

    public void setTotalListener(OnTotalChangeListener totalListener) {
        this.totalListener = totalListener;
    }

    @Override
    public void onBindViewHolder(final ConfirmViewHolder holder, final int position) {
        // The "#,###" pattern groups the digits in thousands, so a price of 15000 shows as "@Rp. "
        // followed by 15 and 000 with the grouping separator between them.
        DecimalFormat df = AppUtils.createDecimalFormat("#,###");
        holder.nameText.setText(items.get(position).getName());
        holder.priceText.setText("@" + "Rp. " + df.format(items.get(position).getPrice()));

        // detailItem is the list's own Product, so these setters write back the values it already
        // has; the step that matters is the put that registers it under its id.
        Product detailItem = items.get(position);
        detailItem.setName(items.get(position).getName());
        detailItem.setPrice(items.get(position).getPrice());
        detailItem.setCartQty(items.get(position).getCartQty());
        selectedItems.put(detailItem.getId(), detailItem);

        // Row subtotal in int arithmetic, e.g. cartQty 3 at price 2000 gives 6000.
        final int price = items.get(position).getCartQty() * items.get(position).getPrice();
        int qty = items.get(position).getCartQty();
        // Runs on every bind, including rebinds while scrolling, so the listener hears from each
        // row as it is shown, not only on clicks.
        totalListener.onTotalChanged(selectedItems, price, qty);

        // Raises the quantity by one, refreshes the map entry and the count text, then reports the
        // new subtotal, e.g. 2 → 3 at price 2000 reports 6000 and 3.
        holder.incrementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.decrementButton.setEnabled(true);

                items.get(position).setCartQty(items.get(position).getCartQty() + 1);

                int price = items.get(position).getCartQty() * items.get(position).getPrice();
                int qty = items.get(position).getCartQty();

                Product detailItem = items.get(position);
                detailItem.setName(items.get(position).getName());
                detailItem.setPrice(items.get(position).getPrice());
                detailItem.setCartQty(items.get(position).getCartQty());

                selectedItems.put(detailItem.getId(), detailItem);

                holder.countText.setText(String.valueOf(items.get(position).getCartQty()));
                totalListener.onTotalChanged(selectedItems, price, qty);


            }
        });

        holder.decrementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // True when the current quantity is 1 or less, e.g. 1 opens the dialog and 2 takes
                // the else branch and drops to 1.
                if((items.get(position).getCartQty() - 1) == 0 || (items.get(position).getCartQty()-1) < 1){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Hapus Produk");
                    builder.setMessage("Apakah anda yakin akan menghapus produk ini?");
                    builder.setPositiveButton("YA", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Inside this branch cartQty is never lowered, so the price
                                    // and qty reported below are the row's values before removal,
                                    // e.g. 1 × 5000 reports 5000 and 1.
                                    dialog.cancel();
                                    holder.decrementButton.setEnabled(true);

                                    Product detailItem = items.get(position);
                                    detailItem.setName(items.get(position).getName());
                                    detailItem.setPrice(items.get(position).getPrice());
                                    detailItem.setCartQty(items.get(position).getCartQty());
                                    holder.countText.setText(String.valueOf(items.get(position).getCartQty()));

                                    final int price = items.get(position).getCartQty() * items.get(position).getPrice();
                                    final int qty = items.get(position).getCartQty();

                                    // The entry leaves the map before the listener runs, so the
                                    // map it receives no longer contains the removed product.
                                    selectedItems.remove(detailItem.getId());
                                    items.remove(position);
                                    totalListener.onTotalChanged(selectedItems, price, qty);

                                    // Rebinding every row gives the remaining rows new click
                                    // handlers that capture their new positions after the removal
                                    // shifted them.
                                    notifyDataSetChanged(); // Notify data change then row item will be deleted
                                }
                            });
                    // "TIDAK" only closes the dialog, so the quantity stays at its current value.
                    builder.setNegativeButton("TIDAK", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    builder.show();
                }else{

                    // Reached only when the quantity is 2 or more, so the result stays at least 1.
                    items.get(position).setCartQty(items.get(position).getCartQty() - 1);

                    holder.decrementButton.setEnabled(true);

                    Product detailItem = items.get(position);
                    detailItem.setName(items.get(position).getName());
                    detailItem.setPrice(items.get(position).getPrice());
                    detailItem.setCartQty(items.get(position).getCartQty());

                    holder.countText.setText(String.valueOf(items.get(position).getCartQty()));
                    final int price = items.get(position).getCartQty() * items.get(position).getPrice();
                    final int qty = items.get(position).getCartQty();
                    selectedItems.put(detailItem.getId(), detailItem);
                    totalListener.onTotalChanged(selectedItems, price, qty);
                }
            }
        });

        // Set on every bind so a recycled row shows this product's quantity rather than the
        // previous one.
        holder.countText.setText(String.valueOf(items.get(position).getCartQty()));
    }

    /**
     * products is the adapter's live selectedItems map; price and qty describe only the row that
     * triggered the call, not a sum over all rows.
     */
    public interface OnTotalChangeListener {
        void onTotalChanged(HashMap<Integer, Product> products, int price, int qty);
    }

    /**
     * Caches the row's views once per holder so binding only fills them; onClick forwards a view
     * with id ivBarang to detailListener along with the position the holder has at click time.
     */
    public class ConfirmViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameText;
        TextView priceText;
        TextView countText;
        TextView noteText;
        RelativeLayout incrementButton;
        RelativeLayout decrementButton;
        LinearLayout addItemLayout;


        public ConfirmViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView)itemView.findViewById(R.id.tvNamaBarang);
            priceText = (TextView)itemView.findViewById(R.id.tvHarga);
            countText = (TextView)itemView.findViewById(R.id.tvCount);
            noteText = (TextView)itemView.findViewById(R.id.tvTambahCatatan);
            incrementButton = (RelativeLayout)itemView.findViewById(R.id.btnIncerement);
            decrementButton = (RelativeLayout)itemView.findViewById(R.id.btnDecerement);
            addItemLayout = (LinearLayout)itemView.findViewById(R.id.linAddItem);
        }

        @Override
        public void onClick(View v) {

            // Check whether listener is set as it is optional
            // Check correct views is clicked and set it to listener
            if (detailListener != null) {
                switch(v.getId()) {
                    case R.id.ivBarang:
                        detailListener.onItemClick(v, getAdapterPosition());
                        break;

                }
            }
        }
    }

}
