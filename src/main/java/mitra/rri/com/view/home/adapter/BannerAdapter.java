/*
 * Feeds a RecyclerView with banner images, one row from item_banner per CounterHolder in the
 * supplied list. The int each item returns from getCount() is shown as a drawable resource in the
 * row's ImageView.
 */
package mitra.rri.com.view.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import mitra.rri.com.R;
import mitra.rri.com.view.home.CounterHolder;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {
    /**
     * Keeps the caller's list reference rather than a copy, so row count and positions follow that
     * list, and the caller must notify the adapter after changing it.
     */
    private ArrayList<CounterHolder> banners = new ArrayList<>();
    private Context context;

    public BannerAdapter(ArrayList<CounterHolder> banners, Context context) {
        this.banners = banners;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_banner, parent, false);
        return new BannerHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, int position) {
        // The value goes straight to setImageResource, so it must be a valid drawable resource id,
        // not a plain counter.
        holder.bannerImage.setImageResource(banners.get(position).getCount());
    }

    public class BannerHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;

        public BannerHolder(View view) {
            super(view);

            bannerImage = (ImageView) view.findViewById(R.id.ivBanner);
        }
    }
}
