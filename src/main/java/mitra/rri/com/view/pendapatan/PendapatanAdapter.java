/*
 * Binds a list of PendapatanItem to rows inflated from item_detail_pendapatan. onCreateViewHolder
 * and onBindViewHolder delegate to inflateHolder and bindHolder, which cast to IncomeViewHolder
 * because only that holder type is ever created. Tapping any row starts PendapatanDetailAct
 * through the stored context with no extras, so every row opens the same detail screen.
 */
package mitra.rri.com.view.pendapatan;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mitra.rri.com.R;

public class PendapatanAdapter extends RecyclerView.Adapter {
    private ArrayList<PendapatanItem> items = new ArrayList<>();
    /**
     * Used to start the detail screen, so it has to be able to start activities; PendapatanAct
     * passes itself.
     */
    private Context context;

    public PendapatanAdapter(ArrayList<PendapatanItem> items, Context context) {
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
        bindHolder((IncomeViewHolder)v,position);
    }

    public IncomeViewHolder inflateHolder(ViewGroup p, int vType){
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it to the parent here.
        View v = LayoutInflater.from(p.getContext()).inflate(R.layout.item_detail_pendapatan,p,false);
        IncomeViewHolder incomeViewHolder = new IncomeViewHolder(v);
        return incomeViewHolder;
    }

    public void bindHolder(IncomeViewHolder v, int pos){
        v.nameView.setText(items.get(pos).getName());
        v.countView.setText(items.get(pos).getProductCount());
        v.dateView.setText(items.get(pos).getDate());
        v.priceView.setText(items.get(pos).getPrice());

        // No divider below the last row
        if(pos == items.size()-1){
            v.dividerView.setVisibility(View.INVISIBLE);
        }else{
            v.dividerView.setVisibility(View.VISIBLE);

        }

    }
    /**
     * Non-static so its click listener can reach the adapter's context.
     */
    public class IncomeViewHolder extends RecyclerView.ViewHolder{
        TextView nameView, countView,dateView, priceView;
        View dividerView;
        LinearLayout itemLayout;
        public IncomeViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.tvNama);
            countView = (TextView)itemView.findViewById(R.id.tvJumlahProduk);
            dateView = (TextView)itemView.findViewById(R.id.tvDate);
            priceView = (TextView)itemView.findViewById(R.id.tvPrice);
            dividerView = (View)itemView.findViewById(R.id.divider);
            itemLayout = (LinearLayout)itemView.findViewById(R.id.viewPendapatan);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PendapatanDetailAct.class);
                    context.startActivity(intent);
                }
            });

        }
    }

}
