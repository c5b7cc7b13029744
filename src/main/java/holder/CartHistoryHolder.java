/*
 * Holds the views of one past-cart row. They are looked up once per inflated row, so the adapter
 * can rebind a recycled row without searching its view tree again.
 */
package holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

public class CartHistoryHolder extends RecyclerView.ViewHolder
{
    public TextView labelText;
    public TextView titleText;
    public TextView dateText;
    public TextView descriptionText;
    public ImageView logoImage;
    public Button openButton;

    public CartHistoryHolder(View view)
    {
        super(view);

        // Each id must exist in the row layout. findViewById returns null for a missing id, and
        // the field then stays null.
        labelText = view.findViewById(R.id.labelText);
        titleText = view.findViewById(R.id.titleText);
        dateText = view.findViewById(R.id.dateText);
        descriptionText = view.findViewById(R.id.descriptionText);
        logoImage = view.findViewById(R.id.logoImage);
        openButton = view.findViewById(R.id.openButton);
    }
}
