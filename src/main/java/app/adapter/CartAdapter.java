/*
 * Shows the rows of an editable cart and reports each edit to a CartActionListener given by the
 * caller. onBindViewHolder fills a row from the CartItem at its position: amount and deposit,
 * title, the options of its first line that are not flagged in the product's variation groups, and
 * a quantity control chosen by the pricing rule that findPricingRule picks for the cart settings'
 * table and store. Quantity changes from the plus and minus buttons, the spinner or the text field
 * go to onQuantityChanged. The button and field paths also write the new count into the item's
 * first line. The caller pushes new totals back with updateItem, which finds the row by detail id.
 */
package app.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

import java.util.ArrayList;
import java.util.List;

import holder.CartItemHolder;
import model.CartItem;
import model.CartItemDetail;
import model.CartOption;
import model.CartSettings;
import model.Company;
import model.PricingRule;
import model.QuantityLevel;
import model.SpinnerItem;
import model.Variation;
import model.VariationGroup;
import util.FormatUtils;
import util.NumberUtils;

public class CartAdapter extends RecyclerView.Adapter<CartItemHolder> {

    /**
     * Used for string resources, price formatting and inflating rows.
     */
    private Context context;

    /**
     * The list passed in is kept by reference, so removeItem and the click handlers read and
     * change the caller's own list.
     */
    private List<CartItem> items;

    /**
     * The company that is current for the context at the moment the adapter is built.
     */
    private Company session;

    /**
     * Receives row clicks, option edits and quantity changes. Only the row-click path checks it
     * for null.
     */
    private CartActionListener listener;

    /**
     * Supplies the tableId and storeId used to pick a pricing rule, both at bind time and again
     * when a spinner level is chosen.
     */
    private CartSettings cartSettings;

    /**
     * Holds the view most recently inflated by onCreateViewHolder.
     */
    private View cartItemView;

    public CartAdapter(Context context,CartSettings cartSettings, List<CartItem> items,CartActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.cartSettings = cartSettings;
        // The company is read once here and is not refreshed on later binds.
        session = Company.getCurrent(context);
    }

