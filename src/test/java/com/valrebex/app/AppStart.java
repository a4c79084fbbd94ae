package com.valrebex.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valrebex.app.view.mineview.GuideSignActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the backend stand-in up, the launcher activity started from the launcher intent,
 * the main looper run until the next screen shows; on a first run the tag choice is skipped as a user
 * would, so the main screen shows. Each screen is printed with its visible texts and saved as a
 * screenshot under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppHost {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + server.url());
        Activity screen = next(launch());
        show(screen);
        if (screen instanceof GuideSignActivity) {
            screen.findViewById(R.id.title_right).performClick();
            screen = next();
            show(screen);
        }
        Thread.sleep(1500);
        idle();
        show(screen);
    }

    private Activity next(Activity launcher) throws Exception {
        show(launcher);
        return next();
    }

    private void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", "start-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
