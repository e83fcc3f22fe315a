/*
 * Shows each ProductItem as a cell inflated from item_grid_menu_home, with an icon and a text
 * label. The int from getCount() is used as the icon's drawable resource id, and getLabel()
 * supplies the text.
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
import mitra.rri.com.view.home.ProductItem;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder>{
    /**
     * Shares the caller's list rather than copying it, so any later change to it needs a notify
     * call on this adapter.
     */
    private ArrayList<ProductItem> menus = new ArrayList<>();
    private Context context;

    public MenuAdapter(ArrayList<ProductItem> menus, Context context) {
        this.menus = menus;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_menu_home, parent, false);
        return new MenuHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        // getCount() is treated as a drawable resource id, not as a number to display.
        holder.menuIcon.setImageResource(menus.get(position).getCount());
        holder.menuLabel.setText(menus.get(position).getLabel());
    }

    public class MenuHolder extends RecyclerView.ViewHolder {
        ImageView menuIcon;
        TextView menuLabel;

        public MenuHolder(View view){
            super(view);

            menuIcon = (ImageView)view.findViewById(R.id.ivMenuHome);
            menuLabel = (TextView) view.findViewById(R.id.tvMenuHome);
        }
    }
}
