/*
 * Lists receipts, one row each with a formatted amount, title, subtitle and details. A tap hands
 * the receipt at the row's current position to the OnReceiptClickListener. updateItems replaces
 * the whole list and rebinds.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

import java.util.List;

import holder.ReceiptHolder;
import model.Receipt;
import util.FormatUtils;

public class CheckAndReceiptAdapter extends RecyclerView.Adapter<ReceiptHolder> {

    private List<Receipt> items;
    private Context context;
    /**
     * Called on every row tap without a null check, so it must be given.
     */
    private OnReceiptClickListener listener;

    public CheckAndReceiptAdapter(Context context,List<Receipt> items,OnReceiptClickListener listener)
    {
        this.context = context;
        this.items = items;
        this.listener = listener;

    }

    // binds data
    @Override
    public void onBindViewHolder(final ReceiptHolder holder, int position)
    {
       Receipt item = items.get(position);

        // The amount is formatted by FormatUtils.formatPrice with its flag set to true, as the
        // cart adapters do.
        holder.amountText.setText(FormatUtils.formatPrice(context,item.getAmount(),true));
        holder.titleText.setText(item.getTitle());
        holder.subtitleText.setText(item.getSubtitle());
        holder.detailsText.setText(item.getDetails());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // A row that is being refreshed or removed has no position: its tap is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                // The receipt is read at tap time, so a row that has moved reports its current
                // item.
                listener.onReceiptChosen(items.get(holder.getAdapterPosition()));
            }
        });


    }

    @Override
    public ReceiptHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate view

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_and_receipt_item, parent, false);

        return new ReceiptHolder(view);
    }

    public void updateItems(List<Receipt> items)
    {
        this.items = items;
        // Every row is rebound after the list is swapped.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // number of items
        return items.size();
    }

    /**
     * Implemented by the screen that opens a chosen receipt.
     */
    public interface OnReceiptClickListener
    {
        public void onReceiptChosen(Receipt receipt);
    }
}
