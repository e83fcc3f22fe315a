/*
 * Shows a list of FaqItem rows in a RecyclerView. onCreateViewHolder inflates item_faq for each
 * row holder, and onBindViewHolder puts the row's title into tvFaq. A tap on a row's relFaq
 * container goes to the single OnItemClickListener set with setOnItemClickListener, together with
 * the row's adapter position.
 */
package mitra.rri.com.view.faq;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mitra.rri.com.R;

public class FaqAdapter extends RecyclerView.Adapter {
  private ArrayList<FaqItem> items   = new ArrayList<FaqItem>();
  private OnItemClickListener listener;
  private Context context;

  /**
   * The list is kept by reference, not copied, so getItemCount and binding read whatever the
   * caller later puts in it; a null list makes getItemCount throw.
   */
  public FaqAdapter(ArrayList<FaqItem> items, Context context) {
    this.items   = items;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.item_faq, parent, false);
    FaqViewHolder vh = new FaqViewHolder(view);
    return vh;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    FaqViewHolder holder = (FaqViewHolder) viewHolder;
    // The raw Adapter type passes a plain ViewHolder; the cast holds because onCreateViewHolder
    // only builds FaqViewHolder, and the work goes to the typed overload below.
    onBindViewHolder(holder, position);
  }

  public void onBindViewHolder(FaqViewHolder holder, final int position) {
    // Only the title is shown, and position must lie in 0..items.size()-1 or get throws
    // IndexOutOfBoundsException.
    FaqItem row = items.get(position);
    holder.questionText.setText(row.getTitle());
  }

  public class FaqViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView questionText;
    RelativeLayout container;

    public FaqViewHolder(View view) {
      super(view);
      questionText = (TextView) view.findViewById(R.id.tvFaq);
      container = (RelativeLayout) view.findViewById(R.id.relFaq);
      // The whole row container takes the tap, not just the text, and this holder is its listener.
      container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // Taps are dropped until setOnItemClickListener has been given a non-null listener.
      if (listener == null)
        return;

      if (v.getId() == R.id.relFaq)
        listener.onItemClick(v, getAdapterPosition());
    }
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
