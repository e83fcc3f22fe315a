/*
 * Binds PendapatanDetailItem entries to rows inflated from item_detail_barang, each showing
 * amount, name and price. As in PendapatanAdapter, the framework callbacks delegate to
 * inflateHolder and bindHolder, which cast to DetailViewHolder, and the divider is hidden only on
 * the last row. These rows have no click handling.
 */
package mitra.rri.com.view.pendapatan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import mitra.rri.com.R;

public class PendapatanDetailAdapter extends RecyclerView.Adapter{

    private ArrayList<PendapatanDetailItem> items = new ArrayList<>();
    private Context context;

    public PendapatanDetailAdapter(ArrayList<PendapatanDetailItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int vType) {
        return inflateHolder(p,vType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        bindHolder((DetailViewHolder)v,position);
    }

    public DetailViewHolder inflateHolder(ViewGroup p, int vType){
        View v = LayoutInflater.from(p.getContext()).inflate(R.layout.item_detail_barang,p,false);
        DetailViewHolder detailViewHolder = new DetailViewHolder(v);
        return detailViewHolder;
    }

    public void bindHolder(DetailViewHolder v, int pos){
        v.amountView.setText(items.get(pos).getAmount());
        v.nameView.setText(items.get(pos).getItemName());
        v.priceView.setText(items.get(pos).getPrice());

        // No divider below the last row
        if(pos == items.size()-1){
            v.dividerView.setVisibility(View.INVISIBLE);
        }else{
            v.dividerView.setVisibility(View.VISIBLE);

        }

    }
    /**
     * Looks up its four views once, at creation, so bindHolder only has to set text and
     * visibility.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder{
        TextView amountView, nameView, priceView;
        View dividerView;
        public DetailViewHolder(View itemView) {
            super(itemView);
            amountView = (TextView)itemView.findViewById(R.id.tvAmount);
            nameView = (TextView)itemView.findViewById(R.id.tvNamaBarang);
            priceView = (TextView)itemView.findViewById(R.id.tvPrice);
            dividerView = (View)itemView.findViewById(R.id.divider);
        }
    }
}
