package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import holder.CategoryHolder;
import model.Category;
import model.Company;
import util.FormatUtils;

/**
 * Lists categories. Tapping a row reports that category to the listener, which must not be null.
 */
public class DynamicCategoryAdapter extends RecyclerView.Adapter<CategoryHolder> {

    private List<Category> items;

    private Context context;

    private final Company session;

    private OnCategoryClickListener listener;

	public DynamicCategoryAdapter(List<Category> items, Context context,
                                   OnCategoryClickListener listener)
	{
        this.items = items;

        this.context = context;
        this.listener = listener;

        // The company is read once here, so later changes to the current company are not seen by
        // this adapter.
        session = Company.getCurrent(context);


    }

    // binds data
    @Override
    public void onBindViewHolder(final CategoryHolder holder, int position) {
        final Category item = items.get(position);

        // The category is looked up in the current list at tap time, not at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row that is being refreshed or removed has no position: its tap is dropped.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                listener.onCategoryChosen(items.get(holder.getAdapterPosition()));
            }
        });

        holder.titleText.setText(item.title);

        // Images load only for a non-empty path. They come from the current company's host over
        // plain http, with the path passed through normalizePath. With no path the image is cleared.
        if (item.image != null && !item.image.equals(""))
        {
            String finalUrl = "http://" + session.host + FormatUtils.normalizePath(item.image);

            Picasso.get().load(finalUrl).into(holder.image);
        }
        else
        {
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }


    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate view

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_dynamic_category_item, parent, false);

        return new CategoryHolder(view);
    }

    public void updateItems(List<Category> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * The list must not be null.
     */
    @Override
    public int getItemCount() {
        // number of items
        return items.size();
    }

    public interface OnCategoryClickListener {
        public void onCategoryChosen(Category category);
    }
}
