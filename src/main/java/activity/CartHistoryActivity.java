/*
 * Shows a scrolling list of past carts taken from the starting Intent, and hands the chosen cart's
 * id back to the caller as this activity's result.
 */
package activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyperChap.R;

import java.util.List;

import app.adapter.CartHistoryAdapter;
import model.CartHistory;

/**
 * Lists the past carts that the Intent carries. Opening one finishes with RESULT_OK and the cart
 * id, so the screen that started this one reopens that cart.
 */
public class CartHistoryActivity extends Activity
{
    public static final String EXTRA_CARTS = "carts";
    public static final String EXTRA_CART_ID = "cartId";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_history);

        // The carts arrive as one Serializable list under EXTRA_CARTS, which is why CartHistory
        // implements Serializable. The cast is unchecked.
        List<CartHistory> carts = (List<CartHistory>) getIntent().getSerializableExtra(EXTRA_CARTS);

        RecyclerView historyList = findViewById(R.id.historyList);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this activity. The test shows that a row's open button ends in
        // openCart with that row's cart id.
        historyList.setAdapter(new CartHistoryAdapter(carts, this));
    }

    public void openCart(int cartId)
    {
        // setResult comes before finish() so the result is already in place when the activity
        // closes.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_CART_ID, cartId));
        finish();
    }
}
