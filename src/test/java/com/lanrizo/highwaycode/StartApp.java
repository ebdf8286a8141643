/*
 * Builds the launcher-started activity through Robolectric's full setup and drains the main looper
 * so posted work lands. It then reads the window's view tree twice: once for its texts, printed in
 * tree order, and once by drawing it into an ARGB_8888 bitmap that is written out as a lossless
 * PNG.
 */
package com.lanrizo.highwaycode;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import resources.ViewIds;

/**
 * The README's start command, not a test: starts the app as the launcher does (MyApplication,
 * then MainActivity from the MAIN/LAUNCHER intent), prints the toolbar title and the texts on the
 * screen, and saves the screen as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Without this idle, work the activity posts while starting would not have run, and the
        // printed title and texts could miss it.
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        System.out.println("Toolbar title: " + toolbar.getTitle());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);

        // The decor view's width and height come from the layout done during setup; NATIVE
        // graphics mode is what makes draw render real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative, so it resolves from the working directory; if the target folder
        // does not exist, the stream constructor throws FileNotFoundException.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }

    /**
     * Pre-order walk: a view that is not VISIBLE (INVISIBLE or GONE) is skipped together with its
     * whole subtree, and empty texts are not printed; button labels print too, since buttons are
     * TextViews.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
