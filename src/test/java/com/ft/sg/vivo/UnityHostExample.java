/*
 * Launches the activity through Robolectric's full setup, drains the main looper, then runs the
 * script one line at a time. Each line becomes either a reflective call on the shared activity
 * field or a click on a visible labelled view. After each line the looper is drained again and one
 * summary line is printed, covering the open dialog, the banner and feed containers and whether
 * the process was ended.
 */
package com.ft.sg.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.survivalguide.core.AdListener;
import com.survivalguide.core.LoginListener;
import com.survivalguide.core.SDKManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The start of a run: Android (Robolectric) launches VOUnityToAndroidActivity, and this example
 * does Unity's part. It runs the lines of the file named by the system property unity.calls:
 * "METHOD [numbers]" calls that SDKManage method, "tap TEXT" presses the button showing TEXT.
 * Not part of the plain test run; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    private VOUnityToAndroidActivity activity;

    /**
     * Prints instead of recording, so a callback's line appears between the echo of the command
     * that caused it and that command's summary.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onLoadSuc() {
            System.out.println("Unity <- AdListener.onLoadSuc");
        }

        @Override
        public void onShowReward() {
            System.out.println("Unity <- AdListener.onShowReward");
        }
    };

    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void Suc() {
            System.out.println("Unity <- LoginListener.Suc");
        }

        @Override
        public void Fail() {
            System.out.println("Unity <- LoginListener.Fail");
        }
    };

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        activity = Robolectric.buildActivity(VOUnityToAndroidActivity.class).setup().get();
        // Drains tasks posted during setup, such as an SDK's init answer, before the first script
        // line runs.
        shadowOf(Looper.getMainLooper()).idle();
        // The script path comes from the unity.calls property; when it is not set, the run ends
        // with an exception before any line runs.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("unity.calls")))) {
            line = line.trim();
            String[] words = line.split("\\s+");
            // A blank or all-space line trims to empty and splits to a single empty word, so it is
            // skipped without an echo.
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            if (words[0].equals("tap")) {
                // Only a first word of exactly tap gets here; dropping those three letters keeps
                // the rest with its inner spaces, so tap Log in presses the view showing Log in.
                tap(line.substring(3).trim());
            } else {
                call(words);
            }
            // Idling after each line lets dialogs and ad answers posted by the call appear before
            // the summary reads the views.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("  shows: " + shows());
        }
    }

    private void call(String[] words) throws Exception {
        // Every word after the name must parse as a float, so LoadAndShowBanner 10 20 gives two
        // Floats, and a word like ten throws NumberFormatException.
        Object[] numbers = new Object[words.length - 1];
        for (int i = 1; i < words.length; i++) {
            numbers[i - 1] = Float.parseFloat(words[i]);
        }
        // OnInit cannot take its listeners from the script, so it is called directly with this
        // host's two listeners, and it needs at least two numbers for x and y.
        if (words[0].equals("OnInit")) {
            activity.OnInit(adListener, loginListener, (Float) numbers[0], (Float) numbers[1]);
            return;
        }
        // A method matches by name and by the count of numbers given; reflection unboxes each
        // Float into a float parameter, and a name with the wrong count ends in the exception
        // below.
        for (Method method : SDKManage.class.getMethods()) {
            if (method.getName().equals(words[0]) && method.getParameterCount() == numbers.length) {
                method.invoke(activity, numbers);
                return;
            }
        }
        throw new IllegalArgumentException("no SDKManage method " + words[0] + " with " + numbers.length + " numbers");
    }

    /**
     * Robolectric's latest dialog counts only while it is still showing, so once a button
     * dismisses it, later taps search the activity window again.
     */
    private Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Searches the open dialog if there is one, else the activity window, and presses the first
     * clickable view in depth-first order whose text equals the argument exactly, case included.
     */
    private void tap(String text) {
        Dialog dialog = openDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        for (TextView view : views) {
            if (view.isClickable() && view.getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("no button shows " + text);
    }

    /**
     * Walks parent before children and skips a view that is not visible together with its whole
     * subtree; only text views with some text are kept, which takes in buttons since Button
     * extends TextView.
     */
    private static void collect(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private String shows() {
        StringBuilder shows = new StringBuilder();
        Dialog dialog = openDialog();
        if (dialog != null) {
            List<TextView> texts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), texts);
            shows.append("dialog [");
            for (TextView text : texts) {
                // Compares by identity with the first collected view, so texts are joined with a
                // bar and none goes before the first.
                shows.append(text == texts.get(0) ? "" : " | ").append(text.getText());
            }
            shows.append("]; ");
        }
        // Each container reports none while the activity has no view with that id.
        shows.append(container("banner", com.unity3d.player.R.id.banner_container));
        shows.append(container("; feed", com.unity3d.player.R.id.fl_content_feed));
        return shows.append("; process ended: ").append(ShadowProcess.wasKilled(Process.myPid())).toString();
    }

    private String container(String name, int id) {
        FrameLayout container = activity.findViewById(id);
        if (container == null) {
            return name + " none";
        }
        // Margins come from the container's FrameLayout layout params, the same cast the tests
        // make, and width and height go through size so WRAP_CONTENT prints as wrap.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        return name + " margins " + params.leftMargin + "," + params.topMargin + " size " + size(params.width)
                + "x" + size(params.height) + " children " + container.getChildCount();
    }

    /**
     * Only WRAP_CONTENT gets a word; MATCH_PARENT, which is -1, prints as -1 like any pixel size.
     */
    private static String size(int size) {
        return size == ViewGroup.LayoutParams.WRAP_CONTENT ? "wrap" : String.valueOf(size);
    }
}
