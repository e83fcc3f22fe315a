/*
 * Renders notification entries in a RecyclerView. inflateViewHolder builds each row from
 * item_notifikasi and caches its views in NotifikasiViewHolder, and bindItem fills those views
 * from the NotifikasiItem at a position. Row taps go to the ItemClickListener that setListener
 * last stored, with the bound position.
 */
package mitra.rri.com.view.notifikasi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import mitra.rri.com.R;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.ListItem;
import mitra.rri.com.view.notifikasi.contract.ItemClickListener;
import mitra.rri.com.view.notifikasi.model.NotifikasiItem;

/**
 * Each entry in items must be a NotifikasiItem. bindItem casts it, so any other ListItem subtype
 * throws ClassCastException.
 */
public class NotifikasiAdapter extends RecyclerView.Adapter {

  private Context context;
  /**
   * The constructor replaces this empty list with the caller's list, so the adapter reads the
   * caller's list directly.
   */
  private ArrayList<ListItem> items = new ArrayList<>();
  private ItemClickListener listener;

  /**
   * context is kept for Glide image loading in bindItem; layout inflation uses the parent's
   * context instead.
   */
  public NotifikasiAdapter(ArrayList<ListItem> items, Context context) {
    this.items = items;
    this.context = context;
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public NotifikasiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // The cast holds because onCreateViewHolder only creates NotifikasiViewHolder, whatever the
    // viewType.
    bindItem((NotifikasiViewHolder) holder, position);
  }

  public NotifikasiViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notifikasi, parent, false);
    return new NotifikasiViewHolder(view);
  }

  public void bindItem(NotifikasiViewHolder holder, final int position) {
    NotifikasiItem item = (NotifikasiItem) items.get(position);
    holder.titleText.setText(item.getTitle());
    holder.descriptionText.setText(item.getDescription());
    holder.timeText.setText(AppUtils.getRelativeTime(item.getCreatedAt()));
    // Only the last row hides its divider: with 5 items, position 4 gets INVISIBLE and positions 0
    // to 3 get VISIBLE. INVISIBLE keeps the row height unchanged.
    holder.dividerView.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    // The default profile drawable shows while the icon loads, and dontAnimate skips Glide's
    // fade-in.
    Glide.with(context)
      .load(item.getIcon())
      .placeholder(R.drawable.icon_user_profile_default_white)
      .dontAnimate()
      .into(holder.avatarImage);

    holder.container.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The listener field is read at click time, so setListener may be called after rows are
        // bound; with no listener a tap does nothing.
        if (listener != null) listener.onItemClick(position);
      }
    });
  }

  public void setListener(ItemClickListener listener) {
    this.listener = listener;
  }

  public class NotifikasiViewHolder extends RecyclerView.ViewHolder {
    CircleImageView avatarImage;
    TextView titleText, timeText, descriptionText;
    View dividerView, container;

    public NotifikasiViewHolder(View view) {
      super(view);
      avatarImage = (CircleImageView) view.findViewById(R.id.iv_image);
      descriptionText = (TextView) view.findViewById(R.id.tvDescNotifikasi);
      titleText       = (TextView) view.findViewById(R.id.tvTitleNotifikasi);
      timeText        = (TextView) view.findViewById(R.id.tvTime);
      dividerView     = view.findViewById(R.id.divider);
      // The whole row view is the click target.
      container       = view;
    }

  }
}