    // binds data
    @Override
    public void onBindViewHolder(CartItemHolder holder, int position) {

        // Bind reads the item by the bind position. The click handlers below read it again by
        // getAdapterPosition, because the row may have moved since it was bound.
        final CartItem item = items.get(position);

        // Amount and deposit are cast to float for formatting and compared as floats below. For
        // example, amount 120 and deposit 120 show only the amount.
        float amount = (float) item.detail.amount;

        float deposit =(float) item.detail.deposit;

        holder.amountText.setText(String.format("%s:%s", context.getString(R.string.amountString), FormatUtils
                .formatPrice(context, amount, true)));

        // The edit callback gets the detail id, the row's current adapter position and a name: the
        // custom title for a custom item, else the product name.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row that is being refreshed or removed has no position: its tap is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                CartItem optionItem = items.get(holder.getAdapterPosition());

                listener.onOptionEdited(optionItem.detail.id,holder.getAdapterPosition(),optionItem.detail.custom ?  optionItem.detail.customTitle :  optionItem.product.name);
            }
        });

        // amount & deposit
        if (amount != deposit)
        {
            // With amount 150 and deposit 50 the deposit line is shown. The GONE branch keeps a
            // recycled row from showing a stale deposit.
            holder.depositText.setVisibility(View.VISIBLE);

            holder.depositText.setText(String.format("(%s %s)", context.getString(R.string.depositString), FormatUtils
                    .formatPrice(context, deposit, true)));
        }
        else
        {
            holder.depositText.setVisibility(View.GONE);
        }


        CartItemDetail detail = item.detail;

        // A custom item shows only its custom title. The early return skips the options, the
        // pricing rule and all quantity listeners for such rows.
        if(detail.custom)
        {

            holder.titleText.setText(detail.customTitle);

            // A recycled row drops the click of the catalogue item it showed before.
            holder.itemView.setOnClickListener(null);

            // hide
            holder.optionsText.setVisibility(View.GONE);

            holder.quantityLayout.setVisibility(View.GONE);
            holder.quantitySpinner.setVisibility(View.GONE);

            return;
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                {
                    CartItem clickedItem = items.get(holder.getAdapterPosition());

                    listener.onItemClick(clickedItem.detail.id);
                }

            }
        });



        // Quantity and options always come from the first line of the detail, so a catalogue item
        // needs at least one line.
        final int count = item.detail.lines.get(0).quantity;



        holder.titleText.setText(item.product.name);


        List<CartOption> options = item.detail.lines.get(0).options;

        StringBuilder builder = new StringBuilder();

        for(int i = 0;i < options.size();i++)
        {
            CartOption option = options.get(i);


            // Options whose variation is flagged are left out. For example, "Size: L" unflagged
            // and "Gift: yes" flagged give the text "Size: L".
            if(!isFlagged(option.variationId, item.product.variationGroups))
            {
                String optionString = String.format("%s: %s", option.title, option.value);

                // A line break goes only between shown options, so a flagged last option leaves none.
                if (builder.length() > 0)
                {
                    builder.append("\n");
                }

                builder.append(optionString);
            }

        }

        // If every option was flagged, or there are none, the options view is hidden.
        if(builder.toString().equals(""))
        {
            holder.optionsText.setVisibility(View.GONE);

        }
        else
        {
            holder.optionsText.setVisibility(View.VISIBLE);
            holder.optionsText.setText(builder.toString());
        }

        List<PricingRule> rules = item.product.pricingRules;

        // Picks the most specific rule: one for this table, then one for this store, then one for
        // all stores.
        PricingRule rule = findPricingRule(rules, cartSettings.tableId,
                cartSettings.storeId);

        // Mode 2 offers fixed quantity levels in a spinner. Any other mode, or no rule at all, uses
        // the plus and minus buttons and the free input field.
        if (rule != null && rule.mode == 2)
        {
            // quantityListMode

            holder.quantityLayout.setVisibility(View.GONE);
            holder.quantitySpinner.setVisibility(View.VISIBLE);

            // Each level becomes one spinner entry labelled with level.value and described with
            // level.quantity.
            List<SpinnerItem> spinnerItems = new ArrayList<>();

            // Defaults to the first level. The last level whose quantity or minQuantity equals the
            // count wins. For example, level quantities 10, 20 and 50 with count 20 select index
            // 1.
            int selection =0;

            for(int i = 0;i < rule.levels.size();i++)
            {
                QuantityLevel level = rule.levels.get(i);

                if(count == level.quantity || count == level.minQuantity)
                {
                    selection = i;
                }

                SpinnerItem spinnerItem = new SpinnerItem();

                spinnerItem.value = level.value;

                spinnerItem.label = String.valueOf(spinnerItem.value);
                spinnerItem.description = String.valueOf(level.quantity);

                spinnerItems.add(spinnerItem);
            }

            SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter(context,spinnerItems);

            holder.quantitySpinner.setAdapter(spinnerAdapter);
            // The selection is set before the listener is attached, and without animation.
            holder.quantitySpinner.setSelection(selection,false);

            holder.quantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The item and its rule are looked up again at selection time, by the row's
                    // current position.
                    CartItem selectedItem = items.get(holder.getAdapterPosition());

                    // find rule
                    PricingRule selectedRule = findPricingRule(selectedItem.product.pricingRules, cartSettings.tableId,
                            cartSettings.storeId);

                    // A level is reported only when its quantity differs from the count captured
                    // at bind. The value reported is the level's value, not its quantity.
                    if (selectedRule.levels.get(position).quantity != count)
                    {

                        listener.onQuantityChanged(selectedItem.detail.id, selectedRule.levels.get(position).value);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });



        }
        else
        {
            // normal mode

            holder.quantityLayout.setVisibility(View.VISIBLE);
            holder.quantitySpinner.setVisibility(View.GONE);
            // The field starts at the first line's stored quantity.
            holder.quantityInput.setText(String.valueOf(count));

            // The listener is told first. Then the stored first-line quantity and the field are
            // set to the new value, in that order, so the field's watcher does not report it again.
            holder.increaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    CartItem selectedItem = items.get(holder.getAdapterPosition());

                    // The quantity is read from the item, not from the count captured at bind, so
                    // repeated taps keep counting up. For example, 3 reports 4, stores 4 and shows
                    // "4".
                    int currentQuantity = selectedItem.detail.lines.get(0).quantity;

                    listener.onQuantityChanged(selectedItem.detail.id, ++currentQuantity);

                    selectedItem.detail.lines.get(0).quantity = currentQuantity;


                    holder.quantityInput.setText(String.valueOf(currentQuantity));
                }
            });


            holder.decreaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    CartItem selectedItem = items.get(holder.getAdapterPosition());

                    int currentQuantity = selectedItem.detail.lines.get(0).quantity;

                    currentQuantity--;

                    // The count never goes below 1. At 1, the decrement gives 0, which fails this
                    // test, so nothing is reported or changed.
                    if(currentQuantity > 0)
                    {
                        listener.onQuantityChanged(selectedItem.detail.id, currentQuantity);
                        selectedItem.detail.lines.get(0).quantity = currentQuantity;

                        holder.quantityInput.setText(String.valueOf(currentQuantity));
                    }


                }
            });



            // The watcher of the row's last bind is removed first, so the field keeps just one.
            holder.quantityInput.removeTextChangedListener(holder.quantityWatcher);
            // Empty text counts as 0 and is never reported. A number is reported and stored only
            // when it is positive and differs from the stored first-line quantity. For example,
            // typing "12" over "1" reports 12. The button paths store the value before setting the
            // text, so their updates do not report twice.
            holder.quantityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String text = s.toString();

                    CartItem selectedItem = items.get(holder.getAdapterPosition());

                    int num;

                    if(text.equals(""))
                    {
                        num = 0;
                    }
                    else
                    {
                         num = Integer.parseInt(text);
                    }




                    if(num > 0 && num != selectedItem.detail.lines.get(0).quantity)
                    {


                        listener.onQuantityChanged(selectedItem.detail.id, num);


                        selectedItem.detail.lines.get(0).quantity = num;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // The watcher is kept on the holder so the next bind of this row can remove it.
            holder.quantityInput.addTextChangedListener(holder.quantityWatcher);




        }

    }

    /**
     * Inflates holder_cart_item for each new holder and keeps the last inflated view in
     * cartItemView.
     */
    @Override
    public CartItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate view

        cartItemView = LayoutInflater.from(context).inflate(R.layout.holder_cart_item, parent, false);

        return new CartItemHolder(cartItemView);
    }


    /**
     * Removes from the shared list and notifies only that position, so the other rows shift
     * instead of all rebinding. The position must be in range.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onViewRecycled(CartItemHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setItems(List<CartItem> items)
    {
        this.items = items;

        notifyDataSetChanged();
    }

    /**
     * Overwrites amount, deposit and first-line quantity of the row whose detail id matches, then
     * refreshes it. An unknown id changes nothing.
     */
    public void updateItem(int itemId, double newAmount, double newDeposit, int newQuantity)
    {
        int position = findPositionById(itemId);

        if (position != -1)
        {
            CartItem item = items.get(position);

            item.detail.amount = newAmount;
            item.detail.deposit = newDeposit;
            item.detail.lines.get(0).quantity = newQuantity;


            notifyItemChanged(position);


            notifyDataSetChanged();
        }


    }

    /**
     * Linear scan that returns the first row whose detail id matches, or -1.
     */
    private int findPositionById(int itemId)
	{
        for (int i = 0; i < items.size(); i++)
		{
            if (items.get(i).detail.id == itemId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the held list itself, including any changes made by the quantity handlers.
     */
    public List<CartItem> getItems()
	{
        return items;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }

        return 0;
    }

    /**
     * Searches the groups in order. The first variation with a matching id decides. No match, or
     * null groups, means not flagged.
     */
    private boolean isFlagged(int id, List<VariationGroup> variations)
    {
        if (variations == null) return false;

        for (int i = 0; i < variations.size(); i++)
        {
            VariationGroup group = variations.get(i);

            for (int ii = 0; ii < group.variations.size(); ii++)
            {
                Variation item = group.variations.get(ii);

                if (id == item.id)
                {
                    return item.flagged;
                }
            }
        }

        return false;
    }

    /**
     * Three passes in priority order. First, a scope-3 rule whose targetId, converted by
     * NumberUtils.toInt, equals the table id. Next, a scope-2 rule matching the store id. Last,
     * the first scope-1 rule, whatever its target. Otherwise null. For example, rules [scope 1,
     * scope 2 with target "7"] and store 7 return the scope-2 rule. rules must not be null.
     */
    private PricingRule findPricingRule(List<PricingRule> rules, int defaultTableId, int defaultStoreId)
	{

        // check for tableId
        for (PricingRule rule : rules)
        {
            if (NumberUtils.toInt(rule.targetId) == defaultTableId && rule.scope == 3)
            {
                return rule;
            }
        }

        // check for storeId
        for (PricingRule rule : rules)
        {
            if (NumberUtils.toInt(rule.targetId) == defaultStoreId && rule.scope == 2)
            {
                return rule;
            }
        }

        // return all stores
        for (PricingRule rule : rules)
        {
            if (rule.scope == 1)
            {
                return rule;
            }
        }

        return null;
    }


    /**
     * Callbacks the cart screen implements to act on taps and edits.
     */
    public interface CartActionListener {
        public void onItemClick(int itemId);

        public void onQuantityChanged(int itemId, int quantity);
		
		/**
		 * index is the row's adapter position at the time of the tap.
		 */
		public void onOptionEdited(int itemId,int index,String name);

    }
}
