/*
 * Shows a list of orders in a RecyclerView, one item_orderan row per Order, and opens
 * DetailOrderAct when a row is tapped. onCreateViewHolder inflates a row and the holder looks up
 * its views once. onBindViewHolder then fills those views from the Order at that position,
 * choosing the status label, its capsule colour and whether the courier line shows. The holder's
 * click handler reads the same orders list the adapter binds from.
 */
package mitra.rri.com.view.orderan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.R;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.view.orderan.detail.DetailOrderAct;
import mitra.rri.com.view.orderan.model.Order;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    /**
     * Replaced by the list given to the constructor, and the adapter keeps that reference rather
     * than a copy.
     */
    private List<Order> orders = new ArrayList<>();
    /**
     * Used to load drawables and images and to start the detail screen.
     */
    private Context context;


    public OrderAdapter(List<Order> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public OrderAdapter.OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_orderan, parent, false);
        return new OrderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // The #,### pattern groups the total by thousands with whatever separators AppUtils sets
        // up, and Rp is prefixed to the result.
        DecimalFormat priceFormat = AppUtils.createDecimalFormat("#,###");

        Order order = orders.get(position);
        holder.nameText.setText(order.getCustomerName());
        holder.courierText.setText(order.getCourierName());
        // Set before the status check so a recycled row never keeps the finish date of an earlier
        // order; only the selesai branch overwrites it.
        holder.dateText.setText(order.getDeliveryDate());
        holder.priceText.setText("Rp" + priceFormat.format(order.getTotalPrice()));

        // Each branch asks whether the lowercased status occurs within the literal, so "pending"
        // takes the second branch and "penyesuaian" the fourth. Unmatched statuses keep the gray
        // capsule and show their lowercased text, as "dalam pengiriman" does.
        String status = order.getStatus().toLowerCase();
        Drawable background = ContextCompat.getDrawable(context, R.drawable.button_gray_capsule);
        if ("dalam pengiriman".contains(status)) {
            background = ContextCompat.getDrawable(context, R.drawable.button_blue_capsule);

        } else if ("pending".contains(status)) {
            background = ContextCompat.getDrawable(context, R.drawable.button_yellow_capsule);
            status = "Konfirmasi";
        } else if ("pindahan".contains(status)) {
            background = ContextCompat.getDrawable(context, R.drawable.button_yellow_capsule);
            status = "Pindahan";
        } else if ("diterima".contains(status) || "penyesuaian".contains(status)) {
            background = ContextCompat.getDrawable(context, R.drawable.button_orange_capsule);
            status = "Diterima";
        } else if ("selesai".contains(status)) {
            background = ContextCompat.getDrawable(context, R.drawable.button_green_capsule);
            // Turns a yyyy-MM-dd HH:mm:ss finish date into dd MMM yyyy HH:mm; an empty result
            // leaves the delivery date showing.
            String reformatDate = AppUtils.reformatDate(order.getFinishDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy HH:mm");
            if (!TextUtils.isEmpty(reformatDate)) {
                holder.dateText.setText(reformatDate);
            }
        }

        // Change Drawable
        holder.statusButton.setText(status);
        // View.setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            holder.statusButton.setBackgroundDrawable(background);
        } else {
            holder.statusButton.setBackground(background);
        }

        // Both visibilities are set on every bind, so a recycled row shows the courier again for a
        // non-PO order; isPo of 1 hides the courier name and its icon.
        holder.courierText.setVisibility(order.getIsPo() == 1 ? View.GONE : View.VISIBLE);
        holder.iconImage.setVisibility(order.getIsPo() == 1 ? View.GONE : View.VISIBLE);

        // The placeholder shows until the image loads, and dontAnimate turns off Glide's default
        // fade-in.
        Glide.with(context)
                .load(order.getImage())
                .placeholder(R.drawable.icon_user_profile_default_white)
                .dontAnimate()
                .into(holder.avatarImage);
    }

    /**
     * Inner rather than static, so onClick can reach the adapter's context and orders list.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameText;
        TextView courierText;
        TextView dateText;
        TextView priceText;
        CircleImageView avatarImage;
        ImageView iconImage;
        TextView statusButton;

        public OrderViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tvNameOrder);
            courierText = (TextView) itemView.findViewById(R.id.tvCourier);
            dateText = (TextView) itemView.findViewById(R.id.tvDate);
            priceText = (TextView) itemView.findViewById(R.id.tvHargaOrder);
            avatarImage = (CircleImageView) itemView.findViewById(R.id.ivOrder);
            iconImage = (ImageView) itemView.findViewById(R.id.ivIconNameOrder);
            statusButton = (TextView) itemView.findViewById(R.id.btnStatus);

            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        /**
         * getAdapterPosition gives the row's current place in orders, and the int id is turned
         * into a String by the + "" concatenation.
         */
        @Override
        public void onClick(View v) {
            // start DetailOrderAct with the order id as an extra
            context.startActivity(new Intent(context, DetailOrderAct.class).putExtra("id", orders.get(getAdapterPosition()).getId()+""));

        }
    }
}
