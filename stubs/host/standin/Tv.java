/*
 * Stand-in for the device: a TV with a remote, and its decoder, under Robolectric. It starts the
 * stand-in server as the JVM's HTTP proxy, launches the app's launcher activity (MAIN/LAUNCHER,
 * after Robolectric has made MeiApplication from the manifest), plays the activity manager (started
 * intents open their activity on top, finished ones close and uncover the one below, in Android's
 * lifecycle order, and lose the windows they still hold), tells Robolectric's MediaPlayer what the
 * stand-in's media are (every .mp4 a 20 s clip, every .mp3 3 s, so videos prepare, play and
 * complete in virtual time, and a looping track plays on), and takes
 * remote keys as real key events on the foreground window, through its ViewRootImpl, so focus
 * moves as on a TV.
 *
 * Keys: UP DOWN LEFT RIGHT CENTER BACK MENU or any KeyEvent name without KEYCODE_ (KEY:ms holds
 * it, repeating), WAIT (until the app is quiet) or WAIT:ms, and SCAN (the phone: decodes the QR
 * code on the screen with ZXing and has the server confirm it). Time runs as on a device while the TV waits: the main looper's clock follows
 * the real one, so Rx timers and Handler delays agree; each key is followed by a short wait.
 *
 * Start: `main` runs Run (a Robolectric test) with the keys of its arguments, or of standard input
 * when there are none; after each key it prints the foreground activity, the focused view and the
 * texts shown (activity, dialogs, toast), and writes target/tv/NN-KEY.png. Tests use the API on the
 * main thread: Tv tv = Tv.start(); tv.press("RIGHT", "CENTER"); tv.activity(); tv.texts(); tv.stop().
 * Screenshots and SCAN need @GraphicsMode(NATIVE) on the test class (and images that fade in show
 * only with -Drobolectric.useRealDrawTraversals=true, which the start command sets).
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public final class Tv {

    /** How long a key press lasts with what follows it, and the longest wait for a quiet app. */
    public static final long KEY_MS = 250;
    public static final long QUIET_TIMEOUT_MS = 10000;
    /** Main-looper work due this soon after the app is quiet is waited for (once per wait). */
    private static final long SETTLE_MS = 500;

    private static final String[] WORK = {"tv.lanlelia.", "com.mirezo.", "com.dalsaria.", "com.c.",
            "okhttp3.", "io.reactivex.", "com.bumptech.glide.", "standin."};

    public final StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    /** The task's activities, bottom first, with their state: 'R'esumed, 'P'aused or 'S'topped. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Character> states = new ArrayList<>();
    private int toasts;
    /** Intents the app started that no activity of its own takes, in order. */
    public final List<Intent> outside = new ArrayList<>();
    private int shownOutside;

    private Tv(StandInServer server) {
        this.server = server;
    }

    /** Starts the server as the proxy, the decoder, and the app from its launcher; waits until quiet. */
    public static Tv start() throws IOException {
        Tv tv = new Tv(StandInServer.start().useAsProxy());
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String name = ReflectionHelpers.getField(source, "dataSource");
            // Every data source whose name does not end in ".mp3" counts as a 20 s clip, streams
            // included, and every ".mp3" as 3 s; a real MediaPlayer takes the duration from the
            // media itself.
            int duration = name.endsWith(".mp3") ? 3000 : 20000;
            ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(duration, 100);
            // A looping track starts over at its end, where Robolectric schedules its next end twice
            // (once on restarting, once after the event): one is dropped, so a loop just plays on.
            media.scheduleEventAtOffset(duration, (player, shadow) -> {
                if (player.isLooping()) {
                    shadow.getHandler().removeCallbacksAndMessages(null);
                }
            });
            return media;
        });
        // A TV has no touch screen: its windows start out of touch mode, so focus shows at once.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(tv.app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        tv.launch(launcher);
        tv.waitMs(0);
        return tv;
    }

    public void stop() {
        while (!stack.isEmpty()) {
            close(stack.size() - 1);
        }
        server.stop();
        StandInServer.clearProxy();
    }

    /** The foreground activity, or null once the app has closed. */
    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Presses each key in turn: remote keys (KEY:ms holds), WAIT, WAIT:ms or SCAN. */
    public Tv press(String... keys) {
        for (String key : keys) {
            String[] parts = key.trim().toUpperCase().split(":");
            long ms = parts.length > 1 ? Long.parseLong(parts[1]) : -1;
            if (parts[0].equals("WAIT")) {
                waitMs(Math.max(ms, 0));
            } else if (parts[0].equals("SCAN")) {
                scan();
            } else {
                hold(keyCode(parts[0]), Math.max(ms, 0));
            }
        }
        return this;
    }

    /** The phone scans the QR code on the screen: returns the signed-in user's id. */
    public long scan() {
        long userId = server.scan(qrCode());
        waitMs(KEY_MS);
        return userId;
    }

    /** The text of the QR code on the screen, as a phone reads it (a sign-in or payment URL). */
    public String qrCode() {
        List<Bitmap> images = new ArrayList<>();
        images.add(screen());
        // Where the scaled picture on the screen misreads, the phone takes a closer look at it.
        for (View window : windows()) {
            collectImages(window, images);
        }
        Exception failure = null;
        for (Bitmap image : images) {
            int[] pixels = new int[image.getWidth() * image.getHeight()];
            image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
            try {
                return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))),
                        Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            } catch (Exception e) {
                failure = e;
            }
        }
        throw new IllegalStateException("no QR code on the screen", failure);
    }

    private static void collectImages(View view, List<Bitmap> images) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            images.add(((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectImages(((ViewGroup) view).getChildAt(i), images);
            }
        }
    }

    /**
     * Lets time pass as on the device (the main looper's clock follows the real one) for at least
     * ms, then until the app is quiet: nothing due on the main looper and no thread running app,
     * Rx, OkHttp, Glide or server code (a thread waiting on a socket counts as waiting for the
     * server), five checks in a row, or QUIET_TIMEOUT_MS at most. Main-looper work due within
     * SETTLE_MS of the quiet (a focus made possible shortly after a resume) is waited for, once;
     * the short wait that follows a key keeps the key's own pace and does not.
     */
    public Tv waitMs(long ms) {
        return waitMs(ms, true);
    }

    private Tv waitMs(long ms, boolean settle) {
        long realStart = System.nanoTime();
        long virtualStart = SystemClock.uptimeMillis();
        int quiet = 0;
        while (true) {
            long elapsed = (System.nanoTime() - realStart) / 1000000;
            runUntil(virtualStart + elapsed);
            quiet = looper.isIdle() && !busy() ? quiet + 1 : 0;
            if (settle && elapsed >= ms && quiet >= 5) {
                settle = false;
                long next = looper.getNextScheduledTaskTime().toMillis();
                if (next != 0 && next <= SystemClock.uptimeMillis() + SETTLE_MS) {
                    ms = elapsed + next - SystemClock.uptimeMillis();
                    quiet = 0;
                }
            }
            if (elapsed >= ms && (quiet >= 5 || elapsed >= ms + QUIET_TIMEOUT_MS)) {
                return this;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the main looper's tasks due until the given virtual time, moving the clock to each. A
     * task that keeps posting itself (an animation waiting for time to pass) gets a millisecond
     * after each hundred runs, up to that time, as a device's clock would go on meanwhile.
     */
    private void runUntil(long time) {
        for (int ran = 0; ; ) {
            long next = looper.getNextScheduledTaskTime().toMillis();
            long now = SystemClock.uptimeMillis();
            if (looper.isIdle()) {
                if (next == 0 || next > time) {
                    break;
                }
                SystemClock.setCurrentTimeMillis(next);
                ran = 0;
            } else if (ran < 100) {
                looper.runOneTask();
                ran++;
            } else if (now < time) {
                SystemClock.setCurrentTimeMillis(now + 1);
                ran = 0;
            } else {
                break;
            }
        }
        if (SystemClock.uptimeMillis() < time) {
            SystemClock.setCurrentTimeMillis(time);
        }
        sync();
    }

    private static boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = thread.getKey().getState();
            if (thread.getKey() == Thread.currentThread()
                    || state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED) {
                continue;
            }
            boolean work = false;
            for (StackTraceElement frame : thread.getValue()) {
                String name = frame.getClassName();
                if (name.startsWith("sun.nio.ch.NioSocketImpl") || name.startsWith("java.net.SocketInputStream")) {
                    if (!frame.getMethodName().contains("connect")) {
                        break;
                    }
                }
                for (String prefix : WORK) {
                    work |= name.startsWith(prefix);
                }
            }
            if (work) {
                return true;
            }
        }
        return false;
    }

    private void hold(int keyCode, long ms) {
        long down = SystemClock.uptimeMillis();
        dispatch(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, keyCode, 0, 0,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_DPAD));
        // Repeats come every 100 ms from the first press. For example, KEY:350 sends a down,
        // repeats 1, 2 and 3 at about 100, 200 and 300 ms, then the up. On a device, the first
        // repeat waits for ViewConfiguration's longer key-repeat timeout before the shorter
        // key-repeat delay sets the pace.
        for (int repeat = 1; repeat * 100L <= ms; repeat++) {
            waitMs(100, false);
            dispatch(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, keyCode, repeat,
                    0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_DPAD));
        }
        dispatch(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0, 0,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_DPAD));
        waitMs(KEY_MS, false);
    }

    private void dispatch(KeyEvent event) {
        List<View> windows = windows();
        // The key goes to the topmost window without FLAG_NOT_FOCUSABLE, and that window is given
        // focus by force. On a device, the window manager decides which window has focus. When no
        // window qualifies, the event is dropped here without notice.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                if (!root.hasWindowFocus()) {
                    root.getViewRootImpl().windowFocusChanged(true);
                }
                root.getViewRootImpl().dispatchInputEvent(event);
                runUntil(SystemClock.uptimeMillis());
                return;
            }
        }
    }

    private static int keyCode(String key) {
        switch (key) {
            case "UP": return KeyEvent.KEYCODE_DPAD_UP;
            case "DOWN": return KeyEvent.KEYCODE_DPAD_DOWN;
            case "LEFT": return KeyEvent.KEYCODE_DPAD_LEFT;
            case "RIGHT": return KeyEvent.KEYCODE_DPAD_RIGHT;
            case "CENTER": return KeyEvent.KEYCODE_DPAD_CENTER;
            case "BACK": return KeyEvent.KEYCODE_BACK;
            case "MENU": return KeyEvent.KEYCODE_MENU;
            default:
                // Any other key by its KeyEvent name, e.g. DPAD_DOWN_RIGHT.
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
                if (code == KeyEvent.KEYCODE_UNKNOWN) {
                    throw new IllegalArgumentException("no such key: " + key);
                }
                return code;
        }
    }

    // The activity manager: started intents open on top, finished activities close.

    private void sync() {
        for (boolean changed = true; changed; ) {
            changed = false;
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                launch(intent);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0 && !changed; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
        }
    }

    private void launch(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null && intent.getComponent() != null) {
            throw new ActivityNotFoundException("not in the manifest: " + intent);
        } else if (info == null) {
            // Another app's job (the package installer, say): the device hands it over.
            outside.add(intent);
            return;
        }
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        Class<? extends Activity> type;
        try {
            type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int existing = -1;
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).get().getClass() == type) {
                existing = i;
            }
        }
        // Only singleTask and FLAG_ACTIVITY_CLEAR_TOP are honoured. Every activity is kept in one
        // stack whatever FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK say. The match is the
        // topmost instance of the class.
        if (existing >= 0 && (info.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            // singleTask or clear-top: the activities above it close, and it gets the intent.
            for (int i = stack.size() - 1; i > existing; i--) {
                ActivityController<? extends Activity> above = stack.remove(i);
                char state = states.remove(i);
                if (state == 'R') {
                    above.pause();
                }
                if (state != 'S') {
                    above.stop();
                }
                destroy(above);
            }
            // The kept instance always receives the intent through onNewIntent. On Android, a
            // standard-launch-mode activity that is cleared to the top without
            // FLAG_ACTIVITY_SINGLE_TOP is finished and created anew instead.
            stack.get(existing).newIntent(intent);
            resumeTop();
            return;
        }
        // Every other start makes a new instance, even of a singleTop activity already on top or
        // under FLAG_ACTIVITY_SINGLE_TOP, where Android would hand the intent to the existing one
        // through onNewIntent.
        int below = stack.size() - 1;
        if (below >= 0 && states.get(below) == 'R') {
            stack.get(below).pause();
            states.set(below, 'P');
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (controller.get().isFinishing()) {
            destroy(controller);
            resumeTop();
            return;
        }
        controller.start().postCreate(null).resume().visible().windowFocusChanged(true);
        stack.add(controller);
        states.add('R');
        if (below >= 0 && states.get(below) == 'P') {
            stack.get(below).stop();
            states.set(below, 'S');
        }
    }

    private void close(int index) {
        ActivityController<? extends Activity> controller = stack.get(index);
        if (states.get(index) == 'R') {
            controller.pause();
        }
        char state = states.remove(index);
        stack.remove(index);
        resumeTop();
        if (state != 'S') {
            controller.stop();
        }
        destroy(controller);
    }

    /**
     * Destroys the activity and then, as Android does, removes every window it still holds (a
     * dialog it never dismissed: the "has leaked window" log) without calling the dialog's dismiss.
     */
    private static void destroy(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        controller.destroy();
        WindowManagerGlobal.getInstance().closeAll(activity.getActivityToken(), activity.getClass().getName(), "Activity");
    }

    private void resumeTop() {
        int top = stack.size() - 1;
        if (top >= 0 && states.get(top) != 'R') {
            if (states.get(top) == 'S') {
                stack.get(top).restart();
            }
            stack.get(top).resume().windowFocusChanged(true);
            states.set(top, 'R');
        }
    }

    // What the screen shows.

    /** The foreground activity's window and the windows above it (dialogs), bottom first. */
    public List<View> windows() {
        List<View> windows = new ArrayList<>();
        Activity activity = activity();
        if (activity == null) {
            return windows;
        }
        View decor = activity.getWindow().getDecorView();
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            if (root == decor || !windows.isEmpty() && root.isShown()) {
                windows.add(root);
            }
        }
        return windows;
    }

    /** The showing dialog on top of the foreground activity, or null. */
    public Dialog dialog() {
        List<View> windows = windows();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && windows.indexOf(dialog.getWindow().getDecorView()) > 0) {
                return dialog;
            }
        }
        return null;
    }

    /** The focused view of the top window, or null. */
    public View focus() {
        List<View> windows = windows();
        return windows.isEmpty() ? null : windows.get(windows.size() - 1).findFocus();
    }

    /** The texts of the visible TextViews of the foreground windows, in order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collect(window, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The text of the latest toast, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen as the display shows it (real pixels in NATIVE graphics mode). */
    public Bitmap screen() {
        List<View> windows = windows();
        View decor = windows.get(0);
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.BLACK);
        Rect display = new Rect(0, 0, screen.getWidth(), screen.getHeight());
        Rect frame = new Rect();
        for (View window : windows) {
            // The window manager's placement, which Robolectric leaves out: by gravity, centred by default.
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            // Only gravity and x/y place a window here. A window is drawn at its own measured
            // size, without the insets, margins or animations the window manager would apply.
            Gravity.apply(window == decor ? Gravity.TOP | Gravity.LEFT : params.gravity == 0 ? Gravity.CENTER : params.gravity,
                    window.getWidth(), window.getHeight(), display, params.x, params.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        return screen;
    }

    public File screenshot(File png) throws IOException {
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** What the runner prints: the foreground activity, focus, texts, dialog and new toasts. */
    public String describe() {
        Activity activity = activity();
        if (activity == null) {
            return "  (no activity: the app has closed)\n";
        }
        StringBuilder text = new StringBuilder("  ").append(activity.getClass().getSimpleName()).append('\n');
        View focus = focus();
        if (focus != null) {
            text.append("  focus: ").append(focus.getId() > 0 ? app.getResources().getResourceEntryName(focus.getId()) : "")
                    .append(" (").append(focus.getClass().getSimpleName()).append(")");
            List<String> focused = new ArrayList<>();
            collect(focus, focused);
            text.append(focused.isEmpty() ? "" : " " + focused.get(0)).append('\n');
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            text.append("  dialog: ").append(dialog.getClass().getSimpleName()).append('\n');
        }
        text.append("  texts: ").append(String.join(" | ", texts())).append('\n');
        for (; shownOutside < outside.size(); shownOutside++) {
            text.append("  to another app: ").append(outside.get(shownOutside)).append('\n');
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            text.append("  toast: ").append(toast()).append('\n');
        }
        return text.toString();
    }

    // The start command.

    public static void main(String[] args) {
        System.setProperty("tv.keys", String.join(" ", args));
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void run() throws IOException {
            File dir = new File("target/tv");
            File[] old = dir.listFiles();
            for (File file : old == null ? new File[0] : old) {
                file.delete();
            }
            Tv tv = Tv.start();
            show(tv, dir, 0, "START");
            String keys = System.getProperty("tv.keys", "").trim();
            BufferedReader in = keys.isEmpty() ? new BufferedReader(new InputStreamReader(System.in)) : null;
            List<String> queue = new ArrayList<>(Arrays.asList(keys.isEmpty() ? new String[0] : keys.split("\\s+")));
            for (int step = 1; tv.activity() != null; step++) {
                while (queue.isEmpty() && in != null) {
                    String line = in.readLine();
                    if (line == null) {
                        in = null;
                    } else if (!line.trim().isEmpty()) {
                        queue.addAll(Arrays.asList(line.trim().split("\\s+")));
                    }
                }
                if (queue.isEmpty()) {
                    break;
                }
                String key = queue.remove(0);
                try {
                    tv.press(key);
                } catch (IllegalStateException | IllegalArgumentException e) {
                    if (!key.equalsIgnoreCase("SCAN")) {
                        throw e;
                    }
                    System.out.println("  scan: " + e.getMessage());
                }
                show(tv, dir, step, key);
            }
            tv.stop();
        }

        private static void show(Tv tv, File dir, int step, String key) throws IOException {
            String name = String.format("%02d-%s.png", step, key.toUpperCase().replace(':', '_'));
            System.out.print("[" + step + " " + key + "]\n" + tv.describe());
            if (tv.activity() != null) {
                System.out.println("  png: " + tv.screenshot(new File(dir, name)));
            }
            System.out.flush();
        }
    }
}
