package rallalor.com.vts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rallalor.com.vts.MqttManager.MqttManager;
import rallalor.com.vts.activities.MainActivity;
import rallalor.com.vts.app.AppController;
import rallalor.com.vts.model.MenuModel;
import rallalor.com.vts.shared_preferences.SharedPreferenceHelper;
import rallalor.com.vts.utils.SessionManager;
import standin.Backend;

/** The tests' host: does the device's part that Robolectric leaves undone and walks the app as a user would. */
public final class AppHost {

    public static final String USER = "admin", PASSWORD = "admin123";

    /** How the screens' date buttons show a date. */
    public static final DateTimeFormatter BUTTON_DATE = DateTimeFormatter.ofPattern("d-M-yyyy");

    private static final long SHIFT = Backend.shift(Backend.read("stubs/data.json"));

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Binds paho's MqttService, as the device would, and drops what a previous test's app left in this JVM's
     * static fields (each test is a new process of the app).
     */
    public static void prepare() {
        forget(SharedPreferenceHelper.class, "sharedPreferenceHelper");
        forget(MqttManager.class, "mqttManager");
        // a new process draws a new client id; a reused one would take over the previous test's broker session
        set(MqttManager.class, "clientId", MqttClient.generateClientId());
        MqttManager.isConnected = MqttManager.isConnecting = MqttManager.isDisconnecting = false;
        SessionManager.removeAllSessions();
        Application app = app();
        MqttService service = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent(app, MqttService.class)));
        for (int code = 0; code < 100; code++) {
            AppController.removeRequestIDToQueue(code);
        }
    }

    private static void forget(Class<?> type, String staticField) {
        set(type, staticField, null);
    }

    private static void set(Class<?> type, String staticField, Object value) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts the stand-in backend's records back as its data file holds them, after a test that writes. */
    public static void resetBackend() {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL("http://tracker.example:8080/VtsGpsTracker/standin/reset").openConnection();
            c.setRequestMethod("POST");
            assertEquals(200, c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the manifest's launcher activity through its launcher intent. */
    public static Activity launch() {
        prepare();
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity the app asked for last, which must be of the given type. */
    public static <A extends Activity> A follow(Class<A> expected) {
        // the newest comes first; older ones (e.g. a request for a result already answered) are dropped
        Intent next = shadowOf(app()).getNextStartedActivity();
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return expected.cast(start(next));
    }

    /** Runs the main looper until the condition holds (replies from the stand-ins arrive through it). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets replies arrive for a while when a test waits for something that must not happen. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** Signs in on the launcher's login screen and returns the dashboard it opens. */
    public static MainActivity signIn() {
        return signIn(USER, PASSWORD);
    }

    public static MainActivity signIn(String user, String password) {
        Activity login = launch();
        ((TextView) login.findViewById(R.id.userNameEt)).setText(user);
        ((TextView) login.findViewById(R.id.passwordEt)).setText(password);
        login.findViewById(R.id.signInButton).performClick();
        waitUntil("the dashboard", () -> shadowOf(app()).peekNextStartedActivity() != null);
        MainActivity main = follow(MainActivity.class);
        waitUntil("the live map", () -> fragment(main) != null);
        // the link to the broker settles before the test goes on, so no late reply reaches the next test's app
        waitUntil("the broker", () -> MqttManager.isConnected);
        return main;
    }

    /** The fragment shown in the activity's fragment_container. */
    public static Fragment fragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens a drawer entry by its group and child titles, as a tap in the drawer's menu does. */
    public static void openMenu(MainActivity main, String group, String child) {
        ExpandableListView list = main.findViewById(R.id.expandableListView);
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (!group.equals(((MenuModel) adapter.getGroup(g)).menuName)) {
                continue;
            }
            if (child == null) {
                list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            list.expandGroup(g);
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (child.equals(((MenuModel) adapter.getChild(g, c)).menuName)) {
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    assertTrue(list.performItemClick(null, flat, c));
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no menu entry " + group + " > " + child);
    }

    /** The toolbar's search field (the menu's action_search action view). */
    public static SearchView searchView(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
    }

    /** Types into the toolbar's search field as a user does and lets replies arrive for 50 ms. */
    public static void search(Activity activity, String text) {
        search(activity, text, 50);
    }

    public static void search(Activity activity, String text, long settleMillis) {
        searchView(activity).setQuery(text, false);
        settle(settleMillis);
    }

    /** The day the stand-ins serve for a day of their data file, which they move so that its "day" is today. */
    public static LocalDate day(String dataDay) {
        return LocalDate.parse(dataDay).plusDays(SHIFT);
    }

    /** Taps a date button and sets the date in the DatePickerDialog it shows. */
    public static void pickDate(View button, LocalDate date) {
        button.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no date picker", dialog);
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out on a tall screen, so that every row is bound. */
    public static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The row's view once the list has laid it out. */
    public static View row(RecyclerView rv, int position) {
        waitUntil("row " + position, () -> layout(rv).findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row views the list shows (null for a row not bound), after a layout. */
    public static List<View> rows(RecyclerView rv) {
        layout(rv);
        List<View> out = new ArrayList<>();
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            out.add(holder == null ? null : holder.itemView);
        }
        return out;
    }

    /** The visible texts of each row, joined by "|". */
    public static List<String> lines(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) {
            out.add(String.join("|", texts(row)));
        }
        return out;
    }

    /** The text each row shows in the TextView with the given id. */
    public static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) {
            out.add(text(row, id));
        }
        return out;
    }

    /** Waits until the list holds n rows. */
    public static RecyclerView waitCount(RecyclerView rv, int n) {
        waitUntil(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /** The text of the TextView with the given id in a view, an activity or a dialog. */
    public static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
