/*
 * Keeps the four text views of one receipt row, found once when the row is created. Their names
 * match Receipt's amount, title, subtitle and details getters.
 */
package holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

public class ReceiptHolder extends RecyclerView.ViewHolder
{
    public TextView amountText;
    public TextView titleText;
    public TextView subtitleText;
    public TextView detailsText;

    public ReceiptHolder(View view)
    {
        super(view);

        amountText = view.findViewById(R.id.amountText);
        titleText = view.findViewById(R.id.titleText);
        subtitleText = view.findViewById(R.id.subtitleText);
        detailsText = view.findViewById(R.id.detailsText);
    }
}
