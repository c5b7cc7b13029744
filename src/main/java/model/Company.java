/*
 * Describes a company and stores the chosen one as Gson JSON in the private "session" preferences.
 * getCurrent and setCurrent both go through preferences(), so they always use the same file and
 * key.
 */
package model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The company the user chose is kept as JSON in the app's preferences, so it lasts between runs.
 */
public class Company
{
    private static final String PREFERENCES = "session";
    private static final String KEY = "company";

    public String name;
    public String state;
    public String city;
    public String logo;
    public String host;
    public boolean searchEnabled;
    public boolean leadsEnabled;

    /**
     * Returns null when no company was chosen.
     */
    public static Company getCurrent(Context context)
    {
        String json = preferences(context).getString(KEY, null);

        // Gson builds a fresh object on each call. Changes to a returned Company are therefore not
        // saved until it is passed to setCurrent.
        return json == null ? null : new Gson().fromJson(json, Company.class);
    }

    public static void setCurrent(Context context, Company company)
    {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getCurrent right afterwards already sees the new company.
        preferences(context).edit().putString(KEY, new Gson().toJson(company)).apply();
    }

    private static SharedPreferences preferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
