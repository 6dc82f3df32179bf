package rallalor.com.vts.fragments;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import rallalor.com.vts.AppHost;
import rallalor.com.vts.activities.MainActivity;

/** What the list screens' tests share: the shown list once it holds rows, and the toolbar's subtitle. */
final class MasterListHost {

    private MasterListHost() {
    }

    /** The RecyclerView with the given id once its adapter holds rows, laid out so every row is bound. */
    static RecyclerView list(Activity activity, int id) {
        AppHost.waitUntil("rows of the list", () -> {
            RecyclerView rv = activity.findViewById(id);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        return AppHost.layout(activity.findViewById(id));
    }

    static String subtitle(MainActivity main) {
        CharSequence s = main.getSupportActionBar().getSubtitle();
        return s == null ? null : s.toString();
    }
}
