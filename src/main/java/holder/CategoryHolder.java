/*
 * Keeps the title and image views of one category row. They are found once when the row is
 * created, so every later bind of the recycled row reuses them.
 */
package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

public class CategoryHolder extends RecyclerView.ViewHolder
{
    public TextView titleText;
    public ImageView image;

    public CategoryHolder(View view)
    {
        super(view);

        titleText = view.findViewById(R.id.titleText);
        image = view.findViewById(R.id.image);
    }
}
