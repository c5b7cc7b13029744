/*
 * Keeps the views of one read-only cart row, found once per inflated row. The tests show which
 * views a bind hides: the note in full rows, the options in compact rows, and the image for custom
 * items.
 */
package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

public class DisplayCartItemHolder extends RecyclerView.ViewHolder
{
    public ImageView itemImage;
    public TextView titleText;
    public TextView noteText;
    public TextView amountText;
    public TextView countText;
    public TextView optionsText;

    public DisplayCartItemHolder(View view)
    {
        super(view);

        itemImage = view.findViewById(R.id.itemImage);
        titleText = view.findViewById(R.id.titleText);
        noteText = view.findViewById(R.id.noteText);
        amountText = view.findViewById(R.id.amountText);
        countText = view.findViewById(R.id.countText);
        optionsText = view.findViewById(R.id.optionsText);
    }
}
