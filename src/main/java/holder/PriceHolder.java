/*
 * Keeps the views of one price-list row, found once per inflated row. There are six texts and two
 * buttons, one for the whole row and one for its link.
 */
package holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

public class PriceHolder extends RecyclerView.ViewHolder
{
    public TextView titleText;
    public TextView unitText;
    public TextView priceText;
    public TextView descriptionText;
    public TextView sizeText;
    public TextView dimensionsText;
    public Button rowButton;
    public Button linkButton;

    public PriceHolder(View view)
    {
        super(view);

        titleText = view.findViewById(R.id.titleText);
        unitText = view.findViewById(R.id.unitText);
        priceText = view.findViewById(R.id.priceText);
        descriptionText = view.findViewById(R.id.descriptionText);
        sizeText = view.findViewById(R.id.sizeText);
        dimensionsText = view.findViewById(R.id.dimensionsText);
        // Nothing here attaches listeners, so neither button reacts until the code that binds the
        // row sets them.
        rowButton = view.findViewById(R.id.rowButton);
        linkButton = view.findViewById(R.id.linkButton);
    }
}
