/*
 * Lists past carts, one row each with a fixed label, the title, the formatted creation date, the
 * description and a logo. The open button casts the context to CartHistoryActivity and calls
 * openCart with the row's cart id, so the adapter must be built with that activity as its context.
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

import activity.CartHistoryActivity;
import holder.CartHistoryHolder;
import model.CartHistory;

public class CartHistoryAdapter extends RecyclerView.Adapter<CartHistoryHolder>
{

    private List<CartHistory> items;

    private Context context;

    public CartHistoryAdapter(List<CartHistory> items,Context context)
    {
        this.items = items;

        this.context = context;

    }

    // binds data
    @Override
    public void onBindViewHolder(CartHistoryHolder holder, int position)
    {
        // The cart is captured at bind time, and the open button uses this captured cart.
        final CartHistory cart = items.get(position);


        holder.labelText.setText(context.getString(R.string.basketString));

        holder.titleText.setText(cart.title);

        // The date text comes from the cart's own formatDate applied to createdAt.
        holder.dateText.setText(cart.formatDate(cart.createdAt));

        holder.descriptionText.setText(cart.description);

        String logoUrl = cart.logo;

        // A null or empty logo path clears the logo view, and any load still due for it. Otherwise
        // the path is appended to the image base address.
        if(logoUrl != null && !logoUrl.equals(""))
        {
            String finalUrl = "https://client.app.example/" + cart.logo;

            Picasso.get().load(finalUrl).into(holder.logoImage);
        }
        else
        {
            Picasso.get().cancelRequest(holder.logoImage);
            holder.logoImage.setImageDrawable(null);
        }

        holder.openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CartHistoryActivity)context).openCart(cart.cartId);
            }
        });



    }

    @Override
    public CartHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate view

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_cart_history_item, parent, false);

        return new CartHistoryHolder(view);
    }

    public void updateItems(List<CartHistory> items)
    {
        // Replaces the list reference and rebinds every row.
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * There is no null check, so items must never be null.
     */
    @Override
    public int getItemCount() {
        // number of items
        return items.size();
    }
}
