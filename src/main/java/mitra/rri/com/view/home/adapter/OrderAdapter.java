/*
 * Turns a list of OrderItem into order cards inflated from item_orderan, showing customer, price
 * in rupiah, delivery date, courier, a coloured status badge and an avatar loaded through Glide.
 * Tapping a card starts DetailOrderAct with the order id passed as the string extra "id". The
 * context given to the constructor supplies drawables, Glide's lifecycle and the activity start,
 * so it must be one that can start an activity.
 */
package mitra.rri.com.view.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.R;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.view.home.model.OrderItem;
import mitra.rri.com.view.orderan.detail.DetailOrderAct;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {
    /**
     * Shared with the caller by reference. onClick also looks items up here by adapter position,
     * so the list and the adapter's notifications must stay in step.
     */
    private List<OrderItem> orders = new ArrayList<>();
    private Context context;

    public OrderAdapter(List<OrderItem> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_orderan, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        OrderItem item = orders.get(position);
        String status;

        // The pattern "#,###" groups thousands and has no fraction digits. So 150000 prints as
        // 150, a grouping separator chosen by createDecimalFormat, then 000.
        DecimalFormat df = AppUtils.createDecimalFormat("#,###");

        holder.nameText.setText(item.getCustomerName());
        holder.priceText.setText("Rp" + df.format(item.getTotalPrice()));
        holder.dateText.setText(item.getDeliveryDate());
        holder.courierText.setText(item.getCourierName());

        // Expects a non-null status. Lowercasing makes the checks below ignore case.
        status = item.getStatus().toLowerCase();

        // Status badge colour and label
        Drawable background = ContextCompat.getDrawable(context, R.drawable.button_gray_capsule);
        // Each test asks whether the fixed word contains the status, not the other way round, so a
        // status that is only part of a word also matches. "Pending" becomes "pending", fails the
        // first test, passes the second and shows "Konfirmasi" on yellow. "selesai" and "dalam
        // pengiriman" keep their lowercase text. Any unmatched status keeps the gray badge and its
        // lowercase text.
        if("dalam pengiriman".contains(status)) {
            background = ContextCompat.getDrawable(context, R.drawable.button_blue_capsule);
        }else if("pending".contains(status)){
            background = ContextCompat.getDrawable(context, R.drawable.button_yellow_capsule);
            status = "Konfirmasi";
        }else if("pindahan".contains(status)){
            background = ContextCompat.getDrawable(context, R.drawable.button_yellow_capsule);
            status = "Pindahan";
        }else if("diterima".contains(status) || "penyesuaian".contains(status)){
            // Both "diterima" and "penyesuaian" share the orange badge and the label "Diterima".
            background = ContextCompat.getDrawable(context, R.drawable.button_orange_capsule);
            status = "Diterima";
        }else if("selesai".contains(status)){
            background = ContextCompat.getDrawable(context, R.drawable.button_green_capsule);
        }
        holder.statusButton.setText(status);
        // setBackground exists only from API 16, so older devices go through
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            holder.statusButton.setBackgroundDrawable(background);
        } else {
            holder.statusButton.setBackground(background);
        }

        // An isPo value of 1 hides the courier text and icon, and any other value shows them.
        // Holders are recycled, so both cases must be set on every bind.
        holder.courierText.setVisibility((item.isPo() == 1) ? View.GONE : View.VISIBLE);
        holder.courierIcon.setVisibility((item.isPo() == 1) ? View.GONE : View.VISIBLE);

        // The placeholder shows until the image loads. dontAnimate skips Glide's transition so
        // recycled rows do not flicker between avatars.
        com.bumptech.glide.Glide.with(context)
                .load(item.getImage())
                .placeholder(R.drawable.icon_user_profile_default_white)
                .dontAnimate()
                .into(holder.avatarImage);
    }

    /**
     * An inner, non-static class, so onClick can reach the adapter's orders list and context.
     */
    public class OrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView avatarImage;
        TextView nameText, courierText, dateText, statusButton, priceText;
        ImageView courierIcon;

        public OrderHolder(View view) {
            super(view);

            avatarImage = (ImageView) view.findViewById(R.id.ivOrder);
            nameText = (TextView) view.findViewById(R.id.tvNameOrder);
            courierText = (TextView) view.findViewById(R.id.tvCourier);
            dateText = (TextView) view.findViewById(R.id.tvDate);
            courierIcon = (ImageView) view.findViewById(R.id.ivIconNameOrder);
            statusButton = (TextView) view.findViewById(R.id.btnStatus);
            priceText = (TextView) view.findViewById(R.id.tvHargaOrder);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent i = new Intent(context, DetailOrderAct.class);
            // getAdapterPosition gives the row's current position in the list. Concatenation turns
            // an ordersId of 42 into "42", and a null id into "null".
            i.putExtra("id", "" + orders.get(getAdapterPosition()).getOrdersId());
            context.startActivity(i);
        }
    }
}
