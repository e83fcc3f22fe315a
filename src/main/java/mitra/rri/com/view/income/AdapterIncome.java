/*
 * Shows a list of orders in a RecyclerView, one item_orderan row per OrderItem. Rows are inflated
 * into IncomeViewHolder, whose fields ButterKnife fills. bindIncome copies the customer, courier,
 * date, subtotal and image of an order into those fields, and maps its status to a capsule
 * background and sometimes a new label. The list passed in is kept by reference, not copied, so a
 * caller that changes it must notify the adapter.
 */
package mitra.rri.com.view.income;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.R;
import mitra.rri.com.helper.AppUtils;

public class AdapterIncome extends RecyclerView.Adapter {
	private List<OrderItem> items = new ArrayList();
    private Context context;

	public AdapterIncome(List<OrderItem> items , Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createIncomeViewHolder(parent, viewType);
    }

    public IncomeViewHolder createIncomeViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself; the
        // parent is still passed so the layout params of the row are resolved.
        View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderan, parent, false);
        return new IncomeViewHolder(v2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns IncomeViewHolder.
        this.bindIncome((IncomeViewHolder) holder, position);
    }

    public void bindIncome(IncomeViewHolder holder, int position) {
        DecimalFormat dec = AppUtils.createDecimalFormat("#,###");
        final OrderItem o = items.get(position);
        holder.tvNameOrder.setText(o.getCustomerName());
        holder.tvCourier.setText(o.getCourierName());

        // The raw date is written on every bind because rows are recycled. Without it, a reused
        // row could keep the reformatted date of an earlier finished order.
        holder.tvDate.setText(o.getOrderDate());
        // Formatted with thousands grouping, e.g. a subtotal of 1500000 gives Rp1,500,000 when the
        // grouping separator is a comma.
        holder.tvHargaOrder.setText("Rp" + dec.format(o.getSubtotal()));
        String status = o.getStatus().toLowerCase();
        // Gray is the fallback when no branch matches; the label then stays the lowercased status.
        Drawable background = ContextCompat.getDrawable(context, R.drawable.button_gray_capsule);
        // Each test asks whether the fixed word contains the status, so any substring also matches
        // and the branch order decides. For example "pen" lands here through "dalam pengiriman",
        // not in the pending branch, and an empty status lands here too.
        if("dalam pengiriman".contains(status)){
            background=ContextCompat.getDrawable(context, R.drawable.button_blue_capsule);
        }else if("pending".contains(status)){
            background=ContextCompat.getDrawable(context, R.drawable.button_yellow_capsule);
            status = "Konfirmasi";
        }else if("pindahan".contains(status)){
            background=ContextCompat.getDrawable(context, R.drawable.button_yellow_capsule);
            status = "Pindahan";
        }else if("diterima".contains(status) || "penyesuaian".contains(status)){
            background=ContextCompat.getDrawable(context, R.drawable.button_orange_capsule);
            status = "Diterima";
        }else if("selesai".contains(status)){
            background=ContextCompat.getDrawable(context, R.drawable.button_green_capsule);
            // Only for finished orders, the date is redisplayed from yyyy-MM-dd HH:mm:ss to dd MMM
            // yyyy HH:mm. If reformatting gives an empty or null result, the raw date set above
            // stays.
            String datenow = AppUtils.reformatDate(o.getOrderDate(),"yyyy-MM-dd HH:mm:ss","dd MMM yyyy HH:mm");
            if(!TextUtils.isEmpty(datenow)){
                holder.tvDate.setText(datenow);
            }
        }
        holder.btnStatus.setText(status);
        // setBackground exists only from API 16, so older devices use the older
        // setBackgroundDrawable.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            holder.btnStatus.setBackgroundDrawable(background);
        } else {
            holder.btnStatus.setBackground(background);
        }
        holder.ivOrder.setBorderWidth(0);
        // A null customer image falls back to a fixed base URL. The placeholder shows while
        // loading and the same icon shows if the load fails.
        com.bumptech.glide.Glide.with(context)
            .load(o.getCustomerImage() != null ? o.getCustomerImage(): "https://api2.shop.example/v2/mitra/")
            .placeholder(R.drawable.ic_income)
            .error(R.drawable.ic_income)
            .dontAnimate()
            .into(holder.ivOrder);
    }

    /**
	 * The main holder which holds the each data.
	 */
	public class IncomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.ivOrder)
        CircleImageView ivOrder;
        @BindView(R.id.tvNameOrder)
        TextView tvNameOrder;
        @BindView(R.id.ivIconNameOrder)
        ImageView ivIconNameOrder;
        @BindView(R.id.tvCourier)
        TextView tvCourier;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.vSeparator1)
        View vSeparator1;
        @BindView(R.id.btnStatus)
        TextView btnStatus;
        @BindView(R.id.tvHargaOrder)
        TextView tvHargaOrder;

        public IncomeViewHolder(View itemView) {
			super(itemView);
            // Fills the @BindView fields through the generated binding. The row's click listener
            // is the holder itself, and its onClick does nothing.
            ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
		}
	}
}
