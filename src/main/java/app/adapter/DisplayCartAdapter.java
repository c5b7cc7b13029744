/*
 * Shows a read-only cart, one row per CartItem, with image, amount and optional deposit, count,
 * title and options text. In compact mode every row shows its note and custom title and hides
 * options. Taps on catalogue rows report the detail id to an OnCartItemClickListener. updateItems
 * swaps the list and rebinds.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import holder.DisplayCartItemHolder;
import model.CartItem;
import model.CartOption;
import model.Variation;
import model.VariationGroup;
import util.FormatUtils;

public class DisplayCartAdapter extends RecyclerView.Adapter<DisplayCartItemHolder>
{
    private List<CartItem> items;
    private Context context;
    private OnCartItemClickListener listener;
    /**
     * When true, the note is shown, the title comes from customTitle and the options are hidden
     * for every row.
     */
    private boolean compact;

    public DisplayCartAdapter(Context context,List<CartItem> items,OnCartItemClickListener listener,boolean compact)
    {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.compact = compact;
    }


    @Override
    public void onBindViewHolder(final DisplayCartItemHolder holder, int position)
    {
        final CartItem item = items.get(position);

        float amount =(float) item.detail.amount;

        float deposit = (float)item.detail.deposit;

        // Only a catalogue item with at least one image shows one, and only its first image is
        // loaded.
        if(item.detail.images.size() > 0 && !item.detail.custom)
        {
            holder.itemImage.setVisibility(View.VISIBLE);
            String url = "https://client.app.example/" + item.detail.images.get(0).path;
            Picasso.get().load(url).into(holder.itemImage);
        }
        else
        {
            holder.itemImage.setVisibility(View.GONE);
        }

        if(compact)
        {
            holder.noteText.setVisibility(View.VISIBLE);
            holder.noteText.setText(item.detail.note);
        }
        else
        {
            holder.noteText.setVisibility(View.GONE);
        }

        // One line holds both values when they differ. For example, amount 150 and deposit 50 give
        // both prices, and equal values give just the amount.
        if(amount != deposit)
        {
            holder.amountText.setText(String.format("%s:%s (%s %s)",context.getString(R.string.amountString),FormatUtils
            .formatPrice(context,amount,true),context.getString(R.string.depositString),FormatUtils.formatPrice(context,deposit,true)));
        }
        else
        {
            holder.amountText.setText(String.format("%s:%s",context.getString(R.string.amountString),FormatUtils
                    .formatPrice(context,amount,true)));
        }

        // Only catalogue items get a row click, and it reports the item's detail id. A recycled
        // custom row drops the click it had.
        if(!item.detail.custom)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // item click-navigate item

                    if(listener != null)
                    {
                        // Uses the item captured at bind, not the current adapter position.
                        listener.onItemChosen(item.detail.id);
                    }

                }
            });
        }
        else
        {
            holder.itemView.setOnClickListener(null);
        }

        // The count always comes from the first line of the detail.
        int count = item.detail.lines.get(0).quantity;

        String countString = String.format("%s: %s",context.getString(R.string.countString),String.valueOf(count));

        holder.countText.setText(countString);

        // Custom items and compact mode both use customTitle, so even catalogue items show their
        // custom title in compact mode.
        if(item.detail.custom || compact)
        {
            holder.titleText.setText(item.detail.customTitle);

            holder.optionsText.setVisibility(View.GONE);

        }
        else
        {

            holder.titleText.setText(item.product.name);

            List<CartOption> options = item.detail.lines.get(0).options;

            StringBuilder builder = new StringBuilder();

            for(int i = 0;i < options.size();i++)
            {
                CartOption option = options.get(i);

                // Options whose variation is flagged in the product's groups are skipped.
                if(!isItemFlagged(option.variationId,item.product.variationGroups))
                {
                    String optionString = String.format("%s: %s",option.title,option.value);

                    // A line break goes only between shown options, so a flagged last option leaves none.
                    if(builder.length() > 0)
                    {
                        builder.append("\n");
                    }

                    builder.append(optionString);

                }

            }

            // The options view is hidden when no option is left to show.
            if(!builder.toString().equals(""))
            {
                holder.optionsText.setVisibility(View.VISIBLE);
                holder.optionsText.setText(builder.toString());
            }
            else
            {
                holder.optionsText.setVisibility(View.GONE);
            }





        }



    }

    @Override
    public DisplayCartItemHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.holder_display_cart_item, parent, false);
        return new DisplayCartItemHolder(view);
    }

    public void updateItems(List<CartItem> items)
    {
        this.items = items;
        // Every row is rebound after the list is swapped.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty.
        if(items != null)
        {
            return items.size();
        }
        return 0;
    }

    /**
     * Searches the groups in order. The first variation with a matching id decides. No match, or
     * null groups, means not flagged.
     */
    private boolean isItemFlagged(int id,List<VariationGroup> variations)
    {
        if(variations == null) return false;

        for(int i = 0;i < variations.size();i++)
        {
            VariationGroup group = variations.get(i);

            for(int ii =0;ii < group.variations.size();ii++)
            {
                Variation item = group.variations.get(ii);

                if(id == item.id)
                {
                    return item.flagged;
                }
            }
        }

        return false;
    }

    /**
     * Implemented by the screen that opens a tapped cart item.
     */
    public interface OnCartItemClickListener
    {
        public void onItemChosen(int itemId);
    }
}
