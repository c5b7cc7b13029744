/*
 * Lists price rows for one category, and the category's config decides what each row shows. Each
 * bind starts a slide animation whose direction depends on whether the position is above or below
 * the last bound one. Row taps and link taps go to a PriceActionListener. Animations are cleared
 * when a row leaves the window.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

import java.util.ArrayList;
import java.util.List;

import holder.PriceHolder;
import model.Category;
import model.PriceItem;
import util.FormatUtils;

public class PriceAdapter extends RecyclerView.Adapter<PriceHolder>
{

    /**
     * The initial empty list is replaced by the constructor's argument.
     */
    private List<PriceItem> items = new ArrayList<>();
    private Context context;
    /**
     * Starts at -1, so the first bind counts as moving down the list.
     */
    private int lastPosition = -1;

    /**
     * The category whose flags control the unit, prefix, size, dimension and link display.
     */
    private Category config;

    private PriceActionListener listener;

    public PriceAdapter(List<PriceItem> items, Category config, Context context,
                        PriceActionListener listener) {

        this.items = items;
        this.context = context;
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void onBindViewHolder(PriceHolder holder, int pos)
    {
        // For example, binding 5 after 4 plays up_from_bottom, and binding 3 after 5 plays
        // down_from_top.
        Animation anim = AnimationUtils.loadAnimation(context, (pos > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);

        holder.itemView.startAnimation(anim);

        lastPosition = pos;

        // A unitType of 100 picks the Square_metre_String resource. Any other value picks
        // cm2_String.
        holder.unitText.setText(config.unitType == 100 ? context.getString(R.string.Square_metre_String) : context.getString(R.string.cm2_String));

        final PriceItem item = items.get(pos);

        String code = "";

        // A non-empty code becomes "code - ", placed between prefix and title.
        if (item.code != null && !item.code.equals("")) {
            code = item.code + " - ";
        }

        // For example, with showPrefix, prefix "P" and code "A12", the title shows "PA12 - "
        // followed by the item title. Without showPrefix only the title shows.
        String sTitle = config.showPrefix ? (item.getPrefix(config.prefixType) + code + item
            .title) : item.title;



        holder.titleText.setText(sTitle);

        holder.priceText.setText(FormatUtils.formatPrice(context, item.price , true));

        holder.descriptionText.setText(item.description);
        // Size and dimensions show "-" when the config turns them off.
        holder.sizeText.setText(config.showSize ? item.size : "-");

        holder.dimensionsText.setText(config.showDimensions ? item.getDimensions() : "-");

        holder.rowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row that is being refreshed or removed has no position: its tap is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                PriceItem item = items.get(holder.getAdapterPosition());

                listener.onPriceRowClicked(item);
            }
        });

        // The link button is hidden when the link is empty or "0", or when the config hides links.
        // item.link must not be null.
        if (item.link.equals("") || item.link.equals("0") || !config.showLink) {
            holder.linkButton.setVisibility(View.GONE);
        } else {
            holder.linkButton.setVisibility(View.VISIBLE);
            holder.linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;


                    // The link is read from the item at the row's current position at tap time.
                    listener.onLinkClicked(items.get(holder.getAdapterPosition()).link);
                }
            });
        }
    }



    @Override
    public PriceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate view

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_dynamic_price_item, parent, false);

        return new PriceHolder(view);
    }

    public void updateItems(List<PriceItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public void onViewDetachedFromWindow(PriceHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any slide still running on a row that leaves the window.
        holder.itemView.clearAnimation();
    }


    @Override
    public int getItemCount() {
        // number of items
        return items.size();
    }

    /**
     * Implemented by the screen that reacts to a price row or its link.
     */
    public interface PriceActionListener {
        public void onPriceRowClicked(PriceItem item);

        public void onLinkClicked(String link);
    }
}
