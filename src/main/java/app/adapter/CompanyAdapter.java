/*
 * Lists companies with name, a "state , city" line and a logo loaded with Picasso. The class is
 * abstract: each subclass decides in onCompanyClick what choosing a company does. A recycled
 * holder is released so it can be reused.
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

import holder.CompanyHolder;
import model.Company;

public abstract class CompanyAdapter extends RecyclerView.Adapter<CompanyHolder> {

    private List<Company> items;
    private Context context;

    public CompanyAdapter(Context context,List<Company> items)
    {
        this.context = context;
        this.items = items;

    }

    // binds data
    @Override
    public void onBindViewHolder(CompanyHolder holder, int position)
    {
         // The company captured at bind time is the one passed to onCompanyClick.
         final Company company = items.get(position);

        holder.nameText.setText(company.name);

        // For example, state "A" and city "B" give "A , B".
        String addressString = String.format("%s , %s",company.state,company.city);

        holder.addressText.setText(addressString);

        String logoUrl = "https://client.app.example/" + company.logo;

        // The logo path is appended to a fixed base address. Picasso resizes the image to fit 180
        // by 180 with centre crop, and onlyScaleDown leaves smaller images unenlarged.
        Picasso.get().load(logoUrl).resize(180, 180).centerCrop().onlyScaleDown().into(holder.logoImage);

        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onCompanyClick(company);
            }
        });



    }

    @Override
    public CompanyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate view

        View view = LayoutInflater.from(context).inflate(R.layout.holder_company, parent, false);

        return new CompanyHolder(view);
    }

    public void updateItems(List<Company> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(CompanyHolder holder) {
        super.onViewRecycled(holder);

        // The holder's release is called after the base recycling step.
        holder.release();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(items != null)
        {
            return items.size();
        }
        return 0;
    }

    public abstract void onCompanyClick(Company company);
}
