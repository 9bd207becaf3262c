package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;
import com.sytelor.app.charsoogh.activity.Screens;
import com.sytelor.app.charsoogh.activity.SplashActivity;
import ir.bobcatbazar.app.android.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host: starts the backend stand-in, then SplashActivity, and prints the texts of the screen
 * it reaches and draws it to target/screen.png. -Dpick=N picks the N-th city (from 0) first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend.shared(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null || activity.isFinishing());
        if (System.getProperty("pick") != null) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Integer.parseInt(System.getProperty("pick")));
        }
        // getNextStartedActivity consumes the Intent; null means the splash started nothing, so
        // the splash itself is captured.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Passing the same Intent to buildActivity keeps its extras for the started screen.
        Activity shown = next == null ? activity : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = (dialog != null && dialog.isShowing() ? dialog.getWindow() : shown.getWindow()).getDecorView();
        System.out.println("== " + shown.getClass().getSimpleName());
        print(screen);
        // The exact 480 by 800 specs and layout match the bitmap's size, so the view fills the
        // image.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }

    /**
     * Walks the tree depth first and prints each shown TextView that has text, Buttons included;
     * the loop runs only for ViewGroups.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
