package com.a3733.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.a3733.gamebox.api.ApiDomain;
import com.a3733.gamebox.magic.SharedPreferMagic;
import com.hys.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a user would, with Robolectric as its Android host and the backend stand-in on
 * this machine, runs the steps given on the command line and prints the screen on top.
 * Steps: click:ID[#n] type:ID=text scroll back text:TEXT wait:MS; options: --activity=CLASS
 * --extra=NAME=VALUE (an int when it is a number) --data=URI --png=FILE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    public static void main(String[] args) {
        System.setProperty("launcher.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start(0);
        SharedPreferMagic.getInstance().setDomain("localhost:" + server.getPort());
        ApiDomain.getInstance().refreshDomain();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String png = null;
        List<String> steps = new ArrayList<>();
        for (String arg : System.getProperty("launcher.args", "").split("\n")) {
            if (arg.startsWith("--activity=")) {
                intent = new Intent().setClassName(app, arg.substring(11));
            } else if (arg.startsWith("--extra=")) {
                String[] kv = arg.substring(8).split("=", 2);
                if (kv[1].matches("-?\\d+")) {
                    intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                } else {
                    intent.putExtra(kv[0], kv[1]);
                }
            } else if (arg.startsWith("--data=")) {
                intent.setData(Uri.parse(arg.substring(7)));
            } else if (arg.startsWith("--png=")) {
                png = arg.substring(6);
            } else if (!arg.isEmpty()) {
                steps.add(arg);
            }
        }
        start(intent);
        for (String step : steps) {
            System.out.println("> " + step);
            String[] s = step.split(":", 2);
            switch (s[0]) {
                case "click": {
                    String[] idn = s[1].split("#");
                    List<View> found = find(root(), app.getResources().getIdentifier(idn[0], "id", app.getPackageName()), new ArrayList<>());
                    View view = found.get(idn.length > 1 ? Integer.parseInt(idn[1]) : 0);
                    // A user's tap does nothing on a disabled view.
                    if (view.isEnabled()) {
                        view.performClick();
                    } else {
                        System.out.println("(disabled, not clicked)");
                    }
                    break;
                }
                case "type": {
                    String[] kv = s[1].split("=", 2);
                    ((TextView) find(root(), app.getResources().getIdentifier(kv[0], "id", app.getPackageName()), new ArrayList<>()).get(0)).setText(kv[1]);
                    break;
                }
                case "scroll":
                    scroll(root());
                    break;
                case "back":
                    top().onBackPressed();
                    break;
                case "text": {
                    View v = findText(root(), s[1]);
                    while (!v.isClickable() && v.getParent() instanceof View) {
                        v = (View) v.getParent();
                    }
                    v.performClick();
                    break;
                }
                case "wait":
                    for (int t = 0; t < Integer.parseInt(s[1]); t += 100) {
                        Thread.sleep(20);
                        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            settle();
        }
        print(png);
        server.stop();
    }

    private void start(Intent intent) {
        stack.add(buildFor(intent));
        settle();
    }

    /** Idles the main looper, opens what was started and closes what finished. */
    private void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && !stack.isEmpty() && top().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                continue;
            }
            if (next == null) {
                return;
            }
            if (app.getPackageManager().resolveActivity(next, 0) == null) {
                // Another app's screen, not on this device: a request for a result gets RESULT_CANCELED.
                System.out.println("(not on this device: " + next + ")");
                try {
                    shadowOf(top()).receiveResult(next, Activity.RESULT_CANCELED, null);
                } catch (RuntimeException notForResult) {
                    // nothing waits for it
                }
                continue;
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(buildFor(next));
        }
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> buildFor(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                    app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    private static List<View> find(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }

    /** Scrolls every shown list to its end. */
    private static void scroll(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = findText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private void print(String png) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== no activity on screen\n== last toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        System.out.println("== " + top().getClass().getName() + (top().getIntent().getData() != null ? " " + top().getIntent().getData() : ""));
        tree(top().getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            tree(dialog.getWindow().getDecorView(), "");
        }
        System.out.println("== last toast: " + ShadowToast.getTextOfLatestToast());
        if (png != null) {
            View decor = top().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private void tree(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " #" + app.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tree(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
