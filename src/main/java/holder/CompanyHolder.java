/*
 * Keeps the views of one company row. It also lets the binding code reset the logo when the row is
 * recycled, because Picasso may still be loading an image into that ImageView.
 */
package holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;
import com.squareup.picasso.Picasso;

public class CompanyHolder extends RecyclerView.ViewHolder
{
    public TextView nameText;
    public TextView addressText;
    public ImageView logoImage;
    public Button selectButton;

    public CompanyHolder(View view)
    {
        super(view);

        nameText = view.findViewById(R.id.nameText);
        addressText = view.findViewById(R.id.addressText);
        logoImage = view.findViewById(R.id.logoImage);
        selectButton = view.findViewById(R.id.selectButton);
    }

    /**
     * Cancels the logo's pending request and clears the logo, so a recycled row shows no old one.
     */
    public void release()
    {
        // The request is cancelled first so that a late load from an earlier bind cannot land in
        // this row after it shows another company.
        Picasso.get().cancelRequest(logoImage);
        logoImage.setImageDrawable(null);
    }
}
