/*
 * Draws a flat list in which HeaderItem rows show a category title and Product rows show name,
 * stock and minimum quantity. In select mode each product row shows a counter whose text field is
 * wired back to the product's minQty, so edits land in the shared list that the fragment later
 * submits. The mode is only a flag: the caller must call notifyDataSetChanged for rows to redraw.
 */
package mitra.rri.com.view.stokbarang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mitra.rri.com.R;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.view.stokbarang.model.HeaderItem;
import mitra.rri.com.view.stokbarang.model.Product;
import mitra.rri.com.view.stokbarang.model.StockItem;

public class StockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied: the fragment fills the same list and reads it back through
     * getItems.
     */
    private List<StockItem> items;
    Context context;
    OnItemClickListener listener;
    private boolean selectMode = false;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHeaderStok) TextView tvHeaderStok;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public StockAdapter(Context c, List<StockItem> stockItems) {
        context = c;
        items = stockItems;
    }

    /**
     * 0 for headers and 1 for products; any other StockItem throws, so only those two types may be
     * put in the list.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof HeaderItem) {
            return 0;
        } else if (items.get(position) instanceof Product) {
            return 1;
        }
        throw new RuntimeException("ItemViewType unknown");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                View view0 = inflater.inflate(R.layout.header_title_stok, parent, false);
                viewHolder = new ViewHolder(view0);
                break;
            case 1:
                View view1 = inflater.inflate(R.layout.item_stok_barang, parent, false);
                viewHolder = new ItemHolder(view1);
                break;
            default:
                View view2 = inflater.inflate(R.layout.header_title_stok, parent, false);
                viewHolder = new ViewHolder(view2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                HeaderItem headerItem = (HeaderItem) items.get(position);
                ((ViewHolder) holder).tvHeaderStok.setText(headerItem.getTitle());
                break;
            case 1:

                Product product = (Product) items.get(position);
                final ItemHolder itemHolder = (ItemHolder)holder;
                itemHolder.tvStokLabel.setText(product.getName());
                itemHolder.tvStokUnit.setText(product.getQty() + " Unit");
                itemHolder.tvStokMinUnit.setText(product.getMinQty() + " Unit");
                // detach the watcher of the row this holder showed before, so it does not get this row's text
                if (itemHolder.unitWatcher != null) {
                    itemHolder.etUnit.removeTextChangedListener(itemHolder.unitWatcher);
                }
                // Set after the old watcher is removed and before the new one is attached, so
                // filling the field writes into no product.
                itemHolder.etUnit.setText(String.valueOf(product.getMinQty()));

                int colorOrange = ContextCompat.getColor(context, R.color.divider2);
                int colorBlack = ContextCompat.getColor(context, R.color.o_900);

                // Example: qty 3 with minQty 5 is at or below the minimum and uses colorBlack; qty
                // 8 uses colorOrange.
                itemHolder.tvStokUnit.setTextColor(product.getQty() <= product.getMinQty() ? colorBlack : colorOrange);

                // Select mode swaps the minimum label for the editable counter.
                if (selectMode) {
                    itemHolder.llCount.setVisibility(View.VISIBLE);
                    itemHolder.tvStokMinUnit.setVisibility(View.GONE);
                } else {
                    itemHolder.llCount.setVisibility(View.GONE);
                    itemHolder.tvStokMinUnit.setVisibility(View.VISIBLE);
                }

                // setOnClickListener replaces any earlier listener, so a recycled holder acts only
                // on the row it now shows.
                itemHolder.btnIncerement.setOnClickListener(v -> incrementUnit(itemHolder, v));
                itemHolder.btnDecerement.setOnClickListener(v -> decrementUnit(itemHolder, v));
                // Each change parses the field and stores the number as the product's minQty, so
                // typing 12 makes minQty 12 for the next submit; the product is then stored again
                // at this bind's position.
                itemHolder.unitWatcher = new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        product.setMinQty(AppUtils.parseIntSafe(itemHolder.etUnit.getText().toString()));
                        items.set(position, product);

                    }
                    @Override public void afterTextChanged(Editable s) { }
                };
                itemHolder.etUnit.addTextChangedListener(itemHolder.unitWatcher);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Only stores the flag; rows change on their next bind.
     */
    public void setSelectMode(boolean mode) {
        this.selectMode = mode;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llCount)
        LinearLayout llCount;

        @BindView(R.id.btnIncerement)
        RelativeLayout btnIncerement;

        @BindView(R.id.btnDecerement)
        RelativeLayout btnDecerement;

        @BindView(R.id.tvStok1)
        TextView tvStokLabel;

        @BindView(R.id.etUnit)
        EditText etUnit;

        @BindView(R.id.tvStokUnit)
        TextView tvStokUnit;

        @BindView(R.id.tvStokMinUnit)
        TextView tvStokMinUnit;

        @BindView(R.id.llStock) LinearLayout llStock;

        View itemView;

        // watcher currently attached to etUnit
        TextWatcher unitWatcher;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * The same list passed to the constructor, with minQty edits applied.
     */
    public List<StockItem> getItems() {
        return items;
    }

    /**
     * Reads the field, adds one and writes it back; the text change fires the watcher, so 5
     * becomes 6 in both the field and minQty.
     */
    private static void incrementUnit (ItemHolder holder, View v) {
        int unit = AppUtils.parseIntSafe(holder.etUnit.getText().toString());
        unit = unit + 1;
        holder.etUnit.setText(String.valueOf(unit));
    }

    /**
     * Lowers only while above 1, so the buttons stop at 1: 2 goes to 1 and 1 stays 1. Typed values
     * are not limited.
     */
    private static void decrementUnit (ItemHolder holder, View v) {
        int unit = AppUtils.parseIntSafe(holder.etUnit.getText().toString());
        if (unit > 1) {
            unit = unit - 1;
            holder.etUnit.setText(String.valueOf(unit));
        }
    }
}
