package host;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrivan.GiaoDichVietTrung.MainActivity;
import com.galrivan.GiaoDichVietTrung.R;
import com.galrivan.GiaoDichVietTrung.common.HttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device: runs MainActivity under Robolectric against ShopServer on a free port of
 * this machine, prints what the screen shows once the cart has loaded, then takes the README's
 * commands from standard input, one a line, and prints the screen after each. The tests drive the
 * app through the same calls.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer();
        System.setProperty(HttpRequest.SERVER_SETTING, server.url());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(server, 1);
        System.out.println(screen(activity));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("quit")) break;
            try {
                if (words[0].equals("restart")) {
                    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                } else if (words[0].equals("back")) {
                    if (dialog() != null) dialog().cancel();
                    else activity.onBackPressed();
                } else if (words[0].equals("type")) {
                    ((TextView) find(activity, words[1])).setText(line.trim().split("\\s+", 3)[2]);
                } else if (words[0].equals("click")) {
                    int[] rows = new int[words.length - 2];
                    for (int i = 0; i < rows.length; i++) rows[i] = Integer.parseInt(words[i + 2]);
                    tap(activity, words[1], rows);
                } else {
                    throw new IllegalArgumentException(line);
                }
            } catch (RuntimeException e) {
                System.out.println("? " + e + "\n? click ID [SHOP [PRODUCT]] | type ID TEXT | back | restart | quit");
                continue;
            }
            settle(server, 0);
            System.out.println(screen(activity));
        }
        server.stop();
    }

    /**
     * Runs the main looper until the server has had at least calls calls and then none for half a
     * second, for ten seconds at most.
     */
    public static void settle(ShopServer server, int calls) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        int seen = -1;
        for (int quiet = 0; quiet < 10 && System.currentTimeMillis() < end; quiet++) {
            if (seen != server.calls.size() || seen < calls) quiet = 0;
            seen = server.calls.size();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The dialog shown, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * View id (a name of the app's ids, or the framework's, such as button1 for yes): in row product
     * of the shop's row shop, or in the row shop; without rows in the dialog shown, else on the screen.
     */
    public static View find(Activity activity, String id, int... rows) {
        Dialog dialog = dialog();
        View root = dialog != null && rows.length == 0 ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        for (int row : rows) {
            if (row >= 0) root = ((RecyclerView) root.findViewById(R.id.recyclerView)).getChildAt(row);
        }
        int viewId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return root.findViewById(viewId != 0 ? viewId : activity.getResources().getIdentifier(id, "id", "android"));
    }

    /** Taps view id, found as find does, as a user can: only where it is shown. */
    public static void tap(Activity activity, String id, int... rows) {
        View view = find(activity, id, rows);
        if (!view.isShown()) throw new IllegalStateException(id + " is not shown");
        view.performClick();
    }

    /** What the screen shows: a line a row, then the dialog and the last message. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getTitle());
        dump(activity.findViewById(android.R.id.content), "", out);
        if (dialog() != null) dump(dialog().getWindow().getDecorView(), "", out.append("\n== dialog:"));
        if (ShadowToast.getTextOfLatestToast() != null) out.append("\n== message: ").append(ShadowToast.getTextOfLatestToast());
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                dump(list.getChildAt(i), indent + "  ", out.append('\n').append(indent).append(i).append(':'));
            }
            return;
        }
        if (view instanceof WebView) out.append(" [page ").append(shadowOf((WebView) view).getLastLoadedUrl()).append(']');
        if (view instanceof CheckBox) out.append(((CheckBox) view).isChecked() ? " [x]" : " [ ]");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(' ').append(((TextView) view).getText());
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() != View.NO_ID) {
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            if (image > 0) out.append(" <").append(view.getResources().getResourceEntryName(image)).append('>');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent, out);
        }
    }
}
