/*
 * Caches the views of one editable cart row: texts, an edit button, and two ways to set the
 * quantity, either a minus, field and plus group or a spinner of fixed levels. The tests expect a
 * catalogue row to show only one of the two, and a custom row to show neither.
 */
package holder;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

public class CartItemHolder extends RecyclerView.ViewHolder
{
    public TextView titleText;
    public TextView amountText;
    public TextView depositText;
    public TextView optionsText;
    public Button editButton;
    public View quantityLayout;
    public Button decreaseButton;
    public EditText quantityInput;
    public Button increaseButton;
    public Spinner quantitySpinner;
    /**
     * Unlike the other fields, this one is not taken from the layout, and the constructor leaves
     * it null. A TextWatcher stays on its EditText until it is removed, so a recycled row keeps
     * whatever watcher was last added unless that watcher is removed first.
     */
    public TextWatcher quantityWatcher;

    public CartItemHolder(View view)
    {
        super(view);

        titleText = view.findViewById(R.id.titleText);
        amountText = view.findViewById(R.id.amountText);
        depositText = view.findViewById(R.id.depositText);
        optionsText = view.findViewById(R.id.optionsText);
        editButton = view.findViewById(R.id.editButton);
        quantityLayout = view.findViewById(R.id.quantityLayout);
        decreaseButton = view.findViewById(R.id.decreaseButton);
        quantityInput = view.findViewById(R.id.quantityInput);
        increaseButton = view.findViewById(R.id.increaseButton);
        quantitySpinner = view.findViewById(R.id.quantitySpinner);
    }
}
