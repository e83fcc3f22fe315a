/*
 * Shows one row per ScheduleItem in a RecyclerView, each with a checkbox labelled with the day's
 * name and the opening and closing times. Ticking the checkbox writes the status into the items
 * list given to the constructor, and getItems() returns that same list, so the caller reads the
 * edits from the object it passed in. Taps on either time are handed to an optional
 * OnTimeClickListener together with the row position.
 */
package mitra.rri.com.view.pengaturan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

import mitra.rri.com.R;
import mitra.rri.com.helper.ListItem;
import mitra.rri.com.view.pengaturan.model.ScheduleItem;

public class ScheduleAdapter extends RecyclerView.Adapter {

  /**
   * The constructor replaces this initial list. Every element must be a ScheduleItem, because
   * bindItem casts each one.
   */
  private ArrayList<ListItem> items = new ArrayList<>();
  private Context context;
  private OnTimeClickListener listener;

  public ScheduleAdapter(ArrayList<ListItem> items, Context context) {
    this.items = items;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((ScheduleViewHolder) holder, position);
  }

  public ScheduleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_schedule_store, parent, false);
    return new ScheduleViewHolder(view);
  }

  public void bindItem(ScheduleViewHolder holder, int position) {
    // Day numbers start at 1, so day 1 takes arrDays[0]. A day of 0, or one past the array's
    // length, throws ArrayIndexOutOfBoundsException.
    String[] arrDays = context.getResources().getStringArray(R.array.arrDay);
    ScheduleItem item = (ScheduleItem) items.get(position);
    // A recycled holder still carries the listener from the row it showed before. Setting the
    // checked state with that listener attached would write this row's status into the other row's
    // position, so the listener is removed first.
    holder.checkDay.setOnCheckedChangeListener(null);
    holder.checkDay.setChecked(item.getStatus() == 1);
    holder.checkDay.setText(arrDays[item.getDay() - 1]);
    holder.tvStart.setText(item.getOpenTime());
    holder.tvEnd.setText(item.getClosingTime());


    holder.checkDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.setStatus(isChecked ? 1 : 0);
        // item is the list's own element, so the status change is already in the list; set() puts
        // the same object back.
        items.set(position, item);
      }
    });

    // Times can only be edited while the day is enabled.
    holder.tvStart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!holder.checkDay.isChecked()) return;
        if (listener != null) {
          listener.onOpenTimeClick(view, position);
        }
      }
    });

    holder.tvEnd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!holder.checkDay.isChecked()) return;
        if (listener != null) {
          listener.onCloseTimeClick(view, position);
        }
      }
    });
  }

  /**
   * The listener may stay unset, and then time taps do nothing.
   */
  public void setOnTimeClickListener(OnTimeClickListener listener) {
    this.listener = listener;
  }

  public ArrayList<ListItem> getItems() {
    return items;
  }

  public interface OnTimeClickListener {

    void onOpenTimeClick(View view, int position);

    void onCloseTimeClick(View view, int position);
  }

  public class ScheduleViewHolder extends RecyclerView.ViewHolder {

    CheckBox checkDay;
    TextView tvStart, tvEnd;

    public ScheduleViewHolder(View view) {
      super(view);
      checkDay = (CheckBox) view.findViewById(R.id.chDay1);
      tvStart = (TextView) view.findViewById(R.id.tvStart1);
      tvEnd = (TextView) view.findViewById(R.id.tvEnd1);
    }

  }
}
