/*
 * Binds a list of GrupBarang objects to RecyclerView rows inflated from item_grup_barang.
 * RecyclerView calls onCreateViewHolder, which delegates to createItemViewHolder, then
 * onBindViewHolder, which casts the holder and fills its name and unit text views for that
 * position. The constructor keeps the caller's list itself, not a copy, so the row count follows
 * that list's current size.
 */
package mitra.rri.com.view.grup_barang;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import mitra.rri.com.R;

public class GrupBarangAdapter extends RecyclerView.Adapter {

    /**
     * The empty initial list is replaced by the constructor's argument.
     */
    private ArrayList<GrupBarang> items = new ArrayList<>();
    private Context context;

    public GrupBarangAdapter(ArrayList<GrupBarang> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grup_barang, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an ItemViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }

    public void bindItem(ItemViewHolder holder, int position) {

        holder.nameText.setText(items.get(position).getName());
        holder.unitText.setText(items.get(position).getUnit());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View divider;
        TextView nameText;
        TextView unitText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The group name is shown in the view with id tvMenuHome.
            nameText = (TextView) itemView.findViewById(R.id.tvMenuHome);
            unitText = (TextView) itemView.findViewById(R.id.tvUnit);
            divider = itemView.findViewById(R.id.divider);
        }
    }

}
