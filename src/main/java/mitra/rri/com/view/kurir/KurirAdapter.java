/*
 * Binds a list of courier records into rows of the item_kurir layout, each showing the name, the
 * registration date reformatted by AppUtils and a profile photo loaded by Glide. Row taps and
 * options-icon taps report the bound position to whatever KurirItemListener is set when the click
 * happens. Because of this, setListener may be called before or after binding.
 */
package mitra.rri.com.view.kurir;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import mitra.rri.com.R;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.ListItem;
import mitra.rri.com.view.kurir.model.Kurir;
import mitra.rri.com.view.kurir.presenter.KurirItemListener;

/**
 * Lists couriers for a RecyclerView with a single row type. Item clicks and options-icon clicks are
 * forwarded to an optional KurirItemListener.
 */
public class KurirAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this list. Every entry must be a Kurir, because bindItem casts each
     * one.
     */
    private ArrayList<ListItem> items = new ArrayList<>();
    private Context context;
    private KurirItemListener listener;

    /**
     * Keeps the caller's list object itself, so later edits to it show after a notify call. A null
     * list makes getItemCount throw.
     */
    public KurirAdapter(ArrayList<ListItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createKurirViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createKurirViewHolder is the only source of holders and the
        // adapter has one view type.
        bindItem((KurirViewHolder) holder, position);
    }

    public void setListener(KurirItemListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row to the
     * parent. viewType is ignored.
     */
    public KurirViewHolder createKurirViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_kurir, parent, false);
        return new KurirViewHolder(v);
    }

    public void bindItem(KurirViewHolder holder, final int position) {
        Kurir data = (Kurir) items.get(position);

        String name = data.getFullName();
        String date = AppUtils.reformatDate(data.getCreatedAt(), "yyyy-MM-dd", "dd MM yyyy");

        holder.dateText.setText("Tgl daftar "+date);
        holder.nameText.setText(name);

        // Hides the bottom divider only on the last row: with three items, positions 0 and 1 show
        // it and position 2 hides it. The else branch matters because holders are recycled and may
        // come back with the divider gone.
        if(position >= items.size() - 1) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }

        // While loading, or when the image reference is null, the default profile placeholder is
        // shown. dontAnimate sets the result without a transition.
        Glide.with(context)
                .load(data.getImage())
                .placeholder(R.drawable.icon_user_profile_default_white)
                .dontAnimate()
                .into(holder.photoImage);


        // Listeners are replaced on every bind so a recycled holder reports its current position.
        // The null check lets the adapter run without a listener.
        holder.optionsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onOptionsClick(position);
                }
            }
        });

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    public class KurirViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView nameText;
        TextView dateText;
        ImageView optionsIcon;
        CircleImageView photoImage;
        View topDivider;
        View bottomDivider;

        public KurirViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.nameText = (TextView) itemView.findViewById(R.id.tvNamaKurir);
            this.dateText = (TextView) itemView.findViewById(R.id.tvDate);
            this.optionsIcon = (ImageView) itemView.findViewById(R.id.tvStokUnit);
            this.photoImage = (CircleImageView) itemView.findViewById(R.id.profile_image);
            this.topDivider = itemView.findViewById(R.id.divider);
            this.bottomDivider = itemView.findViewById(R.id.divider6);
        }
    }
}
