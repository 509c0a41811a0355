/*
 * Runs as a JUnit test on a 480 by 400 dp medium-density screen; native graphics mode makes the
 * window's drawing produce real pixels before they are saved as PNG and the absolute path is
 * printed.
 */
package it.norvatro.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts ExampleActivity under Robolectric and draws its window into target/example.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h400dp-mdpi")
public class ExampleLauncher {

    @Test
    public void start() throws Exception {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Runs pending main-looper work so the views are laid out with real sizes; a zero width or
        // height would make createBitmap throw.
        ShadowLooper.idleMainLooper();
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File out = new File("target/example.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Example window written to " + out.getAbsolutePath());
    }
}
